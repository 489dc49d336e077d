/*
 * Tests Easy, a static registry of BaseVM instances keyed by class with an optional string tag.
 * Instances enter through put or findOrInstall. find throws IllegalStateException when nothing is
 * there, while findOrNull returns null. delete removes the entry, calls onCleared, and returns
 * whether anything was removed. Because the registry outlives each test, tearDown deletes both the
 * untagged and the "a" slot.
 */
package io.openim.android.ouicore.base.vm.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class EasyTest {

    /**
     * Counts onCleared calls so a test can tell when, and how often, Easy cleared an instance.
     */
    public static class CountVM extends BaseVM {
        int cleared;

        @Override
        protected void onCleared() {
            cleared++;
        }
    }

    @After
    public void tearDown() {
        Easy.delete(CountVM.class);
        Easy.delete(CountVM.class, "a");
    }

    @Test
    public void installFindAndDeleteByClassAndTag() {
        CountVM global = Easy.put(new CountVM());
        CountVM tagged = Easy.findOrInstall(CountVM.class, "a");
        // The untagged slot and the "a" slot hold different instances. A repeated findOrInstall
        // with the same tag returns the existing one instead of making another.
        assertNotSame(global, tagged);
        assertSame(global, Easy.find(CountVM.class));
        assertSame(tagged, Easy.find(CountVM.class, "a"));
        assertSame(tagged, Easy.findOrInstall(CountVM.class, "a"));

        // Deleting by tag clears that instance exactly once and leaves the untagged one in place.
        // A second delete of the same tag returns false.
        assertTrue(Easy.delete(CountVM.class, "a"));
        assertEquals(1, tagged.cleared);
        assertNull(Easy.findOrNull(CountVM.class, "a"));
        assertSame(global, Easy.findOrNull(CountVM.class));
        assertFalse(Easy.delete(CountVM.class, "a"));
    }

    @Test
    public void findingWhatIsNotInstalledFails() {
        assertNull(Easy.findOrNull(CountVM.class));
        assertThrows(IllegalStateException.class, () -> Easy.find(CountVM.class));
        CountVM made = Easy.findOrInstall(CountVM.class);
        assertSame(made, Easy.find(CountVM.class));
    }

    @Test
    public void puttingAgainReplacesAndClearsTheOldOne() {
        CountVM first = Easy.put(new CountVM());
        // A second put for the same class replaces the first and clears it once.
        CountVM second = Easy.put(new CountVM());
        assertEquals(1, first.cleared);
        assertSame(second, Easy.find(CountVM.class));
    }
}

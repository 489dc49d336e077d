/*
 * Checks that SendMsgViewModel uploads an image file to the stub server and that a cancelled
 * upload delivers no result. setUp logs in a new user and writes a small temporary image file. The
 * first part reads the uploaded object name, compares the stored bytes with the file and records
 * the loading states; the second part cancels a task right after observing it.
 */
package io.openim.android.ouiconversation.vm;

import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.login;
import static io.openim.android.ouigroup.GroupTestSupport.register;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrotro.app.AppTestSupport;
import com.telrotro.shybase.model.UpLoadImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendMsgViewModelTest {
    private File image;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        login(register("Olga"));
        image = File.createTempFile("photo", ".png");
        // The file holds a few fixed bytes, enough for the upload and for the byte comparison that
        // follows.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void uploadsAnImageAndACancelledUploadReportsNothing() throws Exception {
        SendMsgViewModel vm = new SendMsgViewModel();
        List<UpLoadImage> results = new ArrayList<>();
        List<Boolean> loading = new ArrayList<>();
        vm.isLoading().observeForever(loading::add);
        vm.uploadImage(image).observeForever(results::add);
        // Waits for the result and for both loading states, which may arrive in either order.
        waitUntil(() -> !results.isEmpty() && loading.size() == 2);
        UpLoadImage uploaded = results.get(0);
        assertTrue(uploaded.getObject_name().startsWith("images/"));
        // The stub server keeps the upload under the returned object name, so its bytes can be
        // compared with the file.
        assertArrayEquals(Files.readAllBytes(image.toPath()), AppTestSupport.server().file(uploaded.getObject_name()));
        // Loading is set to true when the upload starts and to false when it ends.
        assertEquals(List.of(true, false), loading);

        List<UpLoadImage> cancelled = new ArrayList<>();
        SendMsgViewModel.UploadTask task = vm.uploadImageTask(image, null, false);
        task.getLiveData().observeForever(cancelled::add);
        // The task is cancelled at once, before the upload can report.
        task.cancel();
        // Interleaving looper idling with real sleeps gives the background upload about a second
        // of looper time to post anything it still would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(cancelled.isEmpty());
        // A cancel leaves no error message.
        assertNull(vm.getErrorMsg().getValue());
    }
}

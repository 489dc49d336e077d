/*
 * Opens the member picker for a group and checks how it lists, filters and returns members. The
 * test subscribes to FlowEvent through a lifecycle owner that is resumed from the start, so posted
 * beans are collected as the picker posts them. Tapping a member is expected both to post a
 * GroupMember event carrying that member and to finish the activity.
 */
package io.openim.android.ouiconversation.ui.red;

import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.click;
import static io.openim.android.ouigroup.GroupTestSupport.group;
import static io.openim.android.ouigroup.GroupTestSupport.login;
import static io.openim.android.ouigroup.GroupTestSupport.register;
import static io.openim.android.ouigroup.GroupTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.shybase.event.FlowBean;
import com.telrotro.shybase.event.FlowEvent;
import com.telrotro.shybase.event.FlowType;
import com.telrotro.shybase.model.MemberInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.vm.GroupMemberVM;

@RunWith(RobolectricTestRunner.class)
public class SelectMemberActivityTest {
    @After
    public void tearDown() {
        // The picker's GroupMemberVM is kept in the Easy registry under the key "result"; deleting
        // it keeps one run from seeing the members of another.
        Easy.delete(GroupMemberVM.class, "result");
        com.telrotro.app.AppTestSupport.resetRouter();
    }

    @Test
    public void membersShownInLetterSectionsSearchedAndATapPostsTheMemberAndCloses() throws Exception {
        LoginCertificate zoe = register("Zoe");
        LoginCertificate ann = register("Ann");
        LoginCertificate bob = register("Bob");
        // The creator's own name is also listed, so three members appear.
        String gid = group("Hikers", 0, zoe, Collections.emptyList(), ann.userID, bob.userID);
        login(zoe);
        List<FlowBean> posted = new ArrayList<>();
        // The callback returns Unit because FlowEvent is a Kotlin API that takes a function value.
        FlowEvent.INSTANCE.observe(new Owner(), FlowBean.class, bean -> {
            posted.add(bean);
            return kotlin.Unit.INSTANCE;
        });

        // The picker loads members for the group given in the channelId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMemberActivity.class).putExtra("channelId", gid);
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvContacts);
        // Six items: a letter header before each of the three names.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.tvName)).getText().toString());
        }
        // Members are sorted and grouped under the first letter of the name.
        assertEquals(List.of("A", "Ann", "B", "Bob", "Z", "Zoe"), shown);

        ((android.widget.EditText) picker.findViewById(R.id.etSearch)).setText("bo");
        // Filtering on "bo" leaves a single row, with no letter header.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        waitUntil(() -> !posted.isEmpty());
        assertEquals(FlowType.GroupMember, posted.get(0).getEvent());
        // The posted data is the tapped member's MemberInfo, matched here by user ID.
        assertEquals(bob.userID, ((MemberInfo) posted.get(0).getData()).getUserID());
        assertTrue(picker.isFinishing());
    }

    /** A started owner for the event observer. */
    private static final class Owner implements LifecycleOwner {
        /**
         * Observers registered against this owner are active as soon as it reaches RESUMED in the
         * constructor; nothing here moves it to another state.
         */
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}

/*
 * End-to-end tests of CreateGroupActivity against the API and IM test servers. setUp registers
 * three users, logs in the owner, and caches a GroupVM holding two chosen friends, as the earlier
 * picker would. It then creates a plain Activity before the create screen, so a test can see
 * whether the earlier screen is finished too. Tests cover enabling submit once a name is typed,
 * creating the group and opening its chat, refusing a blank name, and uploading an avatar that
 * becomes the group face. tearDown resets the router.
 */
package io.openim.android.ouigroup.ui;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouigroup.R;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.models.FriendInfo;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest {
    private LoginCertificate owner, ann, bob;
    private CreateGroupActivity activity;
    private Activity previous;

    @Before
    public void setUp() throws Exception {
        server();
        owner = register("Olga");
        ann = register("Ann");
        bob = register("Bob");
        login(owner);
        // As the friend picker before it leaves it: the cached GroupVM holds the chosen friends.
        GroupVM vm = new GroupVM();
        // The list is changed in place, so no LiveData update is sent. The activity reads the list
        // when it is created, Ann first, then Bob.
        vm.selectedFriendInfo.getValue().add(friend(ann));
        vm.selectedFriendInfo.getValue().add(friend(bob));
        // It must be cached before the activity is built, because the screen takes the chosen
        // friends from it during setup.
        BaseApp.inst().putCacheVM(vm);
        // Only created, never resumed. It exists so the test can check that creating the group
        // also finishes it.
        previous = Robolectric.buildActivity(Activity.class).create().get();
        activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    private static FriendInfo friend(LoginCertificate c) {
        FriendInfo f = new FriendInfo();
        f.setUserID(c.userID);
        f.setNickname(c.nickname);
        return f;
    }

    private void typeName(String name) {
        activity.<TextView>findViewById(R.id.groupName).setText(name);
        // Idles the main looper so the name change reaches the submit button's enabled state
        // before the test checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void createsTheGroupWithTheOwnerFirstAndOpensItsChat() {
        // 3 is the owner plus two friends. Row 0 shows Olga, which puts the owner first.
        assertEquals("Group members (3)", activity.<TextView>findViewById(R.id.selectNum).getText().toString());
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Olga", ((TextView) row(grid, 0).findViewById(io.openim.android.ouicore.R.id.txt)).getText().toString());
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        typeName("Hikers");
        assertTrue(activity.findViewById(R.id.submit).isEnabled());

        // toastAfter returns the text of the toast shown during the click.
        assertEquals("Group created", toastAfter(() -> click(activity.findViewById(R.id.submit))));
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Hikers", chat.getStringExtra("name"));
        // The group ID from the chat intent is used to read the group back from the IM server: its
        // name, its owner, and 3 members.
        String groupId = chat.getStringExtra("group_id");
        List<GroupInfo> created = IMServer.get().groupsInfo(Collections.singletonList(groupId));
        assertEquals("Hikers", created.get(0).getGroupName());
        assertEquals(owner.userID, created.get(0).getOwnerUserID());
        assertEquals(3, created.get(0).getMemberCount());
        // After creation the screen finishes, the cached GroupVM is gone, and the earlier screen
        // is finishing as well.
        assertTrue(activity.isFinishing());
        assertNull(BaseApp.inst().getVMByCache(GroupVM.class));
        assertTrue(previous.isFinishing());
        // Opening the chat with the same intent shows the group name in its title bar.
        Activity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("Hikers", chatScreen.<TextView>findViewById(io.openim.android.ouicore.R.id.tvTitleBarTitle).getText().toString());
    }

    @Test
    public void aBlankNameIsRefused() {
        typeName("   ");
        // Spaces alone enable the button, but submit refuses the name: a toast appears, no
        // activity starts, and the screen stays open.
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        assertEquals("Enter a group name", toastAfter(() -> click(activity.findViewById(R.id.submit))));
        assertNull(shadowOf(activity.getApplication()).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePickedAvatarIsUploadedAndBecomesTheGroupFace() throws Exception {
        // The content only has to survive the upload unchanged, and it is compared byte for byte
        // below.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File picture = new File(activity.getCacheDir(), "me.png");
        Files.write(picture.toPath(), png);

        // The edit button opens a dialog. Its menu2 item starts a GET_CONTENT picker, and
        // receiveResult returns the file URI as if the user had chosen it.
        click(activity.findViewById(R.id.avatarEdit));
        Dialog album = ShadowDialog.getLatestDialog();
        click(album.findViewById(io.openim.android.ouicore.R.id.menu2));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        String[] face = new String[1];
        // The upload is asynchronous, so the test waits for the private field to be set. The array
        // carries the value out of the lambda.
        waitUntil(() -> (face[0] = faceObjectName()) != null);
        // The object name is what follows "/files/". For example, ".../files/x.png" gives "x.png",
        // which is used to fetch the stored bytes from the test server.
        String objectName = face[0].substring(face[0].indexOf("/files/") + "/files/".length());
        assertArrayEquals(png, server().file(objectName));

        typeName("Painters");
        click(activity.findViewById(R.id.submit));
        String groupId = nextStarted().getStringExtra("group_id");
        // The group's face URL must equal the full value the screen stored after the upload.
        assertEquals(face[0], IMServer.get().groupsInfo(Collections.singletonList(groupId)).get(0).getFaceURL());
        List<GroupMembersInfo> self = IMServer.get().membersInfo(groupId, Collections.singletonList(owner.userID));
        // The creator is expected to hold role level 100 in the new group.
        assertEquals(100, self.get(0).getRoleLevel());
    }

    private String faceObjectName() {
        try {
            // Reflection is used because the field is private. If the field is renamed, this
            // throws an AssertionError.
            java.lang.reflect.Field f = CreateGroupActivity.class.getDeclaredField("faceObjectName");
            f.setAccessible(true);
            return (String) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package io.openim.android.ouigroup.ui;

import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.click;
import static io.openim.android.ouigroup.GroupTestSupport.group;
import static io.openim.android.ouigroup.GroupTestSupport.login;
import static io.openim.android.ouigroup.GroupTestSupport.nextStarted;
import static io.openim.android.ouigroup.GroupTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouigroup.R;

@RunWith(RobolectricTestRunner.class)
public class GroupMaterialActivityTest {

    @Test
    public void showsTheGroupAndOpensItsNoticeAndMembers() throws Exception {
        server();
        LoginCertificate owner = register("Olga");
        LoginCertificate member = register("Max");
        String gid = group("Hikers", 0, owner, Collections.emptyList(), member.userID);
        login(member);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMaterialActivity.class).putExtra("group_id", gid);
        GroupMaterialActivity material = Robolectric.buildActivity(GroupMaterialActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) material.findViewById(R.id.groupId)).getText().length() > 0);
        assertEquals(gid, ((TextView) material.findViewById(R.id.groupId)).getText().toString());
        assertEquals(View.GONE, material.findViewById(R.id.groupManage).getVisibility());
        assertEquals(View.VISIBLE, material.findViewById(R.id.quitGroup).getVisibility());

        click(material.findViewById(R.id.layGroupNotice));
        Intent notice = nextStarted();
        assertEquals(GroupNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(gid, notice.getStringExtra("group_id"));

        click(material.findViewById(R.id.groupMember));
        assertEquals(SuperGroupMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        GroupMemberVM members = Easy.find(GroupMemberVM.class);
        assertTrue(members.isCheck());
        assertEquals(gid, members.groupId);
        Easy.delete(GroupMemberVM.class);
    }
}

/*
 * Robolectric checks that generated binding classes for layouts in several modules inflate and
 * expose their views. Data-binding tests attach a GroupVM and the activity as lifecycle owner, so
 * LiveData changes re-evaluate the bound expressions. They call executePendingBindings to apply
 * values at once instead of on the next frame. View-binding layouts are only inflated, and their
 * fields are checked to be non-null.
 */
package io.openim.android.ouigroup.databinding;

import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.openim.android.ouiconversation.BR;
import io.openim.android.ouiconversation.databinding.FragmentContactListBinding;
import io.openim.android.ouicore.databinding.DialogProgressBinding;
import io.openim.android.ouicore.databinding.ItemGroupManagerListBinding;
import io.openim.android.ouicore.databinding.ItemImgTxtBinding;
import io.openim.android.ouicore.databinding.LayoutCommonDialogBinding;
import io.openim.android.ouicore.databinding.LayoutContactItemBinding;
import io.openim.android.ouicore.databinding.LayoutGroupCardConfirmDialogBinding;
import io.openim.android.ouicore.databinding.LayoutGroupNoticeDialogBinding;
import io.openim.android.ouicore.databinding.LayoutImRedPacketDialogBinding;
import io.openim.android.ouicore.databinding.TitleBarLayoutBinding;
import io.openim.android.ouicore.databinding.TransparentDialogBinding;
import io.openim.android.ouicore.vm.ContactListVM;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.sdk.models.ConversationInfo;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and inflater
     * from these initializers.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = activity.getLayoutInflater();

    @Test
    public void dataBindingLayoutsAreMappedToTheirBindings() {
        ActGroupQrLayoutBinding qr = ActGroupQrLayoutBinding.inflate(inflater);
        assertNotNull(qr.titleBar.titleCenterTv);
        assertNotNull(qr.qrIv);
        ActivityNoticeDetailBinding notice = ActivityNoticeDetailBinding.inflate(inflater);
        assertNotNull(notice.immersiveTitle);
        assertNotNull(notice.content);
        FragmentContactListBinding contacts = FragmentContactListBinding.inflate(inflater);
        assertNotNull(contacts.recyclerView);
        ContactListVM contactListVM = new ContactListVM();
        // setVariable returns true only if the layout declares that variable. BR here comes from
        // the module that owns the layout.
        assertTrue(contacts.setVariable(BR.cLv, contactListVM));
        assertEquals(contactListVM, contacts.getCLv());
        assertNotNull(TransparentDialogBinding.inflate(inflater).getRoot());
        assertNotNull(DialogProgressBinding.inflate(inflater).progress);
    }

    @Test
    public void theMuteRowsTickTheChosenOption() {
        ActivitySetMuteBinding mute = ActivitySetMuteBinding.inflate(inflater);
        // The layout is attached to the activity so clicks reach the rows.
        activity.setContentView(mute.getRoot());
        // Without a lifecycle owner, the binding would not observe muteStatus, and tick visibility
        // would not follow the clicks.
        mute.setLifecycleOwner(activity);
        GroupVM vm = new GroupVM();
        mute.setGroupVM(vm);
        mute.executePendingBindings();
        // With no status chosen yet, the first tick is hidden.
        assertEquals(View.GONE, mute.tick.getVisibility());
        // The click goes to the row containing tick3, not the tick itself. It sets muteStatus to 3
        // and shows tick3.
        click((View) mute.tick3.getParent());
        assertEquals(Integer.valueOf(3), vm.muteStatus.getValue());
        assertEquals(View.VISIBLE, mute.tick3.getVisibility());
        // Cancelling moves the visible tick from tick3 to tick5.
        click(mute.cancelMute);
        assertEquals(View.GONE, mute.tick3.getVisibility());
        assertEquals(View.VISIBLE, mute.tick5.getVisibility());
    }

    @Test
    public void theDoNotDisturbSwitchShowsTheConversationsSetting() {
        ActivityGroupMaterialBinding material = ActivityGroupMaterialBinding.inflate(inflater);
        material.setLifecycleOwner(activity);
        GroupVM vm = new GroupVM();
        ConversationInfo muted = new ConversationInfo();
        // A conversation with receive option 2 is expected to turn the do-not-disturb switch on,
        // while sbMsgTop stays off.
        muted.setRecvMsgOpt(2);
        vm.conversationInfo.setValue(muted);
        material.setGroupVM(vm);
        material.executePendingBindings();
        assertTrue(material.sbMsgTipsSetting.isChecked());
        assertFalse(material.sbMsgTop.isChecked());
    }

    @Test
    public void viewBindingLayoutsHaveTheirViews() {
        // A non-null field proves the ID exists in the layout. Each layout is inflated without a
        // parent.
        assertNotNull(ItemGroupManagerListBinding.inflate(inflater).ivDel);
        assertNotNull(ItemImgTxtBinding.inflate(inflater).img);
        assertNotNull(LayoutCommonDialogBinding.inflate(inflater).confirm);
        LayoutContactItemBinding contact = LayoutContactItemBinding.inflate(inflater);
        assertNotNull(contact.avatar);
        assertNotNull(contact.lastMsg);
        // badge is an included layout, so its own binding is exposed and has a root view.
        assertNotNull(contact.badge.getRoot());
        assertNotNull(LayoutGroupCardConfirmDialogBinding.inflate(inflater).etContent);
        assertNotNull(LayoutGroupNoticeDialogBinding.inflate(inflater).tvNotice);
        assertNotNull(LayoutImRedPacketDialogBinding.inflate(inflater).ivGet);
        assertNotNull(TitleBarLayoutBinding.inflate(inflater).titleRightTv);
    }
}

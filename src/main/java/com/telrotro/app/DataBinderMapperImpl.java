/*
 * Maps the thirteen data-binding layouts of the app and of the group, core and conversation
 * modules to their binding classes, in both directions. getDataBinder starts from a layout id,
 * requires the root view to carry the matching layout/<name>_0 tag, and builds the binding.
 * getLayoutId starts from such a tag and returns the layout id, and convertBrIdToString turns a
 * binding variable id into its name. Both lookups walk the same layouts through if chains and
 * answer null or 0 for anything outside them, so a layout added to one method has to be added to
 * the other with the same tag string.
 */
package com.telrotro.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's data-binding mapper, as the data-binding compiler writes it: the binding class of each
 * data-binding layout, found by layout id and checked against the root's {@code layout/<name>_0}
 * tag. The committed R fields are not constants, so the layouts are compared one by one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A name's index is the variable id it stands for: convertBrIdToString(1) gives ChatVM and
     * convertBrIdToString(4) gives searchVM, so reordering or inserting entries shifts every
     * mapping after the change.
     */
    private static final String[] BR_NAMES = {"_all", "ChatVM", "GroupVM", "cLv", "searchVM", "user"};

    public DataBinderMapperImpl() {
    }

    /**
     * A null tag throws before any id is compared, even for a layout this mapper does not know.
     * For a known id the tag must equal that layout's string exactly. For example,
     * activity_set_mute with tag layout/activity_set_mute_0 yields ActivitySetMuteBindingImpl,
     * while the same id with layout/dialog_progress_0 throws IllegalArgumentException quoting the
     * tag it received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Ids are compared in a fixed order and the first match returns, so the group module's
        // seven layouts are tried before the app's, the core module's and the conversation
        // module's.
        if (layoutId == io.openim.android.ouigroup.R.layout.act_group_qr_layout) {
            if ("layout/act_group_qr_layout_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActGroupQrLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for act_group_qr_layout is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouigroup.R.layout.activity_create_group) {
            if ("layout/activity_create_group_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActivityCreateGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouigroup.R.layout.activity_group_manage) {
            if ("layout/activity_group_manage_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActivityGroupManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_group_manage is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouigroup.R.layout.activity_group_material) {
            if ("layout/activity_group_material_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActivityGroupMaterialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_group_material is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouigroup.R.layout.activity_group_notice) {
            if ("layout/activity_group_notice_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActivityGroupNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouigroup.R.layout.activity_notice_detail) {
            if ("layout/activity_notice_detail_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActivityNoticeDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouigroup.R.layout.activity_set_mute) {
            if ("layout/activity_set_mute_0".equals(tag)) {
                return new io.openim.android.ouigroup.databinding.ActivitySetMuteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_mute is invalid. Received: " + tag);
        }
        // The app's own two layouts use com.telrotro.app.R and build bindings from the app's
        // databinding package.
        if (layoutId == com.telrotro.app.R.layout.activity_search_person) {
            if ("layout/activity_search_person_0".equals(tag)) {
                return new com.telrotro.app.databinding.ActivitySearchPersonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_person is invalid. Received: " + tag);
        }
        if (layoutId == com.telrotro.app.R.layout.activity_send_verify) {
            if ("layout/activity_send_verify_0".equals(tag)) {
                return new com.telrotro.app.databinding.ActivitySendVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_verify is invalid. Received: " + tag);
        }
        // The core module's two dialog layouts.
        if (layoutId == io.openim.android.ouicore.R.layout.dialog_progress) {
            if ("layout/dialog_progress_0".equals(tag)) {
                return new io.openim.android.ouicore.databinding.DialogProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouicore.R.layout.transparent_dialog) {
            if ("layout/transparent_dialog_0".equals(tag)) {
                return new io.openim.android.ouicore.databinding.TransparentDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for transparent_dialog is invalid. Received: " + tag);
        }
        // The conversation module's input bar and contact list layouts close the chain.
        if (layoutId == io.openim.android.ouiconversation.R.layout.layout_input_cote) {
            if ("layout/layout_input_cote_0".equals(tag)) {
                return new io.openim.android.ouiconversation.databinding.LayoutInputCoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_input_cote is invalid. Received: " + tag);
        }
        if (layoutId == io.openim.android.ouiconversation.R.layout.fragment_contact_list) {
            if ("layout/fragment_contact_list_0".equals(tag)) {
                return new io.openim.android.ouiconversation.databinding.FragmentContactListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        // Any layout id outside the thirteen gets null, and its tag is not checked beyond being
        // non-null.
        return null;
    }

    /**
     * Neither the views array nor layoutId is looked at; every call returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    /**
     * Only an exact full tag matches, suffix included: layout/activity_set_mute_0 gives the group
     * module's activity_set_mute id, while layout/activity_set_mute_1 or a bare activity_set_mute
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // This check comes first because every later test calls tag.equals, which would throw on
        // null.
        if (tag == null) {
            return 0;
        }
        if (tag.equals("layout/act_group_qr_layout_0")) {
            return io.openim.android.ouigroup.R.layout.act_group_qr_layout;
        }
        if (tag.equals("layout/activity_create_group_0")) {
            return io.openim.android.ouigroup.R.layout.activity_create_group;
        }
        if (tag.equals("layout/activity_group_manage_0")) {
            return io.openim.android.ouigroup.R.layout.activity_group_manage;
        }
        if (tag.equals("layout/activity_group_material_0")) {
            return io.openim.android.ouigroup.R.layout.activity_group_material;
        }
        if (tag.equals("layout/activity_group_notice_0")) {
            return io.openim.android.ouigroup.R.layout.activity_group_notice;
        }
        if (tag.equals("layout/activity_notice_detail_0")) {
            return io.openim.android.ouigroup.R.layout.activity_notice_detail;
        }
        if (tag.equals("layout/activity_set_mute_0")) {
            return io.openim.android.ouigroup.R.layout.activity_set_mute;
        }
        if (tag.equals("layout/activity_search_person_0")) {
            return com.telrotro.app.R.layout.activity_search_person;
        }
        if (tag.equals("layout/activity_send_verify_0")) {
            return com.telrotro.app.R.layout.activity_send_verify;
        }
        if (tag.equals("layout/dialog_progress_0")) {
            return io.openim.android.ouicore.R.layout.dialog_progress;
        }
        if (tag.equals("layout/transparent_dialog_0")) {
            return io.openim.android.ouicore.R.layout.transparent_dialog;
        }
        if (tag.equals("layout/layout_input_cote_0")) {
            return io.openim.android.ouiconversation.R.layout.layout_input_cote;
        }
        if (tag.equals("layout/fragment_contact_list_0")) {
            return io.openim.android.ouiconversation.R.layout.fragment_contact_list;
        }
        return 0;
    }

    /**
     * The bounds test turns any id below 0 or from 6 up into null instead of an
     * ArrayIndexOutOfBoundsException; id 3 gives cLv and id 6 gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}

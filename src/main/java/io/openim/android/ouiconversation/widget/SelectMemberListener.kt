package io.openim.android.ouiconversation.widget

import com.telrotro.shybase.dialog.SelectMemberDialogFragment
import com.telrotro.shybase.model.MemberInfo

/** Sets the dialog's [SelectMemberDialogFragment.onMemberSelected], in the form the input calls it. */
fun SelectMemberDialogFragment.setOnMemberSelected(listener: (MemberInfo) -> Unit) {
    // Replaces any listener set before; only one is kept.
    onMemberSelected = listener
}

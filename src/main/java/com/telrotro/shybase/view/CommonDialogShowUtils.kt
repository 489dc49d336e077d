/*
 * Shows three popups with the DialogX CustomDialog: a confirm prompt, a nickname editor and a
 * gender picker. Each function returns at once when the context is null. Otherwise it binds the
 * layout's views inside onBind, where the click lambdas capture the function's parameters. It then
 * sets whether the dialog can be cancelled and the backdrop colour, and calls show(). Each
 * callback runs before the dialog is dismissed, so the caller handles the result while the dialog
 * is still on screen.
 */
package com.telrotro.shybase.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.telrotro.shybase.R
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.gone
import com.telrotro.shybase.utils.visible

object CommonDialogShowUtils {

    // 显示普通确认弹窗
    fun showConfirmDialog(
        context: Context?,
        // 标题
        title: String = "",
        // 内容
        content: String = "",
        // 点击确认回调
        clickSureListener: (() -> Unit)?,
        // 点击取消回调
        clickCancelListener: (() -> Unit) ?= null,
        // 是否能点击外部隐藏
        cancelable: Boolean = true,
        // 是否显示右上角关闭按钮
        showClose: Boolean = true,
        // 确认按钮点击后是否直接收起弹窗
        dismissOnConfirm: Boolean = true,
    ) {
        // With no context nothing is shown, and neither callback is ever called.
        if (context == null) return
        val dialog = CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.layout_confirm_dialog) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // If the bound view is null, no text or listeners are set, and the dialog stays up
                // with an empty layout.
                if (v == null) {
                    return
                }
                v.findViewById<TextView>(R.id.tvTitle).text = title
                v.findViewById<TextView>(R.id.tvContent).text = content
                val ivClose = v.findViewById<AppCompatImageView>(R.id.ivClose)
                if (showClose) {
                    ivClose.visible()
                } else {
                    ivClose.gone()
                }
                // This close icon is the only place clickCancelListener is wired. Closing by an
                // outside tap or the back key does not call it. When showClose is false, the icon
                // is gone and cannot be tapped.
                ivClose.click {
                    clickCancelListener?.invoke()
                    dialog?.dismiss()
                }
                val tvConfirm = v.findViewById<ShapeTextView>(R.id.tvConfirm)
                tvConfirm.click {
                    clickSureListener?.invoke()
                    // With dismissOnConfirm false, the dialog stays open after clickSureListener
                    // runs.
                    if (dismissOnConfirm) {
                        dialog?.dismiss()
                    }
                }
            }
        })
        // This sets whether the dialog can be closed by an outside tap or the back key.
        dialog.setCancelable(cancelable)
        // The context has been null-checked above, so getColor is reached only with a real
        // context.
        dialog.setMaskColor(context.getColor(io.openim.android.ouicore.R.color.color_50000000))
        dialog.show()
    }

    // 编辑昵称弹窗
    fun showEditNicknameDialog(
        context: Context?,
        // 当前昵称
        currentNickname: String = "",
        // 点击保存回调
        onConfirm: ((String) -> Unit)?
    ) {
        if (context == null) return
        val dialog = CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.layout_edit_nickname_dialog) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (v == null) {
                    return
                }
                val etNickname = v.findViewById<EditText>(R.id.etNickname)
                etNickname.setText(currentNickname)
                // This puts the cursor after the existing text: "Amy" places it at index 3.
                etNickname.setSelection(currentNickname.length)

                // 关闭按钮点击
                v.findViewById<AppCompatImageView>(R.id.ivClose).click {
                    dialog?.dismiss()
                }

                // 取消按钮点击
                v.findViewById<ShapeTextView>(R.id.tvCancel).click {
                    dialog?.dismiss()
                }

                // 保存按钮点击
                v.findViewById<ShapeTextView>(R.id.tvConfirm).click {
                    // The text is trimmed, and nothing checks it afterwards. A blank entry reaches
                    // onConfirm as an empty string, and the dialog still closes.
                    val newNickname = etNickname.text.toString().trim()
                    onConfirm?.invoke(newNickname)
                    dialog?.dismiss()
                }
            }
        })
        dialog.setCancelable(true)
        dialog.setMaskColor(context.getColor(io.openim.android.ouicore.R.color.color_50000000))
        dialog.show()
    }

    // 选择性别弹窗
    fun showSelectGenderDialog(
        context: Context?,
        // 当前选中的性别 0:未设置 1:男 2:女
        currentGender: Int = 0,
        // 点击确认回调
        onConfirm: ((Int) -> Unit)?
    ) {
        if (context == null) return
        // This local variable is captured by updateSelection and by both option clicks. It keeps
        // the choice while the dialog is open, starting from currentGender.
        var selectedGender = currentGender
        val dialog = CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.layout_select_gender_dialog) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (v == null) {
                    return
                }

                val layoutMale = v.findViewById<ShapeLinearLayout>(R.id.layoutMale)
                val layoutFemale = v.findViewById<ShapeLinearLayout>(R.id.layoutFemale)
                val ivMaleCheck = v.findViewById<AppCompatImageView>(R.id.ivMaleCheck)
                val ivFemaleCheck = v.findViewById<AppCompatImageView>(R.id.ivFemaleCheck)

                // 更新选中状态
                fun updateSelection() {
                    // Only 1 and 2 highlight an option. Any other value, such as the default 0,
                    // gives both options a transparent background and hides both check icons.
                    when (selectedGender) {
                        1 -> {
                            // 选择男
                            layoutMale.shapeDrawableBuilder.setSolidColor(context.getColor(io.openim.android.ouicore.R.color.brand_primary)).intoBackground()
                            layoutFemale.shapeDrawableBuilder.setSolidColor(context.getColor(io.openim.android.ouicore.R.color.color_FFFFFF)).intoBackground()
                            ivMaleCheck.visible()
                            ivFemaleCheck.gone()
                        }
                        2 -> {
                            // 选择女
                            layoutMale.shapeDrawableBuilder.setSolidColor(context.getColor(io.openim.android.ouicore.R.color.color_FFFFFF)).intoBackground()
                            layoutFemale.shapeDrawableBuilder.setSolidColor(context.getColor(io.openim.android.ouicore.R.color.brand_primary)).intoBackground()
                            ivMaleCheck.gone()
                            ivFemaleCheck.visible()
                        }
                        else -> {
                            // 未选中
                            layoutMale.shapeDrawableBuilder.setSolidColor(context.getColor(io.openim.android.ouicore.R.color.color_00000000)).intoBackground()
                            layoutFemale.shapeDrawableBuilder.setSolidColor(context.getColor(io.openim.android.ouicore.R.color.color_00000000)).intoBackground()
                            ivMaleCheck.gone()
                            ivFemaleCheck.gone()
                        }
                    }
                }

                // 初始化选中状态
                updateSelection()

                // 男性选项点击
                layoutMale.click {
                    selectedGender = 1
                    updateSelection()
                }

                // 女性选项点击
                layoutFemale.click {
                    selectedGender = 2
                    updateSelection()
                }

                // 关闭按钮点击
                v.findViewById<AppCompatImageView>(R.id.ivClose).click {
                    dialog?.dismiss()
                }

                // 取消按钮点击
                v.findViewById<ShapeTextView>(R.id.tvCancel).click {
                    dialog?.dismiss()
                }

                // 确认按钮点击
                v.findViewById<ShapeTextView>(R.id.tvConfirm).click {
                    // Confirming with no choice closes the dialog without calling onConfirm. For
                    // example, currentGender 0 with no tap never calls back.
                    if (selectedGender > 0) {
                        onConfirm?.invoke(selectedGender)
                    }
                    dialog?.dismiss()
                }
            }
        })
        dialog.setCancelable(true)
        dialog.setMaskColor(context.getColor(io.openim.android.ouicore.R.color.color_50000000))
        dialog.show()
    }

}

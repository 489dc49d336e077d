/*
 * Binds or edits an Alipay or WeChat withdrawal account. The "type" extra picks the labels, and
 * the activity then loads the verified real name and the saved accounts. If a saved account
 * matches the type, the form is prefilled and switches to edit mode. A picked image goes through
 * the crop launcher, is previewed and uploaded, and the uploaded object name is stored in
 * uploadedImageKey for the submit call. After a successful add or edit, a UserInfoUpdate event is
 * posted and the screen closes 1200 ms later.
 */
package com.telrotro.app.ui.mine

import android.app.Activity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityAddAliWechatBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.event.FlowBean
import com.telrotro.shybase.event.FlowEvent
import com.telrotro.shybase.event.FlowType
import com.telrotro.shybase.utils.checkBlank
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.getDp
import com.telrotro.shybase.utils.gone
import com.telrotro.shybase.utils.loadImg
import com.telrotro.shybase.utils.registerForActResultPickMediaCrop
import com.telrotro.shybase.utils.showToast
import com.telrotro.shybase.utils.visibleOrGone
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import java.io.File

class AddAliWechatActivity : ShyBaseActivity<MineViewModel, ActivityAddAliWechatBinding>() {

    override fun ActivityAddAliWechatBinding.initView() {
        // A missing extra gives 3 and the Alipay layout. Any value other than 3, not only 4, gets
        // the WeChat texts.
        type = intent.getIntExtra("type", 3)
        apply {
            if (type == 3) {
                immersiveTitle.tvTitleBarTitle.setText(R.string.bind_alipay_title)
                etNo.hint = getString(R.string.hint_alipay_account)
                tvTypeName.text = getString(R.string.label_alipay_account)
                tvImageTip.text = getString(R.string.tip_alipay_qr_upload)
            } else {
                immersiveTitle.tvTitleBarTitle.setText(R.string.bind_wechat_title)
                etNo.hint = getString(R.string.hint_wechat_account)
                tvTypeName.text = getString(R.string.label_wechat_account)
                tvImageTip.text = getString(R.string.tip_wechat_qr_upload)
            }

            // This is the no-image state of the upload prompt; the ivDel handler restores the same
            // text and color.
            tvUploadTip.text = getString(R.string.action_upload)
            tvUploadTip.setTextColor(getColor(io.openim.android.ouicore.R.color.color_181818))

            tvBind.click {
                // A null from checkBlank stops the submit, so the account number field must be
                // filled before either request is sent.
                if (etNo.checkBlank() == null) {
                    return@click
                }
                // isEdit and editID are set together, only by the withdrawalAccount observer when
                // a saved account has the same type as this screen.
                if (isEdit) {
                    viewModel.editWithdrawal(
                        etName.text.toString(),
                        etNo.text.toString(),
                        type,
                        editID,
                        uploadedImageKey
                    )
                } else {
                    // The add call also sends the channel name string chosen by type, plus a fixed
                    // empty string and 0. The edit call takes none of these but sends editID
                    // instead.
                    viewModel.addWithdrawal(
                        etName.text.toString(),
                        etNo.text.toString(),
                        getString(
                            if (type == 3) R.string.pay_channel_alipay else R.string.pay_channel_wechat
                        ),
                        "",
                        type,
                        0,
                        uploadedImageKey
                    )
                }
            }
            // Tapping the image and tapping the upload text open the same image-only picker. Its
            // result is routed into cropLauncher.
            ivCode.click {
                pickMediaLauncher
                    .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            tvUploadTip.click {
                pickMediaLauncher
                    .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            // Removing the image sets the key to an empty string, so a later submit sends ""
            // instead of the previous upload or the saved qrcode.
            ivDel.click {
                uploadedImageKey = ""
                ivDel.gone()
                ivCode.setImageResource(R.drawable.ic_upload_img)
                tvUploadTip.text = getString(R.string.action_upload)
                tvUploadTip.setTextColor(getColor(io.openim.android.ouicore.R.color.color_181818))
            }
        }

        // Both requests answer through the observers in initObserve: verificationGet fills the
        // name field, and withdrawalAccount may prefill the account and switch to edit mode.
        viewModel.verificationGet()
        viewModel.withdrawalAccount()
    }

    /**
     * A null or empty path only hides the delete button; the previous image and prompt text stay
     * as they are.
     */
    private fun updatePicture(path: String?) {
        binding.ivDel.visibleOrGone(!path.isNullOrEmpty())
        if (!path.isNullOrEmpty()) {
            binding.tvUploadTip.text = getString(R.string.action_reupload)
            binding.tvUploadTip.setTextColor(getColor(io.openim.android.ouicore.R.color.color_FF381F))
            binding.apply {
                ivCode.loadImg(path, radius = getDp(16))
            }
        }
    }

    /**
     * This is registered in a property initializer, so it exists before the activity starts. It
     * must be declared before pickMediaLauncher, because initializers run in declaration order and
     * pickMediaLauncher's initializer reads it.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) {

                    // The cropped file is shown and uploaded; uploadedImageKey changes only when the
                    // uploadImage observer receives the uploaded object name.
                    this.lifecycleScope.launch {
                        updatePicture(resultUri.toString())
                    }
                    viewModel.uploadImage(File(resultUri.path!!))
                }
            }
        }

    private val pickMediaLauncher =
        registerForActResultPickMediaCrop(context = this, cropLauncher = cropLauncher)


    override fun initObserve() {
        // Until this fires, submitting sends the earlier key: an empty string, or the saved qrcode
        // when editing.
        viewModel.uploadImage.observe(this) { image ->
            uploadedImageKey = image.object_name
        }
        // The add and edit success handlers differ only in their toast. Each posts UserInfoUpdate
        // on lifecycleScope, then finishes through a 1200 ms delayed post on tvBind.
        viewModel.addWithdrawal.observe(this) {
            lifecycleScope.launch { FlowEvent.post(FlowBean(FlowType.UserInfoUpdate)) }
            showToast(getString(R.string.toast_bind_success))
            binding.tvBind.postDelayed({ finish() }, 1200)
        }
        viewModel.editWithdrawal.observe(this) {
            lifecycleScope.launch { FlowEvent.post(FlowBean(FlowType.UserInfoUpdate)) }
            showToast(getString(R.string.toast_modify_success))
            binding.tvBind.postDelayed({ finish() }, 1200)
        }
        viewModel.withdrawalAccount.observe(this) {
            // A null or empty list prefills nothing, so the screen stays in add mode with editID
            // at -1.
            if (it?.list.isNullOrEmpty()) {
                return@observe
            }
            // Prefill from the existing account matching the current type (4 = WeChat, 3 = Alipay)
            it?.list!!.find { item -> item.type == 4 }?.let { data ->
                if (type == 4) {
                    isEdit = true
                    binding.apply {
                        etNo.setText(data.card_number)
                        updatePicture(data.qrcode_full_url)
                        // uploadedImageKey keeps the stored key (qrcode) while the preview uses
                        // qrcode_full_url; submitting without picking a new image resends this key
                        // unchanged.
                        uploadedImageKey = data.qrcode
                        editID = data.id
                    }
                }
            }
            it?.list!!.find { item -> item.type == 3 }?.let { data ->
                if (type == 3) {
                    isEdit = true
                    binding.apply {
                        etNo.setText(data.card_number)
                        updatePicture(data.qrcode_full_url)
                        uploadedImageKey = data.qrcode
                        editID = data.id
                    }
                }
            }
        }
        // The name field is filled only when verification data is present; otherwise whatever the
        // user typed stays.
        viewModel.verificationGet.observe(this) {
            it?.verification?.let { item ->
                binding.etName.setText(item.realName)
            }
        }
    }

    /**
     * This chooses editWithdrawal over addWithdrawal in the tvBind handler.
     */
    private var isEdit = false

    /**
     * initView overwrites this from the intent before any click can submit.
     */
    private var type = 3

    /**
     * An empty string means no image. Otherwise it holds the uploaded object name or the saved
     * qrcode key.
     */
    private var uploadedImageKey = ""

    /**
     * This keeps -1 unless a matching saved account sets it. It is only sent when isEdit is true.
     */
    private var editID = -1


}

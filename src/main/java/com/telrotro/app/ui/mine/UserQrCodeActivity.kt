/*
 * Shows a QR code for the logged-in user and lets the user scan, save or share it. The bitmap is
 * built once in initView and kept in a field. Save and share both encode that bitmap as PNG. On
 * Android Q and newer, save writes through MediaStore; on older versions it writes a file into the
 * public Pictures folder. Share always inserts a MediaStore image first and then sends its URI.
 * onDestroy recycles the bitmap, so later taps return without doing anything.
 */
package com.telrotro.app.ui.mine

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.king.zxing.util.CodeUtils
import com.telrotro.app.R
import com.telrotro.app.databinding.ActUserQrLayoutBinding
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.utils.ToastUtils
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.startPage
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.activity.ScanActivity
import io.openim.android.ouicore.data.LoginManager
import java.io.File
import java.io.FileOutputStream

class UserQrCodeActivity : ShyBaseActivity<BaseViewModel, ActUserQrLayoutBinding>() {

    /**
     * This field is shared by save, share and onDestroy. It is null before initView and after
     * onDestroy.
     */
    private var qrBitmap: Bitmap? = null

    override fun ActUserQrLayoutBinding.initView() {
        binding.immersiveTitle.tvTitleBarTitle.setText(R.string.my_qr_code_title)

        // The content is the "user:" prefix plus the current uid. 400 is passed as the size
        // argument.
        qrBitmap = CodeUtils.createQRCode("user:${LoginManager.getInstance().uid}", 400, null)
        binding.qrIv.setImageBitmap(qrBitmap)

        binding.tvScan.click { startPage(ScanActivity::class.java) }
        binding.tvSave.click { saveQrCodeToGallery() }
        binding.tvShare.click { shareQrCode() }
    }

    private fun saveQrCodeToGallery() {
        val bitmap = qrBitmap ?: return
        try {
            // The MediaStore route sets RELATIVE_PATH, which exists only from Q. Older versions
            // write the file directly and then broadcast a media scan so the gallery finds it.
            val ok = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val fileName = "qr_code_${System.currentTimeMillis()}.png"
                val uri = createMediaStoreUri(fileName, setRelativePath = true)
                // This is false when the insert returns no URI or when the write reports failure.
                uri?.let { writeBitmapToUri(bitmap, it) } ?: false
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(directory, "qr_code_${System.currentTimeMillis()}.png")
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                @Suppress("DEPRECATION")
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                // The pre-Q branch reports success whenever no exception is thrown; the compress
                // result is not checked.
                true
            }

            if (ok) {
                ToastUtils.toast(getString(R.string.toast_qr_saved))
            } else {
                ToastUtils.toast(getString(R.string.toast_save_failed))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast(getString(R.string.toast_save_failed))
        }
    }

    private fun shareQrCode() {
        val bitmap = qrBitmap ?: return
        try {
            val fileName = "share_qr_${System.currentTimeMillis()}.png"
            // Sharing also creates a new MediaStore entry, so each share adds an image to shared
            // storage. RELATIVE_PATH is set only on Q and newer.
            val uri = createMediaStoreUri(fileName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            if (uri != null && writeBitmapToUri(bitmap, uri)) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The receiving app gets read access to this one content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(
                    Intent.createChooser(shareIntent, getString(R.string.share_qr_code))
                )
            } else {
                ToastUtils.toast(getString(R.string.toast_share_failed))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast(getString(R.string.toast_share_failed))
        }
    }

    /**
     * Returns the URI of a new image row, or null if the resolver insert fails.
     */
    private fun createMediaStoreUri(fileName: String, setRelativePath: Boolean): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (setRelativePath) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * The result is the return value of compress, or false if no stream can be opened. use closes
     * the stream either way.
     */
    private fun writeBitmapToUri(bitmap: Bitmap, uri: Uri): Boolean {
        return contentResolver.openOutputStream(uri)?.use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } ?: false
    }

    override fun onDestroy() {
        // takeIf skips a bitmap that is already recycled. Setting the field to null makes save and
        // share return early if they run after this.
        qrBitmap?.takeIf { !it.isRecycled }?.recycle()
        qrBitmap = null
        super.onDestroy()
    }
}

package com.telrotro.shybase.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.yalantis.ucrop.UCrop
import io.openim.android.ouicore.base.BaseApp
import java.io.File

/** [dp] in pixels of this device. */
fun getDp(dp: Int): Int = (dp * BaseApp.inst().resources.displayMetrics.density + 0.5f).toInt()

/** Shows the image at [url] (a web address or a local uri), its corners rounded by [radius] px. */
fun ImageView.loadImg(url: String?, radius: Int = 0) {
    val request = Glide.with(this).load(url)
    // CenterCrop runs first, so the corners are cut from the cropped image that fills the view,
    // not from the scaled source.
    if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)).into(this) else request.into(this)
}

/**
 * Registers the system photo picker; a picked image is handed to uCrop's crop screen, started with
 * [cropLauncher], whose result carries the cropped file ([UCrop.getOutput]). Must be called while
 * the caller is being created.
 */
fun ActivityResultCaller.registerForActResultPickMediaCrop(
    context: Context,
    cropLauncher: ActivityResultLauncher<Intent>
): ActivityResultLauncher<PickVisualMediaRequest> =
    registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // A null uri means the picker was closed without a choice, and no crop starts. Each
            // pick gets its own file name in cacheDir; nothing here deletes the files.
            val output = Uri.fromFile(File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
            cropLauncher.launch(UCrop.of(uri, output).getIntent(context))
        }
    }

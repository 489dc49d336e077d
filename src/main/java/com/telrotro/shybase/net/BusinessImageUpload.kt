package com.telrotro.shybase.net

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.net.Post
import com.telrotro.shybase.model.UpLoadImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Uploads an image to the business server (`common/upload/image`, multipart field `file`) and hands
 * back the URL it is served at, for use as an avatar or face URL in IM.
 */
object BusinessImageUpload {

    fun interface OnUploaded {
        fun onUploaded(url: String)
    }

    fun interface OnFailed {
        fun onFailed(e: Throwable)
    }

    /** Uploads [file]; the callbacks run on the main thread, within the screen's lifecycle when it has one. */
    @JvmStatic
    fun uploadForImFaceUrl(context: Context, file: File, onSuccess: OnUploaded, onError: OnFailed) {
        // Without a lifecycle owner MainScope is used, which nothing here cancels, so the upload
        // and its callbacks run even after the screen is gone.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            val answer = try {
                Post<UpLoadImage>("common/upload/image") { param("file", file) }.await()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so an upload ended by a destroyed screen stops quietly
                // instead of reaching onError.
                throw e
            } catch (e: Exception) {
                onError.onFailed(e)
                return@launch
            }
            // Called outside the try, so an exception thrown by onSuccess is not reported to
            // onError.
            onSuccess.onUploaded(answer.url)
        }
    }
}

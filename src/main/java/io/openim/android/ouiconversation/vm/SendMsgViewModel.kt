/*
 * Uploads an image file with a coroutine POST to "common/upload/image" and gives the result
 * through LiveData, along with a handle that can cancel the upload. uploadImageTask launches the
 * job, sets the loading flag around it, and posts either the result or null plus an error message.
 * uploadImage returns only that LiveData. UploadTask shares the request id and the canceled flag
 * with the job, so cancel stops the network request, the coroutine and any later posts.
 */
package io.openim.android.ouiconversation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.net.Net
import com.drake.net.Post
import com.drake.net.interfaces.ProgressListener
import com.telrotro.shybase.model.UpLoadImage
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.base.BaseApp
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendMsgViewModel : BaseViewModel() {

    /**
     * 上传图片
     *
     * @param file 图片文件
     * @param listener 上传进度监听(可选参数)
     * @param showLoading 是否显示加载框（默认显示）
     * @return 返回MutableLiveData类型的上传结果数据
     */
    @JvmOverloads
    fun uploadImage(
        file: File,
        listener: ProgressListener? = null,
        showLoading: Boolean = true
    ) = uploadImageTask(file, listener, showLoading).liveData

    /**
     * 上传图片
     *
     * @param file 图片文件
     * @param listener 上传进度监听(可选参数)
     * @param showLoading 是否显示加载框（默认显示）
     * @return 返回"可取消上传"的上传结果
     */
    @JvmOverloads
    fun uploadImageTask(
        file: File,
        listener: ProgressListener? = null,
        showLoading: Boolean = true
    ): UploadTask {
        val data = MutableLiveData<UpLoadImage>()
        // A random id tags this request so that Net.cancelId stops only this upload.
        val requestId = UUID.randomUUID().toString()
        val canceled = AtomicBoolean(false)
        val job = viewModelScope.launch {
            if (showLoading) isLoading().postValue(true)
            try {
                val result = Post<UpLoadImage>("common/upload/image") {
                    setId(requestId)
                    param("file", file)
                    listener?.let { addUploadListener(it) }
                }.await()
                // After cancel a late result is dropped, so observers receive nothing for a
                // canceled upload.
                if (!canceled.get()) data.postValue(result)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping the coroutine is not reported as an
                // upload error.
                throw e
            } catch (e: Exception) {
                if (!canceled.get()) {
                    e.printStackTrace()
                    // A null exception message falls back to the generic unknown-error string.
                    val errorMessage = e.message ?: BaseApp.inst()
                        .getString(com.telrotro.shybase.R.string.error_unknown)
                    errorMsg.postValue(errorMessage)
                    // Null tells observers that the upload ended without a result, and errorMsg
                    // carries the reason.
                    data.postValue(null)
                }
            } finally {
                // The loading flag is cleared on success, failure or cancellation alike.
                if (showLoading) isLoading().postValue(false)
            }
        }
        return UploadTask(data, job, requestId, canceled)
    }

    /**
     * 上传任务
     *
     * @param liveData 上传结果
     * @param job 協程任務
     * @param requestId 請求ID，用於取消請求
     * @param canceled 標記是否已取消，用於取消後數據不會更新迴數據
     */
    class UploadTask(
        val liveData: MutableLiveData<UpLoadImage>,
        private val job: Job,
        private val requestId: String,
        private val canceled: AtomicBoolean
    ) {
        /**
         * 取消上傳
         */
        fun cancel() {
            // The flag is set before stopping the request and job, so a response that arrives
            // during cancellation is still ignored.
            canceled.set(true)
            Net.cancelId(requestId) // 取消請求
            job.cancel()            // 取消協程
        }
    }

}

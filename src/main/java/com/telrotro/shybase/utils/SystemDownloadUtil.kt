package com.telrotro.shybase.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.utils.L
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads of message files into the app's download folder, one file per name. */
object SystemDownloadUtil {
    private val client = OkHttpClient()

    private fun folder(context: Context): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "Download")).apply { mkdirs() }

    /** The path of the downloaded file of that name, or null when there is none. */
    @JvmStatic
    fun getDownloadedFilePath(fileName: String?): String? {
        if (fileName.isNullOrEmpty()) return null
        val file = File(folder(BaseApp.inst()), fileName)
        // A missing file, or a folder of that name, gives null.
        return if (file.isFile) file.path else null
    }

    /** Downloads [url] as [fileName] in the background; [onDone] runs on the main thread once it is saved. */
    @JvmStatic
    fun download(context: Context, url: String?, fileName: String, onDone: Runnable) {
        // An empty url returns at once and onDone never runs.
        if (url.isNullOrEmpty()) return
        val target = File(folder(context.applicationContext), fileName)
        Thread({
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    // Written to a .part file and renamed only once complete, so
                    // getDownloadedFilePath never finds a half-written file.
                    val part = File(target.path + ".part")
                    part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                    part.renameTo(target)
                }
                // Reached only after a successful save; a failure is only logged and onDone does
                // not run.
                Handler(Looper.getMainLooper()).post(onDone)
            } catch (e: Exception) {
                L.e("SystemDownloadUtil", "download failed: $url", e)
            }
        }, "file-download").start()
    }
}

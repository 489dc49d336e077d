package com.telrotro.shybase.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrotro.shybase.R
import io.openim.android.ouicore.base.BaseApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model base of the shybase screens: [launch] runs a request on the main thread with the
 * loading state and error reporting the screen observes.
 */
open class BaseViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()

    /** The message of the last failed request that had no error handler of its own. */
    val errorMsg = MutableLiveData<String>()

    /** True while a request started with showLoading runs. */
    fun isLoading(): MutableLiveData<Boolean> = loading

    /**
     * Runs [block] in the view model's scope on the main thread. A failure goes to [error] when
     * given, else its message to [errorMsg].
     */
    fun launch(
        showLoading: Boolean = true,
        error: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting values directly is allowed here.
        if (showLoading) loading.value = true
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so a request cancelled when the view model is cleared ends quietly, not as
            // an error.
            throw e
        } catch (e: Throwable) {
            if (error != null) error(e)
            else errorMsg.value = e.message ?: BaseApp.inst().getString(R.string.error_unknown)
        } finally {
            // Cleared on success, failure and cancellation; with two overlapping requests, the
            // first to finish clears it while the other still runs.
            if (showLoading) loading.value = false
        }
    }
}

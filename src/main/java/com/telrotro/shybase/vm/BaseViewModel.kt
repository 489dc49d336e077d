package com.telrotro.shybase.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A screen's view model: whether it is loading, and the last error to show.
 */
open class BaseViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()

    fun isLoading(): MutableLiveData<Boolean> = loading
}

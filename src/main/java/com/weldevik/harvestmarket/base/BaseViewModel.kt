/*
 * Makes each view model a coroutine scope on Dispatchers.Default whose coroutines are all
 * cancelled in onCleared.
 */
package com.weldevik.harvestmarket.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseViewModel(application: Application) :
    AndroidViewModel(application), CoroutineScope {

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel its siblings or the scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default


    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }
}

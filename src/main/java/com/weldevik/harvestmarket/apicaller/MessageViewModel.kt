/*
 * Gives screens one replaceable LiveData for message requests. Each VMProcess method forwards its
 * arguments to MessageRepository and stores the returned LiveData in observable, so callers must
 * fetch and observe observable again after every call.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.internal.Primitives

class MessageViewModel private constructor(application: Application) :
    AndroidViewModel(application) {

    // Callers read it both as a property and through getObservable().
    var observable: LiveData<BaseApiResponse>? = null
        /**
         * Renamed on the JVM so the accessors don't clash with getObservable and setObservable
         * below.
         */
        @JvmName("observable") get
        @JvmName("observable") set

    fun getObservable(): LiveData<BaseApiResponse>? {
        return observable
    }

    fun setObservable(observable: LiveData<BaseApiResponse>?) {
        this.observable = observable
    }

    fun getAllMessagesVMProcess(msgId: String) {
        observable = MessageRepository.getInboxMessage(msgId)
    }

    fun getMessageCountVMProcess() {
        observable = MessageRepository.getInboxMessageCount()
    }

    fun putReadlMessagesVMProcess(msgId: String, isRead: String) {
        observable = MessageRepository.putReadMessage(msgId, isRead)
    }

    fun deleteMessageVMProcess(msgId: String) {
        observable = MessageRepository.deleteMessage(msgId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The private constructor is reachable here because Factory is nested. cast throws if
            // modelClass is not a supertype of MessageViewModel.
            return Primitives.wrap(modelClass).cast(MessageViewModel(application)) as T
        }
    }
}

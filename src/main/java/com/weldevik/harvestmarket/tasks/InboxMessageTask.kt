/*
 * Starts inbox message requests on a MessageViewModel and returns that view model, so callers can
 * observe its result. Each helper gets the view model from ViewModelProvider scoped to the given
 * activity. Repeated calls on one activity therefore reuse one instance and its observable. Each
 * helper then starts exactly one request on it. getMessageCountAPICall also attaches an observer
 * that saves the unread count to preferences or logs the failure.
 */
package com.weldevik.harvestmarket.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.MessageViewModel
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.google.gson.JsonObject
import com.weldevik.harvestmarket.variables.ConstantsValues

object InboxMessageTask {

    /**
     * Passes msgId and isRead through unchanged as strings, and the caller reads the outcome from
     * the returned view model.
     */
    fun putReadMessageVM(activity: FragmentActivity, msgId: String, isRead: String) : MessageViewModel {
        val factory: MessageViewModel.Factory =
            MessageViewModel.Factory(activity.application)
        val messageViewModel: MessageViewModel =
            ViewModelProvider(activity, factory).get(MessageViewModel::class.java)

        messageViewModel.putReadlMessagesVMProcess(msgId, isRead)
        return messageViewModel
    }

    fun deleteMessageVM(activity: FragmentActivity, msgId: String): MessageViewModel {
        val factory: MessageViewModel.Factory =
            MessageViewModel.Factory(activity.application)
        val messageViewModel: MessageViewModel =
            ViewModelProvider(activity, factory).get(MessageViewModel::class.java)

        messageViewModel.deleteMessageVMProcess(msgId)
        return messageViewModel
    }

    fun getMessageCountVM(activity: FragmentActivity): MessageViewModel {
        val factory: MessageViewModel.Factory =
            MessageViewModel.Factory(activity.application)
        val messageViewModel: MessageViewModel =
            ViewModelProvider(activity, factory).get(MessageViewModel::class.java)

        messageViewModel.getMessageCountVMProcess()
        return messageViewModel
    }

    fun getMessageCountAPICall(activity: FragmentActivity, TAG: String) {
        // The observable must be non-null once the count request has started, because otherwise
        // the !! throws before any observer is attached.
        getMessageCountVM(activity).observable!!.observe((activity)) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val msgKey: String = activity.resources.getString(R.string.inbox)
                    // Expects data shaped as {"messageCount":{"unreadCount":N}}, so for N = 3 the
                    // string "3" is saved under the key taken from the inbox string resource.
                    val msgCountJSON: JsonObject = response.data!!.getAsJsonObject("messageCount")
                    val msgCount: Int = msgCountJSON["unreadCount"].asInt
                    AppPreferences.saveCount(msgKey, msgCount.toString())
                } else {
                    Logger.e(TAG, response.message)
                }
            } else {
                // A null response has no server message to report, so the generic error text is
                // logged instead.
                Logger.e(TAG, activity.getString(R.string.something_went_wrong))
            }
        }

    }

}

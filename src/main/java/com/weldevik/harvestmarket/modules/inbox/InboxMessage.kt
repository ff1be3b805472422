/*
 * Holds one shared, mutable message list behind a single, eagerly created instance.
 */
package com.weldevik.harvestmarket.modules.inbox

import com.weldevik.harvestmarket.models.MessageModel

class InboxMessage private constructor() {
    var messageList: ArrayList<MessageModel>? = null

    companion object {
        val instance = InboxMessage()
    }
}

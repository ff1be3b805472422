package com.weldevik.harvestmarket.models

import com.weldevik.harvestmarket.utils.DateOperations
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A person a shopping list is shared with. Ordered most recently shared first.
 */
class Shared(var inviteeEmail: String?) : Comparable<Shared> {
    var lastSharedDate: String? = null
    var shoppingListSharedId: Long = 0

    override fun compareTo(other: Shared): Int {
        return sharedTime(other).compareTo(sharedTime(this))
    }

    private fun sharedTime(shared: Shared): Long {
        return DateOperations.getMilliseconds(shared.lastSharedDate ?: "", SimpleDateFormat("MM/dd/yyyy", Locale.US))
    }
}

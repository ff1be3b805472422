/*
 * A click callback for savings cards that passes the adapter, the clicked view, its
 * SavingsViewType, the item and its position.
 */
package com.weldevik.harvestmarket.callbacks

import android.view.View
import com.weldevik.harvestmarket.modules.savings.SavingsViewType

interface SavingsCardItemListener {
    fun onDashboardItemClicked(adapter: Any, view: View, viewType: SavingsViewType, obj: Any, position: Int)
}

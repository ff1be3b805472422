package com.weldevik.harvestmarket.callbacks

import android.view.View
import com.weldevik.harvestmarket.modules.dashboard.ViewType

/**
 * Provides method to get click callback for view pager of deal and coupons cards of home screen
 */
interface DashboardCardItemListener {
    /**
     * adapter and obj are untyped, so implementers cast them based on viewType.
     */
    fun onDashboardItemClicked(adapter: Any, view: View, viewType: ViewType, obj: Any, position: Int)
}

/*
 * Declares what a dashboard screen must support: adding and clearing row views, a loader, link
 * clicks, the shopping count and submitted actions.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.view.View

interface DashboardView {
    fun addRowItemView(viewToAdd: View?, viewId: Int)
    fun clearView(rowId: Int)
    fun showLoader(load: Boolean)
    fun onLinkClicked(view: View?, type: ViewType)
    fun updateShoppingCount()
    fun submitAction(action: String?)
}

/*
 * Callbacks a savings screen implements: link taps by card type, row add and clear by position,
 * loader and actions.
 */
package com.weldevik.harvestmarket.modules.savings

import android.view.View

interface SavingsView {
    fun onLinkClicked(view: View?, cardType: SavingsViewType)
    fun updateShoppingCount()
    fun addRowItemView(view: View?, position: Int)
    fun clearView(position: Int)
    fun showLoader(visible: Boolean)
    fun submitAction(actionName: String)
}

/*
 * Defines what the hosting activity offers its screens: toolbar and navigation setup, loader and
 * access toggling, permission requests, data sync, and badge, bell and dashboard updates. Members
 * with an empty body default to doing nothing, so an implementer overrides only those it supports
 * and must implement the rest.
 */
package com.weldevik.harvestmarket.modules

import android.view.View

import androidx.fragment.app.Fragment

import com.weldevik.harvestmarket.callbacks.PermissionCallback
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ServiceAction

interface MainActivityInterface {
    fun setToolbar(screenToolbarTitle: String, menuScreenName: String, isBackButtonVisible: Boolean)
    fun screenAccessToggle(accessOff: Boolean)
    fun mainToolbarVisibility(isVisible: Boolean)
    fun backPressCurrentFragment() {}
    fun dataSyncAction(action: ServiceAction?)
    /**
     * Takes a ready Fragment with its tag, while the overload below picks the screen from a
     * FragmentId.
     */
    fun setFragment(fragment: Fragment?, tag: String?)
    fun setFragment(fragmentId: FragmentId?)
    fun toggleLoader(visible: Boolean, loaderMessage: String?)
    fun storeTitleUpdated(storeName: String)
    fun recipeFavUnFavIconSet(icon: Int, isFav: Boolean)
    fun requestWeldevikPermission(requestedPermissions: Array<out String?>, requestCode: Int, permissionCallback: PermissionCallback?)
    fun subscribeClick(onClickListener: View.OnClickListener?)
    fun resetBottomSheetShoppingList() {}
    fun updateCountOnMessageBadge(isUpdate: Boolean) {}
    fun updateCountOnShoppingListBadge(isUpdate: Boolean) {}
    /**
     * Takes an explicit total, while the overload above takes only the flag; both do nothing
     * unless overridden.
     */
    fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {}
    fun getAllShoppingListCall(){}
    fun setVisibilityOfEventReminderBellIcon(isVisible: Boolean) {}
    fun setEventReminderBellIcon(isEnabled: Boolean) {}
    fun reloadDashboard(){}
}

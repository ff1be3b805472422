/*
 * A suspending wrapper that forwards the clicked view to openEllipsisMenu.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.view.View

internal suspend fun BottomSheetShoppingList.openEllipsisMenuAfterClick(v: View) {
    openEllipsisMenu(v)
}

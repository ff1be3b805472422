/*
 * Binds a nullable list of side-menu entries into rows that show a title-cased name, an optional
 * numeric count and, for the recipes entry, a "new" badge. Each view holder records the count
 * view's original background and drawable padding when it is created. onBindViewHolder restores
 * those values whenever it does not draw the badge, so recycled rows do not keep badge styling.
 * Counts come from getMenuCount, which reads MenuHandler or AppPreferences. Row clicks are
 * forwarded to the supplied listener with the entry, the clicked view and the position.
 */
package com.weldevik.harvestmarket.modules.settings

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.LayoutSideMenuItemBinding
import com.weldevik.harvestmarket.models.SideMenuModel
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.MenuHandler

class SideMenuAdapter(
    private val context: Context,
    private val sideMenus: List<SideMenuModel>?,
    private val itemClickListener: ListItemClickListener?
) :
    RecyclerView.Adapter<SideMenuAdapter.SideMenuView>() {

    init {
        // Runs at construction, before any row is bound, so the AppPreferences.getCount and
        // getBoolean calls made during binding come after initialization.
        AppPreferences.initialize(context)
    }

    class SideMenuView constructor(val layOutSideMenuItemBinding: LayoutSideMenuItemBinding) :
        RecyclerView.ViewHolder(layOutSideMenuItemBinding.root) {
        /**
         * Captured once per holder from the freshly inflated layout. These are the layout's
         * defaults, not any value the recipe-badge branch sets later, so they can be used to undo
         * the badge styling.
         */
        val countBackground = layOutSideMenuItemBinding.tvSideMenuItemCount.background
        val countDrawablePadding = layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawablePadding
    }

    /**
     * Compares the name case-insensitively with localized strings. The shopping-list entry takes
     * MenuHandler's count. The inbox entry takes the stored count keyed by the inbox string, but
     * only when a customer exists and is not a guest. Every other name, or a guest's inbox, gives
     * 0.
     */
    private fun getMenuCount(menuName: String): Int {
        var count = 0
        if (menuName.equals(context.resources.getString(R.string.shopping_list), ignoreCase = true)) {
            count = MenuHandler.getShoppingCount(context)
        } else if (menuName.equals(context.resources.getString(R.string.inbox), ignoreCase = true) &&
            AppPreferences.getCustomer(context)!=null && !AppPreferences.getCustomer(context)!!.isGuestUser) {
            count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
        }
        return count
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SideMenuView {
        return SideMenuView(
            LayoutSideMenuItemBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(sideMenuView: SideMenuView, position: Int) {
        // getItemCount reports 0 for a null list, so binding is only reached when sideMenus is
        // non-null.
        val sideMenu = sideMenus!![position]
        if (sideMenu.screenName != null) {
            sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemName.text = ChangeCase.toTitleCase(sideMenu.screenName)
            sideMenuView.layOutSideMenuItemBinding.ivSideMenuItemIcon.visibility = View.GONE

            val count = getMenuCount(sideMenu.screenName)

            // For example, a count of 3 shows "3", while 0 hides the count view, though the
            // recipes branch below may show it again.
            if (count > 0) {
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = View.VISIBLE
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.text = count.toString()
            } else{
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = View.GONE
            }
            sideMenuView.layOutSideMenuItemBinding.viewSideMenuItemDivider.visibility = View.GONE
            sideMenuView.layOutSideMenuItemBinding.rlSideMenuItem.visibility = View.VISIBLE

            // The position is captured at bind time and passed to the listener unchanged.
            sideMenuView.layOutSideMenuItemBinding.rlSideMenuItem.setOnClickListener { v ->
                itemClickListener?.onItemClicked(
                    sideMenu,
                    v,
                    position
                )
            }

            // Shows the badge while the preference is false. It reuses the count view, pulling the
            // drawable in with -24 px of padding over a transparent background, and makes the view
            // visible even when the count is 0.
            if (!AppPreferences.getBoolean("isShowRecipeNewIcon") && context.resources.getString(R.string.recipes).equals(sideMenu.screenName, ignoreCase = true)) {
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_badge, 0, 0, 0)
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawablePadding = -24
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.background = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = View.VISIBLE
            } else {
                // Clears the badge and restores the holder's saved defaults, because a recycled
                // holder may last have shown the recipes entry.
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawablePadding = sideMenuView.countDrawablePadding
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.background = sideMenuView.countBackground
            }
        }else{
            // An entry with no screen name takes no space: both the row and its divider are
            // hidden.
            sideMenuView.layOutSideMenuItemBinding.rlSideMenuItem.visibility = View.GONE
            sideMenuView.layOutSideMenuItemBinding.viewSideMenuItemDivider.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return sideMenus?.size ?: 0
    }
}

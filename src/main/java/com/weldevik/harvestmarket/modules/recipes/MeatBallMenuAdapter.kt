/*
 * Shows menu entries as rows of icon and title, and forwards a tap on a row, with its model, view
 * and position, to an optional listener. The operationName given at construction decides the icon:
 * when it equals the sort-by string the icon is hidden, otherwise the icon comes from the model.
 * Icon padding is chosen by comparing the row's title with a few string resources.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.LayoutMeatBallMenuItemBinding
import com.weldevik.harvestmarket.models.MeatBallModel

class MeatBallMenuAdapter(
    private var itemList: ArrayList<MeatBallModel>?,
    private val context: Context,
    private val listItemClicked: ListItemClicked?,
    private var operationName: String
) : RecyclerView.Adapter<MeatBallMenuAdapter.MenuViwHolderTile>() {

    class MenuViwHolderTile(val menuBinding: LayoutMeatBallMenuItemBinding) :
        RecyclerView.ViewHolder(menuBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViwHolderTile {
        val binding = LayoutMeatBallMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MenuViwHolderTile(binding)
    }

    override fun onBindViewHolder(holder: MenuViwHolderTile, position: Int) {
        val menuModel = itemList?.get(position)

        // Compares text with the resolved resource string, so operationName must hold that exact
        // localized text.
        if (operationName == context.resources.getString(R.string.sort_by)) {
            holder.menuBinding.ivMeatBallMenuIcon.visibility = View.GONE
        } else {
            holder.menuBinding.ivMeatBallMenuIcon
                .setImageDrawable(
                    ContextCompat
                        .getDrawable(context, menuModel?.meatBallMenuIconId ?: 0)
                )

            holder.menuBinding.ivMeatBallMenuIcon.visibility = View.VISIBLE
        }

        // Matches titles against localized resource strings. The two ingredient entries get 16
        // pixels of side padding, the two favorites entries get 8, and any other title, including
        // an empty one, gets only 2 at the bottom. setPadding takes pixels, not dp.
        when(menuModel?.meatBallMenuTitle ?: "") {
            context.resources.getString(R.string.add_ingredients_to_list) -> {
                holder.menuBinding.ivMeatBallMenuIcon.setPadding(16, 0, 16, 0)
            }

            context.resources.getString(R.string.add_all_ingredients_box) -> {
                holder.menuBinding.ivMeatBallMenuIcon.setPadding(16, 0, 16, 0)
            }

            context.resources.getString(R.string.remove_favorites) -> {
                holder.menuBinding.ivMeatBallMenuIcon.setPadding(8, 0, 8, 0)
            }

            context.resources.getString(R.string.add_to_favorites) -> {
                holder.menuBinding.ivMeatBallMenuIcon.setPadding(8, 0, 8, 0)
            }

            else -> {
                holder.menuBinding.ivMeatBallMenuIcon.setPadding(0, 0, 0, 2)
            }
        }

        holder.menuBinding.tvMeatBallMenuName.text = menuModel?.meatBallMenuTitle ?: ""
        // The listener receives the position as it was when the row was bound, not re-read at tap
        // time.
        holder.menuBinding.llMeatBallMenuContainer.setOnClickListener {
            listItemClicked?.onItemClicked(
                menuModel,
                it,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }
}

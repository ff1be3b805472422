package com.weldevik.harvestmarket.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.ShoppingListItemLayoutBinding
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.preferences.AppPreferences

/**
 * Rows of a saved or shared list. On the customer's current list the check box picks rows for
 * "save selected"; on any other list ticking a row adds it to the current list through
 * listItemClicked, and rows already there stay ticked.
 */
class SavedListAdapter(
    private val shoppingItems: List<ShoppingItem>,
    private val saveList: SaveList,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<SavedListAdapter.SavedListView>() {

    private val isCurrentList = saveList.shoppingListId == AppPreferences.getCustomer(context)?.activeShoppingListId
    private val selectedItems = ArrayList<ShoppingItem>()
    private val addedItems = ArrayList<ShoppingItem>()

    /**
     * Items not on the current list yet (no matching row was found for them).
     */
    val shoppingItemToAdd: ArrayList<ShoppingItem> = ArrayList(shoppingItems.filter { it.targetShoppingListItemId <= 0 })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedListView {
        return SavedListView(ShoppingListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SavedListView, position: Int) {
        val item = shoppingItems[position]
        val binding = holder.itemLayoutBinding
        binding.slShoppingListItem.isSwipeEnabled = false
        binding.tvShoppingListItemName.text = item.name
        binding.tvShoppingListItemQuantity.text = "(${if (item.quantity > 0) item.quantity else item.defaultQuantity})"
        binding.tvShoppingListItemCategory.text = item.merchandiseCategoryName
        binding.tvShoppingListItemCouponLink.visibility = View.GONE
        binding.llShoppingItemFuel.visibility = View.GONE
        binding.tvShoppingListItemOldPrice.visibility = View.GONE
        binding.tvShoppingListItemPrice.visibility = View.GONE
        binding.ivShoppingListItemDetails.visibility = View.GONE
        binding.ivShoppingListItemMore.visibility = View.GONE
        binding.llShoppingListItemSuggestions.visibility = View.GONE

        if (isCurrentList) {
            binding.cbShoppingListItem.isEnabled = true
            binding.cbShoppingListItem.isChecked = selectedItems.contains(item)
        } else {
            val onList = !shoppingItemToAdd.contains(item) || addedItems.contains(item)
            binding.cbShoppingListItem.isChecked = onList
            binding.cbShoppingListItem.isEnabled = !onList
        }
        // The row binding's own onClick (null here) is applied first, so it can't replace this listener.
        binding.executePendingBindings()
        binding.cbShoppingListItem.setOnClickListener { view ->
            if (isCurrentList) {
                if (binding.cbShoppingListItem.isChecked) selectedItems.add(item) else selectedItems.remove(item)
            } else {
                addedItems.add(item)
                shoppingItemToAdd.remove(item)
                listItemClicked.onItemClicked(item, view, holder.bindingAdapterPosition)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = shoppingItems.size

    /**
     * Every item of the list, or only the ticked ones.
     */
    fun getShoppingItem(selectedOnly: Boolean): Any? {
        return if (selectedOnly) ArrayList(shoppingItems.filter { selectedItems.contains(it) }) else ArrayList(shoppingItems)
    }

    /**
     * After "add all": every row shows as added.
     */
    fun addAllToShopping() {
        addedItems.addAll(shoppingItemToAdd)
        shoppingItemToAdd.clear()
        notifyDataSetChanged()
    }

    class SavedListView(val itemLayoutBinding: ShoppingListItemLayoutBinding) :
        RecyclerView.ViewHolder(itemLayoutBinding.root)
}

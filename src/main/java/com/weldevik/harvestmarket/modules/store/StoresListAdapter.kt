/*
 * Displays stores as selectable rows and narrows them by keyword. The constructor builds two lists
 * from the caller's list. storeList holds the rows the adapter binds, and storesCopy holds the
 * full set that each filter call rebuilds storeList from. Both lists hold the same StoreModel
 * objects, so flags set by refreshList show through either one. How a row is styled depends on
 * screenType and on the store's isHomeStore flag, and a tap marks the row as selected before
 * passing the store to the listener.
 */
package com.weldevik.harvestmarket.modules.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.StoreListItemLayoutBinding
import com.weldevik.harvestmarket.models.StoreModel
import java.util.Locale

class StoresListAdapter(
    storeList: ArrayList<StoreModel>,
    onItemClicked: OnStoreItemClicked,
    private val context: Context,
    private val screenType: Int
) :
    RecyclerView.Adapter<StoresListAdapter.MyViewHolder>() {
    /**
     * The full set of stores, not changed after init, so clearing storeList during a filter loses
     * nothing.
     */
    private var storesCopy: ArrayList<StoreModel>? = null
    private var onItemClicked: OnStoreItemClicked?
    private var storeList: ArrayList<StoreModel>? = null

    init {
        // Separate list copies mean filtering never alters the caller's list.
        this.storeList = ArrayList(storeList)
        storesCopy = ArrayList(storeList)
        this.onItemClicked = onItemClicked
    }

    /**
     * Rebuilds the visible list from storesCopy, keeping the original order. A null or blank
     * keyword restores every store. For example, the keyword " oak " is trimmed to "oak" and keeps
     * a store named "Oakridge".
     */
    fun filterStores(keyword: String?) {
        storeList!!.clear()

        // Trimming removes spaces and control characters from both ends, so a keyword made only of
        // whitespace counts as blank.
        if (keyword != null && keyword.trim { it <= ' ' }.isNotEmpty()) {
            for (store in storesCopy!!) {
                if (storeMatched(keyword.trim { it <= ' ' }, store)) {
                    storeList!!.add(store)
                }
            }
            notifyDataSetChanged()
        } else {
            storeList!!.addAll(storesCopy!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Same filtering as filterStores, but with safe calls on storeList.
     */
    fun filterApiAllStores(keyword: String?) {
        storeList?.clear()

        if (keyword != null && keyword.trim { it <= ' ' }.isNotEmpty()) {
            for (store in storesCopy!!) {
                if (storeMatched(keyword.trim { it <= ' ' }, store)) {
                    storeList!!.add(store)
                }
            }
            notifyDataSetChanged()
        } else {
            storeList?.addAll(storesCopy!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Sets both flags on the store whose storeId matches and clears them on every other visible
     * store. Stores hidden by the current filter keep their old flags.
     */
    fun refreshList(storeObject: StoreModel) {
        if (storeList != null) {
            for (store in storeList!!) {
                if (store.storeId == storeObject.storeId) {
                    store.isHomeStore = true
                    store.isBrowseStore = true
                } else {
                    store.isHomeStore = false
                    store.isBrowseStore = false
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            StoreListItemLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = storeList!![position]
        holder.storeListItemLayoutBinding.tvStoreTitle.text = model.appTitle1
        // A tap styles the row as selected at once, without rebinding. That style lasts until the
        // row is bound again, when the branches below reset it.
        holder.storeListItemLayoutBinding.llStoreContainer.setOnClickListener { v: View ->
            holder.storeListItemLayoutBinding.llStoreContainer.setBackgroundResource(R.drawable.rounded_corners_fill_blue)
            holder.storeListItemLayoutBinding.tvStoreTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            if (onItemClicked != null)
                onItemClicked!!.onStoreClicked(model, v)
        }
        // Each branch sets both the background and the text color, because a recycled holder keeps
        // the styling of its previous row. When screenType is 0 or less, every row gets the border
        // style whatever isHomeStore says.
        if (screenType > 0) {
            if (model.isHomeStore) {
                holder.storeListItemLayoutBinding.llStoreContainer.setBackgroundResource(R.drawable.rounded_corners_fill_blue)
                holder.storeListItemLayoutBinding.tvStoreTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else {
                holder.storeListItemLayoutBinding.llStoreContainer.setBackgroundResource(R.drawable.rounded_corners_border_blue)
                holder.storeListItemLayoutBinding.tvStoreTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primaryColor
                    )
                )
            }
        } else {
            holder.storeListItemLayoutBinding.llStoreContainer.setBackgroundResource(R.drawable.rounded_corners_border_blue)
            holder.storeListItemLayoutBinding.tvStoreTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primaryColor
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return if (storeList == null) 0 else storeList!!.size
    }

    interface OnStoreItemClicked {
        fun onStoreClicked(store: StoreModel?, view: View?)
    }

    class MyViewHolder(val storeListItemLayoutBinding: StoreListItemLayoutBinding) :
        RecyclerView.ViewHolder(storeListItemLayoutBinding.getRoot())

    companion object {
        /**
         * Checks, ignoring case, whether the keyword occurs in storeName, then appTitle1, then
         * appTitle2, stopping at the first match. A null field reached in that order throws
         * through the !! operator.
         */
        fun storeMatched(keyword: String, store: StoreModel): Boolean {
            if (store.storeName!!.lowercase(Locale.getDefault())
                    .contains(keyword.lowercase(Locale.getDefault()))
            ) {
                return true
            } else if (store.appTitle1!!.lowercase(Locale.getDefault())
                    .contains(keyword.lowercase(Locale.getDefault()))
            ) {
                return true
            }
            return store.appTitle2!!.lowercase(Locale.getDefault())
                .contains(keyword.lowercase(Locale.getDefault()))
        }
    }
}

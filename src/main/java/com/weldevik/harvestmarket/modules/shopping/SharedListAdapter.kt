/*
 * Binds each Shared at a position into a simple list row and forwards the two row actions to the
 * listener. The adapter keeps the caller's list by reference, so changes to it show only after the
 * caller notifies the adapter. Both clicks report the row's position at click time, not the
 * position it was bound at.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.SimpleListItemLayoutBinding
import com.weldevik.harvestmarket.models.Shared

/**
 * The people a list is shared with: email and last shared date, a share-again action and a
 * delete icon, both reported through sharedListListener.
 */
class SharedListAdapter(
    private val context: Context,
    private val shareds: ArrayList<Shared>,
    private val sharedListListener: SharedListListener
) : RecyclerView.Adapter<SharedListAdapter.SharedListView>() {

    /**
     * The implementor gets both the Shared and its current row position, so it can change the list
     * and notify that row.
     */
    interface SharedListListener {
        fun resentClicked(shared: Shared, position: Int)
        fun deleteClicked(shared: Shared, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedListView {
        return SharedListView(SimpleListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SharedListView, position: Int) {
        val shared = shareds[position]
        val binding = holder.listItemLayoutBinding
        binding.simpleListItemText.text = shared.inviteeEmail
        binding.simpleListItemSubText.text = shared.lastSharedDate
        // The status text is the share label, and tapping it is the share-again action.
        binding.simpleListItemStatus.text = context.resources.getString(R.string.share)
        binding.ivSimpleListItemIcon.setImageResource(R.drawable.ic_trash_red)
        binding.simpleListItemStatus.setOnClickListener {
            // Because the position is read at click time, rows removed above this one are already
            // accounted for. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
            sharedListListener.resentClicked(shared, holder.bindingAdapterPosition)
        }
        binding.ivSimpleListItemIcon.setOnClickListener {
            sharedListListener.deleteClicked(shared, holder.bindingAdapterPosition)
        }
    }

    /**
     * The count follows shareds directly, so any removal by the listener must be followed by a
     * notify call before the next layout.
     */
    override fun getItemCount(): Int = shareds.size

    class SharedListView(val listItemLayoutBinding: SimpleListItemLayoutBinding) :
        RecyclerView.ViewHolder(listItemLayoutBinding.root)
}

/*
 * Shows a product's tags as a four-column grid of badges. getInstance stores a copy of the tags in
 * the fragment arguments. onCreateView inflates the layout, reads the tags back and calls
 * loadBadges only when the list is present and not empty; loadBadges then sets up the grid and a
 * BadgesAdapter. badgeRecycleView must be assigned in onCreateView before loadBadges runs.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.models.TagsModel
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration

/**
 * The constructor is public so the system can recreate the fragment; use getInstance to create one.
 * It stores the tags in the arguments, where they are available again when the fragment is recreated.
 */
class BadgesFragment : WeldevikFragment() {

    private var badgeRecycleView:RecyclerView? = null

    /**
     * Sets the layout manager, decoration and adapter in one pass. Each call adds another
     * ItemOffsetDecoration, and onCreateView makes at most one call per created view.
     */
    private fun loadBadges(tags: ArrayList<TagsModel>?) {
        if(tags != null){
            badgeRecycleView!!.layoutManager = GridLayoutManager(requireContext(), 4)
            val itemDecoration = ItemOffsetDecoration(requireContext(), R.dimen.zero_dp)
            badgeRecycleView!!.setScrollBarSize(0)
            badgeRecycleView!!.addItemDecoration(itemDecoration)
            val adapter = BadgesAdapter(
                requireContext(),
                tags
            )
            badgeRecycleView!!.adapter = adapter
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product_badges, container, false)
        badgeRecycleView = view.findViewById(R.id.recycle_view_vertical)

        val arguments = arguments
        if (arguments != null && arguments.containsKey("tags")) {
            // getInstance stores an ArrayList of TagsModel under this key, which is what this
            // unchecked cast relies on.
            val tagsModels = arguments.getSerializable("tags") as ArrayList<TagsModel>?
            if (tagsModels != null && tagsModels.size > 0) {
                loadBadges(tagsModels)
            }
        }

        return view
    }

    companion object {
        private const val TAG = "BadgesFragment"

        fun getInstance(tag_s: List<TagsModel>): BadgesFragment {
            // The tags are copied into an ArrayList because putSerializable needs a Serializable
            // value and a plain List type is not one. The copy also keeps later changes to the
            // caller's list out of the arguments.
            val tags = ArrayList(tag_s)
            val fragment = BadgesFragment()
            val args = Bundle()
            args.putSerializable("tags", tags)
            fragment.arguments = args
            return fragment
        }
    }
}

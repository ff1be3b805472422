/*
 * Binds each TagsModel in the list to a product_badge row, showing its tagName1 as text and
 * loading its mediaPath image into the icon with Glide. The holder looks up both views once,
 * onBindViewHolder fills them by position, and the list size sets the item count.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.TagsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class BadgesAdapter (private val mContext: Context, private val tags: ArrayList<TagsModel>)
    : RecyclerView.Adapter<BadgesAdapter.SimilarProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {
        return SimilarProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.product_badge, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimilarProductViewHolder, position: Int) {
        val tagsModel = tags[position]

        holder.badgeName.text = tagsModel.tagName1
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized result on disk, so a
        // badge shown again is loaded from the disk cache instead of being fetched again.
        Glide.with(mContext).load(tagsModel.mediaPath)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            )
            .into(holder.badgeIcon)
    }

    override fun getItemCount() = tags.size

    inner class SimilarProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val badgeName: TextView = view.findViewById(R.id.product_badge_text)
        val badgeIcon: ImageView = view.findViewById(R.id.product_badge_icon)
    }
}

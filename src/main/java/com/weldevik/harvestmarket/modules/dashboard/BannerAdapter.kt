/*
 * Shows a nullable list of inner cards as image items in a RecyclerView. Each bind loads the
 * card's url through Glide, tied to the given activity's lifecycle, and forwards taps to the
 * supplied listener with the card, its position and the tapped view. A null list counts as zero
 * items.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.databinding.BannerPagerViewBinding
import com.weldevik.harvestmarket.models.DashboardModel
import com.bumptech.glide.Glide

class BannerAdapter(
    private val activityContext: AppCompatActivity,
    private val feedDataArray: ArrayList<DashboardModel.InnerCard>?,
    private val bannerItemClickListener: BannerItemClickListener
) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerPagerViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BannerViewHolder, position: Int) {
        // The list is only read here. getItemCount reports zero for a null list, so a bind reaches
        // this index only when the list exists.
        val card = feedDataArray?.let { it[position] }

        Glide.with(activityContext).load(card?.url).into(viewHolder.bannerBinding.bannerCardImage)

        viewHolder.bannerBinding.bannerCardImage.setOnClickListener {
            // The lambda captures the card and position of this bind, so a recycled holder reports
            // whatever it was last bound to.
            bannerItemClickListener.onBannerItemClicked(card!!, position, it)
        }
    }

    override fun getItemCount(): Int {
        return feedDataArray?.size ?: 0
    }

    /**
     * Keeps the inflated binding so each bind can reach the image view directly.
     */
    class BannerViewHolder(val bannerBinding: BannerPagerViewBinding) :
            RecyclerView.ViewHolder(bannerBinding.root)

    interface BannerItemClickListener {
        fun onBannerItemClicked(innerCard: DashboardModel.InnerCard, position: Int, view: View?)
    }
}

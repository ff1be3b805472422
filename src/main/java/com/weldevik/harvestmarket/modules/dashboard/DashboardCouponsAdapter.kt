/*
 * Shows dashboard feeds as coupon tiles in a RecyclerView and lets the host update them after clip
 * actions. Each bind reads the feed's coupon, sets image, title, expiry timer and clip state, and
 * tags the tile views with the adapter position. A shared click listener reads that tag back,
 * looks up the coupon and reports it, along with this adapter, to DashboardCardItemListener, so
 * the host can then call updateClip, positionOf or removeItem. The feed list passed in is the same
 * object that these methods change in place.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.DashboardCardItemListener
import com.weldevik.harvestmarket.databinding.LayoutDashboardCouponTileBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.weldevik.harvestmarket.utils.DateOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DashboardCouponsAdapter(activity: Activity,
                              private val feeds:ArrayList<SavingsModel.Feed<*>>,
                              private val dashboardCardItemListener: DashboardCardItemListener
) : RecyclerView.Adapter<DashboardCouponsAdapter.DashboardViewHolder>() {

    /**
     * The application context is used for inflation, resources and Glide, so image loads follow
     * the application's lifecycle rather than the activity's.
     */
    private val mContext = activity.applicationContext


    /**
     * Stamps the coupon at position as activated now and rebinds only that row. A feed with no
     * coupon keeps no timestamp but is still rebound.
     */
    internal fun updateClip(position: Int) {
        feeds[position].coupon?.activatedTimestamp = DateOperations.todayDateTime
        notifyItemChanged(position)
    }

    /**
     * Same as above, but with a timestamp supplied by the caller instead of the current time.
     */
    internal fun updateClip(position: Int,activatedTimeStamp:String){
        feeds[position].coupon?.activatedTimestamp = activatedTimeStamp
        notifyItemChanged(position)
    }

    /**
     * Matches by reference, not equality, so only the exact coupon object held in the list is
     * found. Returns -1 when there is none.
     */
    internal fun positionOf(coupon: CouponModel): Int = feeds.indexOfFirst { it.coupon === coupon }

    /**
     * After the removal, the full refresh rebinds every row, so the position tags of later tiles
     * are rewritten; for example, removing row 1 of 4 retags old rows 2 and 3 as 1 and 2.
     */
    internal fun removeItem(position:Int){
       feeds.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()

    }

    private val onClickListener = View.OnClickListener{ view->

        try {
            // The tag holds the bound adapter position. A tag that is not an Int throws here, and
            // the exception is recorded to Crashlytics instead of crashing.
            val id = view.tag as Int
            // Skips tags that fall past the end of the list, for example tag 3 when only 3 feeds
            // remain.
            if (feeds.size > id) {
                val coupon = feeds[id].coupon()

                coupon?.let {
                    // Passing this adapter lets the listener call back into updateClip or
                    // removeItem with the same id.
                    dashboardCardItemListener.onDashboardItemClicked(this,view,ViewType.COUPON,it,id)
                }
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DashboardViewHolder {
        val couponCardBinding = LayoutDashboardCouponTileBinding.inflate(LayoutInflater.from(mContext),viewGroup,false)
        return DashboardViewHolder(couponCardBinding)
    }

    override fun onBindViewHolder(viewHolder: DashboardViewHolder, position: Int) {

        val feed = feeds[position]
        val coupon = feed.coupon()

        // When the feed carries no coupon, the holder's coupon content is cleared and its tags
        // point at this feed.
        coupon?.let { couponModel ->

            if (couponModel.isClippable) {
                viewHolder.couponCardBinding.productCardBigFooterLayout.visibility = View.VISIBLE
            } else {
                viewHolder.couponCardBinding.productCardBigFooterLayout.visibility = View.GONE
            }

            viewHolder.couponCardBinding.productCardBigPriceDiscount.text = feed.title
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigAddIcon.tag = position
            viewHolder.couponCardBinding.productCardBigLayout.tag = position
            viewHolder.couponCardBinding.productCardBigFooterLayout.tag = position

            viewHolder.couponCardBinding.productCardBigClipText.setAllCaps(true)

            Glide.with(mContext)
                .load(couponModel.getDetailMediaPath())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_product_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.couponCardBinding.productCardBigImage)

            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.VISIBLE
            // daysRemaining() decides whether the timer row shows. The description gets four lines
            // either way.
            if (couponModel.daysRemaining() != null) {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigTime.text = couponModel.daysRemaining()
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 4
            } else {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 4
            }
            viewHolder.couponCardBinding.productCardBigPriceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.product_text_color))
            // A coupon counts as clipped if either check holds. Comparing isActivated to true
            // treats null as not activated.
            if (couponModel.isCouponClipped() || couponModel.isActivated == true) {
                viewHolder.couponCardBinding.productCardBigClipText.text = mContext.resources.getString(R.string.clipped)
                viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_tick)

            } else {
                viewHolder.couponCardBinding.productCardBigClipText.text = mContext.resources.getString(R.string.clip)
                viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_clip_scissor)
            }
            // The binding receives the position tag and the shared listener, which reads the
            // clicked view's tag to find the feed.
            viewHolder.couponCardBinding.tag = position
            viewHolder.couponCardBinding.setOnClick(onClickListener)
            viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 4
            viewHolder.couponCardBinding.productCardBigPriceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.primaryColor))


        } ?: run {
            // Clearing the Glide request stops a recycled holder from later receiving an image
            // that was started for an earlier coupon.
            Glide.with(mContext).clear(viewHolder.couponCardBinding.productCardBigImage)
            viewHolder.couponCardBinding.productCardBigImage.setImageDrawable(null)
            viewHolder.couponCardBinding.productCardBigPriceDiscount.text = feed.title
            viewHolder.couponCardBinding.productCardBigFooterLayout.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigAddIcon.tag = position
            viewHolder.couponCardBinding.productCardBigLayout.tag = position
            viewHolder.couponCardBinding.productCardBigFooterLayout.tag = position
            // No listener is set in this branch, so a recycled holder keeps one from an earlier
            // coupon bind. Its clicks resolve to this position, where coupon() is null, and
            // nothing is reported.
            viewHolder.couponCardBinding.tag = position
        }

    }

    /**
     * Keeps the tile binding so each bind reaches its views without lookups.
     */
    class DashboardViewHolder(val couponCardBinding: LayoutDashboardCouponTileBinding): RecyclerView.ViewHolder(couponCardBinding.root)

    override fun getItemCount(): Int {
       /**
        * Returns the feed count, which is zero for an empty list.
        */
       return if(feeds.size>0) feeds.size else 0
    }
}

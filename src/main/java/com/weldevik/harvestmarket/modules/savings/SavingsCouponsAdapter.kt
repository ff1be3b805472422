/*
 * Binds a list of savings feed entries to large product cards that present coupons, and forwards
 * card clicks to a SavingsCardItemListener. Each bind writes the adapter position into view tags,
 * and one shared click listener reads that tag back to find the feed entry and its coupon. The
 * feeds list is passed in by reference and is changed in place by updateClip and removeItem. Each
 * of those then notifies RecyclerView so the affected rows are rebound.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.SavingsCardItemListener
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SavingsCouponsAdapter(
    private val activity: Activity,
    private val feeds: ArrayList<SavingsModel.Feed<*>>,
    private val savingCardItemListener: SavingsCardItemListener
) :
    RecyclerView.Adapter<SavingsCouponsAdapter.DashboardViewHolder>() {
    /**
     * Application context, used for inflation, colors, strings and Glide, so Glide requests made
     * here follow the application's lifecycle rather than the activity's.
     */
    private val mContext: Context = activity.applicationContext

    /**
     * Holds the generated binding so onBindViewHolder can reach every card view without view
     * lookups.
     */
    class DashboardViewHolder(val couponCardBinding: ProductCardBigLayoutBinding) : RecyclerView.ViewHolder(
        couponCardBinding.root
    )

    /**
     * One listener shared by all cards. It recovers the position from the clicked view's tag
     * (written in onBindViewHolder) and reports that entry's coupon with SavingsViewType.COUPON;
     * entries whose coupon() is null produce no callback. A missing or non-Int tag throws, which
     * is caught and recorded in Crashlytics instead of crashing.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        try {
            val position = view.tag as Int
            // Ignores a tag that no longer fits the list, for example tag 5 when only 5 entries
            // remain.
            if (feeds.size > position) {
                val coupons = feeds[position].coupon()
                coupons?.let {
                    savingCardItemListener.onDashboardItemClicked(
                        this,
                        view,
                        SavingsViewType.COUPON,
                        it,
                        position
                    )
                }
            }
        } catch (exp: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exp)
        }
    }

    /**
     * Stamps the activation time onto the coupon at position, if that entry has one, then has
     * RecyclerView rebind the row so the card is redrawn; position must be a valid index into
     * feeds.
     */
    internal fun updateClip(position: Int, activatedTimeStamp: String){
        val couponModel = feeds[position].getCoupon()
        couponModel?.let {
            it.activatedTimestamp = activatedTimeStamp
        }
        notifyItemChanged(position)
    }

    /**
     * Matches by identity (===), not equality, so only the very same instance is found; returns -1
     * when no entry holds it.
     */
    internal fun positionOf(coupon: CouponModel): Int = feeds.indexOfFirst { it.coupon === coupon }

    /**
     * The entry leaves the list before any notification, so the item count already reflects the
     * removal; the full refresh rebinds the visible rows, rewriting the position tags on the cards
     * that shifted.
     */
    internal fun removeItem(position: Int) {
        feeds.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    /**
     * Inflates against the parent without attaching, because RecyclerView attaches the holder's
     * root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        val couponCardBinding = ProductCardBigLayoutBinding.inflate(layoutInflater, parent, false)
        return DashboardViewHolder(couponCardBinding)
    }

    override fun onBindViewHolder(viewHolder: DashboardViewHolder, position: Int) {

        val feedModel = feeds[position]
        val coupon = feedModel.coupon()

        // A feed entry without a coupon leaves the holder's views as they were.
        coupon?.let { coupon ->

            if (coupon.isClippable) {
                // The clip footer is shown only for clippable coupons.
                viewHolder.couponCardBinding.productCardBigFooterLayout.visibility = View.VISIBLE
            } else {
                viewHolder.couponCardBinding.productCardBigFooterLayout.visibility = View.GONE
            }
            viewHolder.couponCardBinding.productCardBigPriceDiscount.text = feedModel.title
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.GONE
            // The same position goes on each tappable part, so the shared listener can resolve it
            // from whichever view was hit; it is only refreshed when the row is rebound.
            viewHolder.couponCardBinding.productCardBigAddIcon.tag = position
            viewHolder.couponCardBinding.productCardBigLayout.tag = position
            viewHolder.couponCardBinding.productCardBigFooterLayout.tag = position
            viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true

            // Caches both the original and the transformed image on disk (DiskCacheStrategy.ALL),
            // shows a placeholder while loading and cross-fades the result in.
            Glide.with(mContext)
                .load(coupon.detailMediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_product_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.couponCardBinding.productCardBigImage)
            viewHolder.couponCardBinding.productCardBigName.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigPrice.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.VISIBLE
            viewHolder.couponCardBinding.productCardBigDescription.text = coupon.description

            viewHolder.couponCardBinding.productCardBigDescription.setTextColor(
                ContextCompat.getColor(mContext, R.color.textPrimary)
            )

            // A non-null daysRemaining() switches the card to the timer layout showing that text;
            // otherwise the expiry line reads the expires string and expiryDate() joined by one
            // space.
            if (coupon.daysRemaining() != null) {
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigTime.text =
                    coupon.daysRemaining()
                viewHolder.couponCardBinding.productCardBigPriceDiscount.setMaxLines(3)
            } else {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigExpiry.text =
                    String.format("%s %s", activity.resources.getString(R.string.expires), coupon.expiryDate())
                viewHolder.couponCardBinding.productCardBigPriceDiscount.setMaxLines(2)


            }
            viewHolder.couponCardBinding.productCardBigPriceDiscount.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.product_text_color
                )
            )
            viewHolder.couponCardBinding.productCardBigFavIcon.visibility = View.GONE

            // isActivated is nullable, so only an explicit true counts. Either flag shows the card
            // as clipped with a tick icon; otherwise it offers clipping with the scissor icon.
            if (coupon.isCouponClipped || coupon.isActivated == true) {

                viewHolder.couponCardBinding.productCardBigClipText.text = mContext.resources.getString(R.string.clipped)
                viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_tick)
            } else {

                viewHolder.couponCardBinding.productCardBigClipText.text = mContext.resources.getString(R.string.clip)
                viewHolder.couponCardBinding.productCardBigAddIcon.setButtonDrawable(R.drawable.ic_clip_scissor)
            }

            // The binding's tag and the click handler below are data-binding variables; the
            // handler routes clicks from the layout to the shared listener.
            viewHolder.couponCardBinding.tag = position

            viewHolder.couponCardBinding.setOnClick {
                onClickListener.onClick(it)
            }


            viewHolder.couponCardBinding.productCardBigPriceDiscount.setMaxLines(2)
            viewHolder.couponCardBinding.productCardBigDescription.visibility = View.VISIBLE
            viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigPriceDiscount.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.primaryColor
                )
            )
            viewHolder.couponCardBinding.productCardBigName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )


        }
    }

    /**
     * Counts every feed entry, including entries without a coupon, which still get a row.
     */
    override fun getItemCount(): Int {
        return if (feeds.size > 0) feeds.size else 0
    }

}

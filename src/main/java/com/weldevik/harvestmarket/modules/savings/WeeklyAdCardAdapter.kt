/*
 * Shows weekly ad flyer cards in a RecyclerView, one square image card for each FlyerCardModel in
 * the supplied list. onCreateViewHolder sizes each card image from the screen width.
 * onBindViewHolder fills in the title and subtext, loads the image with Glide and sends taps to
 * the ListItemClickListener. The card whose name matches the just_for_me string gets its image
 * from a path built from the white-label company id, not from the model's imageUrl. The model is
 * stored as the row's view tag so the click handler can read back the card that row was bound to.
 */
package com.weldevik.harvestmarket.modules.savings

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.WeeklyAdflyerCardItemLayoutBinding
import com.weldevik.harvestmarket.models.FlyerCardModel
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

/**
 * flyerCards is read by position and its size is the item count, so changes to it need a matching
 * RecyclerView notify call.
 */
class WeeklyAdCardAdapter(
    private val context: Context,
    private var itemClickListener: ListItemClickListener,
    private val screenWidth: Int,
    private val flyerCards: ArrayList<FlyerCardModel>
) : RecyclerView.Adapter<WeeklyAdCardAdapter.FlyerCardView>() {

    class FlyerCardView(val cardItemLayoutBinding: WeeklyAdflyerCardItemLayoutBinding) :
        RecyclerView.ViewHolder(cardItemLayoutBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlyerCardView {
        val inflater = LayoutInflater.from(context)
        val cardItemLayoutBinding =
            WeeklyAdflyerCardItemLayoutBinding.inflate(inflater, parent, false)
        /**
         * Width and height both come from screenWidth times 0.5, so the image is square: a 1080
         * pixel screen gives 540 by 540. They are set only when the holder is created, so recycled
         * holders keep this size.
         */
        cardItemLayoutBinding.ivFlyerCardItem.layoutParams.height =
            (screenWidth * 0.5).roundToInt()
        cardItemLayoutBinding.ivFlyerCardItem.layoutParams.width =
            (screenWidth * 0.5).roundToInt()

        return FlyerCardView(cardItemLayoutBinding)
    }

    override fun onBindViewHolder(holder: FlyerCardView, position: Int) {
        val flyerCardModel = flyerCards[position]
        // The click listener below reads this tag. It is rewritten on every bind, so a recycled
        // row never reports the card it showed before.
        holder.cardItemLayoutBinding.llFlyerCardItem.tag = flyerCardModel
        holder.cardItemLayoutBinding.tvFlyerCardItemTitle.isAllCaps = true
        holder.cardItemLayoutBinding.tvFlyerCardItemTitle.text = flyerCardModel.cardName
        // A null subtext becomes an empty string so a recycled row does not keep the previous
        // card's text.
        holder.cardItemLayoutBinding.tvFlyerCardItemSubText.text =
            flyerCardModel.cardSubText ?: ""
        // Case-insensitive match against the localised just_for_me text, so this branch depends on
        // the card name equalling that resource string.
        if (context.resources.getString(R.string.just_for_me)
                .equals(flyerCardModel.cardName, true)
        ) {
            val companyId =
                ConfigurationOperations.whiteLabelConfig(context).companyId().toString()
            // The company id is zero-padded to six digits in the asset path
            val prefix6Digits = 6
            // Pads with leading zeros up to six characters: company id 42 gives a zeroCount of 4
            // and the segment 000042. An id of six or more digits gives a zero or negative count,
            // so the loop is skipped and the id is used as is.
            val zeroCount = prefix6Digits - companyId.length
            val zerosPrefix = StringBuilder()
            if (zeroCount > 0) {
                for (i in 0 until zeroCount) {
                    zerosPrefix.append("0")
                }
            }
            val url =
                "https://cdn.flyer-assets.example/$zerosPrefix$companyId" + "/Images/defaultAdflyerImg.png"
            // The same placeholder drawable is shown while loading and set as the error drawable.
            // sizeMultiplier 0.25 requests the image at a quarter of the view size, so a 540 pixel
            // view is decoded at about 135 pixels.
            Glide.with(context).load(url).apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.AUTOMATIC
                )
            )
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions.centerInsideTransform().placeholder(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ad_flyer_placeholder
                        )
                    ).error(
                        ContextCompat.getDrawable(context, R.drawable.ad_flyer_placeholder)
                    )
                ).sizeMultiplier(0.25f)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true tells Glide the failure is handled, so the target's own
                        // failure handling is skipped and only the scale type changes here.
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.CENTER_INSIDE
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Because true is returned, Glide does not hand the drawable to the target
                        // itself. It is set here after switching to FIT_XY, which stretches it to
                        // fill the square view.
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.FIT_XY
                        holder.cardItemLayoutBinding.ivFlyerCardItem.setImageDrawable(
                            resource
                        )
                        return true
                    }
                })
                ?.into(holder.cardItemLayoutBinding.ivFlyerCardItem)
        } else {
            // Ordinary cards load their own imageUrl with the same options and listener as above,
            // and a null url is passed as an empty string.
            Glide.with(context).load(flyerCardModel.imageUrl ?: "").apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.AUTOMATIC
                )
            )
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions.centerInsideTransform().placeholder(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ad_flyer_placeholder
                        )
                    ).error(
                        ContextCompat.getDrawable(context, R.drawable.ad_flyer_placeholder)
                    )
                ).sizeMultiplier(0.25f)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.CENTER_INSIDE
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.FIT_XY
                        holder.cardItemLayoutBinding.ivFlyerCardItem.setImageDrawable(
                            resource
                        )
                        return true
                    }
                })
                ?.into(holder.cardItemLayoutBinding.ivFlyerCardItem)
        }

        // The listener is replaced on each bind. It acts only when the tag is a FlyerCardModel and
        // passes the position captured at bind time.
        holder.cardItemLayoutBinding.llFlyerCardItem.setOnClickListener {
            val data = it.tag
            if (data is FlyerCardModel) {
                itemClickListener.onItemClicked(data, it, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return flyerCards.size
    }
}

/*
 * Supplies the two splash background pages, each built as a new full-bleed ImageView and added to
 * the pager. Each view is also its page key, so it is removed on destroy and matched by identity.
 */
package com.weldevik.harvestmarket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

class SplashImagePagerAdapter(private val mContext: Context) : PagerAdapter() {
    /**
     * Array order sets page order: index 0 shows first, and bgAnimation moves to index 1.
     */
    private val mImageIds = intArrayOf(R.drawable.splash_bg_primary, R.drawable.splash_bg_secondary)
    override fun getCount(): Int {
        return mImageIds.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(mContext)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(mImageIds[position])
        container.addView(imageView, 0)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ImageView)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity holds because instantiateItem returns the view itself.
        return view === `object`
    }
}

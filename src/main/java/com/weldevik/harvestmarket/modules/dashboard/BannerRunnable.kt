/*
 * Auto-advances a banner ViewPager one page at a time, wrapping to the first page, and reschedules
 * itself on the generator's handler, keeping the current page in the generator's shared page
 * field.
 */
package com.weldevik.harvestmarket.modules.dashboard

import com.weldevik.harvestmarket.databinding.LayoutDashboardBannerCardBinding

class BannerRunnable(private val bannerAdapter: BannerAdapter, private val generator: DashboardRowGenerator, private val bannerViewBinding: LayoutDashboardBannerCardBinding): Runnable {
    override fun run() {
        // Wrap back to the first page, otherwise advance
        if (generator.page >= bannerAdapter.itemCount - 1) {
            generator.page = 0
        } else {
            generator.page++
        }
        bannerViewBinding.bannerCardViewPager.setCurrentItem(generator.page,true)
        // Reposting itself keeps the cycle going; with 3 items the pages go 1, 2, 0, 1 and so on.
        generator.handler.postDelayed(this, generator.delay.toLong())
    }
}

/*
 * Builds one FragmentProductCardList page per entry in tabNames and passes the same sort key,
 * search text, product source and header view to every page. The page count and titles both come
 * from tabNames, so every position is an index into that list. The
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT flag lets only the visible page reach the resumed state.
 */
package com.weldevik.harvestmarket.modules.product

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldevik.harvestmarket.variables.ProductSource

public class ProductViewPagerAdapter(private val tabNames: List<String>,
                                     private val sortKey: String,
                                     private val searchText: String,
                                     private val productSource: ProductSource,
                                     private val notifyHeader: ViewGroup?,
                                     fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The default of -1 means no flyer. Only the secondary constructor can set a real id.
     */
    private var weeklyFlyerId: Long = -1L
    constructor(tabNames: List<String>, sortKey: String, searchText: String, productSource: ProductSource, fragmentManager: FragmentManager, notifyHeader: ViewGroup?, weeklyFlyerId:Long) : this(tabNames, sortKey, searchText, productSource, notifyHeader, fragmentManager) {
        this.weeklyFlyerId = weeklyFlyerId;
    }


    override fun getItem(position: Int): Fragment {
        // Only a positive id uses the overload that takes the flyer id. For example, 0 or -1 both
        // fall through to the overload without it.
        if(weeklyFlyerId > 0){
            return FragmentProductCardList.newInstance(sortKey, searchText, tabNames[position],productSource,weeklyFlyerId,notifyHeader)

        }
        return FragmentProductCardList.newInstance(sortKey, searchText, tabNames[position],productSource,notifyHeader)
    }

    override fun getCount(): Int = tabNames.size

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }

}

/*
 * Supplies one FragmentCouponCardList page per tab name and passes every page the same search
 * text, product source and optional notify header. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the selected page is resumed, and the others go no further than started.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.variables.ProductSource

import java.util.LinkedHashSet

class CouponViewPagerAdapter(
    private val tabNames: List<String>,
    private val tagSet: LinkedHashSet<String>,
    private val searchText: String,
    private val source: ProductSource,
    private val context: Context,
    private val notifyHeader: ViewGroup?,
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        var name = tabNames[position]
        val tag: String
        // The All tab (matched ignoring case) and any name in tagSet become the tag with an empty
        // name, and other names pass as the name with an empty tag. For example, with tagSet
        // {"Dairy"}, "Dairy" gives tag "Dairy" and "Bakery" gives name "Bakery".
        if (name.equals(context.resources.getString(R.string.all), true) || tagSet.contains(name)) {
            tag = name
            name = ""
        } else {
            tag = ""
        }
        return FragmentCouponCardList.newInstance(tag, name, searchText, source, notifyHeader)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    /**
     * Always reports the item as changed so every page is recreated on refresh.
     *
     * @param item the item.
     * @return the item position.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }
}

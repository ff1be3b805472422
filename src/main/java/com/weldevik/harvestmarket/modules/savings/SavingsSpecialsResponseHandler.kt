/*
 * Turns the specials API response into the horizontal specials row. A null response or an empty
 * productList shows the empty specials card instead. Otherwise a SavingsProductAdapter is built
 * with a SavingsSpecialsCardListener that shares this handler's fragment, generator, activity and
 * binding, so later taps and dismissals change these same views. The handler is a Function1, so it
 * can be passed directly as the response callback.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.SavingsProductsGridLayoutBinding
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration

class SavingsSpecialsResponseHandler internal constructor(private val specialsViewBinding: SavingsProductsGridLayoutBinding,
                                                          private val generator: SavingsRowGenerator,
                                                          private val activity: Activity,
                                                          private val fragment: Fragment) : Function1<BaseApiResponse?, Unit> {
    override fun invoke(response: BaseApiResponse?) {
        // A null response shows the empty state with the no_specials message and no error icon,
        // inside the visible frame.
        if (response == null) {
            specialsViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text = generator.activityContext!!.getString(R.string.no_specials)
            specialsViewBinding.recycleViewHorizontal.visibility = View.GONE
            specialsViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
            specialsViewBinding.frameProductsFeeds.visibility = View.VISIBLE
            specialsViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
            return
        }
        // Items are read from the productList array as SavingsModel.Feed objects.
        val productList = response.getResponseArray("productList", SavingsModel.Feed::class.java)
        if (productList.size > 0) {
            // The listener gets the binding so that removing the last card can switch this row to
            // its empty state.
            val savingsCardItemListener = SavingsSpecialsCardListener(fragment, generator, activity, specialsViewBinding)

            val savingsAdapter = SavingsProductAdapter(activity, productList, savingsCardItemListener)
            // The layout is horizontal and not reversed, built from the application context.
            specialsViewBinding.recycleViewHorizontal.layoutManager = LinearLayoutManager(activity.applicationContext, RecyclerView.HORIZONTAL, false)
            // The offset decoration uses the zero_dp dimension.
            val itemDecoration = ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
            specialsViewBinding.recycleViewHorizontal.addItemDecoration(itemDecoration)
            specialsViewBinding.recycleViewHorizontal.adapter = savingsAdapter
            // A scroll bar size of 0 keeps the horizontal scroll bar out of view.
            specialsViewBinding.recycleViewHorizontal.scrollBarSize = 0
            // The recycler is shown and the empty card hidden, so an earlier empty state does not
            // stay.
            specialsViewBinding.recycleViewHorizontal.visibility = View.VISIBLE
            specialsViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.GONE
            specialsViewBinding.frameProductsFeeds.visibility = View.VISIBLE

        } else {
            // An empty list gets the same empty state as a null response.
            specialsViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text = generator.activityContext!!.getString(R.string.no_specials)
            specialsViewBinding.recycleViewHorizontal.visibility = View.GONE
            specialsViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
            specialsViewBinding.frameProductsFeeds.visibility = View.VISIBLE
            specialsViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
        }
    }
}

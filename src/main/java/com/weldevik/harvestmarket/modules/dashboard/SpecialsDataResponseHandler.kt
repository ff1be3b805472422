/*
 * Builds the dashboard specials row from an API response. A null response or an empty productList
 * hides the whole card frame. Otherwise the feeds go into a horizontal SavingsProductAdapter whose
 * clicks reach a SpecialsCardItemListener bound to the same view binding, and the frame is shown.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopProductsCardBinding
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.weldevik.harvestmarket.modules.savings.SavingsProductAdapter
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration

class SpecialsDataResponseHandler(private val specialsViewBinding: LayoutDashboardTopProductsCardBinding,
                                  private val activity: Activity,
                                  private val fragment: Fragment,
                                  private val generator: DashboardRowGenerator) : (BaseApiResponse?) -> Unit {

    override fun invoke(response: BaseApiResponse?) {
        if (response == null) {
            specialsViewBinding.frameMain.visibility = View.GONE
        } else {
            // Feeds are read from the response's productList array as DashboardModel.Feed,
            // imported here under the name SavingsModel.
            val specialsArray: ArrayList<SavingsModel.Feed<*>> =
                response.getResponseArray("productList", SavingsModel.Feed::class.java)

            if (specialsArray.isNotEmpty()) {
                // The listener gets the same binding so it can later remove cards and hide this
                // row.
                val specialsAdapter =
                    SavingsProductAdapter(
                        activity,
                        specialsArray, SpecialsCardItemListener(
                            fragment,
                            generator,
                            activity,
                            specialsViewBinding
                        )
                    )
                // A horizontal, non-reversed layout makes the cards scroll sideways.
                specialsViewBinding.rvProductsList.layoutManager =
                    LinearLayoutManager(
                        activity.applicationContext,
                        RecyclerView.HORIZONTAL,
                        false
                    )

                // Item offsets use the zero_dp dimension resource.
                specialsViewBinding.rvProductsList.addItemDecoration(
                    ItemOffsetDecoration(
                        activity.applicationContext,
                        R.dimen.zero_dp
                    )
                )
                specialsViewBinding.rvProductsList.adapter = specialsAdapter
                // setScrollBarSize(0) gives the row's scroll bar no size.
                specialsViewBinding.rvProductsList.setScrollBarSize(0)
                // The frame is shown only after the list is fully set up.
                specialsViewBinding.frameMain.visibility = View.VISIBLE
            } else {
                specialsViewBinding.frameMain.visibility = View.GONE
            }
        }
    }
}

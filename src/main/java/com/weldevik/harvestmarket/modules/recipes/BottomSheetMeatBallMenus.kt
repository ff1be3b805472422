/*
 * Shows a bottom-sheet menu whose rows are MeatBallModel items passed in through fragment
 * arguments, together with an operation name. getInstance stores the click listener in a static
 * companion field and packs the list and name into a Bundle. onCreateView unpacks them and hands
 * them to a MeatBallMenuAdapter in a vertical RecyclerView. It also sets the sheet's peek height
 * when the root's layout params carry a BottomSheetBehavior. When the dialog is shown, the
 * background of the fragment view's parent is made transparent.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.LayoutMeatBallMenuBottomsheetBinding
import com.weldevik.harvestmarket.models.MeatBallModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

class BottomSheetMeatBallMenus : BottomSheetDialogFragment(), ListItemClicked {


    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: LayoutMeatBallMenuBottomsheetBinding


    companion object {

        /**
         * One field shared by every instance, so the most recent getInstance call decides where
         * the clicks of all later sheets go.
         */
        private lateinit var listItemClicked:ListItemClicked

        /**
         * Returns null until getInstance has run at least once in the process, because the
         * lateinit field is unset until then.
         */
        private fun listenerOrNull(): ListItemClicked? =
            if (::listItemClicked.isInitialized) listItemClicked else null

        /**
         * The list may be null; onCreateView then finds no usable entries and builds an empty
         * menu.
         */
        fun getInstance(
            meatBallMenuList: ArrayList<MeatBallModel>?,
            listItemClicked: ListItemClicked,
            operationName: String
        ):BottomSheetMeatBallMenus ? {
            this.listItemClicked = listItemClicked
            val bundle = Bundle()
            val fragment = BottomSheetMeatBallMenus()
            bundle.putSerializable("meatBallMenuList", meatBallMenuList)
            bundle.putString("operationName", operationName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.localContext = context
        // The host context must be an Activity, otherwise this cast throws a ClassCastException
        // during attach.
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutMeatBallMenuBottomsheetBinding.inflate(inflater, container, false)

        val meatBallMenuSet = ArrayList<MeatBallModel>()

        val arguments = getArguments()
        if (arguments != null) {
            if (arguments.containsKey("meatBallMenuList")){
                // On API 33 and newer the typed overload is used; older releases fall back to the
                // untyped call.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelableArrayList(
                        "meatBallMenuList",
                        MeatBallModel::class.java
                    )
                } else {
                    arguments.getParcelableArrayList<MeatBallModel>("meatBallMenuList")
                }
                // A missing, null or empty list leaves meatBallMenuSet empty, so the adapter shows
                // no rows.
                if (args != null && args.size > 0) meatBallMenuSet.addAll(args)
            }
        }

        // A missing key or a null value both give an empty operation name.
        val operationName = if (arguments != null && arguments.containsKey("operationName")) {
           if(arguments.getString("operationName") != null) arguments.getString("operationName")!! else ""
        }else{
            ""
        }

        // Item clicks go to the companion listener, or to this fragment when none has been set.
        val mbMenuAdapter = MeatBallMenuAdapter(meatBallMenuSet, localContext, listenerOrNull() ?: this, operationName)
        binding.rvBottomMeatBallMenus.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvBottomMeatBallMenus.adapter = mbMenuAdapter

        // Each step below stops at null, so the peek height is skipped when any link is missing.
        val mainViewId = binding.clBottomSheetMeatBallMenu ?: null

        val params = if(mainViewId != null) {
            mainViewId.getLayoutParams() ?: null
        }else {
            null
        }

        // Non-null params are cast to CoordinatorLayout.LayoutParams, so params of any other type
        // throw here. The behavior may still be absent, in which case the result is null.
        val bottomSheetBehavior = if (params != null) {
            (params as CoordinatorLayout.LayoutParams).getBehavior() as BottomSheetBehavior<*>?
        } else {
            null
        }

        if(bottomSheetBehavior != null) {
            // The peek height comes from the R.dimen.peek_height resource and is converted to
            // pixels by getDimensionPixelOffset.
            bottomSheetBehavior.setPeekHeight(resources.getDimensionPixelOffset(R.dimen.peek_height))
        }

        return binding.root

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs only once the dialog is shown, which is when the fragment view has
        // been placed inside its container.
        dialog.setOnShowListener {
            val vi = view ?: null
            val vp = if(vi != null) {
                vi.getParent() ?: null
            }else {
                null
            }
            // A null view or parent makes this cast throw, so the code depends on the view being
            // attached by the time the dialog is shown.
            val parent = vp as ViewGroup
            parent.background = ColorDrawable(Color.TRANSPARENT)
        }
        return dialog
    }

    /**
     * Clicks end here when no companion listener has been set, and nothing happens.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {

    }
}

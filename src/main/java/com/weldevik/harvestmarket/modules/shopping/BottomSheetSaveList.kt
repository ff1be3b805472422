/*
 * Shows a bottom sheet that lists where an item can be saved: first a row for the customer's
 * active shopping list, then the lists passed to getInstance. SaveListAdapter draws the rows and
 * reports clicks through onItemClicked. The sheet then dismisses itself and forwards the click to
 * the listener given to getInstance or, if there is none, to the host activity when it implements
 * ListItemClicked. onAttach must run before onCreateView, because the view setup uses localContext
 * to read the customer from AppPreferences and to build the list.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingSaveListBinding
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSaveList : BottomSheetDialogFragment(), ListItemClicked {

    private lateinit var saveListBinding: BottomSheetShoppingSaveListBinding
    private lateinit var localContext: Context
    private var localActivityContext: Activity? = null
    private var itemClickListener: ListItemClicked? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The host context is cast to Activity, so the sheet can only be attached to an Activity.
        // The reference is kept as the fallback click listener.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        saveListBinding = BottomSheetShoppingSaveListBinding.inflate(inflater, container, false)

        val customer = AppPreferences.getCustomer(localContext)

        val saveLists = arrayListOf<SaveList>()

        // First entry points at the customer's active shopping list
        val saveList = SaveList()
        saveList.name = resources.getString(R.string.save_list)
        // Falls back to 0 when no customer is stored or the customer has no active list id.
        saveList.shoppingListId = customer?.activeShoppingListId ?: 0
        saveLists.add(saveList)

        val arguments = arguments
        if (arguments != null && arguments.containsKey("shoppingLists")) {
            val shoppingLists = arguments.getParcelableArrayList<SaveList>("shoppingLists")
            // Passed lists are appended after the active-list row, so adapter position 0 is that
            // row.
            if (shoppingLists != null && shoppingLists.size > 0) {
                saveLists.addAll(shoppingLists)
            }
        }

        val cartAdapter = SaveListAdapter(
            saveLists,
            2,
            localContext,
            this
        )

        saveListBinding.rvBottomShoppingSaveList.layoutManager = LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)

        val did = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)

        did.setDrawable(ContextCompat.getDrawable(localContext, R.drawable.divider)!!)
        saveListBinding.rvBottomShoppingSaveList.addItemDecoration(did)

        saveListBinding.rvBottomShoppingSaveList.adapter = cartAdapter

        // The peek height is applied only when the root's layout params carry a
        // BottomSheetBehavior; otherwise the sheet keeps its default.
        val layoutParams =
            saveListBinding.clBottomShoppingSaveList.layoutParams as CoordinatorLayout.LayoutParams?
        val behavior: BottomSheetBehavior<*>? =
            layoutParams?.behavior as BottomSheetBehavior<*>?
        if (behavior != null) {
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.peek_height)
        }
        return saveListBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs once the dialog is shown, when the fragment view already sits inside the sheet
        // container. At that point its parent can be made transparent so the layout's own
        // background shows.
        dialog.setOnShowListener {
            val bottomSheet = view?.parent as ViewGroup
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
        }
        return dialog
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        // dismissAllowingStateLoss dismisses even if the click arrives after state was saved. The
        // click is forwarded afterwards, and it is dropped if neither listener exists.
        dismissAllowingStateLoss()
        (itemClickListener ?: localActivityContext as? ListItemClicked)?.onItemClicked(obj, view, position)
    }

    companion object {

        /**
         * Each instance keeps the listener from its own getInstance call. It is not restored from
         * the arguments, so a recreated sheet falls back to the host activity, if it listens.
         */
        fun getInstance(savedLists: ArrayList<SaveList>, listItemClicked: ListItemClicked): BottomSheetSaveList {
            val fragment = BottomSheetSaveList()
            fragment.itemClickListener = listItemClicked
            val args = Bundle()
            args.putSerializable("shoppingLists", savedLists)
            fragment.arguments = args
            return fragment
        }
    }
}

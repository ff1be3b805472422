/*
 * Shows the search filter list as a full-screen dialog and saves the chosen filters back to
 * SearchQuery when it closes. getInstance stores the applied-filter listener and the dismiss
 * callback in the companion object, so every instance shares them and each later call replaces
 * them. onCreateDialog builds the dialog window, onCreateView inflates the content, and
 * onViewCreated wires the list and listeners once the binding exists. FilterListAdapter sets the
 * companion's updated flag when a switch is toggled, and onDismiss reads that flag to decide
 * whether to store the adapter's selection.
 */
package com.weldevik.harvestmarket.modules.search

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.FilterListDialogLayoutBinding
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener

class FilterDialogFragment : DialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener {

    private lateinit var binding: FilterListDialogLayoutBinding
    private var filterListAdapter: FilterListAdapter? = null

    private val TAG = "FilterDialogFragment"


    companion object {
        /**
         * FilterListAdapter sets this to true on any toggle, and it is passed to the listener on
         * dismiss. This class never resets it to false.
         */
        var updated = false
        private var filterAppliedListener: FilterAppliedListener? = null
        private var dismissCallBack: DialogDismissCallback? = null

        fun getInstance(
            filterAppliedListener: FilterAppliedListener?,
            dismissCallBack: DialogDismissCallback
        ): FilterDialogFragment {
            this.filterAppliedListener = filterAppliedListener
            this.dismissCallBack = dismissCallBack
            return FilterDialogFragment()
        }
    }

    private fun initView() {
        // The adapter works on a copy of SearchQuery's filter list.
        val filterList = ArrayList(SearchQuery.getFilterList())
        val layoutManager = LinearLayoutManager(requireActivity())
        val attrs = intArrayOf(android.R.attr.listDivider)
        // The divider comes from the theme's listDivider attribute. The TypedArray is recycled
        // only after the drawable is read, and a zero inset keeps the divider full width.
        val typedArray = requireActivity().obtainStyledAttributes(attrs)
        val drawable = typedArray.getDrawable(0)
        val inset = 0
        val insetDrawable = InsetDrawable(drawable, inset, inset, inset, inset)
        typedArray.recycle()
        binding.filterListDialogListView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(insetDrawable)
        binding.filterListDialogListView.addItemDecoration(dividerItemDecoration)
        filterListAdapter = FilterListAdapter(filterList)

        binding.filterListDialogListView.adapter = filterListAdapter
    }

    private fun onClickListener() {
        binding.filterListDialogClose.setOnClickListener(this)
        binding.filterListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(requireActivity().applicationContext, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterListDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The empty LinearLayout is only placeholder content, because DialogFragment puts the view
        // from onCreateView into this dialog. The window is made transparent and full screen, with
        // a slide animation.
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val builder = Dialog(requireActivity(), R.style.MyDialog)
        builder.setContentView(layout)

        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        builder.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return builder
    }

    override fun onClick(view: View?) {
        // Only the close button is handled, and a null view throws on the !! check.
        when (view!!.id) {
            R.id.filter_list_dialog_close -> {
                this.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Nothing is saved or reported when no listener is registered. With a listener, the
        // adapter's selection is stored only if updated is true. An empty selection stores null,
        // because filtersApplied returns null then.
        filterAppliedListener?.let {  filterAppliedListener ->
            filterListAdapter?.let { adapter ->
                if(updated)
                    SearchQuery.setSelectedFilters(adapter.filtersApplied())
            }
            filterAppliedListener.filterApplied(updated)
        }
        super.onDismiss(dialog)
    }

    override fun onSwipeLeft() {

    }

    override fun onSwipeRight() {
    }

    override fun onSwipeTop() {

    }

    override fun onSwipeBottom() {
        // A downward swipe reports dismissed(true) to the callback before closing. The other swipe
        // directions do nothing.
        dismissCallBack?.let {
            it.dismissed(true)
        }
        dismiss()
    }

    interface FilterAppliedListener {
        fun filterApplied(updated: Boolean)
    }

}

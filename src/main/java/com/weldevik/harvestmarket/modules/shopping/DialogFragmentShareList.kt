/*
 * Shows a full-screen dialog where the user shares the current shopping list by email, sees who it
 * is already shared with, and can resend or delete each share. onResume calls populateSharedList,
 * which asks ShoppingViewModel for the shares and rebuilds the adapter when the observed result
 * arrives. The share button and the adapter's resend and delete callbacks each start a view-model
 * request and observe its result. While a request runs, toggleLoader blocks touches on the
 * activity window, and onDismiss clears that block. onDismiss also saves the share count and
 * reports to the callback that getInstance stored in the companion object.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismiss
import com.weldevik.harvestmarket.databinding.DialogFragmentSaveListBinding
import com.weldevik.harvestmarket.models.Shared
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator

/**
 * Share-list dialog: create it through getInstance, which stores the dismissal callback in the
 * companion object.
 */
class DialogFragmentShareList : CoreDialogFragment(),
    View.OnClickListener, OnSwipeTouchListener.SwipeListener,
    SharedListAdapter.SharedListListener {
    /**
     * Created in onCreateView, so it exists before onResume calls populateSharedList.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel

    private lateinit var saveListBinding: DialogFragmentSaveListBinding

    private lateinit var sharedListAdapter: SharedListAdapter

    /**
     * Backing list for the adapter: replaced by each server result, reordered in place after a
     * successful share, and its size is saved on dismiss.
     */
    private var shareds: ArrayList<Shared> = ArrayList()

    /**
     * Value passed to the dismissal callback in onDismiss.
     */
    private var updated: Boolean = false

    /**
     * Clears the input layout's error as soon as the text changes, so the invalid-email message
     * set in onClick disappears once the user edits.
     */
    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
            // Empty implementation
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            saveListBinding.saveListToCreateLayout.error = null
        }

        override fun afterTextChanged(editable: Editable) {
            // Empty implementation
        }
    }

    /**
     * Sets FLAG_NOT_TOUCHABLE on the activity's window, not the dialog's. Every call with true
     * must be matched by a call with false in the result observer, or touches stay blocked until
     * onDismiss clears the flag.
     */
    private fun toggleLoader(show: Boolean) {
        saveListBinding.loaderOn = show
        if (show) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * A new adapter is built on every call because populateSharedList assigns a new list object to
     * shareds, which would leave an old adapter pointing at stale data.
     */
    private fun loadSharedList() {
        //Show Shared in Listview.
        saveListBinding.listSaveListDialog.listView.visibility = View.VISIBLE
        sharedListAdapter = SharedListAdapter(requireContext(), shareds, this@DialogFragmentShareList)
        saveListBinding.listSaveListDialog.listView.adapter = sharedListAdapter
    }

    private fun populateSharedList() {
        //Fill Shared List.
        val application = BaseApplication.instance.applicationContext
        // Without a network nothing is requested and the current list stays as it is.
        if (networkOn(application)) {
            toggleLoader(true)
            shoppingViewModel.getAllSharedList(listId(), getBrowseStoreId())
            // The observer hides the loader, then either sorts and shows the result or hides the
            // list when the result is null or empty.
            shoppingViewModel.sharedListObserver.observe((saveListBinding.lifecycleOwner as DialogFragmentShareList),
                { lists ->
                    toggleLoader(false)
                    if (!lists.isNullOrEmpty()) {
                        shareds = lists
                        // Sorts by the natural ordering that Shared defines as a Comparable.
                        shareds.sort()
                        loadSharedList()
                    } else {
                        saveListBinding.listSaveListDialog.listView.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * position is -1 for a new share or the row index for a resend. On success the entry moves to
     * the front: resending B at index 1 in [A,B,C] gives [A,C] after removal, then [B,A,C].
     * populateSharedList then re-fetches from the server and sorts again.
     */
    private fun shareList(shared: Shared, position: Int) {
        // Share List on Server.
        val application = BaseApplication.instance.applicationContext
        if (networkOn(application)) {
            toggleLoader(true)
            // The sender name falls back to an empty string when there is no customer.
            shoppingViewModel.shareShoppingList(
                shared.inviteeEmail,
                getCustomer()?.name ?: "",
                listId(),
                getBrowseStoreId()
            )
            shoppingViewModel.shareListObserver.observe(
                (saveListBinding.lifecycleOwner as DialogFragmentShareList)
            ) { baseApiResponse ->
                toggleLoader(false)
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    saveListBinding.saveListToCreateBox.setText("")
                    // -1 means the entry is not in the list yet, so nothing is removed.
                    if (position >= 0) {
                        shareds.removeAt(position)
                    }
                    val temp = ArrayList<Shared>()
                    temp.add(shared)
                    temp.addAll(shareds)
                    // The list is refilled in place rather than replaced, so the current adapter
                    // still refers to it.
                    shareds.clear()
                    shareds.addAll(temp)
                    populateSharedList()
                    NotifyUser.notifySuccess(
                        requireActivity(),
                        baseApiResponse.message,
                        notifyHeader
                    )
                }
            }
        }
    }

    // Core Dialog Fragment Callback
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty placeholder layout; the view returned by onCreateView becomes the dialog's
        // content.
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Create a new Dialog and attach the Layout created above to it.
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window
        // Set the Dialog background and size
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MATCH_PARENT in both directions makes the dialog full-screen, and the transparent
        // background leaves the drawing to the inflated layout.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Set Dialog Animations
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Use Data Binding
        saveListBinding = DialogFragmentSaveListBinding.inflate(inflater, container, false)
        // Set Binding Lifecycle Owner
        saveListBinding.lifecycleOwner = this
        // The save-list layout is reused here, retitled for sharing, with an email hint and a
        // share button.
        saveListBinding.headerSaveListDialog.dialogFragmentTitle.text = resources.getString(R.string.sharing)
        saveListBinding.saveListToCreateBox.addTextChangedListener(watcher)
        saveListBinding.saveListToCreateLayout.hint = resources.getString(R.string.email)
        saveListBinding.saveListToCreateButton.text = resources.getString(R.string.share)
        saveListBinding.headerSaveListDialog.dialogFragmentClose.setOnClickListener(this)
        saveListBinding.saveListToCreateButton.setOnClickListener(this)
        // Get the View Model
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(
            requireActivity().application
        )).get(
            ShoppingViewModel::class.java
        )
        // Return the Binding Layout
        return saveListBinding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Hides the separator parts of the reused layout, which are not used when sharing.
        saveListBinding.saveListToSeparatorText.visibility = View.GONE
        saveListBinding.saveListToSeparator.visibility = View.GONE
        //Set swipe Listener
        rootView.findViewById<View>(R.id.save_list_to_dialog_main).setOnTouchListener(OnSwipeTouchListener(requireContext(), this))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the shares from the server each time the dialog resumes.
        populateSharedList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            //Dismiss Current Dialog
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            //Share List
            R.id.save_list_to_create_button -> {
                // Null text is treated as empty, and the text is trimmed before validation.
                val shareeEmail = (saveListBinding.saveListToCreateBox.text ?: "").toString().trim()
                if (FieldValidator.isEmail(shareeEmail)) {
                    val shared = Shared(shareeEmail)
                    // The share date is stored in month/day/year form.
                    shared.lastSharedDate = DateOperations.getTodayDateTime(
                        "MM/dd/yyyy"
                    )
                    trackAction("Share List")
                    // -1 marks a new share, so shareList removes nothing before moving it to the
                    // front.
                    shareList(shared, -1)
                } else {
                    // The watcher clears this error on the next edit.
                    saveListBinding.saveListToCreateLayout.error = resources.getString(R.string.invalid_email)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the touch block in case the dialog closes while a request is still loading.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Persists the number of shares under the key "shareeListCount".
        AppPreferences.save("shareeListCount", shareds.size)
        // Reads the callback from the companion object; the most recent getInstance call decides
        // which callback this is.
        if (dismiss != null) {
            dismiss!!.onDialogDismissed(updated)
        }
    }

    //Shared List Adapter Listener
    override fun resentClicked(shared: Shared, position: Int) {
        // Puts the email in the box with the cursor at the end; a null email gives a length of 0.
        saveListBinding.saveListToCreateBox.setText(shared.inviteeEmail)
        saveListBinding.saveListToCreateBox.setSelection((shared.inviteeEmail ?: "").length)
        val application = BaseApplication.instance.applicationContext
        if (networkOn(application)) {
            shared.lastSharedDate = DateOperations.getTodayDateTime("MM/dd/yyyy")
            shareList(shared, position)
        }
    }

    /**
     * On success the row is removed locally by position and the adapter is notified, with no
     * re-fetch. The position must still match the row's index in shareds when the response
     * arrives.
     */
    override fun deleteClicked(shared: Shared, position: Int) {
        val application = BaseApplication.instance.applicationContext
        if (networkOn(application)) {
            toggleLoader(true)
            shoppingViewModel.deleteSharedShoppingList(shared.shoppingListSharedId)
            shoppingViewModel.deleteShoppingListObserver.observe((saveListBinding.lifecycleOwner as DialogFragmentShareList)) { baseApiResponse ->
                toggleLoader(false)
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    shareds.removeAt(position)
                    sharedListAdapter.notifyDataSetChanged()
                    NotifyUser.notifySuccess(
                        requireActivity(),
                        baseApiResponse.message,
                        notifyHeader
                    )
                }
            }
        }
    }

    //Swipe Listeners/Handlers
    override fun onSwipeRight() {
        //unimplemented
    }

    override fun onSwipeLeft() {
        //unimplemented
    }

    /**
     * Only a downward swipe acts: it closes the dialog.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeTop() {
        //unimplemented
    }

    companion object {
        private const val simpleName = "DialogFragmentShareList"

        /**
         * One static slot shared by all instances. getInstance overwrites it, and onDismiss reads
         * it.
         */
        private var dismiss: DialogDismiss? = null

        /**
         * Stores the callback before creating the fragment, so it is already in place when
         * onDismiss reads it.
         */
        fun getInstance(dismiss: DialogDismiss?): DialogFragmentShareList {
            this.dismiss = dismiss
            return DialogFragmentShareList()
        }
    }
}

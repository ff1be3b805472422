/*
 * A dialog that copies a set of shopping items into a saved list, either one the user taps or a
 * new one created on the server. getInstance puts the lists and items into the arguments and keeps
 * the dismiss callback in the companion. onCreateView reads the arguments and keeps only unshared
 * lists, then either dismisses at once when there are no items or sets up the view model and the
 * list view. A tap on a list, or a successful create, leads to saveList, which adds every item on
 * an IO coroutine and then shows a notice and dismisses. The shared flag updated goes back through
 * the callback in onDismiss.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismiss
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.DialogFragmentCreateSaveShoppingListBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.ProductSource
import com.google.gson.JsonObject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The instance serves as its own click, swipe and list-item listener, and it is handed to the
 * views and to the adapter.
 */
class DialogFragmentCreateSaveShoppingList : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener, ListItemClicked {
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var createSaveShoppingListBinding: DialogFragmentCreateSaveShoppingListBinding
    private lateinit var shoppingViewModel: ShoppingViewModel
    private var shoppingDAO: ShoppingDAO? = null
    /**
     * Backing data for the adapter: the unshared lists from the arguments, with newly created
     * lists put in front.
     */
    private var saveLists: ArrayList<SaveList> = ArrayList()
    private var shoppingItems: ArrayList<ShoppingItem> = ArrayList()
    /**
     * Set to true once the server create succeeds or once every item has been added, and passed to
     * dialogDismiss so the caller can tell whether anything changed.
     */
    private var updated = false

    /**
     * Parent of every coroutine launched from coroutineScope, so cancelling it in onDestroy stops
     * item inserts that are still pending.
     */
    private val parentJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The host context must be an Activity, or this cast throws during attach.
        localActivityContext = context as Activity
    }


    // Keeps only the lists that have no sharer email
    private fun filterSaveList(saveLists: ArrayList<SaveList>) {
        // Entries are appended to the field, not swapped in. For input [A with null sharer, B with
        // sharer "x", C with empty sharer], A and C are added.
        for (list in saveLists) {
            if (list.sharerEmail.isNullOrEmpty()) {
                this.saveLists.add(list)
            }
        }
    }

    private fun populateSavedList() {
        // A new adapter is built over the whole list on each call, and an empty list hides the
        // list view together with its separator.
        if (saveLists.size > 0) {
            toggleSeparator(true)
            createSaveShoppingListBinding.rvCreateSaveShoppingList.adapter = SaveListAdapter(saveLists, 1, localContext, this)
        } else {
            toggleSeparator(false)
        }
    }

    private fun toggleSeparator(show: Boolean) {
        if (show) {
            createSaveShoppingListBinding.rvCreateSaveShoppingList.visibility = View.VISIBLE
            createSaveShoppingListBinding.saveListToSeparator.visibility = View.VISIBLE
            createSaveShoppingListBinding.saveListToSeparatorText.visibility = View.VISIBLE
        } else {
            createSaveShoppingListBinding.rvCreateSaveShoppingList.visibility = View.GONE
            createSaveShoppingListBinding.saveListToSeparator.visibility = View.GONE
            createSaveShoppingListBinding.saveListToSeparatorText.visibility = View.GONE
        }
    }

    private val watcher: TextWatcher = object : TextWatcher {

        override fun onTextChanged(query: CharSequence, i: Int, i1: Int, i2: Int) {
            // Clears the error that onClick sets for an invalid name as soon as the user edits the
            // text.
            createSaveShoppingListBinding.saveListToCreateLayout.error = null
        }

        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

        override fun afterTextChanged(query: Editable) {}
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        createSaveShoppingListBinding = DialogFragmentCreateSaveShoppingListBinding.inflate(inflater, container, false)
        createSaveShoppingListBinding.lifecycleOwner = this
        createSaveShoppingListBinding.saveListToCreateBox.addTextChangedListener(watcher)
        createSaveShoppingListBinding.saveListToCreateButton.setOnClickListener(this)
        createSaveShoppingListBinding.headerCreateSaveShoppingList.dialogFragmentClose.setOnClickListener(this)
        createSaveShoppingListBinding.headerCreateSaveShoppingList.dialogFragmentTitle.text = resources.getString(R.string.save_list)
        createSaveShoppingListBinding.onClick = this
        createSaveShoppingListBinding.saveListToDialogMain.setOnTouchListener(OnSwipeTouchListener(localContext, this))
        val bundle = arguments
        // productList is only read when shoppingLists is present, so a bundle without that key
        // leaves shoppingItems empty and the dialog dismisses.
        if (bundle != null) {
            if (bundle.containsKey("shoppingLists")) {
                filterSaveList(bundle.getParcelableArrayList("shoppingLists") ?: ArrayList())
                shoppingItems = bundle.getParcelableArrayList("productList") ?: ArrayList()
            }
        }

        // When there are no items the view model is never set up, yet the inflated view is still
        // returned.
        if (shoppingItems.size <= 0)
            dismissAllowingStateLoss()
        else {
            Logger.e(simpleName, "shoppingItems:: " + shoppingItems.size)
            // The view model is scoped to this fragment, and its DAO is taken from it.
            shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(ShoppingViewModel::class.java)
            shoppingDAO = shoppingViewModel.shoppingDAO
            createSaveShoppingListBinding.rvCreateSaveShoppingList.layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            val itemDecor = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            itemDecor.setDrawable(ContextCompat.getDrawable(localContext, R.drawable.divider)!!)
            createSaveShoppingListBinding.rvCreateSaveShoppingList.addItemDecoration(itemDecor)
            populateSavedList()
        }
        return createSaveShoppingListBinding.root
    }

    companion object {
        private const val simpleName = "DialogFragmentCreateSaveShoppingList"
        /**
         * Kept in the companion, so all instances share it and the latest getInstance call wins.
         * onDismiss needs it set, or lateinit throws.
         */
        private lateinit var dialogDismiss: DialogDismiss
        fun getInstance(saveLists: ArrayList<SaveList>, shoppingItems: ArrayList<ShoppingItem>, dialogDismiss: DialogDismiss): DialogFragmentCreateSaveShoppingList {
            val dialogFragmentCreateSaveShoppingList = DialogFragmentCreateSaveShoppingList()
            Companion.dialogDismiss = dialogDismiss
            val bundle = Bundle()
            bundle.putParcelableArrayList("shoppingLists", saveLists)
            bundle.putParcelableArrayList("productList", shoppingItems)
            dialogFragmentCreateSaveShoppingList.arguments = bundle
            return dialogFragmentCreateSaveShoppingList
        }
    }

    /**
     * Supplies a plain Dialog with a full-screen transparent window and a slide animation, and the
     * DialogFragment places the view from onCreateView into it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = LinearLayout(localActivityContext)
        relativeLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(relativeLayout)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Does nothing when there is no network. On success the reply data must be a JsonObject that
     * holds shoppingListId, and the new list goes to the front: [A, B] becomes [New, A, B]. The
     * items are then copied into it through saveList.
     */
    private fun createList(createText: String) {
        val base = BaseApplication.instance
        if (networkOn(base.applicationContext)) {
            createSaveShoppingListBinding.loaderOn = true
            shoppingViewModel.createShoppingList(createText, "")
            // The observer's owner is the binding's lifecycle owner, set to this fragment in
            // onCreateView.
            shoppingViewModel.createShoppingListObserver.observe(createSaveShoppingListBinding.lifecycleOwner as DialogFragmentCreateSaveShoppingList, androidx.lifecycle.Observer {
                createSaveShoppingListBinding.loaderOn = false
                if (it != null) {
                    if (it.isSuccessful) {
                        updated = true
                        // A null data payload turns into an empty object, which has no
                        // shoppingListId and so ends in the error notice.
                        val dataObj = if (it.data != null) (it.data) as JsonObject else JsonObject()
                        if (dataObj.has("shoppingListId")) {
                            val shoppingListId = dataObj.get("shoppingListId").asLong
                            val saveList = SaveList()
                            saveList.name = createText
                            saveList.shoppingListId = shoppingListId
                            val saveLists: ArrayList<SaveList> = ArrayList()
                            saveLists.add(saveList)
                            saveLists.addAll(this.saveLists)
                            this.saveLists.clear()
                            this.saveLists.addAll(saveLists)
                            populateSavedList()
                            saveList(saveList)
                        } else
                            NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                    } else
                        NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                }
            })
        }
    }

    /**
     * For each item, builds a product with the SAVEDLIST source and the list id, using 0 when the
     * id is null. It then adds the product through the view model, off the main thread.
     */
    private fun saveList(saveList: SaveList) {
        createSaveShoppingListBinding.loaderOn = true
        coroutineScope.launch(Dispatchers.IO) {
            for (item in shoppingItems) {
                val shoppingItem = ShoppingOperations.getShoppingItemProduct(ProductSource.SAVEDLIST, GetProductType.get(item), item, saveList.shoppingListId
                        ?: 0, localContext)
                shoppingViewModel.addShoppingListItem(shoppingItem, saveList.shoppingListId ?: 0)
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            // The completion handler may run on the IO thread, so view and dialog work is moved to
            // the UI thread.
            localActivityContext.runOnUiThread {
                updated = true
                createSaveShoppingListBinding.loaderOn = false
                NotifyUser.notifySuccess(localActivityContext, localContext.resources.getString(R.string.saved_shopping), notifyHeader)
                trackAction("Save List")
                // The 1200 ms delay lets the success notice be seen before the dialog closes.
                Handler(Looper.getMainLooper()).postDelayed({ dismissAllowingStateLoss() }, 1200)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.save_list_to_create_button -> {
                SoftKeyboard.hide(createSaveShoppingListBinding.saveListToCreateBox, localContext)
                // Null text counts as empty and is trimmed before it is validated.
                val listName = (createSaveShoppingListBinding.saveListToCreateBox.text ?: "").toString().trim()
                if (FieldValidator.isValidListName(listName)) {
                    createList(listName)
                } else {
                    createSaveShoppingListBinding.saveListToCreateBox.error = resources.getString(R.string.invalid_input)
                }
            }

            R.id.dialog_fragment_close -> dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports before super so the caller gets the result as the dialog goes away.
        dialogDismiss.onDialogDismissed(updated)
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        parentJob.cancel()
        super.onDestroy()
    }

    /**
     * Tapping an existing list skips the server create and copies the items straight into that
     * list.
     */
    override fun onItemClicked(item: Any?, view: View, position: Int) {
        if (item is SaveList) {
            saveList(item)
        }
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeTop() {}
    /**
     * A swipe down closes the dialog with dismiss(), unlike the close button, which uses
     * dismissAllowingStateLoss.
     */
    override fun onSwipeBottom() {
        dismiss()
    }
}

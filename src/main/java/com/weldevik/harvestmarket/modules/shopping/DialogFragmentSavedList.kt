/*
 * Shows one saved or shared shopping list in a full-screen dialog, either to copy its items into
 * the current list or to hand chosen items back to the caller. getInstance stores the list and a
 * dismiss listener in the companion, onAttach captures the host, and onCreateView builds the
 * binding and view model and sets the header and footer for the mode. onResume loads the items,
 * from the network through a view-model observer or from the local DAO for the current list, and
 * loadShoppingList then puts them into a SavedListAdapter. Adds go through ShoppingOperations, and
 * rename and delete use the view model. Every dismissal reports the updated flag to the listener.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.DialogFragmentSavedListBinding
import com.weldevik.harvestmarket.dialogs.WeldevikDialog
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.modules.shopping.updateListAndLoad as updateListAndLoadWork
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as click listener for the header and footer, as the adapter's item-click callback and as
 * swipe listener for the main layout. The mode depends on whether the stored list's id equals
 * listId(): for the current list, items are returned to the caller; for any other list, items are
 * added through the API.
 */
class DialogFragmentSavedList : CoreDialogFragment(), View.OnClickListener,
    ListItemClicked, OnSwipeTouchListener.SwipeListener {
    /**
     * Set in onAttach together with localContext, both from the same host object; reading either
     * before attach throws because they are lateinit.
     */
    internal lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    /**
     * Created in onCreateView with this fragment as lifecycleOwner, which is why the observe calls
     * can cast lifecycleOwner back to DialogFragmentSavedList.
     */
    internal lateinit var savedListBinding: DialogFragmentSavedListBinding

    /**
     * Null until the first loadShoppingList call and replaced on every load, so readers use ?. and
     * get null before any data arrives.
     */
    internal var savedListAdapter: SavedListAdapter? = null
    private var products: ArrayList<ProductModel> = ArrayList()
    /**
     * Obtained in onCreateView through ViewModelProvider scoped to this fragment, with the
     * application-based factory.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel
    internal lateinit var shoppingDAO: ShoppingDAO
    /**
     * Comes from the host activity and is passed to ShoppingOperations when a product is added.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Set to true by a successful delete or rename and by a tapped item add; onDismiss hands it to
     * the listener.
     */
    internal var updated = false

    ////// popup menu for shopping list dialog ////

    private fun openEllipsisMenu(view: View) {
        // Anchored to the ellipsis view that onClick passes in.
        val popupMenu = PopupMenu(localActivityContext, view)
        if (saveList.shoppingListSharedId ?: 0 <= 0) {
            popupMenu.menu.add(R.string.rename)
        }

        // Delete is added with no condition, so the menu is never empty.
        popupMenu.menu.add(R.string.delete)

        // Items are matched by comparing their title with the resource strings, so the menu titles
        // must be exactly those strings. Returning false leaves the click unconsumed.
        popupMenu.setOnMenuItemClickListener { item: MenuItem? ->
            if (item?.title.toString() == (resources.getString(R.string.delete))) deleteCall()
            if (item?.title.toString() == (resources.getString(R.string.rename))) rename()
            false
        }
        popupMenu.show()
    }


    ////// error views logic /////////////

    internal fun error(bool: Boolean) {
        savedListBinding.loaderOn = false
        if (bool) {

            savedListBinding.rvSavedList.visibility = View.GONE
            savedListBinding.copyListDialogFooter.visibility = View.GONE
            savedListBinding.errorSavedList.svShoppingListError.visibility = View.VISIBLE

        } else {
            savedListBinding.rvSavedList.visibility = View.VISIBLE
            savedListBinding.copyListDialogFooter.visibility = View.VISIBLE
            savedListBinding.errorSavedList.svShoppingListError.visibility = View.GONE

        }

    }

    ////// Delete call ///////////

    private fun deleteCall() {
        // When offline nothing happens: no loader and no message.
        val networkOn = networkOn(BaseApplication.getInstance().applicationContext)
        if (networkOn) {
            savedListBinding.loaderOn = true

            // Shared lists are deleted by their shared id and own lists by shoppingListId; both
            // paths report on deleteShoppingListObserver, so their handlers are identical.
            if (saveList.shoppingListSharedId ?: 0 > 0) {
                shoppingViewModel.deleteSharedShoppingList(saveList.shoppingListSharedId ?: 0)
                shoppingViewModel.deleteShoppingListObserver.observe(
                    savedListBinding.lifecycleOwner as DialogFragmentSavedList
                ) { response: BaseApiResponse? ->
                    savedListBinding.loaderOn = false
                    // A null response only clears the loader and shows no message.
                    if (response != null) {
                        if (response.isSuccessful) {
                            updated = true
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                response.message,
                                notifyHeader
                            )
                            // Dismissing triggers onDismiss, which reports updated (now true) to
                            // the listener.
                            dismissAllowingStateLoss()
                        } else {
                            NotifyUser.notifyError(
                                localActivityContext,
                                response.message,
                                notifyHeader
                            )
                        }
                    }
                }

            } else {
                shoppingViewModel.deleteShoppingList(saveList.shoppingListId ?: 0)
                shoppingViewModel.deleteShoppingListObserver.observe(
                    savedListBinding.lifecycleOwner as DialogFragmentSavedList
                ) { response: BaseApiResponse? ->
                    savedListBinding.loaderOn = false
                    if (response != null) {
                        if (response.isSuccessful) {
                            updated = true
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                response.message,
                                notifyHeader
                            )
                            dismissAllowingStateLoss()
                        } else {
                            NotifyUser.notifyError(
                                localActivityContext,
                                response.message,
                                notifyHeader
                            )
                        }
                    }
                }
            }
        }
    }

    //////// rename call //////////

    private fun renameCall(saveList: SaveList, dialog: Dialog) {
        val networkOn = networkOn(BaseApplication.getInstance().applicationContext)
        if (networkOn) {
            savedListBinding.loaderOn = true
            shoppingViewModel.renameShoppingList(
                saveList.shoppingListId ?: 0, saveList.name ?: "",
                saveList.description ?: ""
            )
            shoppingViewModel.renameShoppingListObserver.observe(
                savedListBinding.lifecycleOwner as DialogFragmentSavedList
            ) { renameListResponse: BaseApiResponse? ->
                savedListBinding.loaderOn = false
                if (renameListResponse != null) {
                    if (renameListResponse.isSuccessful) {
                        // On success the rename dialog closes and the header takes the new name at
                        // once, without reloading the list.
                        dialog.dismiss()
                        updated = true
                        savedListBinding.headerSavedList.dialogFragmentTitle.text =
                            saveList.name ?: ""
                        NotifyUser.notifySuccess(
                            localActivityContext,
                            renameListResponse.message,
                            notifyHeader
                        )
                    } else {
                        NotifyUser.notifyError(
                            localActivityContext,
                            renameListResponse.message,
                            notifyHeader
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the rename dialog prefilled from the companion's saveList; Save routes the edited
     * SaveList to renameCall and Cancel only closes the dialog.
     */
    private fun rename() {
        val title = resources.getString(R.string.rename_list)
        val message = resources.getString(R.string.rename_list_message)
        val dialogListenerRef = object : WeldevikDialog.WeldevikDialogListener {
            override fun saveClicked(dialog: Dialog, saveList: SaveList) {
                renameCall(saveList, dialog)
            }

            override fun cancelClicked(dialog: Dialog) {
                dialog.dismiss()
            }
        }
        WeldevikDialog.openShoppingDialog(
            title,
            message,
            saveList,
            dialogListenerRef,
            localActivityContext
        )
    }

    /////// update list logic /////

    private fun updateListAndLoad(shoppingList: ArrayList<ShoppingItem>) {
        // Runs the imported extension on the IO dispatcher inside lifecycleScope, so the work is
        // cancelled if the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            updateListAndLoadWork(shoppingList)
        }
    }

    /**
     * Wrapped in runOnUiThread because callers may be on a background thread; a new adapter is
     * built on each call with this fragment as its click callback.
     */
    internal fun loadShoppingList(shoppingList: List<ShoppingItem>) {

        localActivityContext.runOnUiThread {
            error(false)
            savedListAdapter = SavedListAdapter(shoppingList, saveList, localContext, this)

            savedListBinding.rvSavedList.adapter = savedListAdapter
        }
    }

    ////// api call ////////////

    private fun populateSavedShoppingList() {
        val networkOn = networkOn(BaseApplication.getInstance().applicationContext)
        if (networkOn) {
            savedListBinding.loaderOn = true
            shoppingViewModel.getSavedShoppingList(
                listId(), getBrowseStoreId(),
                saveList.shoppingListId ?: 0
            )

            shoppingViewModel.savedListObserver.observe(
                savedListBinding.lifecycleOwner as DialogFragmentSavedList
            ) { shoppingList: ArrayList<ShoppingItem>? ->
                val shopping = shoppingList ?: ArrayList()
                // A null or empty result shows the error panel: 0 items means error(true), while 3
                // items go to updateListAndLoad.
                if (shopping.size > 0) updateListAndLoad(shopping) else error(true)
            }
        }
    }

    ////// button logic /////

    internal fun checkIfItemAlreadyAddedOrNot() {
        // Ref.IntRef is a mutable boxed int that the background work can update as a counter.
        val itemAddedCount = Ref.IntRef()
        // The adapter's selection is read on the main thread before the coroutine starts; it is
        // null when no adapter exists yet.
        val shoppingItemToAdd = savedListAdapter?.shoppingItemToAdd
        lifecycleScope.launch(Dispatchers.IO) {
            checkItemsAlreadyAdded(
                shoppingItemToAdd,
                itemAddedCount
            )
        }
    }

    /////////////////////// ON CREATE SECTION ////////////////////////////////

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw
        // ClassCastException during attach.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        savedListBinding = DialogFragmentSavedListBinding.inflate(inflater, container, false)
        savedListBinding.lifecycleOwner = this

        // The search and barcode cards of the shared error layout are hidden, leaving only the
        // general error panel.
        savedListBinding.errorSavedList.mcvShoppingListErrorSearch.visibility = View.GONE
        savedListBinding.errorSavedList.mcvShoppingListErrorBarcode.visibility = View.GONE

        savedListBinding.rvSavedList.layoutManager =
            LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        val itemDecorator = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(
                localContext,
                R.drawable.divider
            )!!
        )
        savedListBinding.rvSavedList.addItemDecoration(itemDecorator)

        val application = localActivityContext.application
        val factory = ShoppingViewModel.FactoryBase(application)
        shoppingViewModel =
            ViewModelProvider(this, factory)[ShoppingViewModel::class.java]

        // The DAO is taken from the view model, so database reads go through the view model's
        // instance.
        shoppingDAO = shoppingViewModel.shoppingDAO

        // Current-list mode: footer shown, fixed title, and the ellipsis menu hidden and disabled,
        // so rename and delete cannot be reached.
        if ((saveList.shoppingListId ?: 0) == listId()) {
            savedListBinding.copyListDialogFooter.visibility = View.VISIBLE
            savedListBinding.headerSavedList.dialogFragmentTitle.text =
                localContext.resources.getString(R.string.save_list)
            savedListBinding.headerSavedList.dialogFragmentMenu.visibility = View.GONE
            savedListBinding.headerSavedList.dialogFragmentMenu.isEnabled = false
        } else {
            // Other-list mode: the footer and the save-selected button are hidden, and save-all is
            // relabelled as add all items.
            savedListBinding.copyListDialogFooter.visibility = View.GONE
            savedListBinding.copyListDialogSaveSelected.visibility = View.GONE
            savedListBinding.copyListDialogSaveAll.text =
                localContext.resources.getString(R.string.add_all_items)
            if (saveList.sharerName != null) {
                // For a shared list the title is the title-cased sharer name with 's appended, a
                // space, and the title-cased list word. It is written into the companion's
                // listName.
                listName = String.format(
                    "%s %s",
                    ChangeCase.toTitleCase(saveList.sharerName + "'s"),
                    ChangeCase.toTitleCase(localContext.resources.getString(R.string.list))
                )
                savedListBinding.headerSavedList.dialogFragmentTitle.text = listName
            } else {
                savedListBinding.headerSavedList.dialogFragmentTitle.text = listName
            }

            savedListBinding.headerSavedList.dialogFragmentTitle.text = listName
            savedListBinding.headerSavedList.dialogFragmentMenu.visibility = View.VISIBLE
        }

        savedListBinding.onClick = this
        savedListBinding.headerSavedList.dialogFragmentClose.setOnClickListener(this)
        savedListBinding.headerSavedList.dialogFragmentMenu.setOnClickListener(this)
        products = ArrayList()
        // Touches on the main layout go to the swipe callbacks, where only a downward swipe acts.
        savedListBinding.copyListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localContext, this
            )
        )
        return savedListBinding.root
    }

    /**
     * Loading runs on every resume, so coming back to the dialog refreshes the items.
     */
    override fun onResume() {
        super.onResume()

        if (saveList.shoppingListId != listId()) {
            populateSavedShoppingList()
        } else {
            populateShoppingListFromDatabase()
        }

        // A null or non-positive shared id is tracked as Saved List; anything else is tracked as
        // Shared List.
        if ((saveList.shoppingListSharedId ?: 0) <= 0)
            trackScreenView("Saved List", simpleName)
        else
            trackScreenView("Shared List", simpleName)
    }

    /**
     * Reads the current list's products on IO and passes them to populateFromList on the main
     * thread.
     */
    private fun populateShoppingListFromDatabase() {
        lifecycleScope.launch(Dispatchers.IO) {

            val products =
                shoppingDAO.getAllShoppingProductsOnly(listId())

            withContext(Dispatchers.Main) {
                populateFromList(products)
            }
        }
    }

    ////// on click of add button /////

    private fun addToShoppingList(shoppingItem: ShoppingItem) {

        // The product type is derived from the item and the item is added to the current list with
        // SAVEDLIST as its source; observers bind to viewLifecycleOwner.
        val productType = GetProductType.get(shoppingItem)
        val listId = listId()
        ShoppingOperations.addProductWithApi(
            productType,
            shoppingItem,
            ProductSource.SAVEDLIST,
            listId,
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        )
    }

    /////// on create dialog section /////

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty full-size layout is placeholder content; DialogFragment later installs the view
        // returned by onCreateView.
        val customTitleEditProfile = LinearLayout(localActivityContext)
        customTitleEditProfile.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val d = Dialog(localActivityContext, R.style.MyDialog)
        d.setContentView(customTitleEditProfile)
        // A transparent background with a match-parent window makes the dialog fill the screen;
        // windowAnimations applies the slide style.
        d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        d.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return d
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Other-list mode: on IO, each item is looked up in the current list and only items
            // whose lookup returns null are added, each add being posted to the UI thread.
            // postAddAllToShopping runs on Main after the loop.
            R.id.copy_list_dialog_save_all -> if (saveList.shoppingListId != listId()) {
                trackAction("Add Product")
                val shoppingItemToAdd = savedListAdapter?.shoppingItemToAdd
                lifecycleScope.launch(Dispatchers.IO) {
                    savedListBinding.loaderOn = true
                    if (shoppingItemToAdd != null) {
                        for (shoppingItem in shoppingItemToAdd) {
                            val isItemAlreadyAdded =
                                ShoppingOperations.shoppingListProductLookUp(
                                    shoppingItem,
                                    localActivityContext.applicationContext,
                                    listId()
                                )
                            if (isItemAlreadyAdded == null) {
                                localActivityContext.runOnUiThread {
                                    addToShoppingList(
                                        shoppingItem
                                    )
                                }
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        postAddAllToShopping()
                    }
                }
            } else {

                // Current-list mode hands the adapter's items (flag false) to the listener before
                // dismissing; the list is null if no adapter was built.
                dialogDismissListener.dismissed(savedListAdapter?.getShoppingItem(false))
                dismissAllowingStateLoss()
            }
            R.id.copy_list_dialog_save_selected -> {
                // Hands the adapter's items with flag true to the listener, then dismisses.
                dialogDismissListener.dismissed(savedListAdapter?.getShoppingItem(true))
                dismissAllowingStateLoss()
            }
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            R.id.dialog_fragment_menu -> openEllipsisMenu(v)
        }
    }

    /**
     * Called on every dismissal, so the save paths notify the listener twice: first with items,
     * then with the updated flag.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogDismissListener.dismissed(updated)
        super.onDismiss(dialog)
    }


    override fun onSwipeLeft() {}
    override fun onSwipeRight() {}
    override fun onSwipeTop() {}
    /**
     * Only a downward swipe closes the dialog; the other directions are ignored.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * These values live in static storage rather than fragment arguments, so each getInstance call
     * replaces them for every instance, and a fragment created without getInstance hits an
     * uninitialised lateinit.
     */
    companion object {
        internal val simpleName: String = DialogFragmentSavedList::class.java
            .simpleName

        private var listName: String? = null
        private lateinit var dialogDismissListener: DialogDismissListener
        private lateinit var saveList: SaveList

        fun getInstance(
            saveList: SaveList,
            dialogDismissListener: DialogDismissListener
        ): DialogFragmentSavedList {
            // listName starts as the list's name; onCreateView may replace it with the sharer
            // title.
            this.saveList = saveList
            listName = saveList.name
            this.dialogDismissListener = dialogDismissListener
            return DialogFragmentSavedList()
        }
    }

    /**
     * Item taps from the adapter: only ShoppingItem objects are added, and updated becomes true
     * before the API result is known.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is ShoppingItem) {
            trackAction("Add Product")
            addToShoppingList(obj)
            updated = true
        }
    }

}

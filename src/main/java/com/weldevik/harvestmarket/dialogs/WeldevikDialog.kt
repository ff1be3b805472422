/*
 * Builds one rounded dialog layout in two modes: a shopping dialog for editing a SaveList's name,
 * and an informational coupon-saving message with a single button. All state lives in the
 * singleton object, so only the most recently opened dialog, listener and SaveList are tracked.
 * Both open methods wire their buttons to the shared onClick, which dispatches by view id. It
 * either forwards to WeldevikDialogListener or dismisses the dialog itself. Saving needs titleBox,
 * which only openShoppingDialog assigns, so the save path works only after that method has run.
 */
package com.weldevik.harvestmarket.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 *  To display custom view for both shopping and coupon listing selections
 */
object WeldevikDialog {

    /**
     * Each open call replaces this with a new Dialog, and it stays unset until the first call.
     */
    private lateinit var dialog: Dialog

    /**
     * Assigned only in openShoppingDialog, and read by the save branch of onClick.
     */
    private lateinit var titleBox: TextInputEditText
    private lateinit var descriptionBox: TextInputEditText
    /**
     * When this is null, the cancel button dismisses the dialog directly.
     */
    private var dialogListener: WeldevikDialogListener? = null
    /**
     * The same instance passed in by the caller is changed in place when save succeeds.
     */
    private var saveList: SaveList? = null

    //Single listener for every buttons we have for dialog
    private val onClick = View.OnClickListener { view ->
        when (view.id) {

            R.id.weldevik_rounded_dialog_cancel_button -> {
                // The coupon dialog clears the listener, so its "got it" button reaches this
                // direct dismiss.
                if (dialogListener == null)
                    dialog.dismiss()
                else
                    dialogListener!!.cancelClicked(dialog)
            }

            R.id.weldevik_rounded_dialog_save_button -> {

                // If the typed title equals the current name exactly, for example "Weekly" against
                // "Weekly", save acts as cancel. An untrimmed "Weekly " goes on to validation
                // instead.
                if (saveList?.name == titleBox.text.toString())
                    dialogListener?.cancelClicked(dialog)
                else {
                    // An invalid name puts "Invalid Input" on the title layout and leaves the
                    // dialog open.
                    if (FieldValidator.isValidListName(titleBox.text.toString())) {
                        if (saveList == null) {
                            saveList = SaveList()
                        }
                        // Trimming removes leading and trailing characters up to and including the
                        // space, so control characters go too.
                        saveList?.name = titleBox.text.toString().trim { it <= ' ' }
                        saveList?.description = descriptionBox.text.toString().trim { it <= ' ' }

                        // The dialog is not dismissed here, so closing it after a save is the
                        // listener's job.
                        dialogListener?.saveClicked(dialog, saveList!!)
                    } else
                        dialog.findViewById<TextInputLayout>(R.id.weldevik_rounded_dialog_title_box_layout).error = "Invalid Input"
                }
            }
        }
    }

    /**
     * to open a shopping dialog for the selected deal card
     */
    fun openShoppingDialog(titleText: String, subTitleText: String, saveList: SaveList, weldevikDialogListener: WeldevikDialogListener, activity: Activity) {

        // The application context serves only the connectivity check, and the dialog itself is
        // built on the activity.
        val context = BaseApplication.getInstance().applicationContext

        /*
        IF no internet available, then just return with message
         */
        if (!CheckInternet.check(context)) {
            // Returning before any assignment leaves the previous listener and SaveList in place.
            NotifyUser.notifyInternetUnavailable(activity,null)
            return
        }
        // These are stored in object fields so the shared onClick can reach them after this method
        // returns.
        this.saveList = saveList
        this.dialogListener = weldevikDialogListener

        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.weldevik_rounded_dialog_layout)
        val window = dialog.window
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_title).text = titleText
        dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_sub_title).text = subTitleText

        titleBox = dialog.findViewById(R.id.weldevik_rounded_dialog_title_box)
        descriptionBox = dialog.findViewById(R.id.weldevik_rounded_dialog_description_box)
        titleBox.setText(saveList.name.toString())
        // Places the cursor after the prefilled name.
        titleBox.setSelection(saveList.name.toString().length)
        // The description box is hidden, yet save still copies its text into the description.
        descriptionBox?.visibility = View.GONE

        dialog.findViewById<View>(R.id.core_progress_circular_layout).visibility = View.GONE

        // Both buttons share one listener, which tells them apart by view id.
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_save_button).setOnClickListener(onClick)
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_cancel_button).setOnClickListener(onClick)
        dialog.show()
    }

    fun openCouponSavingDialog(titleText: String, activity: Activity) {

        // Clearing the listener makes the cancel button dismiss the dialog without any callback.
        this.dialogListener = null
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.weldevik_rounded_dialog_layout)

        dialog.findViewById<RelativeLayout>(R.id.core_progress_circular_layout).visibility = View.GONE

        // Preferences are initialized before the saved message is read. A non-CharSequence value
        // would make the cast throw.
        AppPreferences.initialize(activity)
        val title = dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_title)
        title.text = titleText
        val subTitle = dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_sub_title)
        subTitle.text = AppPreferences["couponsSavingMsg"] as CharSequence?
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_title))
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_normal))
        // Adds the half margin on the left, right and bottom, with no top padding.
        val dimension = activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin_half)
        subTitle.setPadding(dimension, 0, dimension, dimension)
        subTitle.maxLines = 22

        // The cancel button is relabeled and becomes this dialog's only action.
        var btnName: TextView = dialog.findViewById(R.id.weldevik_rounded_dialog_cancel_button)
        btnName.text = activity.resources.getString(R.string.got_it)

        // With the inputs and the save button hidden, onClick's save branch cannot be reached in
        // this mode.
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_title_box_layout).visibility = View.GONE
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_description_box_layout).visibility = View.GONE
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_save_button).visibility = View.GONE

        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_cancel_button).setOnClickListener(onClick)
        dialog.show()
    }

    /*
        Handle the button click on custom dialog view for both shopping and coupon saving at favorite
     */
    interface WeldevikDialogListener {
        /**
         * Receives the dialog still open and the updated SaveList, and must dismiss the dialog
         * itself if it should close.
         */
        fun saveClicked(dialog: Dialog, saveList: SaveList)
        /**
         * Also called when save is pressed with an unchanged name.
         */
        fun cancelClicked(dialog: Dialog)
    }
}

/*
 * Shows a full-screen confirmation dialog for deleting a meal that cannot be cancelled, and
 * reports the user's yes or cancel through a DialogDismissCallback. newInstance stores the
 * callback first. Then onAttach keeps the context, and onCreateView inflates the binding, fills
 * its texts and makes this fragment the click handler. Finally onClick passes the answer on and
 * closes the dialog.
 */
package com.weldevik.harvestmarket.modules

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.DialogWarningBinding

class DialogWarning : CoreDialogFragment(), View.OnClickListener {

    /************************************************************************************************/

    private lateinit var binding: DialogWarningBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName = DialogWarning::class.java.simpleName


    companion object {

        /**
         * Kept in the companion object, so it is shared by every DialogWarning: each newInstance
         * call replaces the callback for all instances.
         */
        private var dismissCallbacks: DialogDismissCallback? = null
        @JvmStatic
        fun newInstance(dismissCallbacks: DialogDismissCallback): DialogWarning {
            this.dismissCallbacks = dismissCallbacks
            return DialogWarning()
        }
    }

    /************************************************************************************************/

    private fun initView() {

        // binding must already be inflated here, which onCreateView makes sure of by inflating
        // before it calls this.
        binding.title = localContext.resources.getString(R.string.are_you_sure)
        binding.message = localContext.resources.getString(R.string.delete_meal_confirmation_message)
        binding.ok = localContext.resources.getString(R.string.yes)
        binding.cancel = localContext.resources.getString(R.string.cancel)

    }

    private fun onClickListener() {
        // Handing this fragment to the binding routes the layout's clicks to onClick, which tells
        // the buttons apart by view id.
        binding.onClick = this
    }


    /************************************************************************************************/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the attaching context is not an Activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        binding = DialogWarningBinding.inflate(inflater, container, false)

        initView()
        onClickListener()
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty LinearLayout is only placeholder content for the dialog.
        val llLayout = LinearLayout(requireActivity())
        llLayout.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        )

        val alertDialog = Dialog(requireActivity(), R.style.MyDialog)
        alertDialog.setContentView(llLayout)
        // The transparent background and MATCH_PARENT size remove the default dialog frame, so the
        // window fills the screen.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Back presses and outside touches cannot close it, so the dialog ends only through the
        // two buttons in onClick.
        alertDialog.setCancelable(false)
        return alertDialog
    }

    /************************************************************************************************/

    override fun onClick(v: View?) {
        // A null view or any other id is ignored and leaves the dialog open.
        when (v?.id) {

            R.id.tv_yes -> {
                // The callback runs before dismiss; with no callback stored, the answer is dropped
                // but the dialog still closes.
                dismissCallbacks?.dismissed(true)
                dismiss()
            }
            R.id.tv_cancel -> {
                dismissCallbacks?.dismissed(false)
                dismiss()
            }
        }
    }


}

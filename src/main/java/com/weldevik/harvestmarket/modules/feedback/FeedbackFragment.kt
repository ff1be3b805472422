/*
 * Lets the user pick a feedback subject from a list fetched from the server and send a
 * gzip-compressed note with it, while keeping the submit button above the activity's bottom sheet.
 * onAttach takes the host as context, activity and MainActivityInterface. onCreateView inflates
 * the binding and wires the views through initViews and then onClickListener. Each resume fetches
 * subjects again when online. Both the subject fetch and the submission go through a
 * CustomerViewModel from ViewModelProvider, and their observers fill subjectsList or clear the
 * form. A callback on MainActivity's bottom sheet behaviour moves the button while the view exists
 * and is removed in onDestroyView.
 */
package com.weldevik.harvestmarket.modules.feedback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CustomerViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.FeedbackFragmentLayoutBinding
import com.weldevik.harvestmarket.models.SubjectModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.harvestmarket.variables.ConstantsValues
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPOutputStream

class FeedbackFragment : WeldevikFragment() {

    private val TAG = "FeedbackFragment"
    /**
     * Set in onAttach from the same host as localContext, so any use before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var binding: FeedbackFragmentLayoutBinding
    /**
     * Holds 1 while the subject popup is showing and goes back to 0 on dismiss.
     */
    private var count: Int = 0
    /**
     * Stays null until a fetch succeeds with STATUS_OK; a null list makes a touch on the subject
     * box fetch again.
     */
    private var subjectsList: ArrayList<SubjectModel>? = null
    /**
     * Kept so onDestroyView can remove the same instance that was added.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    //GET SUBJECTS
    private fun getSubjectsAPICall() {
        val application: Application = localActivityContext.application
        val factory =
            CustomerViewModel.Factory(application)
        // ViewModelProvider scoped to this fragment returns the same CustomerViewModel instance on
        // every call, so the factory only matters on the first request and both API paths share
        // one view model.
        val getSubjectsModel: CustomerViewModel =
            ViewModelProvider(this, factory)
                .get(CustomerViewModel::class.java)
        getSubjectsModel.getSubjectsVMProcess()
        observeViewModelGetSubjects(getSubjectsModel)
    }

    //SUBMIT FEEDBACK
    private fun putSubmitFeedbackAPICall(subject: String, message: String) {
        val stream = ByteArrayOutputStream()
        val gzipStream = GZIPOutputStream(stream)
        gzipStream.write(message.toByteArray(StandardCharsets.UTF_8))
        // close must come before toByteArray, because it finishes the deflater and writes the gzip
        // trailer; reading earlier would give truncated data.
        gzipStream.close()

        // The request body spans the whole buffer: offset 0 and length stream.size(), which equals
        // compressedBytes.size.
        val compressedBytes = stream.toByteArray()
        // Create request body
        val json: RequestBody =
            RequestBody.create(WeldevikClients.JSON, compressedBytes, 0, stream.size())


        val application: Application = localActivityContext.application
        val factory =
            CustomerViewModel.Factory(application)
        val putSubmitFeedbackModel: CustomerViewModel =
            ViewModelProvider(this, factory)
                .get(CustomerViewModel::class.java)
        // The subject is passed apart from the body, so only the note text is compressed.
        putSubmitFeedbackModel.putSubmitFeedbackVMProcess(json, subject)
        observeViewModelPutFeedback(putSubmitFeedbackModel)
    }

    //GET SUBJECTS
    private fun observeViewModelGetSubjects(getSubjectsModel: CustomerViewModel) {
        val res = getSubjectsModel.observable
        if (res != null) {
            // The owner is the fragment itself, set in initViews, so this observer lasts for the
            // fragment's lifetime rather than its view's.
            res.observe(binding.lifecycleOwner as FeedbackFragment) { response ->
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.statusCode == ConstantsValues.STATUS_OK) {
                            // Reads the "customer" JSON array from the payload; data!! throws if a
                            // successful STATUS_OK response has no data.
                            val data = response.data!!.getAsJsonArray("customer").toString()
                            // Any other response leaves subjectsList as it was, so a list that is
                            // still null is fetched again on the next touch.
                            subjectsList = BaseApiResponse.getResponseArray(data, SubjectModel::class.java)
                        }
                    }
                }
            }
        }
    }

    //SUBMIT FEEDBACK
    private fun observeViewModelPutFeedback(putSubmitFeedbackModel: CustomerViewModel) {
        val res = putSubmitFeedbackModel.observable
        if (res != null) {
            res.observe(viewLifecycleOwner) { response ->
                mainActivityInterface?.toggleLoader(false, "")
                if (response != null) {
                    // Both the success flag and STATUS_OK are required; anything else shows the
                    // server's message as an error.
                    if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                        NotifyUser.notifySuccess(localActivityContext, response.message, null)
                        binding.feedbackFragmentSubjectBox.setText("")
                        binding.feedbackFragmentNoteBox.setText("")
                    } else {
                        NotifyUser.notifyError(
                            localActivityContext,
                            response.message,
                            null
                        )
                    }
                }
            }
        }
    }

    private fun handleClick() {
        // The trim removes leading and trailing spaces and control characters, and newlines become
        // spaces; e.g. " Hi\nthere \n" becomes "Hi there".
        val message = binding.feedbackFragmentNoteBox.text.toString().trim { it <= ' ' }.replace("\n", " ")
        val subject = binding.feedbackFragmentSubjectBox.text.toString().trim { it <= ' ' }.replace("\n", " ")
        if (message.isNotEmpty() && subject.isNotEmpty()) {
            // When networkOn is false this method shows no message of its own and does not submit.
            if (networkOn(localContext)) {
                mainActivityInterface!!.toggleLoader(true, "")
                putSubmitFeedbackAPICall(subject, message)
            }
        } else if (subject.isEmpty()) {
            NotifyUser.notifyError(
                localActivityContext,
                resources.getString(R.string.select_subject),
                null
            )
        } else {
            NotifyUser.notifyError(
                localActivityContext,
                resources.getString(R.string.empty_note),
                null
            )
        }

    }

    private fun openSubjectPopUp() {
        if (subjectsList != null) {
            // A list that was fetched but is empty shows no popup. The list is fetched in onResume
            // while online, and again on a touch while it is still missing.
            if ((subjectsList ?: mutableListOf()).isNotEmpty()) {
                val subjectPopUp = PopupMenu(
                    localActivityContext,
                    binding.feedbackFragmentSubjectBox
                ) //Creating the instance of PopupMenu

                for (list in subjectsList ?: mutableListOf()) {
                    // Items share group 0 and order 0, so they keep list order; the id is the
                    // subject id, but only the title is read on selection.
                    subjectPopUp.menu.add(0, list.feedbackSubjectId.toInt(), 0, list.name)
                }
                //registering popup with OnMenuItemClickListener
                subjectPopUp.setOnMenuItemClickListener { item ->
                    binding.feedbackFragmentSubjectBox.setText(
                        ChangeCase.toTitleCase(
                            item.title.toString()
                        )
                    )
                    // Returning true marks the item click as handled.
                    true
                }
                subjectPopUp.setOnDismissListener {
                    count = 0
                }
                // Guards against opening the popup twice while it is showing
                if (count == 0) {
                    subjectPopUp.show()
                    count = 1
                }
            }
        }

    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            //do nothing
        }
    }

    private fun initViews() {
        // Opens the keyboard on the note box as soon as the view is created.
        SoftKeyboard.showKeyboard(localActivityContext.applicationContext, binding.feedbackFragmentNoteBox)
        // Needed by observeViewModelGetSubjects, which casts this owner back to FeedbackFragment.
        binding.lifecycleOwner = this
        // The margin is 126 dp while the bottom sheet shows and 56 dp while it is hidden.
        if (!MainActivity.isBottomSheetHidden()) {
            bottomViewAdjustOnV4(126)
        } else {
            bottomViewAdjustOnV4(56)
        }
        binding.feedbackFragmentSubmit.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        binding.feedbackFragmentSubmit.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksTextColor
            )
        )
    }

    private fun onClickListener() {
        binding.feedbackFragmentSubjectBox.setOnClickListener {
            openSubjectPopUp()
        }
        // This runs for every touch event (down, move, up), so the popup can be requested several
        // times per tap and count keeps it from showing twice. The fetch starts only on
        // ACTION_DOWN with no list, and until its result arrives openSubjectPopUp does nothing.
        binding.feedbackFragmentSubjectBox.setOnTouchListener { _, event ->
            if (networkOn(localContext)) {
                if (subjectsList == null && event.action == MotionEvent.ACTION_DOWN) {
                    getSubjectsAPICall()
                }
                openSubjectPopUp()
            }
            // Returning true consumes every touch on the subject box, whether or not the network
            // is on.
            true
        }
        binding.feedbackFragmentNoteBox.addTextChangedListener(textWatcher)
        binding.feedbackFragmentSubjectBox.addTextChangedListener(textWatcher)
        binding.feedbackFragmentSubmit.setOnClickListener {
            handleClick()
        }
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded or collapsed gives 126 dp; every other state, such as hidden, dragging
                // or settling, gives 56 dp.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomViewAdjustOnV4(126)
                    }

                    else -> {
                        bottomViewAdjustOnV4(56)
                    }
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //do nothing
            }

        }
        // The behaviour is held by MainActivity, so this callback has to be removed in
        // onDestroyView or it keeps a reference to this fragment's views.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback!!)
    }

    //Places the submit button at the bottom with a bottom margin of the given dp value
    private fun bottomViewAdjustOnV4(dpVal: Int) {
        val scale = localContext.resources.displayMetrics.density
        // The button height is 40 dp rounded to pixels; at density 2.0 this is (80 + 0.5)
        // truncated to 80 px.
        val pixels = (40 * scale + 0.5f).toInt()
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            pixels
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // At density 2.0, 126 dp gives a 252 px margin and 56 dp gives 112 px.
        layoutParams.setMargins(0, 0, 0, (dpVal * scale + 0.5f).toInt())
        // The new params replace the button's old ones, so rules from the layout file no longer
        // apply.
        binding.feedbackFragmentSubmit.layoutParams = layoutParams
    }

    //<editor-fold desc="DEFAULT METHODS FOR FRAGMENT">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface, or this cast throws ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedbackFragmentLayoutBinding.inflate(
            inflater, container, false
        )
        // initViews and onClickListener both need the binding set above, and they run before the
        // view is returned.
        initViews()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (networkOn(localContext)) {
            getSubjectsAPICall()
        }
        // The subject is cleared on every resume, including a return from the background.
        binding.feedbackFragmentSubjectBox.setText("")
        if (mainActivityInterface != null) {
            mainActivityInterface!!.setToolbar(ChangeCase.toTitleCase(localContext.getString(R.string.contact_us)), localContext.getString(R.string.contact_us), true)
        }
    }

    override fun onDestroyView() {
        // Removes the exact instance that was added; setting the field to null makes a repeated
        // call do nothing.
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }
    //</editor-fold>
}

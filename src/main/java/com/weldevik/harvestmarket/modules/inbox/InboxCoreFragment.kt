/*
 * Shows the inbox message list in a fragment, reloading it from the server each time the fragment
 * resumes and switching between the list and an empty-state panel. onResume calls onRefresh, which
 * starts getAllMessagesAPICall; its observer parses the "messageList" array, stores it in the
 * InboxMessage singleton and passes it to loadMessages, which builds a new adapter. Taps from the
 * adapter arrive in onMessageItemClick: a tap on the item's content layout opens
 * InboxDetailsDialogFragment, and any other view starts deleteMessage, which removes the row from
 * the singleton list by position and redraws. binding and localContext are lateinit, so onAttach
 * and onCreateView must run before the other methods.
 */
package com.weldevik.harvestmarket.modules.inbox

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.MessageViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.WebViewCallbacks
import com.weldevik.harvestmarket.databinding.InboxCoreLayoutBinding
import com.weldevik.harvestmarket.models.MessageModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.tasks.InboxMessageTask
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues

/**
 * Acts as the adapter's click listener: loadMessages passes this fragment to every
 * InboxListCoreAdapter it creates.
 */
class InboxCoreFragment : WeldevikFragment(),
    InboxListCoreAdapter.InboxListClickListener {

    /**
     * Holds the most recently opened details dialog; it is replaced on each content tap and read
     * by dismissInboxDetail, onPause and the deep-link callback.
     */
    private var dialogFragment: InboxDetailsDialogFragment? = null
    /**
     * Set in onAttach and used for network checks, string resources and display density.
     */
    private lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var binding: InboxCoreLayoutBinding
    /**
     * Passed as the source tag to trackScreenView and to the message count request.
     */
    private val simpleName: String = InboxCoreFragment::class.java.simpleName

    /**
     * Dismisses only a dialog that exists and is currently visible; one that is not showing is
     * left alone.
     */
    fun dismissInboxDetail() {
        if (dialogFragment != null && dialogFragment!!.isVisible) {
            dialogFragment!!.dismiss()
        }
    }

    // shows the loaded messages, or the empty state when there are none
    private fun loadMessages(
        isSuccess: Boolean,
        messageModelList: ArrayList<MessageModel>?
    ) {
        // The list is shown only for a successful load with at least one message; a null list or a
        // list of size 0 falls to the empty-state branch.
        if (isSuccess && (messageModelList != null) && (messageModelList.size > 0)) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.GONE
            // main working block
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                linearLayoutManager
            // A new adapter is built on every call, so after a delete the whole list is redrawn
            // and scrolled back to the top.
            val messageListAdapter = InboxListCoreAdapter(
                requireActivity(), messageModelList, this
            )
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = messageListAdapter
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.VISIBLE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        }
        // The loader is switched off in both branches.
        binding.setLoaderOn(false)
    }

    /**
     * When offline, the empty panel is shown and the list hidden without making a request.
     */
    private fun onRefresh() {
        if (this.networkOn(localContext)) {
            binding.setLoaderOn(true)
            getAllMessagesAPICall()
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        }
    }

    private fun initViews() {
        // The shared error layout is reused as the empty-inbox message with its icon hidden; both
        // panels start hidden until a load decides which one to show.
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            requireActivity().resources.getString(R.string.empty_inbox)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        // The observers below cast binding.lifecycleOwner back to InboxCoreFragment, so this must
        // be set before any request is made.
        binding.lifecycleOwner = this

        // 56dp bottom margin converted to pixels
        val bottomMargin: Float =
            56 * localContext.resources.displayMetrics.density + 0.5f
        // Replaces the list's layout params entirely with match-parent, bottom-aligned
        // RelativeLayout params carrying the computed bottom margin.
        val layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.setMargins(0, 0, 0, bottomMargin.toInt())
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutParams = layoutParams
    }

    // api call to get all messages
    private fun getAllMessagesAPICall() {
        val application = requireActivity().application
        // The provider is scoped to this fragment, so repeated refreshes get the same
        // MessageViewModel instance back.
        val messageViewModelFactory =
            MessageViewModel.Factory(application)
        val allMessagesVM: MessageViewModel =
            ViewModelProvider(this, messageViewModelFactory).get(
                MessageViewModel::class.java
            )
        val messageId = "0"
        allMessagesVM.getAllMessagesVMProcess(messageId)
        this.observeViewModelGetAllMessages(allMessagesVM)
    }

    // process all messages data
    private fun observeViewModelGetAllMessages(allMessagesVM: MessageViewModel) {
        // With no observable, nothing is observed and the views stay as they are.
        if (allMessagesVM.getObservable() == null) {
            return
        }
        allMessagesVM.getObservable()!!.observe(
            binding.lifecycleOwner as InboxCoreFragment
        ) { dataResponseModel -> // here we get the JSON DataResponseModel model object
            if (dataResponseModel != null) {
                // Both the success flag and the status code must match; any other response shows
                // the empty state.
                if (dataResponseModel.isSuccessful && dataResponseModel.statusCode == ConstantsValues.STATUS_OK) {
                    val jsonArray = dataResponseModel.data!!.getAsJsonArray("messageList")
                    val jsonArrayString: String = jsonArray.toString()
                    // The array is turned back into a JSON string so getResponseArray can parse it
                    // into MessageModel objects.
                    val messageModelArrayList: ArrayList<MessageModel> =
                        BaseApiResponse
                            .CREATOR
                            .getResponseArray(
                                jsonArrayString, MessageModel::class.java
                            )
                    if (messageModelArrayList.size > 0) {
                        // save data in inbox message - singleton
                        InboxMessage.instance.messageList =
                            messageModelArrayList
                        this.loadMessages(true, messageModelArrayList)
                    } else {
                        this.loadMessages(false, null)
                    }
                } else {
                    this.loadMessages(false, null)
                }
            } else {
                this.loadMessages(false, null)
            }
        }
    }


    // api call to delete a message
    private fun deleteMessage(messageId: String, adapterPosition: Int) {
        val activity = requireActivity()

        // If the task returns no observable, the loader set by onMessageItemClick is switched off
        // and no delete result is shown.
        val baseApiResponseLiveData: LiveData<BaseApiResponse> =
            InboxMessageTask
                .deleteMessageVM(
                    activity, messageId
                ).observable ?: run {
                    binding.setLoaderOn(false)
                    return
                }

        baseApiResponseLiveData.observe(
            binding.lifecycleOwner as InboxCoreFragment
        ) { responseModel -> // here we get the JSON DataResponseModel model object
            binding.setLoaderOn(false)
            if (responseModel != null) {
                // reload list
                if (responseModel.isSuccessful && responseModel.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(this.requireActivity(), responseModel.message, null)
                    // The adapter position is used as the index into the singleton list. If the
                    // last message is removed, loadMessages receives an empty list and shows the
                    // empty state.
                    val messageModelArrayList: ArrayList<MessageModel> = InboxMessage.instance.messageList!!
                    messageModelArrayList.removeAt(adapterPosition)
                    this.loadMessages(true, InboxMessage.instance.messageList)
                } else {
                    NotifyUser.notifyError(this.requireActivity(), responseModel.message, null)
                }
            }
            // The badge count is updated after every response, whether it succeeded, failed or was
            // null.
            mainActivityInterface.updateCountOnMessageBadge(true)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityInterface; otherwise this cast throws
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = InboxCoreLayoutBinding.inflate(inflater, container, false)
        this.initViews()
        return this.binding.root
    }

    /**
     * Sets the toolbar and reloads messages every time the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(
                localContext.resources.getString(R.string.inbox)
            ),
            localContext.resources.getString(R.string.inbox),
            true
        )
        this.onRefresh()
        this.trackScreenView("Inbox", simpleName)
    }

    /**
     * Message count refresh runs only when online, while an existing dialog is dismissed in every
     * case.
     */
    override fun onPause() {
        super.onPause()
        // refresh counter - only when there is an internet
        if (this.networkOn(localContext)) {
            InboxMessageTask.getMessageCountAPICall(requireActivity(), simpleName)
        }
        // dismiss child
        if (dialogFragment != null) {
            dialogFragment!!.dismiss()
        }
    }

    /**
     * The list is hidden before the fragment stops; the reload in onResume shows it again through
     * loadMessages.
     */
    override fun onStop() {
        binding.setLoaderOn(false)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        super.onStop()
    }

    /**
     * The click kind is decided by view id: a null view, or any view other than the content
     * layout, is treated as a delete.
     */
    override fun onMessageItemClick(messageModel: MessageModel?, adapterPosition: Int, view: View?) {
        // check click is deletion or view
        val isCardViewClicked =
            view != null && view.id == R.id.swipe_inbox_list_item_content_layout
        if (isCardViewClicked) {

            // open the details dialog for the clicked position
            try {
                dialogFragment = InboxDetailsDialogFragment.getInstance(
                    adapterPosition,
                    object : WebViewCallbacks {
                        // Links containing "launchurl" or "playvideo" (case-sensitive substring
                        // match) go to the dashboard handler; all others go to the utils handler
                        // together with the dialog's notification header.
                        override fun webViewDeepLink(deepLink: String) {
                            val txt: String? = deepLink
                            if (txt != null) {
                                if (txt.contains("launchurl") || txt.contains("playvideo")) {
                                    val deepLinkHandler: com.weldevik.harvestmarket.modules.dashboard.DeepLinkHandler =
                                        com.weldevik.harvestmarket.modules.dashboard.DeepLinkHandler(
                                            txt,
                                            requireActivity() as AppCompatActivity
                                        )
                                    deepLinkHandler.triggerAction(
                                        mainActivityInterface
                                    )
                                } else {
                                    com.weldevik.harvestmarket.utils.DeepLinkHandler.handle(
                                        txt,
                                        requireActivity() as AppCompatActivity,
                                        mainActivityInterface,
                                        dialogFragment?.getNotifyHeader()
                                    )
                                }
                            }
                        }

                        // The dialog reports on dismissal whether the list should be reloaded;
                        // true triggers onRefresh.
                        override fun onDialogDismissed(willRefreshOnDismiss: Boolean) {
                            if (willRefreshOnDismiss) {
                                onRefresh()
                            }
                        }
                    })

                this.trackScreenView("Inbox Detail", simpleName)
                dialogFragment!!.show(childFragmentManager, null)
            } catch (illegalStateException: IllegalStateException) {
                illegalStateException.printStackTrace()
            }
        } else {
            // When offline, a delete tap does nothing. Otherwise the loader turns on here and is
            // switched off by deleteMessage's observer or by its no-observable branch.
            if (this.networkOn(localContext)) {
                binding.setLoaderOn(true)
                this.deleteMessage(messageModel!!.messageId.toString(), adapterPosition)
            }
        }
    }
}

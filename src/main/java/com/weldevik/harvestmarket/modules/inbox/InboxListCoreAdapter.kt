/*
 * Binds each MessageModel in the given list to a swipeable inbox row, showing the subject and a
 * formatted date and marking unread messages with a bold link-colored subject. The list is held by
 * reference rather than copied, so getItemCount and binding always read its current contents.
 * Every bound SwipeLayout is recorded in swipeLayoutList, and when any row starts to open, every
 * other recorded row is closed. Taps on the delete button and on the row content both go to the
 * same InboxListClickListener callback, which tells them apart by the view it receives.
 */
package com.weldevik.harvestmarket.modules.inbox

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.MessageModel
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout
import com.weldevik.harvestmarket.utils.DateOperations

/**
 * Adapter for recycler view holding list of messages
 *
 */
class InboxListCoreAdapter(
    activity: FragmentActivity,
    private val messagesList: ArrayList<MessageModel>,
    private val inboxListClickListener: InboxListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "InboxListCoreAdapter"
    /**
     * Only the application context is kept, and it is used just to resolve colors, so the adapter
     * holds no reference to the activity.
     */
    private val context: Context = activity.applicationContext
    /**
     * Assigned in the init block at the end of the class, which runs during construction and
     * therefore before any row is bound.
     */
    private val swipeLayoutList: ArrayList<SwipeLayout>

    /**
     * Interface to be implemented by fragment / activity
     * so that click is passed to them along with the view & position
     */
    interface InboxListClickListener {
        // The view is the one that was tapped, either the delete button or the content layout, so
        // the receiver can tell a delete from an open.
        fun onMessageItemClick(
            message: MessageModel?,
            position: Int,
            view: View?
        )
    }

    /**
     * Method to close any open list item
     */
    private fun closeSwipe(swipeLayout: SwipeLayout) {
        // The comparison is by identity, so the layout that is opening stays open while every
        // other recorded layout is closed.
        for (layout in swipeLayoutList) if (layout !== swipeLayout) layout.close()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.swipe_inbox_list_item_layout, viewGroup, false)
        return InboxViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageModel = messagesList[position]
        // The cast holds because onCreateViewHolder only ever creates InboxViewHolder.
        val inboxViewHolder = holder as InboxViewHolder
        inboxViewHolder.subjectText.text = messageModel.subject
        // date must be non-null; if it is null, the !! throws a NullPointerException while the row
        // is being bound.
        inboxViewHolder.descriptionText.text =
            DateOperations.getMessageDateFormat(messageModel.date!!)
        // The date is shown in descriptionText, so the time view is always hidden.
        inboxViewHolder.timeText.visibility = View.GONE
        // Both branches set color and typeface because holders are recycled, and a row that was
        // unread could otherwise keep its bold style when it is reused for a read message.
        if (messageModel.read) {
            inboxViewHolder.subjectText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.screenTextPrimary
                )
            )
            inboxViewHolder.subjectText.setTypeface(null, Typeface.NORMAL)
        } else {
            inboxViewHolder.subjectText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.action_link_color
                )
            )
            inboxViewHolder.subjectText.setTypeface(null, Typeface.BOLD)
        }
        // Layouts are added on every bind without checking for duplicates, so a recycled holder's
        // layout can appear in the list more than once.
        swipeLayoutList.add(inboxViewHolder.swipeLayout)
        inboxViewHolder.swipeLayout.isClickToClose = true
        inboxViewHolder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onClose(layout: SwipeLayout?, dragEdge: SwipeLayout.DragEdge?) {}
            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
            override fun onOpen(layout: SwipeLayout?) {}
            override fun onStartClose(layout: SwipeLayout?) {}
            // Opening one row triggers closeSwipe, which collapses the others; the remaining
            // callbacks do nothing.
            override fun onStartOpen(layout: SwipeLayout?) {
                closeSwipe(layout!!)
            }

            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
        })
        // The position is captured at bind time, so the callback receives the index the row had
        // when it was last bound.
        inboxViewHolder.deleteButton.setOnClickListener { view ->
            inboxListClickListener.onMessageItemClick(messageModel, position, view)
        }
        inboxViewHolder.contentLayout.setOnClickListener { view ->
            inboxListClickListener.onMessageItemClick(messageModel, position, view)
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    class InboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subjectText: AppCompatTextView
        val descriptionText: AppCompatTextView
        val timeText: AppCompatTextView
        val deleteButton: AppCompatTextView
        val swipeLayout: SwipeLayout
        val contentLayout: RelativeLayout
        val checkBox: AppCompatImageView

        /**
         * The view lookups run once for each inflated row, and binding reuses these references.
         * Each findViewById result is typed by its field, so an id that points to a view of a
         * different class fails here at runtime.
         */
        init {
            subjectText = itemView.findViewById(R.id.swipe_inbox_list_item_subject)
            descriptionText =
                itemView.findViewById(R.id.swipe_inbox_list_item_description)
            timeText = itemView.findViewById(R.id.swipe_inbox_list_item_time)
            deleteButton =
                itemView.findViewById(R.id.swipe_inbox_list_item_delete_button)
            swipeLayout = itemView.findViewById(R.id.swipe_inbox_list_item)
            contentLayout =
                itemView.findViewById(R.id.swipe_inbox_list_item_content_layout)
            checkBox = itemView.findViewById(R.id.swipe_inbox_list_item_check)
        }
    }

    init {
        swipeLayoutList = ArrayList()
    }
}

package com.weldevik.harvestmarket.jobs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListItemLayoutBinding
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.savings.SavingsFragment
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingListAdapter
import com.weldevik.harvestmarket.modules.savings.WeeklyAdCardAdapter
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps the view as a user does, and so only a view that is shown: fails, naming the view (and the
 * ancestor that hides it), when it or a parent is not visible or it is not on screen at all. A list's
 * row that is not clickable itself is an item click of its list. Answers whether the view handled it.
 */
fun tap(view: View, long: Boolean = false): Boolean {
    fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else
        runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
    var hider: View? = view
    while (hider != null && hider.visibility == View.VISIBLE) hider = hider.parent as? View
    assertTrue("${name(view)} is not shown" + (hider?.let { if (it === view) " (not visible)" else " (${name(it)} is not visible)" }
        ?: " (not on screen)"), view.isShown)
    val list = view.parent as? AdapterView<*>
    if (list != null && !long && !view.isClickable) {
        val position = list.getPositionForView(view)
        return list.performItemClick(view, position, list.getItemIdAtPosition(position))
    }
    return if (long) view.performLongClick() else view.performClick()
}

/** Steps every job test shares. */
internal object JobSteps {

    /**
     * The app's database and preferences are singletons that outlive a test in the same JVM; each
     * job starts as a fresh install, with both empty.
     */
    fun freshInstall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.initialize(app)
        AppPreferences.clear()
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).clearAllTables() }
    }

    /** Signed in, then the bottom bar's savings item. */
    fun openSavings(backend: StandInBackend): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_offers
        idle(4000)
        assertTrue(main.supportFragmentManager.fragments.any { it is SavingsFragment && it.isAdded })
        return main
    }

    /** The activity as the system brings it back after a configuration change: its fragments restored from its saved state. */
    fun recreate(activity: Activity): MainActivity {
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state)
        return Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup(state).get()
    }

    /** Runs the main looper in real time, as backend answers arrive on it. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    /** Every view with this id under root, in tree order. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> views(root: View, id: Int): List<T> = allViews(root).filter { it.id == id }.map { it as T }

    fun textsOf(root: View): String = allViews(root).filterIsInstance<TextView>().joinToString("\n") { it.text }

    /** Taps the view with this id under root (the one shown, if several are). */
    fun click(root: View, id: Int) {
        val all = views<View>(root, id)
        assertTrue(tap(all.firstOrNull { it.isShown } ?: all.first()))
    }

    /**
     * The row the list itself shows for this position, scrolled to and laid out first if it is not on
     * screen, with its data bindings (and so their click listeners) run.
     */
    fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        var holder = list.findViewHolderForAdapterPosition(position)
        if (holder == null || !holder.itemView.isShown || list.isLayoutRequested) {
            // The list's own layout pass, run at once: the app's timers (a banner's auto-scroll) stay still.
            list.scrollToPosition(position)
            list.measure(MeasureSpec.makeMeasureSpec(list.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.height, MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            holder = list.findViewHolderForAdapterPosition(position)
        }
        if (holder == null) {
            // Not laid out yet at all, or grown since: the next frames lay the screen out.
            idle(300)
            holder = list.findViewHolderForAdapterPosition(position)
        }
        assertNotNull("row $position of ${list.adapter?.javaClass?.simpleName} is not on screen (the list is ${list.width}x${list.height}, " +
            "shown ${list.isShown}, with ${list.childCount} rows laid out)", holder)
        DataBindingUtil.getBinding<ViewDataBinding>(holder!!.itemView)?.executePendingBindings()
        return holder
    }

    fun row(list: RecyclerView, position: Int): View = holder(list, position).itemView

    /** The list sheet's row at position, as its RecyclerView shows it. */
    fun row(sheet: BottomSheetShoppingList, position: Int): BottomSheetShoppingListItemLayoutBinding =
        (holder(sheet.binding.recycleViewVerticalContainer.recycleViewVertical, position) as BottomSheetShoppingListAdapter.ShoppingItemView).itemLayoutBinding

    /**
     * Drags a swipe row's surface across it as a finger does, revealing the actions of this edge
     * (Left: dragged to the right), which stay hidden until then.
     */
    fun swipeOpen(row: SwipeLayout, edge: SwipeLayout.DragEdge) {
        val (from, to) = if (edge == SwipeLayout.DragEdge.Left) 1f to row.width - 1f else row.width - 1f to 1f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, row.height / 2f, 0).also { row.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, from, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, step * 16L)
        send(MotionEvent.ACTION_UP, to, 170)
        idle(300)
    }

    /** The row a ListView (an expandable one, a popup's) shows for this flat position, scrolled to first if it is off screen. */
    fun listRow(list: ListView, position: Int): View {
        if (list.isLayoutRequested || position !in list.firstVisiblePosition..list.lastVisiblePosition) {
            list.setSelection(position)
            idle(300)
        }
        return list.getChildAt(position - list.firstVisiblePosition) ?: error("row $position of the list is not on screen")
    }

    /** The row the list's adapter builds for this position, bound as the list would bind it, off screen: only to read. */
    fun boundRow(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.executePendingBindings()
        return holder.itemView
    }

    /** The first row on screen (scrolled to in turn) that answers true. */
    fun rowWhere(list: RecyclerView, found: (View) -> Boolean): RecyclerView.ViewHolder =
        holder(list, (0 until list.adapter!!.itemCount).firstOrNull { found(row(list, it)) } ?: error("no such row in ${list.adapter?.javaClass?.simpleName}"))

    /** The row of the list whose view with this id reads text. */
    fun rowWithText(list: RecyclerView, id: Int, text: String): View =
        rowWhere(list) { r -> views<TextView>(r, id).any { it.text == text } }.itemView

    /** Every fragment of the activity, nested ones included. */
    fun allFragments(main: MainActivity): List<Fragment> {
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(main.supportFragmentManager.fragments)
    }

    /** The savings row of weekly ad cards. */
    fun flyerCards(main: MainActivity): RecyclerView =
        allViews(main.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is WeeklyAdCardAdapter }

    /** The savings row whose title reads this. */
    fun section(main: MainActivity, title: String): View {
        val rows = views<ViewGroup>(main.window.decorView, R.id.home_fragment_scroll).last { it.isShown }
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { row -> views<TextView>(row, R.id.savings_products_grid_core_title).any { it.text == title } }
    }
}

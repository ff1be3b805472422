package com.weldevik.harvestmarket

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app the way Android does: the manifest's launcher activity, then each activity it
 * starts in turn, running the main looper in real time so that the app's timers and the
 * backend's answers arrive.
 */
object AppLauncher {

    fun launch(seconds: Long = 8): Activity {
        var current: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = app.nextStartedActivity ?: continue
            if (next.component == null) continue // e.g. the system's permission prompt
            val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(activityClass, next).setup().get()
        }
        return current
    }

    /** Logs the demo customer in and saves it as the login screen does, then starts the app: MainActivity. */
    fun launchSignedIn(backend: StandInBackend): Activity {
        val customer = backend.logInDemo()
        AppPreferences.save("customerId", customer.customerId)
        return launch()
    }

    /** The activity, its fragments and the texts on screen, one per line. */
    fun describe(activity: Activity): String {
        val lines = mutableListOf("activity: ${activity.javaClass.simpleName}")
        fun fragments(list: List<Fragment>, depth: String) {
            for (fragment in list.filter { it.isAdded }) {
                lines += "fragment: $depth${fragment.javaClass.simpleName}"
                fragments(fragment.childFragmentManager.fragments, "$depth  ")
            }
        }
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, "")
        fun texts(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) lines += "text: ${view.text}"
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
        texts(activity.window.decorView)
        return lines.joinToString("\n")
    }
}

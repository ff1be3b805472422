package com.weldevik.harvestmarket

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the stand-in backend on 127.0.0.1, the app pointed at it, the
 * launcher activity started under Robolectric; prints the screen the app reaches. Left out of the
 * test run; the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun start() {
        println(AppLauncher.describe(AppLauncher.launch()))
    }
}

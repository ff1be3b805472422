package com.weldevik.harvestmarket.modules.login

import android.os.Bundle
import com.weldevik.harvestmarket.variables.FragmentId

/**
 * Lets login fragments drive the host activity: fragment switching, the welcome progress bar and
 * moving on to home.
 */
interface OnBoardLoginActivityInterface {
    // Function to set fragment id and tag
    fun setFragment(fragmentId: FragmentId?)

    // Function to set fragment id and tag with bundle data
    fun setFragment(fragmentId: FragmentId?, bundle: Bundle)

    // Function to show or hide the progress bar & update its value
    // progress bar shows welcome loader
    fun setRegistrationProgress(progressValue: Int, isVisible: Boolean)

    // Function to move to home page
    fun moveNext(message: String?, success: Boolean)
}

/*
 * Returns the same fragment it was built with on every call.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import androidx.fragment.app.Fragment

class OwnerFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

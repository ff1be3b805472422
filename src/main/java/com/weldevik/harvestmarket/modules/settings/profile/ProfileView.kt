package com.weldevik.harvestmarket.modules.settings.profile

import com.weldevik.harvestmarket.models.CustomerModel

/**
 * Implementers must accept a null customer in displayProfile.
 */
interface ProfileView {

    /**
     * To display profile details
     *  */
    fun displayProfile(customer: CustomerModel?)

    /**
     * To display success/failure message
     */
    fun snackDisplay(success:Boolean, message:String?)

}

/*
 * Declares the customer, store and locale lookups that CoreFragment and CoreDialogFragment both
 * implement, plus shared numeric constants.
 */
package com.weldevik.harvestmarket.base

import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.models.CustomerModel

interface Info {


    companion object {
        const val TRIGGER_AUTO_COMPLETE: Int = 600
        const val AUTO_COMPLETE_DELAY: Long = 600
        const val SEARCH_LIMIT: Int = 15
        /**
         * Both shown distance() implementations return this value as the text "1000".
         */
        const val DISTANCE = 1000
        const val LIMIT = 30
    }

    fun getCustomer(): CustomerModel?

    fun getCustomerId(): Long

    /**
     * Implementations return the stored customer's active shopping list id.
     */
    fun listId(): Long

    fun getBrowseStoreName(): String?

    fun isGuestUser(): Boolean

    fun getName(): String?

    fun getEmail(): String?

    fun getGender(): String?

    fun loyaltyNumber(): String?

    fun getBrowseStoreId(): Long

    fun getHomeStoreId(): Long

    fun getHomeStoreAppTitle1(): String?

    fun getHomeStoreAppTitle2(): String?

    fun homeStorePresent(): Boolean

    /**
     * Implementations return the language name of the given tag, written in that same language.
     */
    fun getLocale(locale: String?): String?

    fun getLocale(): String?

    fun accessAvailable(fragmentManager: FragmentManager? , message:String?):  Boolean

    fun distance(): String?

    fun loyalty(): Long?
}

/*
 * Loads the app's JSON configuration from a raw resource into a shared ConfigModel and answers
 * questions about it, mainly which side-menu entries a given user type may see. The companion's
 * instance getter creates the single Configuration on first access and parses the resource with
 * Gson into the companion-level configModel, which every instance method then reads. Menu lookups
 * filter the configured side-menu list by availability codes and user type, then sort by a
 * position field. Most accessors use non-null assertions, so instance must have been read and the
 * resource must have held non-blank JSON before they are called.
 */
package com.weldevik.harvestmarket

import android.location.Location
import android.os.Build
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.models.ConfigModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.SideMenuModel
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

/**
 * App specific configuration
 */
class Configuration {
    /**
     * Stored only through setLocation or direct assignment; nothing else in this class reads it.
     */
    var location: Location? = null

    // Java-style forms the callers use; their JVM names differ from the property accessors.
    @JvmName("updateLocation")
    fun setLocation(location: Location?) {
        this.location = location
    }

    val currency: String?
        @JvmName("currency") get() = getCurrency()

    /**
     * Exposes the companion-level model, so it reads null until instance has loaded a non-blank
     * resource.
     */
    val config: ConfigModel?
        get() = configModel
    fun appKey(): String {
        // Falls back to an empty string when no model has been loaded.
        return configModel?.appKey() ?: ""
    }

    fun couponAccessible(): Boolean {
        var menuSet: List<SideMenuModel>? = null
        val instance = Companion.instance
        if (instance != null) {
            // Throws if no customer is stored in preferences, and the non-null assertion on
            // menuSet below throws when instance is null.
            val customerModel: CustomerModel = AppPreferences.getCustomer()!!
            menuSet = customerModel.getUserType()?.let {
                instance.getMenuSet(
                    it
                )
            }
        }
        for (model in menuSet!!) {
            if (model.getScreenName().equals(
                    BaseApplication.getInstance().getApplicationContext().getResources()
                        .getString(R.string.coupons), ignoreCase = true
                )
            ) {
                // Returns the negation of the matched entry's availableToGuest flag; true when no
                // filtered entry is named like the coupons string.
                return !model.availableToGuest()
            }
        }
        return true
    }

    fun rewardsAccessible(): Boolean {
        var menuSet: List<SideMenuModel>? = null
        val instance = Companion.instance
        if (instance != null) {
            val customerModel: CustomerModel = AppPreferences.getCustomer()!!
            menuSet = customerModel.getUserType()?.let {
                instance.getMenuSet(
                    it
                )
            }
        }
        for (model in menuSet!!) {
            if (model.getScreenName().equals(
                    BaseApplication.getInstance().getApplicationContext().getResources()
                        .getString(R.string.rewards), ignoreCase = true
                )
            ) {
                // Returns the matched rewards entry's availableToGuest flag as is; true when no
                // entry matches.
                return model.availableToGuest()
            }
        }
        return true
    }

    fun menuAccessibleToGuest(menuName: String?): Boolean {
        val configuration = Companion.instance!!
        val customerModel: CustomerModel = AppPreferences.getCustomer()!!
        // Searches the filtered set for this user type, so entries dropped by getMenuSet fall
        // through to the default true.
        val sideMenuSet = configuration.getMenuSet(customerModel.getUserType()!!)
        if (sideMenuSet != null) {
            for (model in sideMenuSet) {
                if (model.getScreenName().equals(menuName, ignoreCase = true)) {
                    return model.availableToGuest()
                }
            }
        }
        return true
    }

    /**
     * Reads the unfiltered configured list and returns false only when an entry with the given
     * name, compared case-insensitively, has availability code 3.
     */
    fun menuAvailableToUser(menuName: String?): Boolean {
        val menuModels = configModel?.getSideMenuList()
        if (menuModels != null && menuModels.isNotEmpty()) {
            for (model in menuModels) {
                // For a null entry toString yields the text "null", so the name comparison still
                // runs without throwing.
                if (model?.getScreenName().toString().equals(menuName, ignoreCase = true) && model?.getIsAvailable() == 3) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Builds a fresh mutable copy of the configured list, so the filtering below never alters
     * configModel's own list.
     */
    private fun getMenuSet(userType: Int): MutableList<SideMenuModel>? {
        val menuSet = configModel?.getSideMenuList()?.toMutableList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24
            // Availability code 3 is dropped for everyone; userType 2 additionally loses code 1
            // and every other user type loses code 2.
            menuSet?.removeIf { it.getMenuId() < 0 || it.getIsAvailable() == 3 }
            if (userType == 2) {
                menuSet?.removeIf { it.getIsAvailable() == 1 }
            } else {
                menuSet?.removeIf { it.getIsAvailable() == 2 }
            }
        } else {
            // Below API 24 removeIf is unavailable, so the copy is emptied and refilled from the
            // configured list with the same availability checks.
            menuSet?.clear()
            for (model in configModel!!.getSideMenuList()!!) {
                if (model.getIsAvailable() != 3 && model.getMenuId() > 0) {
                    if (userType == 2) {
                        if (model.getIsAvailable() != 1) {
                            menuSet?.add(model)
                        }
                    } else {
                        if (model.getIsAvailable() != 2) {
                            menuSet?.add(model)
                        }
                    }
                }
            }
        }
        // Subtraction comparator gives ascending position: with positions 3 and 1 it returns 2, so
        // the entry at position 1 comes first.
        menuSet?.sortWith { menuModel1, menuModel2 -> menuModel1.getPosition() - menuModel2.getPosition() }
        return menuSet
    }

    fun companyId(): Int {
        // Throws NullPointerException if the configuration has not been loaded, as do the other
        // accessors that assert configModel.
        return configModel!!.companyId()
    }

    fun enableVendorFooter(): Boolean {
        return configModel!!.getVendorFooter()
    }

    fun splashIconVisible(): Boolean {
        return configModel!!.isIconVisible
    }

    fun splashProgressVisible(): Boolean {
        return configModel!!.isProgressVisible
    }

    fun splashTextVisible(): Boolean {
        return configModel!!.isSplashTextVisible
    }

    fun getLoyaltyPresent(): Boolean {
        return configModel!!.getLoyaltyPresent()
    }

    fun companyName(): String? {
        return configModel?.getCompanyName()
    }

    fun getLocale(): String? {
        return configModel?.getLocale()
    }

    fun getRewardsBanner(): Int {
        return configModel!!.getRewardsBanner()
    }

    fun getRewardsGuestBanner(): String? {
        return configModel?.getRewardsGuestBanner()
    }

    fun getRewardsGuestMessage(): String? {
        return configModel?.getRewardsGuestMessage()
    }

    fun getCurrency(): String? {
        return configModel?.getCurrency()
    }

    companion object {
        /**
         * Shared by all callers and written only by configurationParser; it stays null if the
         * resource is blank.
         */
        var configModel: ConfigModel? = null
        var ourInstance: Configuration? = null

        @JvmName("instanceOrNull")
        fun getInstance(): Configuration? = instance

        /**
         * Lazily creates the singleton on the first read and loads the raw resource named
         * harvest_market_config, found by name at runtime, into configModel.
         */
        val instance: Configuration?
            /**
             * Singleton of the configuration
             *
             * @return Configuration
             */
            get() {
                val context = BaseApplication.getInstance().getApplicationContext()

                if (ourInstance == null) {
                    // ourInstance is assigned before parsing, so later reads skip loading even if
                    // this first load threw.
                    ourInstance = Configuration()
                    val inputStream = context.resources.openRawResource(
                            context.resources.getIdentifier(
                            "harvest_market_config",
                        "raw", context.packageName
                    )
                    )
                    configurationParser(getJsonString(inputStream))
                }

                // Runs on every read, not only the first, so preferences are initialized before
                // any instance method fetches the customer.
                AppPreferences.initialize(context)
                return ourInstance
            }

        /**
         * Copies the stream in 1024-character UTF-8 chunks; on an IOException it logs and returns
         * whatever was read before the failure.
         */
        private fun getJsonString(`is`: InputStream): String {
            val writer: Writer = StringWriter()
            val buffer = CharArray(1024)
            try {
                val reader =
                    BufferedReader(InputStreamReader(`is`, StandardCharsets.UTF_8))
                var n: Int
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Closed in finally so the resource stream is released whether or not reading
                    // failed.
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return writer.toString()
        }

        /**
         * Parses only when the text has a non-whitespace character; otherwise configModel keeps
         * its previous value.
         */
        private fun configurationParser(jsonString: String?) {
            if (jsonString != null) {
                var len1 = jsonString.length
                var st = 0
                var start: Int = st
                var end: Int = len1 - 1
                var startIndex = start
                var endIndex = end

                // Trims leading and trailing whitespace before checking for content
                while (startIndex <= endIndex) {
                    // Characters at or below the space character count as whitespace; start 0
                    // scans forward from the front, start 1 scans backward from the end.
                    val value = jsonString[if (start == 0) startIndex else endIndex] <= ' '
                    if (start == 0) {
                        if (!value) {
                            start = 1
                        } else {
                            ++startIndex
                        }
                    } else {
                        if (!value) {
                            break
                        }

                        --endIndex
                    }
                }
                // For "  {}\n" the front scan stops at index 2 and the back scan stops at index 3,
                // giving "{}".
                var trimmed = jsonString.subSequence(startIndex, endIndex + 1)
                if (trimmed.toString().isNotEmpty()) {
                    // Gson receives the untrimmed string; the trimmed copy only guards against
                    // blank input.
                    configModel = Gson().fromJson(jsonString, ConfigModel::class.java)
                }
            }
        }

        /**
         * Uses the old menu order if enableV4Menu is false in the white label config
         */
        fun getSideMenuSet(userType: Int): List<SideMenuModel> {
            val context = BaseApplication.getInstance().getApplicationContext()
            val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(context)
            // The cast assumes the white-label list is mutable at runtime; on API 24+ removeIf
            // filters this same list in place.
            val menuSet = whiteLabelConfig.getSideMenuList() as MutableList<SideMenuModel>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24
                // Uses the same availability rules as getMenuSet: code 3 is always removed and
                // userType 2 is treated separately from all other user types.
                menuSet.removeIf { menu ->  menu.getMenuId() < 0 || menu.getIsAvailable() == 3 }
                if (userType == 2) {
                    menuSet.removeIf { menu -> menu.getIsAvailable() == 1 }
                } else {
                    menuSet.removeIf { menu -> menu.getIsAvailable() == 2 }
                }
            } else {
                var filteredMenuList = mutableListOf<SideMenuModel>()
                // This path iterates configModel's list rather than the white-label list, then
                // copies the filtered entries into menuSet.
                for (model in configModel?.getSideMenuList() as MutableList<SideMenuModel>) {
                    if (model.getIsAvailable() != 3 && model.getMenuId() > 0) {
                        if (userType == 2) {
                            if (model.getIsAvailable() != 1) {
                                filteredMenuList.add(model)
                            }
                        } else {
                            if (model.getIsAvailable() != 2) {
                                filteredMenuList.add(model)
                            }
                        }
                    }
                }
                menuSet.clear()
                menuSet.addAll(filteredMenuList)
            }

            // The white-label config is fetched a second time here to choose the sort key:
            // profile-menu position when the V4 menu is enabled, otherwise the plain position.
            if (ConfigurationOperations.whiteLabelConfig(BaseApplication.getInstance().getApplicationContext()).isEnableV4Menu) {
                menuSet.sortWith(Comparator { menuModel1, menuModel2 -> menuModel1.getProfileMenuPosition() - menuModel2.getProfileMenuPosition() })
            } else {
                menuSet.sortWith(Comparator { menuModel1, menuModel2 -> menuModel1.getPosition() - menuModel2.getPosition() })
            }
            return menuSet
        }
    }
}

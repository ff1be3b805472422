/*
 * Turns side-menu and dashboard-card taps into screen changes, and builds the side-menu list shown
 * to a customer. A tap passes a guest gate in triggerMenuClick and then reaches menuClicked.
 * Logout and login-or-register clear app data on an IO coroutine, then finish on the main thread
 * by opening OnBoardLoginActivity. Any other entry is checked by an access test, mapped to a
 * FragmentId and passed to MainActivityInterface.setFragment. Dashboard cards take the same route,
 * keyed either by screen name or by controller name. The only shared state is one coroutine scope
 * whose parent Job is created once for the whole object.
 */
package com.weldevik.harvestmarket.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.DashboardModel
import com.weldevik.harvestmarket.models.SideMenuModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ServiceAction
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MenuHandler {

    /**
     * Created once for the object, so every coroutine launched by the logout flows is a child of
     * this same Job.
     */
    private val parentJob = Job()
    /**
     * Dispatchers.IO is already the scope's default, so the explicit IO passed to launch below
     * changes nothing.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Converts the string resource ID to its text, then scans the module list in order and returns
     * the first item whose screenName matches it ignoring case. Returns null when none match.
     * Every item checked is logged as JSON, and a new Gson is built for each one.
     */
    fun getModule(context: Context, menuName: Int): SideMenuModel? {
        val name = context.resources.getString(menuName)

        for (item in ConfigurationOperations.getModuleList(context)) {
            Logger.i(MenuHandler::class.java.simpleName, "$name :: ${Gson().toJson(item)}")
            if (name.equals(item.screenName, true)) {
                return item
            }
        }
        return null
    }

    /**
     * A registered user always goes through. A guest goes through only if the entry is
     * availableToGuest, and otherwise gets the guest heads-up with an empty menu name.
     */
    fun triggerMenuClick(view: View,
                         guestUser: Boolean,
                         sideMenuModel: SideMenuModel,
                         mainActivityInterface: MainActivityInterface,
                         activity: AppCompatActivity) {

        if (guestUser) {
            if (sideMenuModel.availableToGuest()) {
                menuClicked(sideMenuModel, mainActivityInterface, activity)
            } else {
                HeadsUpHandler.guestHeadsUp(activity.supportFragmentManager, "")
            }
        } else menuClicked(sideMenuModel, mainActivityInterface, activity)
    }

    /**
     * Builds a name-to-drawable table, keyed by the resource text. If two keys are equal, the
     * later put replaces the earlier one.
     */
    private fun menuIconMap(resource: Resources): HashMap<String, Int> {
        val pairs = HashMap<String, Int>()

        pairs[resource.getString(R.string.home)] = R.drawable.ic_dorothy_home_logo
        pairs[resource.getString(R.string.inbox)] = R.drawable.ic_dorothy_inbox_logo
        pairs[resource.getString(R.string.shopping_list)] = R.drawable.ic_dorothy_my_list_logo

        // Only some keys are lowercased. getMenuIcon lowercases the name before lookup, so a key
        // stored as, for example, "Help" is found neither for "Help" nor for "help".
        pairs[resource.getString(R.string.my_wallet).lowercase()] = R.drawable.ic_dorothy_my_wallet_logo
        pairs[resource.getString(R.string.my_receipts).lowercase()] = R.drawable.ic_dorothy_my_receipts_logo
        pairs[resource.getString(R.string.recipes).lowercase()] = R.drawable.ic_dorothy_recipe_logo

        pairs[resource.getString(R.string.my_faves)] = R.drawable.icon_v_four_myfavs
        pairs[resource.getString(R.string.my_profile)] = R.drawable.ic_dorothy_settings_logo

        pairs[resource.getString(R.string.coupons)] = R.drawable.ic_dorothy_offers_logo
        pairs[resource.getString(R.string.flyer).lowercase()] = R.drawable.ic_dorothy_flyer_logo
        pairs[resource.getString(R.string.specials)] = R.drawable.ic_dorothy_specials_logo

        pairs[resource.getString(R.string.fuel_rewards)] = R.drawable.ic_dorothy_fuelrewards_logo
        pairs[resource.getString(R.string.v_four_rewards_title)] = R.drawable.icon_v_four_rewards

        pairs[resource.getString(R.string.help)] = R.drawable.ic_dorothy_help_logo
        pairs[resource.getString(R.string.contact_us)] = R.drawable.ic_dorothy_contact_us_logo
        pairs[resource.getString(R.string.feedback)] = R.drawable.ic_dorothy_feedback_logo

        pairs[resource.getString(R.string.logout)] = R.drawable.ic_dorothy_logout_logo

        pairs[resource.getString(R.string.shop_online)] = R.drawable.shop_online

        // Guest user entry
        pairs[resource.getString(R.string.login_or_register)] = R.drawable.ic_dorothy_register_logo
        return pairs
    }

    /**
     * Rebuilds the whole icon table on every call. The result is never null: a missing key logs
     * the name and table and falls back to the application logo.
     */
    private fun getMenuIcon(menuName: String, context: Context): Int? {
        val menuIconMap = menuIconMap(context.resources)

        return if (menuIconMap.containsKey(menuName.lowercase()) && menuIconMap[menuName.lowercase()] != null)
            menuIconMap[menuName.lowercase()]
        else {
            Log.e("MenuHandler", "$menuName :::\n$menuIconMap")
            R.drawable.ic_application_logo
        }
    }

    /**
     * Starts from the configured menu set for the customer's userType, keeps the original order,
     * and drops every entry whose profileMenu is false. Counts are set on the objects returned by
     * getSideMenuSet. A null entry in the set makes menu!! throw.
     */
    fun createSideMenuList(context: Context, customer: CustomerModel): List<SideMenuModel> {
        val initialMenu = Configuration.getSideMenuSet(customer.userType)
        val menuList = mutableListOf<SideMenuModel>()

        initialMenu.forEach { menu ->
            if (menu!!.profileMenu) {
                when {
                    // getShoppingCount always returns 0, so the shopping-list count is always 0
                    // here.
                    menu.screenName.equals(context.resources.getString(R.string.shopping_list), true) -> menu.count = getShoppingCount(context)
                    menu.screenName.equals(context.resources.getString(R.string.inbox), true) -> {
                        // Guests always see an inbox count of 0. Registered users get the count
                        // stored under the inbox label's text.
                        if (customer.isGuestUser)
                            menu.count = 0
                        else
                            menu.count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
                    }
                }

                if (menu.screenName.equals(context.resources.getString(R.string.feedback), true)) {
                    // Feedback is only listed when a survey is configured
                    val surveyURL = AppPreferences.get("surveyURL")!!
                    val surveyImageMediaPath = AppPreferences.get("surveyImageMediaPath")!!
                    if (!TextUtils.isEmpty(surveyURL) && !TextUtils.isEmpty(surveyImageMediaPath))
                        menuList.add(menu)
                } else if (menu.screenName.equals(context.resources.getString(R.string.shop_online), true)) {
                    // Shop online is only listed when an e-commerce URL is configured
                    val ecommerceURL = AppPreferences.get("ecommerceURL")!!
                    // Shop online is kept only when ecommerceURL is non-empty. Every other profile
                    // entry is kept unconditionally.
                    if (!TextUtils.isEmpty(ecommerceURL)) menuList.add(menu)
                } else menuList.add(menu)
            }
        }
        // Returns a fresh ArrayList copy rather than the list built above.
        return ArrayList(menuList)
    }

    /**
     * Rebuilds the full side-menu list, including its preference reads, on every call. It then
     * returns the first entry whose screenName matches the resource text ignoring case, or null.
     * Each item checked is logged at error level.
     */
    fun getSideMenu(context: Context, customer: CustomerModel, menuName: Int): SideMenuModel? {
        val name = context.resources.getString(menuName)

        for (item in createSideMenuList(context, customer)) {
            Logger.e(MenuHandler::class.java.simpleName, "$name :: ${Gson().toJson(item)}")
            if (name.equals(item.screenName, true)) {
                return item
            }
        }
        return null
    }

    /**
     * Decides whether a menu tap may open its screen. For guests, rewards is refused with a
     * heads-up when rewardsAccessible() is true and allowed when it is false. Coupons are always
     * allowed, and any other name is allowed only if menuAccessibleToGuest accepts it, with a
     * heads-up shown on refusal. For registered users, only rewards is gated: it needs a non-empty
     * loyalty number, and a refusal shows nothing.
     */
    private fun accessTest(menuName: String,
                           fragmentManager: FragmentManager,
                           customer: CustomerModel,
                           context: Context): Boolean {

        return if (customer.isGuestUser) {
            when {
                menuName.equals(context.resources.getString(R.string.rewards), true) -> {
                    if (Configuration.getInstance()!!.rewardsAccessible()) {
                        HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                        false
                    } else true
                }

                menuName.equals(context.resources.getString(R.string.coupons), true) -> true

                else -> {
                    if (!Configuration.getInstance()!!.menuAccessibleToGuest(menuName)) {
                        HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                        false
                    } else true
                }
            }
        } else {
            when {
                menuName.equals(context.resources.getString(R.string.rewards), true) -> {
                    !customer.loyaltyNumber().isNullOrEmpty()
                }

                else -> true
            }
        }
    }

    /**
     * Checks in order and the first match wins; any unmatched name, including About when no branch
     * matches, falls back to the dashboard. Lowercasing the resource text makes no difference,
     * because equals is called with ignoreCase true.
     */
    private fun getFragmentIdFromName(menu: SideMenuModel, context: Context): FragmentId {
        return when {
            menu.screenName.equals(context.resources.getString(R.string.home).lowercase(), true) -> FragmentId.DashboardFragmentId
            menu.screenName.equals(context.resources.getString(R.string.about).lowercase(), true) -> FragmentId.FragmentAboutId
            menu.screenName.equals(context.resources.getString(R.string.specials).lowercase(), true) -> FragmentId.FragmentSpecialsId
            menu.screenName.equals(context.resources.getString(R.string.help).lowercase(), true) -> FragmentId.FragmentHelpId
            menu.screenName.equals(context.resources.getString(R.string.shopping_list).lowercase(), true) -> FragmentId.ShoppingListCoreFragment

            // Contact us maps to FragmentFeedbackId, not to a separate contact screen.
            menu.screenName.equals(context.applicationContext.resources.getString(R.string.contact_us), true) -> FragmentId.FragmentFeedbackId
            menu.screenName.equals(context.applicationContext.resources.getString(R.string.favorites), true) -> FragmentId.FavouritesFragmentId
            menu.screenName.equals(context.applicationContext.resources.getString(R.string.my_profile), true) -> FragmentId.FragmentProfileId

            else -> FragmentId.DashboardFragmentId
        }
    }

    /**
     * Card overload recognising only home, specials and shopping list; every other name goes to
     * the dashboard. A null screenName is compared as an empty string.
     */
    private fun getFragmentIdFromName(menu: DashboardModel.InnerCard, context: Context): FragmentId {
        return when {
            (menu.screenName ?: "").equals(context.resources.getString(R.string.home).lowercase(), true) -> FragmentId.DashboardFragmentId
            (menu.screenName ?: "").equals(context.resources.getString(R.string.specials).lowercase(), true) -> FragmentId.FragmentSpecialsId
            (menu.screenName ?: "").equals(context.resources.getString(R.string.shopping_list).lowercase(), true) -> FragmentId.ShoppingListCoreFragment
            else -> FragmentId.DashboardFragmentId
        }
    }

    /**
     * Any exception in the synchronous part is printed and swallowed, so the tap then does
     * nothing. That includes the cast when the activity is not a MainActivity, and a null
     * customer. Exceptions thrown inside the launched coroutines are outside this try block.
     */
    fun menuClicked(sideMenu: SideMenuModel, mainActivityInterface: MainActivityInterface, activity: AppCompatActivity) {
        try {
            val mainActivity = activity as MainActivity

            val fragmentManager = activity.supportFragmentManager
            val context = activity.applicationContext
            val customer = AppPreferences.getCustomer(context)!!
            val menuName = sideMenu.screenName

            when {
                // Logout and login-or-register share one branch. The path taken depends on
                // MainActivity.isGuestUser(), not on the customer read above.
                menuName.equals(context.resources.getString(R.string.logout), true) || menuName.equals(context.resources.getString(R.string.login_or_register), true) -> {
                    AppPreferences.initialize(context)
                    if (mainActivity.isGuestUser()) {
                        // The loader is shown before the coroutine starts, and it is hidden only
                        // after the IO work returns to the main thread.
                        mainActivity.toggleLoader(true, "")
                        coroutineScope.launch(Dispatchers.IO) {
                            // Database clearing runs on IO. Everything that touches the activity
                            // or preferences afterwards runs in the withContext(Main) block, after
                            // the clear has finished.
                            AppDatabase.clearAppData(BaseApplication.getInstance().applicationContext)
                            withContext(Dispatchers.Main) {
                                mainActivity.toggleLoader(false, "")
                                // The guest path resets a few flags and clears only the listed
                                // keys, so other preferences survive. The registered path instead
                                // calls AppPreferences.clear() with no key.
                                AppPreferences.save("shoppingListAlertDisplay", false)
                                AppPreferences.save("store", false)

                                AppPreferences.clear("storeObject")
                                AppPreferences.clear("storehours")
                                AppPreferences.clear("storeFloorMap")

                                AppPreferences.clear("customerId")
                                AppPreferences.clear("isShowCaseView")
                                AppPreferences.clear("isShowRecipeNewIcon")
                                // The database instance is destroyed only after clearAppData has
                                // finished on IO.
                                AppDatabase.destroyInstance()
                                mainActivity.dataSyncAction(ServiceAction.STOP)
                                // Resetting the Configuration singleton happens only on this guest
                                // path. Any later Configuration.getInstance()!! therefore depends
                                // on it being set up again.
                                Configuration.ourInstance = null
                                activity.startActivity(Intent(context, OnBoardLoginActivity::class.java))
                                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
                                activity.finish()
                            }
                        }
                    } else {
                        // Registered logout shows a success notice, then waits 600 ms on the main
                        // looper before stopping sync and wiping data. This keeps the loader and
                        // notice on screen before the activity finishes.
                        mainActivity.toggleLoader(true, null)
                        coroutineScope.launch(Dispatchers.IO) {
                            AppDatabase.clearAppData(BaseApplication.getInstance().applicationContext)
                            withContext(Dispatchers.Main) {
                                NotifyUser.notifySuccess(
                                    activity,
                                    activity.resources.getString(R.string.logout_successful),
                                    null
                                )
                                Handler(Looper.getMainLooper()).postDelayed({
                                    mainActivity.toggleLoader(false, null)
                                    mainActivity.dataSyncAction(ServiceAction.STOP)
                                    // Order within the delayed block: stop the data sync, wipe app
                                    // data, destroy the database, clear all preferences, then
                                    // start onboarding and finish this activity.
                                    ClearAppData.wipeAllData(activity)
                                    AppDatabase.destroyInstance()
                                    AppPreferences.clear()
                                    activity.startActivity(Intent(activity, OnBoardLoginActivity::class.java))
                                    activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
                                    activity.finish()
                                }, 600)
                            }
                        }
                    }
                }

                else -> if (accessTest(menuName, fragmentManager, customer, context)) {
                    // Any other entry opens its mapped fragment, but only when accessTest allows
                    // it.
                    mainActivityInterface.setFragment(getFragmentIdFromName(sideMenu, context))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dashboard-card version. Unlike the side-menu version, it initializes preferences before
     * reading the customer. A null screenName is passed to accessTest as an empty string, so for a
     * guest it falls to menuAccessibleToGuest.
     */
    fun menuClicked(menuCard: DashboardModel.InnerCard, mainActivityInterface: MainActivityInterface, activity: FragmentActivity) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val context = activity.applicationContext
            AppPreferences.initialize(context)
            val customer = AppPreferences.getCustomer(context)!!
            val menuName = menuCard.screenName

            if (accessTest(menuName ?: "", fragmentManager, customer, context)) {
                mainActivityInterface.setFragment(getFragmentIdFromName(menuCard, context))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like the card overload above, except that the controller name picks both the access rule and
     * the target fragment. The screen name is still used for the guest heads-up and the guest
     * accessibility check.
     */
    fun menuClickedByControllerName(menuCard: DashboardModel.InnerCard, mainActivityInterface: MainActivityInterface, activity: FragmentActivity) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val context = activity.applicationContext
            AppPreferences.initialize(context)
            val customer = AppPreferences.getCustomer(context)!!
            val controllerName = menuCard.controllerName
            val menuName = menuCard.screenName

            if (accessTestByControllerName(menuName ?: "", controllerName ?: "", fragmentManager, customer, context)) {
                mainActivityInterface.setFragment(getFragmentIdFromControllerName(menuCard, context))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // VC based menu click implementation
    private fun accessTestByControllerName(menuName: String,
                           controllerName:String,
                           fragmentManager: FragmentManager,
                           customer: CustomerModel,
                           context: Context): Boolean {

        // Same rules as accessTest, but rewards and offers are recognised by controllerName. A
        // guest's other entries are still judged by menuName through menuAccessibleToGuest.
        return if (customer.isGuestUser) {
            when {
                controllerName.equals(context.resources.getString(R.string.rewards_vc), true) -> {
                    if (Configuration.getInstance()!!.rewardsAccessible()) {
                        HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                        false
                    } else true
                }

                controllerName.equals(context.resources.getString(R.string.offers_vc), true) -> true

                else -> {
                    if (!Configuration.getInstance()!!.menuAccessibleToGuest(menuName)) {
                        HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                        false
                    } else true
                }
            }
        } else {
            when {
                controllerName.equals(context.resources.getString(R.string.rewards_vc), true) -> {
                    !customer.loyaltyNumber().isNullOrEmpty()
                }

                else -> true
            }
        }
    }

    // VC based menu click implementation
    private fun getFragmentIdFromControllerName(menu: DashboardModel.InnerCard, context: Context): FragmentId {
        // Only the home and store-specials controller names are mapped. A null or unknown
        // controller name opens the dashboard.
        return when {
            (menu.controllerName ?: "").equals(context.resources.getString(R.string.home_vc).lowercase(), true) -> FragmentId.DashboardFragmentId
            (menu.controllerName ?: "").equals(context.resources.getString(R.string.store_specials_vc).lowercase(), true) -> FragmentId.FragmentSpecialsId
            else -> FragmentId.DashboardFragmentId
        }
    }

    /**
     * Always returns 0 and ignores context.
     */
    fun getShoppingCount(context: Context): Int {
        return 0
    }
}

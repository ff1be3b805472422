/*
 * Maps FragmentId values to new fragment instances for navigation, and maps a live fragment back
 * to its FragmentId. get builds a fresh instance on every call without caching. It passes the
 * Bundle only to the screens handled in block branches, and every other screen gets no arguments.
 * getIdByFragment covers a small set of exact classes and reports every other fragment as the
 * dashboard. A round trip through both methods therefore restores a specific screen only for the
 * classes it lists.
 */
package com.weldevik.harvestmarket.utils

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.weldevik.harvestmarket.modules.coupon.FragmentCoupons
import com.weldevik.harvestmarket.modules.dashboard.FragmentDashboard
import com.weldevik.harvestmarket.modules.events.EventsDetailFragment
import com.weldevik.harvestmarket.modules.events.EventsFragment
import com.weldevik.harvestmarket.modules.favourites.FavouritesFragment
import com.weldevik.harvestmarket.modules.feedback.FeedbackFragment
import com.weldevik.harvestmarket.modules.flyer.FragmentFlyerPage
import com.weldevik.harvestmarket.modules.help.HelpFragment
import com.weldevik.harvestmarket.modules.inbox.InboxCoreFragment
import com.weldevik.harvestmarket.modules.login.forgotpwd.ForgotPasswordFragment
import com.weldevik.harvestmarket.modules.login.loginuser.LoginFragment
import com.weldevik.harvestmarket.modules.login.registeruser.RegisterUserFragment
import com.weldevik.harvestmarket.modules.mealplanner.MealPlannerFragment
import com.weldevik.harvestmarket.modules.promotions.FragmentSpecials
import com.weldevik.harvestmarket.modules.recipes.RecipeDetailFragment
import com.weldevik.harvestmarket.modules.recipes.RecipesFragment
import com.weldevik.harvestmarket.modules.savings.SavingsFragment
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import com.weldevik.harvestmarket.modules.settings.AboutFragment
import com.weldevik.harvestmarket.modules.settings.UserSettingsFragment
import com.weldevik.harvestmarket.modules.settings.profile.ProfileFragment
import com.weldevik.harvestmarket.modules.store.StoreOperationsFragment
import com.weldevik.harvestmarket.modules.store.StoreSelectionFragment
import com.weldevik.harvestmarket.variables.FragmentId

class GetFragmentById {

    companion object {

        fun get(fragmentName: FragmentId?, bundle: Bundle?): Fragment {
            // Goes through the enum name. A null fragmentName becomes the text "null", which
            // valueOf rejects with IllegalArgumentException.
            val fragmentId: FragmentId = FragmentId.valueOf(fragmentName.toString())

            return when (fragmentId) {
                // Screens written as single expressions are created with their no-argument
                // constructors and never receive the bundle.
                FragmentId.LoginFragmentId -> LoginFragment()
                FragmentId.RegisterUserFragmentId -> RegisterUserFragment()
                FragmentId.StoreSelectionFragmentId -> StoreSelectionFragment()

                FragmentId.DashboardFragmentId -> FragmentDashboard()
                FragmentId.FragmentSavingsId -> SavingsFragment()
                FragmentId.FragmentSpecialsId -> FragmentSpecials()
                FragmentId.FragmentCouponsId -> FragmentCoupons()
                FragmentId.FavouritesFragmentId -> FavouritesFragment()
                FragmentId.FragmentUserSettingId -> UserSettingsFragment()

                FragmentId.FragmentAboutId -> AboutFragment()
                FragmentId.FragmentHelpId -> HelpFragment()
                FragmentId.FragmentFeedbackId -> FeedbackFragment()
                FragmentId.FragmentProfileId -> ProfileFragment()
                FragmentId.FragmentInboxMessageId -> InboxCoreFragment()
                FragmentId.FragmentFlyerPageId -> FragmentFlyerPage()

                // The bundle is attached as it is, so a null bundle leaves the fragment without
                // arguments.
                FragmentId.StoreOperationsFragmentId -> {
                    val fragment = StoreOperationsFragment()
                    fragment.arguments = bundle

                    fragment
                }
                FragmentId.RecipesFragmentId -> {
                    val fragment = RecipesFragment()
                    fragment.arguments = bundle

                    fragment
                }
                FragmentId.RecipeDetailActivityId -> {
                    val fragment = RecipeDetailFragment()
                    fragment.arguments = bundle

                    fragment
                }
                FragmentId.FragmentEventsId -> EventsFragment()
                FragmentId.FragmentMealPlannerId -> MealPlannerFragment()
                // Builds the same class as RecipesFragmentId, so only the bundle passed in differs
                // between these two ids.
                FragmentId.AddMealsFragmentId -> {
                    val fragment = RecipesFragment()
                    fragment.arguments = bundle

                    fragment
                }
                FragmentId.FragmentEventsDetailsId -> {
                    val fragment = EventsDetailFragment()
                    fragment.arguments = bundle

                    fragment
                }

                // Any id without a branch falls through to the else case below and gets a new
                // FragmentDashboard that ignores the bundle.
                FragmentId.ForgotPasswordFragment -> {
                    val fragment = ForgotPasswordFragment()
                    fragment.arguments = bundle

                    fragment
                }
                else -> FragmentDashboard()
            }
        }

        fun getIdByFragment(fragment: Fragment): FragmentId {

            // Compares the exact runtime class, so a subclass of a listed fragment does not match
            // and falls through to DashboardFragmentId.
            return when (fragment.javaClass) {
                SearchResultMainFragment::class.java -> FragmentId.SearchResultMainFragmentId
                FragmentFlyerPage::class.java -> FragmentId.FragmentFlyerPageId
                StoreOperationsFragment::class.java -> FragmentId.StoreOperationsFragmentId
                RecipesFragment::class.java -> FragmentId.RecipesFragmentId
                RecipeDetailFragment::class.java -> FragmentId.RecipeDetailActivityId
                RecipesFragment::class.java -> FragmentId.AddMealsFragmentId
                EventsDetailFragment::class.java -> FragmentId.FragmentEventsDetailsId
                ForgotPasswordFragment::class.java -> FragmentId.ForgotPasswordFragment

                else -> FragmentId.DashboardFragmentId
            }
        }
    }
}

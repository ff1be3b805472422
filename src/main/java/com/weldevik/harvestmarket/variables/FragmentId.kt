/*
 * Gives a set of screens and one back-stack action a fixed integer index each.
 */
package com.weldevik.harvestmarket.variables

enum class FragmentId(val index: Int) {
    /**
     * Indexes run from 0 to 26 in declaration order, so each index equals the entry's ordinal, and
     * inserting an entry mid-list without renumbering the ones after it would break that match.
     */
    PopBackStack(index = 0),
    LoginFragmentId(index = 1),
    RegisterUserFragmentId(index = 2),
    StoreSelectionFragmentId(index = 3),
    DashboardFragmentId(index = 4),
    FragmentSavingsId(index = 5),
    FragmentSpecialsId(index = 6),
    FragmentCouponsId(index = 7),
    FragmentBottomSheetShoppingList(index = 8),
    SearchResultMainFragmentId(index = 9),
    ShoppingListCoreFragment(index = 10),
    FavouritesFragmentId(index = 11),
    FragmentUserSettingId(index = 12),
    FragmentAboutId(index = 13),
    FragmentHelpId(index = 14),
    FragmentFeedbackId(index = 15),
    FragmentProfileId(index = 16),
    FragmentInboxMessageId(index = 17),
    FragmentFlyerPageId(index = 18),
    StoreOperationsFragmentId(index = 19),
    RecipesFragmentId(index = 20),
    RecipeDetailActivityId(index = 21),
    FragmentEventsId(index = 22),
    FragmentMealPlannerId(index = 23),
    AddMealsFragmentId(index = 24),
    FragmentEventsDetailsId(index = 25),
    ForgotPasswordFragment(index = 26),




}

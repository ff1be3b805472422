/*
 * Shows one week of the meal plan: a custom calendar, a week header and a list of seven day rows
 * with the meals fetched from the server, plus menus to edit, copy, favourite, shop for or delete
 * meals. onAttach keeps the host context, onCreateView builds the view models, the current week
 * range, the listeners, the adapter and the day rows in that order, and onResume sets the toolbar
 * and fetches the meals. Each network call turns the loader on, and its LiveData observer turns it
 * off again; the meal-list observer refills weekMealList and rebuilds the adapter. The week
 * bounds, the selected dates and the two lists are state shared by the arrows, the calendar, the
 * menus and the delete calls.
 */
package com.weldevik.harvestmarket.modules.mealplanner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.MealsViewModel
import com.weldevik.harvestmarket.apicaller.RecipesViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.FragmentMealPlannerBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.DayItems
import com.weldevik.harvestmarket.models.MealModel
import com.weldevik.harvestmarket.models.MeatBallModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.RecipesModel
import com.weldevik.harvestmarket.modules.DialogWarning
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.recipes.BottomSheetMeatBallMenus
import com.weldevik.harvestmarket.modules.recipes.FavoriteRecipeSingleton
import com.weldevik.harvestmarket.modules.recipes.MeatBallMenuSingleton
import com.weldevik.harvestmarket.modules.recipes.RecipeDetailFragment
import com.weldevik.harvestmarket.modules.recipes.RecipesFragment
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.cal.CalendarListener
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.DateStyle
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonNull

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.getInstance
import java.util.Date
import java.util.Locale

/**
 * Serves three listener roles: View.OnClickListener for the layout's buttons through the binding,
 * ListItemClicked for taps inside the day rows, and CalendarListener for the custom calendar view.
 */
class MealPlannerFragment : WeldevikFragment(), View.OnClickListener, ListItemClicked, CalendarListener {
    private val simpleName = "EventsFragment"

    private lateinit var mainActivityInterface: MainActivityInterface
    lateinit var binding: FragmentMealPlannerBinding

    lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var bottomSheetMenus: BottomSheetMeatBallMenus? = null
    /**
     * Filled by deleteBottomSheetMenu or createMeatBallMenuList just before
     * meatBallBottomSheetMenu reads it, so it holds the entries of the menu being opened.
     */
    private var bottomSheetMenuList: java.util.ArrayList<MeatBallModel>? = null

    /**
     * Read from preferences in initView; its store and shopping list ids go into the favourite
     * calls and the ingredient additions.
     */
    private var customerObj: CustomerModel? = null
    private lateinit var recipesViewModel: RecipesViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * Seven rows for the shown week; setUpWeekItems clears and refills this same list object,
     * which is the one handed to every adapter built in setUpViews.
     */
    private val weekDays = ArrayList<DayItems>()
    /**
     * Meals from the last successful list fetch; the favourite observers change watchListItemId on
     * its items in place.
     */
    internal val weekMealList = ArrayList<MealModel>()
    /**
     * Label resources paired by index with the seven consecutive dates built in setUpWeekItems;
     * the first name goes with firstWeekDayDate.
     */
    private val weekDayNames = intArrayOf(
        R.string.sunday,
        R.string.monday,
        R.string.tuesday,
        R.string.wednesday,
        R.string.thursday,
        R.string.friday,
        R.string.saturday
    )
    /**
     * Bounds of the shown week, set by initCalendar and by the week arrows; setUpWeekItems starts
     * from the first and deleteMealOfSelectedWeek sends both.
     */
    private var firstWeekDayDate: Date? = null
    private var lastWeekDayDate: Date? = null
    /**
     * Calendar pick as STYLE_1 text, compared as text with each row's date so the matching row is
     * flagged; null flags no row.
     */
    private var selectedDate: String? = null
    /**
     * Date handed to the recipes screen when adding meals; onResume clears it, so the add button
     * falls back to the current time unless a calendar date or a day row was picked since.
     */
    private var selectedDateForAddMeals: Date? = null
    /**
     * Kept so onDestroyView can remove the very callback object this fragment added to the
     * activity's shared behaviour.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Loads the stored customer and creates the recipe and shopping view models scoped to this
     * fragment; it runs first in onCreateView because the menus and favourite calls use these
     * fields.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()
        binding.lifecycleOwner = this

        recipesViewModel = ViewModelProvider(
            this,
            RecipesViewModel.Factory(localActivityContext.application)
        )[RecipesViewModel::class.java]

        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]

        // A hidden sheet gets the smaller margins (56, 16, 70 dp), any other state the larger ones
        // (76, 46, 100 dp), the same split the callback in onClickListener applies on later state
        // changes.
        if (MainActivity.isBottomSheetHidden) {
            bottomViewAdjustOnV4(56, 16, 70)
        } else {
            bottomViewAdjustOnV4(76, 46, 100)
        }
    }

    /**
     * Connects the layout's click bindings and the calendar view to this fragment, then adds a
     * state callback to the activity's bottom sheet behaviour.
     */
    private fun onClickListener() {
        binding.onClick = this
        binding.cvMealPlannerCalendar.let {
            it.setCalendarListener(this)
        }
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded and collapsed both mean the sheet is on screen; hidden, dragging and
                // settling all fall to the smaller margins.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomViewAdjustOnV4(76, 46, 100)
                    }
                    else -> {
                        bottomViewAdjustOnV4(56, 16, 70)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }.also { bottomSheetCallback = it })
    }

    /**
     * Builds a new adapter over the shared weekDays and weekMealList on every call instead of
     * notifying the old one; it runs at view creation, after each successful meal fetch and after
     * each week change.
     */
    private fun setUpViews() {
        val adapter =
            MealPlannerAdapter(weekDays, weekMealList, localContext, this)

        binding.rvMealPlannerDayList.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
    }

    /**
     * Starts at firstWeekDayDate, or now when it is unset, and adds one row per day name while
     * moving the calendar one day forward, so a week starting on a Sunday yields rows for Sunday
     * through Saturday.
     */
    private fun setUpWeekItems() {
        weekDays.clear()
        val calendar = getInstance(Locale.ROOT)
        calendar.time = firstWeekDayDate ?: Date()

        for (dayName in weekDayNames) {
            val date = DateOperations.getDateFromString(calendar.time, DateStyle.STYLE_1)

            // A row is flagged only when its STYLE_1 text equals selectedDate exactly.
            val isSelectedDate = checkForSelection(date)
            Logger.d("BottomSheetChooseDay", "$date > $isSelectedDate")

            weekDays.add(DayItems(calendar.time, dayName, isSelectedDate))
            calendar.add(DAY_OF_WEEK, 1)
        }

    }

    private fun checkForSelection(date: String): Boolean {
        return date == selectedDate
    }

    /**
     * Moves a calendar set to now onto the first day of its week by the calendar's own first-day
     * rule and keeps that as firstWeekDayDate, with the day six days later as lastWeekDayDate; for
     * example, with weeks starting on Monday and today a Thursday, the range is this week's Monday
     * to the following Sunday.
     */
    private fun initCalendar() {
        val cal = getInstance(Locale.ROOT)
        cal.time = cal.time
        // Setting DAY_OF_WEEK keeps the same week, so the date moves back to, or stays on, that
        // week's first day.
        cal[DAY_OF_WEEK] = cal.firstDayOfWeek
        val monday: Calendar = cal.clone() as Calendar
        firstWeekDayDate = cal.time
        val sunday: Calendar = monday.clone() as Calendar
        sunday.add(DAY_OF_YEAR, 6)
        lastWeekDayDate = sunday.time

        // The header text comes from getWeekRangeDate for the same date, while the stored bounds
        // come from the calendar arithmetic above.
        val pair = DateOperations.getWeekRangeDate(cal.time)
        setWeekDay(pair.first, pair.second)

        // Clears the calendar view's selection and highlights today's date in it.
        binding.cvMealPlannerCalendar.let {
            it.markAsUnSelected(getInstance().time)
            it.markDayAsCurrentDay(getInstance(Locale.ROOT))
        }
    }

    /**
     * Adds a signed number of days, with Calendar carrying over month and year; for example, -1
     * from the first day of a month gives the last day of the month before.
     */
    private fun getNextDate(date: Date, day: Int): Date {
        val cal = getInstance()
        cal.time = date
        cal.add(DATE, day)
        return cal.time
    }

    /**
     * Writes "start - end" in STYLE_14 to both week labels and the start date's month in STYLE_21;
     * both dates must be non-null, since the !! operators throw otherwise.
     */
    private fun setWeekDay(date1: Date?, date2: Date?) {
        // set selected week to calendar plugin month header
        binding.tvCurrentSelectedWeek.text = DateOperations.getTimestampParsed(
            date1!!.time,
            DateStyle.STYLE_14
        ) + " - " +
                DateOperations.getTimestampParsed(date2!!.time, DateStyle.STYLE_14)

        // set weeks date for custom calendar header week
        binding.tvCalLabelMonth.text = DateOperations.getTimestampParsed(date1.time, DateStyle.STYLE_14) + " - " +
                DateOperations.getTimestampParsed(date2.time, DateStyle.STYLE_14)

        // set selected month (e.g Jul) to custome calendar header month
        binding.tvCalSelectedMonth.text = DateOperations.getTimestampParsed(date1.time, DateStyle.STYLE_21)
    }

    // Meals - Week MealList
    internal fun getMealListAPiCall() {
        // The provider returns the one MealsViewModel kept for this fragment, so every fetch and
        // delete call in this class works on the same instance and its observable.
        binding.loaderOn = true
        val modelFactory = MealsViewModel.Factory(localActivityContext.application)
        val mealListViewModel = ViewModelProvider(this, modelFactory)[MealsViewModel::class.java]
        mealListViewModel.getMealListVMProcess(
            advertisingIdentifier = AppPreferences.getIdentifier()
        )
        observeViewModelGetMealList(mealListViewModel)
    }

    /**
     * Only a successful response with STATUS_OK changes the list; on failure or a null resource
     * the list and adapter stay as they were, but the loader is turned off in every case.
     */
    private fun observeViewModelGetMealList(mealListVM: MealsViewModel) {
        mealListVM.getObservable()?.observe(this) { resource: BaseApiResponse? ->
            if (resource != null) {
                if (resource.isSuccessful && resource.statusCode == ConstantsValues.STATUS_OK) {
                    Logger.d(
                        "MEAL List: ",
                        resource.data.toString()
                    )

                    // Clearing before the null check means a response with no meals leaves an
                    // empty list, and the rebuilt adapter then shows no meals.
                    weekMealList.clear()

                    // Will get the null when data is not available
                    if (resource.data!!.get("mealList") !is JsonNull) {

                        // The array is turned back into JSON text and parsed into MealModel items
                        // by getResponseArray.
                        val weekMealListJson = resource.data!!.getAsJsonArray("mealList").toString()
                        val list =
                            BaseApiResponse.getResponseArray(weekMealListJson, MealModel::class.java)
                        weekMealList.addAll(list)
                    }

                    setUpViews()
                }
            }
            binding.loaderOn = false
        }
    }

    /**
     * Sends the meal's customerMealId; the menu passes 0 when it has no meal.
     */
    private fun deleteMeal(customerMealId: Long) {
        binding.loaderOn = true
        val modelFactory = MealsViewModel.Factory(localActivityContext.application)
        val deleteMealVM = ViewModelProvider(this, modelFactory)[MealsViewModel::class.java]

        deleteMealVM.deleteMealVMProcess(
            AppPreferences.getIdentifier(),
            customerMealId
        )
        observeViewModelDeleteVM(deleteMealVM)
    }

    private fun observeViewModelDeleteVM(deleteMealVM: MealsViewModel) {
        deleteMealVM.getObservable()?.observe(this) { resource: BaseApiResponse? ->
            if (resource != null) {
                // Success shows a confirmation and failure shows the server's message as an error;
                // the list is fetched again afterwards whatever the outcome, as long as the
                // network is on.
                if (resource.isSuccessful && resource.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, resource.message, null)
                } else {
                    NotifyUser.notifyError(localActivityContext, resource.message, null)
                }
            }
            binding.loaderOn = false

            // After delete call again fetch updated list
            if (networkOn(localContext)) {
                getMealListAPiCall()
            }
        }
    }

    /**
     * Sends the shown week's bounds as STYLE_1 text as the range of the delete request; from the
     * menu this path runs without a confirmation dialog.
     */
    private fun deleteMealOfSelectedWeek() {
        binding.loaderOn = true

        val fromDate = DateOperations.getDateFromString(firstWeekDayDate, DateStyle.STYLE_1)
        val toDate = DateOperations.getDateFromString(lastWeekDayDate, DateStyle.STYLE_1)

        val modelFactory = MealsViewModel.Factory(localActivityContext.application)
        val deleteMealVM = ViewModelProvider(this, modelFactory)[MealsViewModel::class.java]

        deleteMealVM.deleteMealsListVMProcess(
            fromDate, toDate, AppPreferences.getIdentifier()
        )
        observeViewModelDeleteSelectedWeekVM(deleteMealVM)
    }

    /**
     * From the menu this runs only after the warning dialog returns true; it shares the
     * week-delete observer, which also fetches the list again.
     */
    internal fun deleteMealOfAllWeek() {
        binding.loaderOn = true

        val modelFactory = MealsViewModel.Factory(localActivityContext.application)
        val deleteMealVM = ViewModelProvider(this, modelFactory)[MealsViewModel::class.java]

        deleteMealVM.deleteAllMealsListVMProcess(
            AppPreferences.getIdentifier()
        )
        observeViewModelDeleteSelectedWeekVM(deleteMealVM)
    }

    /**
     * Used by both the week and the all-weeks delete, so both give the same messages and the same
     * fetch afterwards.
     */
    private fun observeViewModelDeleteSelectedWeekVM(deleteMealVM: MealsViewModel) {
        deleteMealVM.getObservable()?.observe(this) { resource: BaseApiResponse? ->
            if (resource != null) {
                if (resource.isSuccessful && resource.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, resource.message, null)
                } else {
                    NotifyUser.notifyError(localActivityContext, resource.message, null)
                }
            }
            binding.loaderOn = false

            // After delete call again fetch updated list
            if (networkOn(localContext)) {
                getMealListAPiCall()
            }
        }
    }


    // Favorite Recipe
    private fun putFavRecipe(item: Long) {
        // The recipe id, store id and shopping list id are all sent as text.
        binding.loaderOn = true
        recipesViewModel.putFavRecipesVMProcess(
            browseStoreId = customerObj?.browseStoreId.toString(),
            shoppingListId = customerObj?.activeShoppingListId.toString(),
            recipeId = item.toString()
        )
        observeViewModelPutRecipe(recipesViewModel)
    }

    private fun deleteFavRecipe(watchListItemId: String, item: Long) {
        binding.loaderOn = true
        recipesViewModel.deleteFavRecipesVMProcess(
            browseStoreId = customerObj?.browseStoreId.toString(),
            shoppingListId = customerObj?.activeShoppingListId.toString(),
            watchListItemId
        )
        observeViewModelDeleteRecipe(recipesViewModel, item)
    }

    /**
     * On success with a parsed recipe, marks it as a favourite in FavoriteRecipeSingleton and
     * copies its new watchListItemId onto every meal with the same recipeId, so their menus then
     * offer removal instead of adding.
     */
    private fun observeViewModelPutRecipe(recipesVM: RecipesViewModel) {
        recipesVM.getObservable().observe(this) { resource: BaseApiResponse? ->
            if (resource != null) {
                if (resource.isSuccessful && resource.statusCode == ConstantsValues.STATUS_OK) {
                    val responseJson = resource.jsonResponse()
                    // Will get the null when data is not available
                    if (responseJson!!.get("recipe") !is JsonNull) {
                        val userResponse: RecipesModel? =
                            resource.getResponseObject("recipe", RecipesModel::class.java)
                        userResponse?.let {
                            FavoriteRecipeSingleton.setFavValues(it, true)
                            weekMealList.forEachIndexed { pos, mealModel ->
                                if (mealModel.recipeId == it.recipeId) {
                                    mealModel.watchListItemId = it.watchListItemId?.toLong()
                                }
                            }
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                localContext.resources.getString(R.string.added_to_favorites),
                                null
                            )
                        }

                    }
                }
            }
            binding.loaderOn = false
        }
    }

    /**
     * On success, clears watchListItemId on every meal of that recipe so their menus offer adding
     * again, and hands the singleton a model that carries only the recipe id and a null watch
     * item.
     */
    private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel, item: Long) {
        recipesVM.getObservable().observe(this) { resource: BaseApiResponse? ->
            if (resource != null) {
                if (resource.isSuccessful && resource.statusCode == ConstantsValues.STATUS_OK) {
                    FavoriteRecipeSingleton.setFavValues(
                        RecipesModel().also { it.recipeId = item; it.watchListItemId = null },
                        true
                    )

                    weekMealList.forEachIndexed { pos, mealModel ->
                        if (mealModel.recipeId == item) {
                            mealModel.watchListItemId = null
                        }
                    }
                }
            }
            binding.loaderOn = false
        }
    }


    /**
     * Builds the two-entry delete menu; LinkedHashMap keeps insertion order, so the current-week
     * entry is listed above the delete-all entry, and null is passed because these entries have no
     * meal.
     */
    private fun deleteBottomSheetMenu() {
        val meatBallMenuListTitleWithIcon =  LinkedHashMap <String, Int>()
        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.delete_this_week_meal)] = R.drawable.ic_trash_grey
        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.delete_all_meal)] = R.drawable.ic_trash_red

        bottomSheetMenuList = MeatBallMenuSingleton.createMeatBallMenuList(meatBallMenuListTitleWithIcon)
        meatBallBottomSheetMenu(null)
    }

    /**
     * obj must be a MealModel, since the cast throws otherwise; the favourite entry depends on
     * watchListItemId: set gives the remove entry, null gives the add entry.
     */
    private fun createMeatBallMenuList(obj: Any?) {
        val mealModelBean = (obj as MealModel)
        val meatBallMenuListTitleWithIcon =  LinkedHashMap <String, Int>()

        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.edit_day)] = R.drawable.ic_meal_planner_calendar
        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.add_to_multiple_days)] = R.drawable.ic_meal_planner_calendar
        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.add_ingredients_to_list)] = R.drawable.ic_list_icon
        if (mealModelBean.watchListItemId != null) {
            meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.remove_favorites)] = R.drawable.ic_fav_fill_blue
        } else {
            meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.add_to_favorites)] = R.drawable.ic_shoppinglist_unfav_action_button
        }

        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.view_recipe)] = R.drawable.ic_view_recipe
        meatBallMenuListTitleWithIcon[localContext.resources.getString(R.string.remove)] = R.drawable.ic_remove

        bottomSheetMenuList = MeatBallMenuSingleton.createMeatBallMenuList(meatBallMenuListTitleWithIcon)
        meatBallBottomSheetMenu(obj)
    }

    /**
     * Opens the menu and dispatches each tap by comparing the entry's title text with the resource
     * strings, so that text is the dispatch key; each matching branch dismisses the menu, and
     * mealModelBean is null for the delete menu.
     */
    private fun meatBallBottomSheetMenu(obj: Any?) {
        val mealModelBean = (obj as MealModel?)
        bottomSheetMenus = BottomSheetMeatBallMenus.getInstance(
            bottomSheetMenuList,
            object : ListItemClicked {
                override fun onItemClicked(o: Any?, view: View, position: Int) {
                    val model = (o as MeatBallModel)

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.edit_day)) {
                        val args = Bundle()
                        args.putLong("recipeId", mealModelBean?.recipeId ?: 0)
                        args.putParcelable("mealModelObject", mealModelBean)
                        args.putSerializable("date", Date())
                        args.putBoolean("single_choice", true)
                        args.putSerializable("mealOperationType", MealPlannerOperations.UPDATE_MEAL)

                        val mBottomSheetDialog = BottomSheetChooseDay.newInstance(args, object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {
                                if (returnData as Boolean) if (networkOn(localContext)) getMealListAPiCall()
                            }
                        })
                        mBottomSheetDialog.show(childFragmentManager, "")

                        bottomSheetMenus?.dismiss()
                    }

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.add_to_multiple_days)) {
                        val args = Bundle()
                        args.putLong("recipeId", mealModelBean?.recipeId ?: 0)
                        args.putParcelable("mealModelObject", mealModelBean)
                        args.putSerializable("date", Date())
                        args.putBoolean("single_choice", false)
                        args.putSerializable("mealOperationType", MealPlannerOperations.ADD_MEAL)

                        val mBottomSheetDialog = BottomSheetChooseDay.newInstance(args, object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {
                                if (returnData as Boolean) if (networkOn(localContext)) getMealListAPiCall()
                            }
                        })
                        mBottomSheetDialog.show(childFragmentManager, "")

                        bottomSheetMenus?.dismiss()
                    }

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.add_ingredients_to_list)) {
                        binding.loaderOn = true

                        var ingredientCount = 0

                        mealModelBean?.let {
                            val ingList = it.ingredients
                            ingredientCount = ingList?.size ?: 0

                            if (ingList?.size ?: 0 > 0) {

                                ingList?.forEach { ingredient ->
                                    Logger.e(simpleName, "ingredient:: ${ingredient.name}")

                                    ingredient.let {
                                        val item = it.name
                                        if (!item.isNullOrEmpty()) {
                                            ShoppingOperations.addProductWithForAddAllIngredientsRecipe(
                                                ProductType.FREE_TEXT,
                                                ProductModel(item),
                                                ProductSource.RECIPE,
                                                customerObj?.activeShoppingListId ?: 0,
                                                localActivityContext,
                                                viewLifecycleOwner,
                                                shoppingViewModel
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The wait is 100 ms per ingredient, for example 500 ms for five, before
                        // the badge refreshes, the loader turns off and the message shows; with no
                        // ingredients it is posted with no delay.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                            binding.loaderOn = false
                            NotifyUser.notifyShopping(localActivityContext, null)
                        }, (ingredientCount * 100).toLong()) //here 100 is time in milliseconds

                        bottomSheetMenus?.dismiss()
                    }

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.add_to_favorites)) {
                        // The recipe id is 0 when the menu has no meal.
                        if (networkOn(localContext)) putFavRecipe(mealModelBean?.recipeId ?: 0)

                        bottomSheetMenus?.dismiss()
                    }

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.remove_favorites)) {
                        // The watch item id is sent as text and the recipe id is used by the
                        // observer to clear matching meals.
                        if (networkOn(localContext)) deleteFavRecipe(mealModelBean?.watchListItemId.toString(), mealModelBean?.recipeId ?: 0)

                        bottomSheetMenus?.dismiss()
                    }

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.view_recipe)) {

                        // Opens the recipe detail only when online; position here is the tapped
                        // menu entry's position.
                        if (networkOn(localContext)) {
                            val args = Bundle()
                            args.putInt("position", position)
                            args.putParcelable("mealModelObject", mealModelBean)
                            args.putString("recipeId", mealModelBean?.recipeId.toString())

                            val recipeDetailFragment = RecipeDetailFragment()
                            recipeDetailFragment.arguments = args
                            mainActivityInterface.setFragment(
                                recipeDetailFragment,
                                FragmentId.RecipeDetailActivityId.toString()
                            )
                        }

                        bottomSheetMenus?.dismiss()
                    }

                    // For mealModelBean
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.remove)) {

                        // Deletes only when online, but the menu is dismissed either way.
                        if (networkOn(localContext))
                            deleteMeal(mealModelBean?.customerMealId ?: 0)
                        bottomSheetMenus?.dismiss()
                    }

                    // For null
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.delete_this_week_meal)) {
                        // Deletes the shown week at once, with no confirmation step.
                        deleteMealOfSelectedWeek()
                        bottomSheetMenus?.dismiss()
                    }

                    // For null
                    if (model.meatBallMenuTitle == localContext.resources.getString(R.string.delete_all_meal)) {

                        // Deleting all meals waits for the warning dialog; only a true return
                        // starts the request.
                        val dialog = DialogWarning.newInstance(object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {
                                if (returnData as Boolean) {
                                    deleteMealOfAllWeek()
                                }
                            }
                        })
                        dialog.isCancelable = true
                        dialog.showNow(childFragmentManager, null)
                        bottomSheetMenus?.dismiss()
                    }
                }
            },
            ""
        )
        // showNow adds the menu synchronously to this fragment's child manager.
        bottomSheetMenus?.isCancelable = true
        bottomSheetMenus?.showNow(childFragmentManager, null)
    }

    /**
     * Converts dp to pixels with value times density plus 0.5, truncated, which rounds to the
     * nearest pixel; for example, 70 dp at density 1.75 is 122.5 + 0.5, giving 123 px. New
     * LayoutParams replace whatever params the main container, the add-button footer and the list
     * had.
     */
    private fun bottomViewAdjustOnV4(paddingBottomMain: Int, paddingBottomForBtn: Int, paddingBottom: Int) {
        val scale = localContext.resources.displayMetrics.density

        // Main Linear
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(
            0, 0, 0,
            (paddingBottomMain * scale + 0.5f).toInt()
        )
        binding.rlMealPlannerMain.layoutParams = params

        // Btn Add Linear
        var paramsFooter = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
            // The footer is pinned to the parent's bottom and centred, with 32 dp side margins and
            // the given bottom margin.
            paramsFooter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            paramsFooter.addRule(RelativeLayout.CENTER_HORIZONTAL)
            paramsFooter.setMargins(
                (32 * scale + 0.5f).toInt(), 0, (32 * scale + 0.5f).toInt(),
                (paddingBottomForBtn * scale + 0.5f).toInt()
            )
        binding.llBtnAddMeals.layoutParams = paramsFooter

        // recyclerview
        val paramsList = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
            paramsList.setMargins(
            0, 0, 0,
            (paddingBottom * scale + 0.5f).toInt()
        )
        binding.rvMealPlannerDayList.layoutParams = paramsList

    }

    /**
     * The host must implement MainActivityInterface and be an Activity; either cast throws
     * ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: initView creates the view models, initCalendar sets the week bounds that
        // setUpWeekItems reads, and the adapter is attached before the day rows are filled.
        binding = FragmentMealPlannerBinding.inflate(inflater, container, false)

        initView()
        initCalendar()
        onClickListener()
        setUpViews()
        setUpWeekItems()

        return binding.root
    }

    /**
     * The behaviour belongs to the activity and can outlive this view, so the callback is removed
     * here to stop it adjusting a destroyed binding.
     */
    override fun onDestroyView() {
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    /**
     * Runs on every return to this screen, so the toolbar, click subscription and meal list are
     * refreshed each time.
     */
    override fun onResume() {
        super.onResume()

        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(localContext.getString(R.string.meal_planner)),
            localContext.getString(R.string.meal_planner),
            true
        )


        // Subscribing the click listener to the MainActivity
        mainActivityInterface.subscribeClick(this)

        // Clearing here makes the add button default to the current time after returning from
        // another screen.
        selectedDateForAddMeals = null

        if (networkOn(localContext)) getMealListAPiCall()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_previous_week_btn -> {
                // The day before the shown week's first day lies in the previous week, so its
                // range becomes the new bounds; the rows and adapter are rebuilt, but meals are
                // not fetched again.
                val pair = DateOperations.getWeekRangeDate(getNextDate(firstWeekDayDate!!, -1))
                binding.cvMealPlannerCalendar.moveBack()
                setWeekDay(pair.first, pair.second)

                firstWeekDayDate = pair.first
                lastWeekDayDate = pair.second

                setUpWeekItems()
                setUpViews()
            }

            R.id.iv_next_week_btn -> {
                // The day after the shown week's last day lies in the next week, handled the same
                // way as the previous-week arrow.
                val pair = DateOperations.getWeekRangeDate(getNextDate(lastWeekDayDate!!, 1))
                binding.cvMealPlannerCalendar.moveNext()
                setWeekDay(pair.first, pair.second)

                firstWeekDayDate = pair.first
                lastWeekDayDate = pair.second

                setUpWeekItems()
                setUpViews()
            }

            // Uses the picked date, or now when none was picked, as the date for the recipe screen
            // in add-meal mode.
            R.id.ll_btn_add_meals -> {
                if (selectedDateForAddMeals == null) {
                    selectedDateForAddMeals = Date()
                }

                val args = Bundle()
                args.putBoolean("isAddMEalSection", true)
                args.putSerializable("date", selectedDateForAddMeals)

                val recipesFragment = RecipesFragment()
                recipesFragment.arguments = args
                mainActivityInterface.setFragment(
                    recipesFragment,
                    FragmentId.AddMealsFragmentId.toString()
                )
            }

            R.id.iv_meal_planner_delete -> {
                // The delete menu opens only when the fetched list holds at least one meal;
                // otherwise an error message is shown.
                if (weekMealList.size > 0)
                    deleteBottomSheetMenu()
                else NotifyUser.notifyError(localActivityContext, localContext.resources.getString(R.string.empty_delete_meal_list), null)
            }
        }
    }

    // Handle click from Adapter
    override fun onItemClicked(obj: Any?, view: View, position: Int) {

        when (view.id) {

            // For DayItems
            R.id.iv_add_to_meal_day -> {
                val model = (obj as DayItems)
                // A row without a date keeps the earlier selectedDateForAddMeals, which may still
                // be null.
                model.date?.let {
                    selectedDateForAddMeals = model.date
                }

                val args = Bundle()
                args.putBoolean("isAddMEalSection", true)
                args.putSerializable("date", selectedDateForAddMeals)

                val recipesFragment = RecipesFragment()
                recipesFragment.arguments = args
                mainActivityInterface.setFragment(recipesFragment, FragmentId.AddMealsFragmentId.toString())

            }

            // For MealModel
            R.id.iv_week_meal_recipe_add_to_meal_btn -> {
                createMeatBallMenuList(obj)
            }
        }
    }


    // Handle calendar event
    override fun onDateSelected(date: Date?) {
        // Formats the pick in STYLE_1 with the default locale for the row comparison; a null date
        // clears both selections.
        selectedDate = date?.let {
            SimpleDateFormat(DateStyle.STYLE_1.format, Locale.getDefault()).format(it)
        }
        selectedDateForAddMeals = date

        // weekDays is refilled in place, so the existing adapter is only notified here instead of
        // being rebuilt.
        setUpWeekItems()
        binding.rvMealPlannerDayList.adapter?.notifyDataSetChanged()
    }

    override fun getDialyAggregates(time: Date?) {
    }

    override fun onMonthChanged(time: Date?) {
    }
}

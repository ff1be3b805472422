/*
 * Drives the recipes screen. It fetches recipe tag types and then recipes through
 * RecipesViewModel, and shows one of three lists in a single RecyclerView: favorites in a
 * two-column grid, the category list, or the recipe list narrowed to a chosen category. The
 * integer whichButtonClicked picks the list (0 favorites, 1 browse, 2 category filter), and
 * lastButtonClicked remembers it so that clearing the search text can bring it back. Each load
 * method empties the RecyclerView, builds a new adapter over a freshly sorted list, and toggles
 * the error text, filter bar and sort bar. Sorting follows the sort title shown on screen, and the
 * item, category and menu callbacks lead to recipe details, the meal planner day picker, adding
 * ingredients to the shopping list and removing favorites.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.RecipesViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.FragmentRecipesBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.MeatBallModel
import com.weldevik.harvestmarket.models.RecipeTagTypeModel
import com.weldevik.harvestmarket.models.RecipesModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.mealplanner.BottomSheetChooseDay
import com.weldevik.harvestmarket.modules.mealplanner.MealPlannerOperations
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonNull
import java.util.Date
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the click listener, the callback target of all three adapters and the TextWatcher of the
 * search field, so every user action arrives in a method of this class.
 */
class RecipesFragment : WeldevikFragment(), View.OnClickListener,
    FavoriteRecipesAdapter.FavRecipeListClickListener, RecipesCategoryAdapter.RecipeCategoryClickListener, RecipesAdapter.RecipeListClickListener, TextWatcher {
    /**
     * Tag passed to Logger when each ingredient is added to the list.
     */
    private val simpleName = "RecipesFragment"
    private lateinit var recipeBinding: FragmentRecipesBinding
    internal lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var recipesViewModel: RecipesViewModel
    private var recipesCategoryAdapter: RecipesCategoryAdapter? = null
    private var favRecipesAdapter: FavoriteRecipesAdapter? = null
    private var recipesAdapter: RecipesAdapter? = null
    /**
     * Full recipe list from the last successful fetch. It stays null until one arrives, and
     * onCreateView uses that null to decide whether to fetch or to rebuild from memory.
     * checkFavItem and the sort methods change its elements in place.
     */
    private var recipesList: ArrayList<RecipesModel>? = null
    /**
     * Reused between loads: cleared and refilled from recipesList with the entries whose
     * watchListItemId parses above zero.
     */
    private var favRecipeList: ArrayList<RecipesModel>? = null
    /**
     * Tag types from the first request; replaced only by a non-empty response.
     */
    private var recipesCategoryList: ArrayList<RecipeTagTypeModel>? = null
    /**
     * Category chosen in the category list. Empty, or "All" in any case, means loadRecipes applies
     * no category filter.
     */
    private var filterCategoryName = ""
    /**
     * Built by createSortOptionList after each recipe response and shown by the sort bottom sheet.
     */
    private var sortByOptionList: ArrayList<MeatBallModel>? = null
    private var bottomSheetSortByListPopup: BottomSheetMeatBallMenus? = null
    private var bottomSheetMenus: BottomSheetMeatBallMenus? = null
    /**
     * Built once in onCreateView and shared by every menu opened from a favorite card.
     */
    private var bottomSheetMenuList: ArrayList<MeatBallModel>? = null
    /**
     * 0 shows favorites, 1 browse, and any other value (set to 2) the recipe list filtered by
     * filterCategoryName.
     */
    private var whichButtonClicked: Int = 0
    /**
     * Tab to return to when the search text is cleared. Searching sets whichButtonClicked to 1 but
     * leaves this value alone.
     */
    private var lastButtonClicked: Int = 0
    internal var customerObj: CustomerModel? = null
    /**
     * Set after the first recipe response is handled. Until then afterTextChanged does nothing, so
     * text changes during setup, such as the reset in onResume, don't build lists early.
     */
    private var isScreenLoadCompleted = false
    internal lateinit var localContext: Context
    internal lateinit var localActivityContext: Activity
    /**
     * Read from arguments. It forces the browse tab, sets the add-meals toolbar and is handed to
     * RecipesAdapter.
     */
    private var isAddMealSection = false
    /**
     * Read only in the add-meal section, otherwise null; passed on to the detail screen and the
     * day picker.
     */
    private var selectedDate: Date? = null
    /**
     * Becomes true only when a non-empty tag list arrives, and nothing here sets it back, so from
     * then on the browse tab shows categories instead of recipes.
     */
    private var isCategoryAvailable = false
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Kept so that onDestroyView can remove exactly this callback from the shared MainActivity
     * behaviour.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Order matters: createSortOptionList numbers these entries 1 to 5 in this order and uses
     * index 2 (Fastest to Cook) as the default title. sortByRecipe matches the shown title against
     * string resources, not against these literals.
     */
    private var recipeSortOption: List<String> = listOf("Least Ingredients", "Most Ingredients", "Fastest to Cook", "Fastest to Prepare", "Least Calories")
    /**
     * Must run after onAttach, because it uses localContext and localActivityContext. It must also
     * run before any request, because it creates recipesViewModel and reads customerObj from
     * preferences.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        recipeBinding.setLifecycleOwner(this)
        customerObj = AppPreferences.customer
        val recipeSearchEditText: TextInputEditText = recipeBinding.svRecipeSearchView
        recipeSearchEditText.hint = localContext.resources.getString(R.string.recipe_search_hint_text)
        recipeBinding.llSortOptionSelected.visibility = View.GONE
        recipeBinding.llRecipeCategoryFilter.visibility = View.GONE
        // A ViewModelProvider scoped to this fragment. Later calls with the same owner and class
        // get back this same instance, so every request here shares one observable.
        recipesViewModel = ViewModelProvider(this, RecipesViewModel.Factory(localActivityContext.application)).get(RecipesViewModel::class.java)
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(
            ShoppingViewModel::class.java
        )

        // The key is read exactly as spelled, "isAddMEalSection"; the caller must use the same
        // spelling.
        arguments?.let {
            isAddMealSection = it.getBoolean("isAddMEalSection", false)
            if (isAddMealSection) {
                // From API 33 the type-checked getSerializable overload is used; older versions
                // cast the untyped result, which may be null.
                selectedDate =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("date", Date::class.java) else it.getSerializable("date") as Date?
            }
        }

        // Sets the starting bottom margin from the main bottom sheet's visibility, using the same
        // 116 and 56 dp values as the state callback.
        if(!MainActivity.isBottomSheetHidden){
            bottomViewAdjustOnV4(116)
        }else{
            bottomViewAdjustOnV4(56)
        }
    }

    private fun onClickListener() {
        // Hands this fragment to the binding as its click handler, so views wired in the layout
        // reach onClick.
        recipeBinding.setOnClick(this)
        recipeBinding.svRecipeSearchView.addTextChangedListener(this)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state other than expanded or collapsed (hidden, dragging, settling or half
                // expanded) gets the smaller 56 dp bottom margin; expanded and collapsed get 116
                // dp.
                if(newState!=BottomSheetBehavior.STATE_EXPANDED && newState!=BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomViewAdjustOnV4(56)
                }else{
                    bottomViewAdjustOnV4(116)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        bottomSheetCallback = callback
        // Registered on the static behaviour in MainActivity, which outlives this view;
        // onDestroyView takes it off again.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    /**
     * First step of the loading chain: tag types, then recipes, then display. The loader and
     * screenAccessToggle(true) stay on until the recipe observer turns them off.
     */
    private fun getRecipeTagTypeApiCall(){
        recipeBinding.setLoaderOn(true)
        mainActivityInterface.screenAccessToggle(true)
        val recipeVMObj = ViewModelProvider(this, RecipesViewModel.Factory(localActivityContext.application)).get(
            RecipesViewModel::class.java)
        // A missing loyalty number is sent as an empty string.
        recipeVMObj.getRecipeTagTypeVMProcess(customerObj?.browseStoreId.toString(),customerObj?.loyaltyNumber()?:"")
        observeViewModelGetRecipeTagType(recipeVMObj)
    }

    private fun getRecipeApiCall(){
        val recipesVMObj = ViewModelProvider(this, RecipesViewModel.Factory(localActivityContext.application)).get(
            RecipesViewModel::class.java)
        recipesVMObj.getRecipesVMProcess(customerObj?.browseStoreId.toString(), customerObj?.loyaltyNumber()?:"")
        observeViewModelGetRecipes(recipesVMObj)
    }

    /**
     * Whatever the outcome (null response, error status or empty list), the recipes request is
     * made next, so the screen still loads without categories. A failed or empty tag response
     * leaves recipesCategoryList and isCategoryAvailable as they were.
     */
    private fun observeViewModelGetRecipeTagType(recipeTagTypeVM: RecipesViewModel) {
        recipeTagTypeVM.observable.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode==ConstantsValues.STATUS_OK) {
                    // On success the response must carry data. A recipeTagTypeList that is JSON
                    // null is skipped.
                    if (response.data!!.get("recipeTagTypeList") !is JsonNull) {
                        val recipesResponse = response.data!!.getAsJsonArray("recipeTagTypeList").toString()
                        val list = BaseApiResponse.getResponseArray(recipesResponse, RecipeTagTypeModel::class.java)
                        if (list!!.size > 0) {
                            recipesCategoryList = null
                            recipesCategoryList = list
                            isCategoryAvailable = true
                        }
                    }
                }
            }
            getRecipeApiCall()
        }
    }

    /**
     * Handles the recipe response, then picks the starting tab and builds its list. Reaching this
     * point also ends the loading state started by getRecipeTagTypeApiCall.
     */
    private fun observeViewModelGetRecipes(recipesVM: RecipesViewModel) {
        recipesVM.observable.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode==ConstantsValues.STATUS_OK) {
                    if (response.data!!.get("recipeList") !is JsonNull) {
                        val list = response.getResponseArray("recipeList", RecipesModel::class.java)
                        // Only a non-empty list replaces recipesList, so a failed or empty
                        // response keeps any earlier recipes on screen.
                        if (list!!.size > 0) {
                            recipesList = null
                            recipesList = list
                        }
                    }
                }
            }

            // Counts recipes whose watchListItemId parses above zero. For example, with 10 recipes
            // and none of them having such an id, favCount is 0 and the screen opens on browse
            // instead of favorites.
            var favCount = 0
            recipesList?.forEach {
                if(it.watchListItemId !=null && (it.watchListItemId?.toLong() ?: 0L) >0) favCount = favCount+1
            }

            if(favCount==0){
                whichButtonClicked=1
                lastButtonClicked =whichButtonClicked
            }

            // Runs on every recipe response, so the sort title is reset to the default each time
            // recipes arrive.
            createSortOptionList()
            recipeBinding.setLoaderOn(false)
            mainActivityInterface.screenAccessToggle(false)
            // At first load whichButtonClicked is still 0 unless the favorite count or the
            // add-meal section changed it.
            if (whichButtonClicked==0) {
                clickedButtonFavorites()
                checkFavItem()
                loadFavoritesRecipes()
            }
            else if (whichButtonClicked==1) {
                clickedButtonBrowse()
                if (isCategoryAvailable) loadRecipeCategories()
                else loadRecipes()
            }
            else loadRecipes()

            // Enables the search watcher from now on.
            isScreenLoadCompleted = true
        }
    }

    /**
     * Detaches the previous layout manager and adapter and clears recycled views, so no view
     * holder from the last list is reused with the new grid adapter.
     */
    internal fun loadFavoritesRecipes() {
        recipeBinding.recycleViewVertical.recycledViewPool.clear()
        recipeBinding.recycleViewVertical.layoutManager = null
        recipeBinding.recycleViewVertical.adapter = null
        if (favRecipeList != null) favRecipeList!!.clear()
        else favRecipeList = ArrayList()
        if (recipesList != null) {
            for (i in recipesList!!.indices) {
                val dataBean = recipesList!![i]
                // Only recipes whose watchListItemId is present and parses above zero count as
                // favorites; zero or negative ids are left out.
                if (dataBean.watchListItemId !=null && (dataBean.watchListItemId?.toLong() ?: 0L) >0) favRecipeList!!.add(dataBean)
            }
        }
        // With no favorites, the error text replaces the list and both the filter bar and the sort
        // bar are hidden.
        if (favRecipeList == null || favRecipeList!!.size <= 0) {
            recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
            recipeBinding.recycleViewVertical.visibility = View.GONE
            recipeBinding.llRecipeCategoryFilter.visibility = View.GONE
            recipeBinding.llSortOptionSelected.visibility = View.GONE
        } else {
            // Sorted before the adapter is built, using the sort title currently on screen.
            sortByRecipeFav(favRecipeList!!)
            val layoutManager = GridLayoutManager(localContext, 2)
            // The adapter receives favRecipeList itself. This method clears and refills that list
            // on the next call, and a new adapter is created each time.
            favRecipesAdapter = FavoriteRecipesAdapter(favRecipeList ?: ArrayList(), localContext, this)
            recipeBinding.recycleViewVertical.layoutManager = layoutManager
            recipeBinding.recycleViewVertical.adapter = favRecipesAdapter
            recipeBinding.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
            recipeBinding.llRecipeCategoryFilter.visibility = View.VISIBLE
            recipeBinding.llSortOptionSelected.visibility = View.VISIBLE
        }
    }

    /**
     * Always hides the sort bar, since categories are not sorted; the filter bar is left as it
     * was.
     */
    private fun loadRecipeCategories() {
        recipeBinding.recycleViewVertical.recycledViewPool.clear()
        recipeBinding.recycleViewVertical.layoutManager = null
        recipeBinding.recycleViewVertical.adapter = null
        recipeBinding.llSortOptionSelected.visibility = View.GONE
        if (recipesCategoryList == null || recipesCategoryList!!.size <= 0) {
            recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
            recipeBinding.recycleViewVertical.visibility = View.GONE
        } else {
            val layoutManager = LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
            recipeBinding.recycleViewVertical.layoutManager = layoutManager
            recipesCategoryAdapter = RecipesCategoryAdapter(recipesCategoryList, this)
            recipeBinding.recycleViewVertical.adapter = recipesCategoryAdapter
            recipeBinding.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
        }
    }

    /**
     * Builds the vertical recipe list for browse, category filter and search, narrowing it by
     * filterCategoryName first and then sorting it.
     */
    private fun loadRecipes() {
        recipeBinding.recycleViewVertical.recycledViewPool.clear()
        recipeBinding.recycleViewVertical.layoutManager = null
        recipeBinding.recycleViewVertical.adapter = null
        if (recipesList == null || recipesList!!.size <= 0) {
            recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
            recipeBinding.recycleViewVertical.visibility = View.GONE
            recipeBinding.llRecipeCategoryFilter.visibility = View.GONE
            recipeBinding.llSortOptionSelected.visibility = View.GONE
        } else {
            val recipesDataListByCategory = ArrayList<RecipesModel>()
            // Filters only when a category other than "All" is chosen and tag types were loaded.
            // The tag match is exact and case sensitive, and a recipe that lists the category
            // twice is added twice. With recipesCategoryList null the result is an empty list.
            if (filterCategoryName.isNotEmpty() && !filterCategoryName.equals("All",true)) {
                if (recipesCategoryList != null) {
                    for(i in recipesList!!.indices){
                        val dataBean = recipesList!![i]
                        if(dataBean.recipeTags !=null){
                            for (j in dataBean.recipeTags!!.indices) {
                                if(dataBean.recipeTags!![j] == filterCategoryName) recipesDataListByCategory.add(dataBean)
                            }
                        }
                    }
                }
            }
            else if (filterCategoryName.equals("All",true)){
                // The "All" branch and the no-category branch both copy the whole list.
                recipesDataListByCategory.addAll(recipesList!!)
            }
            else{
                recipesDataListByCategory.addAll(recipesList!!)
            }

            sortByRecipe(recipesDataListByCategory)
            val layoutManager = LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
            // isAddMealSection tells the adapter the list is opened from the add-meal section.
            recipesAdapter = RecipesAdapter(recipesDataListByCategory, localContext, this,  isAddMealSection)
            recipeBinding.recycleViewVertical.layoutManager = layoutManager
            recipeBinding.recycleViewVertical.adapter = recipesAdapter
            recipeBinding.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
            recipeBinding.llRecipeCategoryFilter.visibility = View.VISIBLE
            recipeBinding.llSortOptionSelected.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun clickedButtonFavorites() {
        recipeBinding.llBrowseButton.background = null
        recipeBinding.tvLabelBrowse.setTextColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        recipeBinding.llFavoriteButton.background = ContextCompat.getDrawable(localContext, R.drawable.recipe_button_rounded_corners)
        recipeBinding.ivFavIcon.setImageDrawable(ContextCompat.getDrawable(localContext, R.drawable.ic_fav_fill))
        recipeBinding.ivFavIcon.colorFilter = null
        recipeBinding.tvLabelFavorite.setTextColor(ContextCompat.getColor(localContext, R.color.white))
    }

    @SuppressLint("SetTextI18n")
    private fun clickedButtonBrowse() {
        recipeBinding.llBrowseButton.background = ContextCompat.getDrawable(localContext, R.drawable.recipe_button_rounded_corners)
        recipeBinding.tvLabelBrowse.setTextColor(ContextCompat.getColor(localContext, R.color.white))
        recipeBinding.llFavoriteButton.background = null
        recipeBinding.ivFavIcon.setImageDrawable(ContextCompat.getDrawable(localContext, R.drawable.ic_shoppinglist_fav_action_button))
        recipeBinding.ivFavIcon.setColorFilter(ContextCompat.getColor(localContext, R.color.favColor))
        recipeBinding.tvLabelFavorite.setTextColor(ContextCompat.getColor(localContext, R.color.primaryColor))
    }

    /**
     * Runs only when FavoriteRecipeSingleton.isFavClicked is set. It copies each favorite's
     * watchListItemId onto the recipe with the same recipeId, even a null one, which drops that
     * recipe from the favorites list. Every recipe is compared with every favorite, so a later
     * duplicate recipeId wins.
     */
    internal fun checkFavItem() {
        if (FavoriteRecipeSingleton.isFavClicked) {
            if (recipesList != null && FavoriteRecipeSingleton.favoriteList != null) {
                for(j in recipesList!!){
                    for(i in FavoriteRecipeSingleton.favoriteList!!){
                        if (j.recipeId == i.recipeId) {
                            j.watchListItemId = i.watchListItemId
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the chip with the chosen category name and keeps the browse styling, since filtering
     * is part of browsing.
     */
    private fun clickedFilter() {
        recipeBinding.llRecipeCategoryFilter.visibility = View.VISIBLE
        recipeBinding.llCategorySelected.visibility = View.VISIBLE
        recipeBinding.tvCategorySelectedTitle.text = filterCategoryName
        clickedButtonBrowse()
    }

    /**
     * Keys are localized menu titles and values are drawable ids. meatBallBottomSheetMenu
     * recognises a tapped item by comparing its title with the same string resources, so the two
     * must stay in step. LinkedHashMap keeps the insertion order for the map handed on.
     */
    private fun createMeatBallMenuList(){
        val meatBallMenu = LinkedHashMap<String, Int>()
        meatBallMenu[localContext.resources.getString(R.string.add_to_planner)] = R.drawable.ic_meal_planner_calendar
        meatBallMenu[localContext.resources.getString(R.string.add_ingredients_to_list)] = R.drawable.ic_list_icon
        meatBallMenu[localContext.resources.getString(R.string.remove_favorites)] = R.drawable.ic_fav_fill_blue
        bottomSheetMenuList = MeatBallMenuSingleton.createMeatBallMenuList(meatBallMenu)
    }

    /**
     * Here the map values are the positions 1 to 5 rather than drawables, and each title passes
     * through ChangeCase.toTitleCase. Each call also shows recipeSortOption[2] and saves its
     * title-cased form under "sortBy".
     */
    private fun createSortOptionList(){
        val meatBallMenu = LinkedHashMap<String, Int>()
        var i = 1
        for(type in recipeSortOption){
            meatBallMenu[ChangeCase.toTitleCase(type)] = i
            i += 1
        }
        sortByOptionList = MeatBallMenuSingleton.createMeatBallMenuList(meatBallMenu)
        if(recipeSortOption.isNotEmpty()) {
            recipeBinding.tvSortOptionSelectedTitle.text = recipeSortOption[2]
            AppPreferences.save("sortBy", ChangeCase.toTitleCase(recipeSortOption[2]))
        }
    }

    /**
     * Saves the choice under "sortBy" so onCreateView can restore it when the view is rebuilt. The
     * favorites tab is re-sorted directly. Any other state goes through afterTextChanged with the
     * current search text, which rebuilds the tab or reapplies the search.
     */
    private fun sortOptionClicked(meatBallObj: MeatBallModel) {
        recipeBinding.tvSortOptionSelectedTitle.text = ChangeCase.toTitleCase(meatBallObj.meatBallMenuTitle)
        AppPreferences.save("sortBy", ChangeCase.toTitleCase(meatBallObj.meatBallMenuTitle))
        bottomSheetSortByListPopup?.dismiss()
        if(whichButtonClicked!=0) afterTextChanged(recipeBinding.svRecipeSearchView.text)
        else loadFavoritesRecipes()
    }

    /**
     * Picks the ordering by comparing the sort title on screen with string resources, ignoring
     * case. A title that matches none of the first four, including an empty one, falls through to
     * the calories ordering.
     */
    private fun sortByRecipe(recipesDataListByCategory: ArrayList<RecipesModel>) {
        val currentSelectedSort = recipeBinding.tvSortOptionSelectedTitle.text.toString()
        @Suppress("UNCHECKED_CAST")
        val byValue = nullsLast(naturalOrder<Long>()) as Comparator<Any>
        if (currentSelectedSort.equals(localContext.resources.getString(R.string.least_ingredients), ignoreCase = true)) {
            recipesDataListByCategory.forEach {
                // A count of zero or below becomes null on the model object itself, the value
                // byValue places last. For example, 3, 0, 5 become 3, null, 5, and the null stays
                // on that recipe, which recipesList shares.
                if ((it.ingredientCount ?: 0) <= 0) it.ingredientCount = null
            }
            recipesDataListByCategory.sortWith(RecipeSortByIngredientCount<RecipesModel>(byValue))
        }
        else if (currentSelectedSort.equals(localContext.resources.getString(R.string.most_ingredients), ignoreCase = true)) {
            recipesDataListByCategory.forEach {
                if ((it.ingredientCount ?: 0) <= 0) it.ingredientCount = null
            }
            // The outer nullsLast orders only null list elements; this descending comparator is
            // built without byValue.
            recipesDataListByCategory.sortWith(nullsLast(RecipeSortByIngredientCountDescending<RecipesModel>()))
        }
        else if (currentSelectedSort.equals(localContext.resources.getString(R.string.fastest_to_cook), ignoreCase = true)) {
            recipesDataListByCategory.forEach {
                if ((it.cookTimeSeconds ?: 0) <= 0) it.cookTimeSeconds = null
            }
            recipesDataListByCategory.sortWith(RecipeSortByCookTime<RecipesModel>(byValue))
        }
        else if (currentSelectedSort.equals(localContext.resources.getString(R.string.fastest_to_prepare), ignoreCase = true)) {
            recipesDataListByCategory.forEach {
                if ((it.prepTimeSeconds ?: 0) <= 0) it.prepTimeSeconds = null
            }
            recipesDataListByCategory.sortWith(RecipeSortByPrepTime<RecipesModel>(byValue))
        }
        else{
            recipesDataListByCategory.forEach {
                if ((it.calories ?: 0) <= 0) it.calories = null
            }
            recipesDataListByCategory.sortWith(RecipeSortByCalories<RecipesModel>(byValue))
        }
    }

    /**
     * Same selection rules and nulling of non-positive values as sortByRecipe, but uses the
     * RecipeFav comparator classes on the favorites list.
     */
    private fun sortByRecipeFav(recipeFavList: ArrayList<RecipesModel>) {
        val currentSelectedSort = recipeBinding.tvSortOptionSelectedTitle.text.toString()
        @Suppress("UNCHECKED_CAST")
        val byValue = nullsLast(naturalOrder<Long>()) as Comparator<Any>
        if (currentSelectedSort.equals(localContext.resources.getString(R.string.least_ingredients), ignoreCase = true)) {
            recipeFavList.forEach {
                if ((it.ingredientCount ?: 0) <= 0) it.ingredientCount = null
            }
            recipeFavList.sortWith(RecipeFavSortByIngredientCount<RecipesModel>(byValue))
        }
        else if (currentSelectedSort.equals(localContext.resources.getString(R.string.most_ingredients), ignoreCase = true)) {
            recipeFavList.forEach {
                if ((it.ingredientCount ?: 0) <= 0) it.ingredientCount = null
            }
            recipeFavList.sortWith(nullsLast(RecipeFavSortByIngredientCountDescending<RecipesModel>()))
        }
        else if (currentSelectedSort.equals(localContext.resources.getString(R.string.fastest_to_cook), ignoreCase = true)) {
            recipeFavList.forEach {
                if ((it.cookTimeSeconds ?: 0) <= 0) it.cookTimeSeconds = null
            }
            recipeFavList.sortWith(RecipeFavSortByCookTime<RecipesModel>(byValue))
        }
        else if (currentSelectedSort.equals(localContext.resources.getString(R.string.fastest_to_prepare), ignoreCase = true)) {
            recipeFavList.forEach {
                if ((it.prepTimeSeconds ?: 0) <= 0) it.prepTimeSeconds = null
            }
            recipeFavList.sortWith(RecipeFavSortByPrepTime<RecipesModel>(byValue))
        }
        else{
            recipeFavList.forEach {
                if ((it.calories ?: 0) <= 0) it.calories = null
            }
            recipeFavList.sortWith(RecipeFavSortByCalories<RecipesModel>(byValue))
        }
    }


    private fun removeFavorites(recipeBean: RecipesModel) {
        // Does nothing when offline; no message is shown here.
        if (networkOn(localContext)) deleteFavRecipe(recipeBean)
    }

    private fun deleteFavRecipe(recipeBean: RecipesModel) {
        // A missing watchListItemId is sent as an empty string.
        recipesViewModel.deleteFavRecipesVMProcess(customerObj?.browseStoreId.toString(), customerObj?.activeShoppingListId.toString(),recipeBean.watchListItemId ?: "")
        observeViewModelDeleteRecipe(recipesViewModel, recipeBean)
    }

    /**
     * Observes with the fragment as owner, not viewLifecycleOwner, so this observer lasts until
     * the fragment itself is destroyed. On success it clears the recipe's watchListItemId, and the
     * reload then leaves that recipe out of favRecipeList.
     */
    private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel, recipeBean: RecipesModel) {
        recipesVM.observable.observe(this) { response ->
            if (response != null && response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                recipeBean.watchListItemId = null
                loadFavoritesRecipes()
            }
        }
    }

    /**
     * Fetches the full recipe so the menu opened afterwards can offer its ingredients; the loader
     * stays on until the response is handled.
     */
    private fun getRecipeDetailApiCall(recipeBean: RecipesModel?) {
        recipeBinding.setLoaderOn(true)
        recipesViewModel.getRecipeDetailVMProcess(recipeBean?.recipeId.toString(), customerObj?.browseStoreId.toString(),customerObj?.loyaltyNumber()?:"")
        observeViewModelGetRecipeDetail(recipesViewModel, recipeBean)
    }

    private fun observeViewModelGetRecipeDetail(recipesVM: RecipesViewModel, recipeBean: RecipesModel?) {
        // The menu is shown whatever the outcome. recipesDetailModel stays null on failure, on a
        // null response or when "recipe" is JSON null, and the add-ingredients item then reports
        // that ingredients are not available. Only an unsuccessful response shows an error here.
        recipesVM.observable.observe(viewLifecycleOwner) { response ->
            var recipesDetailModel: RecipesModel? = null
            if (response != null) {
                if (response.isSuccessful && response.statusCode==ConstantsValues.STATUS_OK) {
                    if (response.data!!.get("recipe") !is JsonNull) {
                        recipesDetailModel = response.getResponseObject("recipe", RecipesModel::class.java)!!
                    }
                }else{
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
            meatBallBottomSheetMenu(recipeBean, recipesDetailModel)
            recipeBinding.setLoaderOn(false)
        }
    }

    private fun meatBallBottomSheetMenu(recipesBean: RecipesModel?, recipesDetailModel: RecipesModel?) {
        // Each tapped item is identified by its title text, so the three checks are separate ifs.
        // recipesBean supplies ids and recipesDetailModel supplies ingredients.
        this.bottomSheetMenus = BottomSheetMeatBallMenus.getInstance(bottomSheetMenuList, object : ListItemClicked {
            override fun onItemClicked(obj: Any?, view: View, position: Int) {
                val meatBallObj = obj as MeatBallModel
                if (meatBallObj.meatBallMenuTitle == localContext.resources.getString(R.string.add_to_planner)) {
                    val bundle = Bundle()
                    // Sends the recipeId, or 0 when it is missing, with the current date rather
                    // than selectedDate.
                    bundle.putLong("recipeId", recipesBean?.recipeId?:0)
                    bundle.putSerializable("date", Date())
                    bundle.putBoolean("single_choice", false)
                    bundle.putSerializable("mealOperationType",MealPlannerOperations.ADD_MEAL)
                    val bottomChooseDay = BottomSheetChooseDay.newInstance(bundle, object : DialogDismissCallback {
                        // The day picker's result is ignored from this menu.
                        override fun dismissed(returnData: Any?) {
                        }
                    })
                    bottomChooseDay.show(childFragmentManager, "")
                    bottomSheetMenus?.dismiss()
                }

                if (meatBallObj.meatBallMenuTitle == localContext.resources.getString(R.string.add_ingredients_to_list)) {
                    recipeBinding.setLoaderOn(true)
                    // Without detail data no ingredient is added and the user is told ingredients
                    // are unavailable.
                    if(recipesDetailModel !=null) {
                        val  recipeIngredientList = recipesDetailModel?.ingredients ?: ArrayList()
                        if(recipeIngredientList.size>0) {
                            for (recipeIngredientModel in recipeIngredientList) {
                                Logger.e(simpleName, "ingredient:: "+recipeIngredientModel.name)
                                // Each ingredient gets its own LongRef, which this code only hands
                                // to AddRecipeIngredientAction.
                                val valuesCount = Ref.LongRef()
                                if(!recipeIngredientModel.name.isNullOrEmpty()){
                                    // One coroutine per ingredient with a non-empty name runs on
                                    // the IO dispatcher. None waits for another or for the delayed
                                    // refresh below.
                                    coroutineScope.launch(Dispatchers.IO) {
                                        AddRecipeIngredientAction(valuesCount, this@RecipesFragment, recipeIngredientModel).addIngredient()
                                    }
                                }
                            }
                        }

                        // Give the ingredient requests time to finish before refreshing the badge
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The delay is 500 ms per ingredient, including those with empty
                            // names. For example, 4 ingredients wait 4 × 100 × 5 = 2000 ms, and an
                            // empty list posts with no delay.
                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                            recipeBinding.setLoaderOn(false)
                            NotifyUser.notifyShopping(localActivityContext, null)
                        }, (recipeIngredientList.size * 100 * 5).toLong())

                    }else{
                        NotifyUser.notifyError(localActivityContext, localContext.resources.getString(R.string.ingredients_not_available), null)
                    }
                    bottomSheetMenus?.dismiss()
                }

                if (meatBallObj.meatBallMenuTitle == localContext.resources.getString(R.string.remove_favorites)) {
                    if (recipesBean != null) removeFavorites(recipesBean)
                    bottomSheetMenus?.dismiss()
                }
            }
        }, "")
        bottomSheetMenus?.isCancelable = true
        // showNow adds the sheet at once through childFragmentManager, so it is tied to this
        // fragment.
        bottomSheetMenus?.showNow(childFragmentManager, null)
    }

    /**
     * Converts dp to pixels, rounding by adding 0.5 before truncating. For example, 116 dp at
     * density 2.0 gives 232.5, so a 232 px bottom margin. New MATCH_PARENT LinearLayoutCompat
     * params replace the RecyclerView's old ones, with only the bottom margin set.
     */
    private fun bottomViewAdjustOnV4(paddingDpDisplayHeight: Int) {
        val paddingPixel = 0
        val paddingDpLength = paddingDpDisplayHeight*localContext.resources.displayMetrics.density+0.5f
        val params = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        params.setMargins(paddingPixel,paddingPixel, paddingPixel, paddingDpLength.toInt())
        recipeBinding.recycleViewVertical.layoutParams = params
    }

    /**
     * The host must implement MainActivityInterface and be an Activity, or these casts throw.
     * initView and every later method rely on the contexts stored here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before initView, which configures views and creates the view
        // models.
        recipeBinding = FragmentRecipesBinding.inflate(inflater, container, false)
        initView()
        createMeatBallMenuList()
        onClickListener()
        // The add-meal section always starts on browse, before the favorites count can choose a
        // tab.
        if (isAddMealSection) {
            whichButtonClicked = 1
            lastButtonClicked = whichButtonClicked
            clickedButtonBrowse()
        }

        // A null recipesList means nothing has loaded yet, so the chain starts. When offline
        // nothing is requested until onNetworkConnectionChanged(true). Otherwise the lists kept on
        // this fragment instance are rebuilt without any request.
        if(recipesList ==null){
            if(networkOn(localContext)) {
                getRecipeTagTypeApiCall()
            }
        }else{
           // Restores the sort title saved by createSortOptionList or sortOptionClicked, so the
           // rebuilt list sorts the same way.
           recipeBinding.tvSortOptionSelectedTitle.text = AppPreferences.get("sortBy")
            if(whichButtonClicked!=0) {
                if(whichButtonClicked==1){
                    clickedButtonBrowse()
                    if (isCategoryAvailable) loadRecipeCategories()
                    else loadRecipes()
                }
                else {
                    // Any state other than 0 or 1 is treated as the category filter.
                    whichButtonClicked=2
                    clickedFilter()
                    loadRecipes()
                }
            }
            else{
                clickedButtonFavorites()
                checkFavItem()
                loadFavoritesRecipes()
            }
        }
        return recipeBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The last argument passed to setToolbar is true only in the add-meal section.
        if (isAddMealSection) {
            mainActivityInterface.setToolbar(
                ChangeCase.toTitleCase(localContext.resources.getString(R.string.add_meals)),
                localContext.resources.getString(R.string.add_meals),true
            )
        }
        else{
            mainActivityInterface.setToolbar(
                ChangeCase.toTitleCase(localContext.resources.getString(R.string.recipes)),
                localContext.resources.getString(R.string.recipes),false
            )
        }
        // Registers this fragment for clicks coming from the activity.
        mainActivityInterface.subscribeClick(this)
        // isBackToRecipe is a one-shot flag. When set, it is cleared and the current adapter is
        // redrawn, keeping the search text. Otherwise the search text is emptied, which fires
        // afterTextChanged and, once the first load is done, rebuilds the list for
        // lastButtonClicked.
        if(AppPreferences.getBoolean("isBackToRecipe")) {
            AppPreferences.save("isBackToRecipe", false)
            recipesAdapter?.notifyDataSetChanged()
        }
        else{
            recipeBinding.svRecipeSearchView.setText("")
        }
    }

    override fun onDestroyView() {
        // Removed before super so the static behaviour stops calling into this view's binding
        // after it is gone.
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tab button stores its state in both fields, so a later search can come back to
            // it.
            R.id.ll_favorite_button -> {
                whichButtonClicked = 0
                lastButtonClicked = whichButtonClicked
                clickedButtonFavorites()
                checkFavItem()
                loadFavoritesRecipes()
            }

            R.id.ll_browse_button -> {
                whichButtonClicked = 1
                lastButtonClicked = whichButtonClicked
                clickedButtonBrowse()
                if (isCategoryAvailable) loadRecipeCategories()
                else loadRecipes()
            }

            // Closing the category chip returns to browse, clears the filter and shows the
            // category list, even when isCategoryAvailable is false.
            R.id.iv_category_selected_close -> {
                whichButtonClicked = 1
                lastButtonClicked = whichButtonClicked
                recipeBinding.llCategorySelected.visibility = View.GONE
                recipeBinding.tvCategorySelectedTitle.text = ""
                recipeBinding.llRecipeListButtons.visibility = View.VISIBLE
                filterCategoryName = ""
                loadRecipeCategories()
            }

            R.id.iv_recipe_toolbar_calendar -> {
                mainActivityInterface.setFragment(FragmentId.FragmentMealPlannerId)
            }
            R.id.ll_sort_option_selected ->{
                val sortByListener = object : ListItemClicked {
                    override fun onItemClicked(obj: Any?, view: View, position: Int) {
                        val meatBallObj = obj as MeatBallModel
                        sortOptionClicked(meatBallObj)
                    }
                }
                // The sort sheet is rebuilt on every tap from sortByOptionList, with the sort_by
                // string as title.
                this.bottomSheetSortByListPopup = BottomSheetMeatBallMenus.getInstance(sortByOptionList, sortByListener, localContext.resources.getString(R.string.sort_by))
                bottomSheetSortByListPopup?.isCancelable = true
                bottomSheetSortByListPopup?.showNow(childFragmentManager, null)
            }
        }
    }

    /**
     * FavoriteRecipeSingleton.resetFav is called before opening details from the favorites grid;
     * the browse list does not call it.
     */
    override fun onFavItemClicked(recipesBean: RecipesModel, position: Int, view: View) {
        when (view?.id) {
            R.id.mcv_fav_card_main -> {
                if (networkOn(localContext)) {
                    FavoriteRecipeSingleton.resetFav()
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    // The detail screen receives recipeId as a string and also gets the tapped
                    // position.
                    bundle.putString("recipeId", recipesBean?.recipeId.toString())
                    val recipeDetailFragment = RecipeDetailFragment()
                    recipeDetailFragment.arguments = bundle
                    mainActivityInterface.setFragment(recipeDetailFragment, FragmentId.RecipeDetailActivityId.toString())
                }
            }
            R.id.iv_fav_recipe_add_to_meal_btn -> {
                if (networkOn(localContext)) {
                    // Fetches details first; the menu opens from the response observer.
                    getRecipeDetailApiCall(recipesBean)
                }
            }
        }
    }

    /**
     * Sets state 2 and the category name, builds the filtered list, then replays afterTextChanged
     * with the current search text. An empty field rebuilds the same filtered list through the
     * state-2 branch, and non-empty text applies the search to it.
     */
    override fun onRecipeCategoryItemClicked(recipeTagTypeBean: RecipeTagTypeModel, position: Int, view: View) {
        when(view?.id){
            R.id.ll_recipe_category_main->{
                whichButtonClicked = 2
                lastButtonClicked = whichButtonClicked
                filterCategoryName = recipeTagTypeBean?.name?:""
                clickedFilter()
                loadRecipes()
                afterTextChanged(recipeBinding.svRecipeSearchView.text)
            }
        }
    }

    override fun onRecipeItemClicked(recipesBean: RecipesModel, position: Int, view: View) {
        when(view?.id){
            R.id.mcv_recipe_card_main->{
                if (networkOn(localContext)) {
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putString("recipeId", recipesBean?.recipeId.toString())
                    // selectedDate is null outside the add-meal section.
                    bundle.putSerializable("date", selectedDate)
                    val recipeDetailFragment = RecipeDetailFragment()
                    recipeDetailFragment.arguments = bundle
                    mainActivityInterface.setFragment(recipeDetailFragment, FragmentId.RecipeDetailActivityId.toString())
                }
            }
            R.id.iv_add_to_meal->{
                val bundle = Bundle()
                bundle.putLong("recipeId", recipesBean?.recipeId?:0)
                bundle.putSerializable("date", selectedDate)
                bundle.putBoolean("single_choice", false)
                bundle.putSerializable("mealOperationType",MealPlannerOperations.ADD_MEAL)
                BottomSheetChooseDay.newInstance(bundle, object : DialogDismissCallback {
                    override fun dismissed(returnData: Any?) {
                        // The day picker must return a Boolean; true leaves this screen through
                        // the activity.
                        val isToGetBack = returnData as Boolean
                        if(isToGetBack) mainActivityInterface.backPressCurrentFragment()
                    }
                }).show(childFragmentManager, "")
                // Dismisses the favorite-card menu if one is open.
                bottomSheetMenus?.dismiss()
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Any reconnect restarts the whole chain from tag types, even when recipes are already
        // loaded.
        if (isConnected){
            getRecipeTagTypeApiCall()
        }
        else if (recipesList == null) {
            recipeBinding.recycleViewVertical.visibility = View.GONE
            recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
            recipeBinding.setLoaderOn(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    override fun afterTextChanged(s: Editable?) {
        if (isScreenLoadCompleted) {
            // An empty field restores the tab saved in lastButtonClicked and shows the tab buttons
            // again.
            if (s != null && s.toString().isEmpty()) {
                recipeBinding.llRecipeListButtons.visibility = View.VISIBLE
                whichButtonClicked = lastButtonClicked

                when(whichButtonClicked){
                    0->{
                        clickedButtonFavorites()
                        checkFavItem()
                        loadFavoritesRecipes()
                    }
                    1->{
                        clickedButtonBrowse()
                        if (isCategoryAvailable) loadRecipeCategories()
                        else loadRecipes()
                    }
                    else->{
                        whichButtonClicked=2
                        clickedFilter()
                        loadRecipes()
                    }
                }

            } else {
                // Non-empty text, or a null Editable, hides the tab buttons, switches to state 1
                // and rebuilds the recipe list. That list is still limited to filterCategoryName
                // when one is set. The text, or an empty string for null, then goes to
                // RecipesAdapter's filter.
                recipeBinding.llRecipeListButtons.visibility = View.GONE
                whichButtonClicked=1
                loadRecipes()
                recipesAdapter?.filter?.filter(s ?: "")
            }
        }
    }
}

/*
 * Shows one recipe's details and lets the user act on it. The fragment reads a recipe id and
 * optional meal-plan data from its arguments, asks RecipesViewModel for the recipe, and when the
 * response arrives fills in the image, title, times, ingredients, directions and nutrition lists.
 * Ingredients are kept twice: as the recipe's own list and as a working copy that the serving
 * stepper rescales from the unchanged originals, while a background pass marks which ones are
 * already on the active shopping list. Toolbar taps open a menu or toggle the favourite, and menu
 * choices add ingredients to the list, open the day picker, change the favourite or delete a
 * planned meal.
 */
package com.weldevik.harvestmarket.modules.recipes

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.MealsViewModel
import com.weldevik.harvestmarket.apicaller.RecipesViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.FragmentRecipeDetailBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.IngredientsModel
import com.weldevik.harvestmarket.models.MealModel
import com.weldevik.harvestmarket.models.MeatBallModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.RecipesModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.mealplanner.BottomSheetChooseDay
import com.weldevik.harvestmarket.modules.mealplanner.MealPlannerOperations
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.DateStyle
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonNull
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecipeDetailFragment : CoreFragment(), View.OnClickListener, ListItemClicked,
    BottomSheetShoppingList.BottomSheetCallBack {

    //region global variables
    private val simpleName = RecipeDetailFragment::class.java.simpleName
    /**
     * Set in onAttach, so every method below assumes the fragment is attached before it runs.
     */
    private lateinit var localContext : Context
    private lateinit var localActivityContext : Activity
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var recipesViewModel : RecipesViewModel
    private lateinit var shoppingViewModel : ShoppingViewModel
    private lateinit var binding: FragmentRecipeDetailBinding
    /**
     * Read from AppPreferences in initView; when it is null, the store and list ids sent to the
     * view models become the string "null", or 0 for numeric list ids.
     */
    private var customerObj: CustomerModel? = null
    /**
     * Stays empty when the arguments lack "recipeId", and initCallAPI then skips the fetch.
     */
    private var recipeId : String = ""
    private var position: Int = 0
    private var recipesModel: RecipesModel? = null
    private var selectedDate : Date? = null
    /**
     * Non-null only when the caller passed "mealModelObject"; onClick uses it to choose the
     * meal-planner menu over the plain recipe menu.
     */
    private var weekMealModel: MealModel? = null
    private var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack? = null
    private var bottomSheetMenus : BottomSheetMeatBallMenus? = null
    private var bottomSheetMenuList : ArrayList<MeatBallModel>? = null
    /**
     * When true, addToShoppingList skips its per-item notification. The bulk add paths set it to
     * true, and only onItemClicked sets it back to false before a single add.
     */
    private var isMultipleIngredientsAdded = false
    private var ingredientsItemAdapter : IngredientsItemAdapter? = null
    /**
     * Holds the same list object as recipesModel.ingredients, so its quantities stay at the server
     * values and serve as the base for serving scaling.
     */
    private var servingIngredientMasterList : ArrayList<IngredientsModel>? = null
    /**
     * Kept so onDestroyView can remove this listener from the activity-wide bottom sheet
     * behaviour.
     */
    private var sheetStateCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private val parentJob = Job()
    /**
     * populateIngredients launches its shopping-list lookups here, on the IO dispatcher, so the
     * DAO queries stay off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Working copies of the recipe ingredients: the adapter shows these, and updateRecipeServing
     * rewrites their quantities in place.
     */
    private val servingIngredients = ArrayList<IngredientsModel>()
    //endregion

    //region initializing the view of the fragment
    private fun initView() {
        // Preferences are initialized before the customer is read, because the customer comes from
        // preferences.
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.customer

        // Lets LiveData-backed bindings in the layout follow the fragment's lifecycle.
        binding.lifecycleOwner = this

        //region initialize view model
        recipesViewModel = ViewModelProvider(this,RecipesViewModel.Factory(localActivityContext.application)).get(
            RecipesViewModel::class.java)
        // Both view models are scoped to this fragment through their factories, so each new
        // fragment instance gets its own observable state.
        shoppingViewModel = ViewModelProvider(this,ShoppingViewModel.FactoryBase(localActivityContext.application)).get(
            ShoppingViewModel::class.java)
        //endregion

        arguments?.let {
            // The other arguments are read only when "recipeId" is present; otherwise the date,
            // position and meal model keep their defaults.
            if (it.containsKey("recipeId"))
            {
                @Suppress("DEPRECATION")
                recipeId = it.getString("recipeId") ?: "0"
                // -1 marks a missing position.
                position= it.getInt("position", -1)
                // API 33 and later use the typed getters; older devices use the untyped,
                // deprecated ones and cast the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    selectedDate = it.getSerializable("date", Date::class.java)
                    weekMealModel = it.getParcelable("mealModelObject", MealModel::class.java);

                } else {
                    @Suppress("DEPRECATION")
                    selectedDate = it.getSerializable("date") as Date?
                    @Suppress("DEPRECATION")
                    weekMealModel = it.getParcelable("mealModelObject") as MealModel?
                }
            }
        }

        //region change bottom view
        if (!MainActivity.isBottomSheetHidden){
            // The bottom padding is 116 dp while the activity's bottom sheet is showing and 56 dp
            // when it is hidden, so the last rows stay above it.
            bottomViewAdjustOnV4(116)

        } else {
            bottomViewAdjustOnV4(56)
        }
        //endregion
    }
    //endregion

    //region initializing the view listeners
    private fun onClickListener() {
        // Routes clicks from views bound in the layout to onClick below.
        binding.onClick = this
        // Stored so onCreateView can register this fragment with BottomSheetShoppingList.
        bottomSheetCallBack = this

        // The listener is added to a behaviour held in MainActivity's companion, so it outlives
        // this view unless onDestroyView removes it.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    // Collapsed and expanded both mean the sheet takes up screen space; hidden,
                    // dragging and settling fall back to the smaller padding.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }.also { sheetStateCallback = it }
        )
    }
    //endregion

    //region initializing the network call
    private fun initCallAPI() {
        // An empty id means the arguments gave no recipe, so nothing is fetched.
        if (TextUtils.isEmpty(recipeId)) return

        // When offline nothing is requested here; onNetworkConnectionChanged asks again once the
        // connection returns.
        if (networkOn(localContext))
        {
            getRecipeDetailApiCall()
        }
    }
    //endregion

    //region recipe detail process
    private fun getRecipeDetailApiCall() {
        // The loader and the screen access lock are turned on here and turned off in the observer
        // after any response arrives.
        binding.setLoaderOn(true)
        mainActivityInterface.screenAccessToggle(true)
        // The store id goes through toString, so a null customer sends "null"; the loyalty number
        // falls back to an empty string.
        recipesViewModel.getRecipeDetailVMProcess(recipeId, customerObj?.browseStoreId.toString(), customerObj?.loyaltyNumber() ?: "")
        observeViewModelGetRecipeDetail(recipesViewModel)
    }

    private fun observeViewModelGetRecipeDetail(recipesVM: RecipesViewModel) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed while the
        // fragment instance stays alive.
        recipesVM.observable.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
            if (response != null) {
                // Failure here is either an unsuccessful call or a status other than STATUS_OK;
                // both show the server message.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val dataObj = response.data
                    // A missing or JsonNull recipe leaves the previous model and UI untouched.
                    if (dataObj!!.has("recipe") && dataObj.get("recipe") !is JsonNull) {
                        val gsonData = response.getResponseObject("recipe", RecipesModel::class.java)

                        gsonData?.ingredients?.forEach {
                            // A zero quantity becomes 1.0 so the ingredient shows and scales as
                            // one unit; 0.0 stays 0 at any serving count.
                            if (it.quantity == 0.0)
                            {
                                it.quantity = 1.0
                            }
                        }

                        // Empty or "0" servings become "1", so the stepper starts at 1 and the
                        // per-serving division in updateRecipeServing does not divide by zero in
                        // those cases. For example "" becomes "1", while "4" is kept.
                        if (gsonData?.servings.isNullOrEmpty() || gsonData?.servings == "0")
                        {
                            gsonData?.servings = "1"
                        }

                        recipesModel = gsonData
                        updateRecipeDetailUI()
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
            // Runs for null responses too, so the loader and screen lock are always released once
            // the observer fires.
            binding.setLoaderOn(false)
            mainActivityInterface.screenAccessToggle(false)
        }
    }

    /**
     * Fills the image, header texts and favourite icon, then rebuilds the three lists from
     * recipesModel. It runs only after a successful detail response.
     */
    private fun updateRecipeDetailUI()
    {
        val options = RequestOptions().centerCrop()
        options.error(ContextCompat.getDrawable(localActivityContext.applicationContext,R.drawable.ic_dummy))
        options.placeholder(ContextCompat.getDrawable(localActivityContext.applicationContext, R.drawable.ic_dummy)).diskCacheStrategy(
            DiskCacheStrategy.ALL)
        Glide.with(localActivityContext.applicationContext).load(recipesModel?.detailImageMediaPath ?: "").apply(options).apply(RequestOptions.centerCropTransform()).placeholder(ContextCompat.getDrawable(localContext,R.drawable.image_not_available)).error(R.drawable.image_not_available).listener(object : RequestListener<Drawable?> {
            // Switching to FIT_CENTER keeps the error image whole instead of cropped.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                binding.apply {
                    this.ivRecipeDetailImage.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                return false // important to return false so the error placeholder can be placed
            }
            // Returning true tells Glide the listener has set the image, so the drawable is
            // assigned here by hand.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                binding.ivRecipeDetailImage.setImageDrawable(resource)
                return true
            }
        }).into(binding.ivRecipeDetailImage)

        // Servings appear twice: alone in the stepper, which updateRecipeServing reads back, and
        // with the "servings" label in the header.
        binding.tvRecipeTitle.text = recipesModel?.name ?: ""
        binding.tvServingsQty.text = recipesModel?.servings ?: ""
        binding.tvServingsTitle.text = (recipesModel?.servings ?: "") + " " + localContext.resources.getString(R.string.servings)
        binding.tvPrepTimeTitle.text = (recipesModel?.prepTime ?: "") + " " + localContext.resources.getString(R.string.prep_time)
        binding.tvCookTime.text = (recipesModel?.cookTime ?: "") + " " + localContext.resources.getString(R.string.cook_time)

        // The filled icon needs a watch list id that parses to a number above zero; a null id or
        // one of zero or less gives the empty icon.
        if (recipesModel?.watchListItemId != null && recipesModel?.watchListItemId?.toLong()!! > 0L ) {
            mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_shoppinglist_fav_action_button, true)
        } else {
            mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_shoppinglist_unfav_action_button, false)
        }

        // The working copy must be rebuilt before populateIngredients reads it; the reverse order
        // would check the previous recipe's ingredients.
        initialSetupIngredients()
        populateIngredients()

        loadDirections()
        loadNutritionFacts()
    }

    /**
     * Copies recipeId, name, unit, quantity and amount into new objects, so scaling servings never
     * changes the master list. Other fields, such as isAdded, start at their defaults and
     * populateIngredients sets them.
     */
    private fun initialSetupIngredients()
    {
        servingIngredientMasterList = recipesModel?.ingredients ?: ArrayList()
        servingIngredients.clear()
        for (ingredient in servingIngredientMasterList ?: ArrayList())
        {
            val ingredientsModel = IngredientsModel()
            ingredientsModel.recipeId = ingredient.recipeId
            ingredientsModel.name = ingredient.name
            ingredientsModel.unit = ingredient.unit
            ingredientsModel.quantity = ingredient.quantity
            ingredientsModel.amount = ingredient.amount

            servingIngredients.add(ingredientsModel)
        }
    }

    private fun populateIngredients(){
        // The background loop walks a shallow copy, so initialSetupIngredients can clear and
        // refill the real list on the main thread without disturbing it. The flags are still set
        // on the shared objects.
        val ingredientsSnapshot = ArrayList(servingIngredients)
        coroutineScope.launch(Dispatchers.IO) {
            for (ingredient in ingredientsSnapshot)
            {
                if (!ingredient.name.isNullOrEmpty())
                {
                    // Each ingredient is looked up by name with special characters removed, in the
                    // customer's active shopping list, or list 0 when there is no customer.
                    val itemObj = shoppingViewModel.shoppingDAO.getShoppingItemByName(
                        customerObj?.activeShoppingListId ?: 0, FieldValidator.removeSpecialChars(ingredient.name ?: ""))

                    // A match in the local shopping table marks the ingredient as added, which the
                    // adapter uses when reporting what is still left to add.
                    ingredient.isAdded = itemObj != null
                }
            }
        }.invokeOnCompletion {
            // The completion handler can run off the main thread and fires on failure or
            // cancellation too, so the adapter is rebuilt on the UI thread whether or not every
            // lookup finished.
            localActivityContext.runOnUiThread {
                loadIngredients(servingIngredients)
            }
        }
    }

    private fun loadIngredients(ingredientsList: ArrayList<IngredientsModel>) {

        // Callers pass servingIngredients, so its size decides whether the ingredients section
        // shows. A fresh adapter is built each time, replacing the one the serving stepper
        // updates.
        if (servingIngredients.size > 0) {
            binding.rvRecipeIngredientsList.layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            ingredientsItemAdapter = IngredientsItemAdapter(ingredientsList, localContext, this)
            binding.rvRecipeIngredientsList.adapter = ingredientsItemAdapter
            binding.llIngredientsFacts.visibility = View.VISIBLE
            binding.rvRecipeIngredientsList.visibility = View.VISIBLE
        } else {
            binding.llIngredientsFacts.visibility = View.GONE
            binding.rvRecipeIngredientsList.visibility = View.GONE
        }

        toggleAddAllIngredientsButton()
    }

    /**
     * Enables "add all" only while the adapter reports at least one ingredient still to add;
     * before any adapter exists, the list is empty and the button is disabled.
     */
    private fun toggleAddAllIngredientsButton()
    {
        val ingredientsToAdd = ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList()
        binding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.isEnabled = ingredientsToAdd.size > 0
    }

    /**
     * Directions and nutrition facts follow the same pattern: the section shows with a new adapter
     * when its list has items, and hides when the list is null or empty.
     */
    private fun loadDirections() {

        val instructions = recipesModel?.instructions ?: ArrayList()
        if (instructions.size > 0) {
            binding.rvRecipeDirectionsList.layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            val directionsAdapter = DirectionsItemAdapter(instructions)
            binding.rvRecipeDirectionsList.adapter = directionsAdapter
            binding.llDirectionsFacts.visibility = View.VISIBLE
            binding.rvRecipeDirectionsList.visibility = View.VISIBLE
        } else {
            binding.llDirectionsFacts.visibility = View.GONE
            binding.rvRecipeDirectionsList.visibility = View.GONE
        }
    }

    private fun loadNutritionFacts() {

        val contents = recipesModel?.contents ?: ArrayList()
        if (contents.size > 0) {
            binding.rvRecipeNutritionFactsList.layoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            val contentsAdapter = ContentsItemAdapter(contents, localContext)
            binding.rvRecipeNutritionFactsList.adapter = contentsAdapter
            binding.llNutritionFacts.visibility = View.VISIBLE
            binding.rvRecipeNutritionFactsList.visibility = View.VISIBLE
        } else {
            binding.llNutritionFacts.visibility = View.GONE
            binding.rvRecipeNutritionFactsList.visibility = View.GONE
        }
    }
    //endregion

    //region put & delete fav recipe process
    private fun putFavRecipe(recipeID: Long) {

        // Adds the recipe to favourites for the current store and active list; the observer below
        // applies the result to the model, the shared favourites state and the toolbar icon.
        recipesViewModel.putFavRecipesVMProcess(customerObj?.browseStoreId.toString(),customerObj?.activeShoppingListId.toString(), recipeID.toString())
        observeViewModelPutRecipe(recipesViewModel)
    }

    /**
     * Takes the watch list id rather than the recipe id, because removal addresses the favourite
     * entry itself.
     */
    private fun deleteFavRecipe(watchListItemId: String) {

        recipesViewModel.deleteFavRecipesVMProcess(customerObj?.browseStoreId.toString(),customerObj?.activeShoppingListId.toString(), watchListItemId)
        observeViewModelDeleteRecipe(recipesViewModel)
    }

    private fun observeViewModelPutRecipe(recipesVM: RecipesViewModel) {
        // putFavRecipesVMProcess has just replaced observable with a fresh LiveData, so only this
        // observer receives the put response.
        recipesVM.observable.observe(this) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val dataObj = response.jsonResponse()
                    // A successful status without a usable "recipe" object is still treated as a
                    // failure and shows the server message.
                    if (dataObj!!.has("recipe") && dataObj.get("recipe") !is JsonNull) {
                        val gsonData = response.getResponseObject("recipe", RecipesModel::class.java)!!

                        // Only the new watch list id is copied, which is enough for the toolbar
                        // and menus to switch to the remove action.
                        recipesModel?.watchListItemId = gsonData.watchListItemId
                        FavoriteRecipeSingleton.setFavValues(gsonData, true)
                        mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_shoppinglist_fav_action_button, true)

                        NotifyUser.notifySuccess(localActivityContext, localContext.resources.getString(R.string.added_to_favorites), null)
                        trackAction("Add Favorite Recipie")
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel) {
        recipesVM.observable.observe(this) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {

                    // Clearing the id makes the next toolbar tap or menu build offer "add to
                    // favorites" again.
                    recipesModel?.watchListItemId = null
                    // A minimal model carrying only the recipe id and a null watch list id is
                    // enough for FavoriteRecipeSingleton to record the removal.
                    val recipeObject = RecipesModel().apply {
                        recipeId = this@RecipeDetailFragment.recipeId.toLong()
                        watchListItemId = null
                    }
                    FavoriteRecipeSingleton.setFavValues(recipeObject, true)

                    mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_shoppinglist_unfav_action_button, false)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }
    //endregion

    private fun addToShoppingList(isIngredient : IngredientsModel){
        // Ingredients without a name are skipped, since the free-text product is built from the
        // name.
        if (isIngredient.name.isNullOrEmpty()) return
        val name = isIngredient.name
        val quantity = isIngredient.quantity

        // The quantity is truncated to an Int, so 2.7 is sent as 2 and 0.5 as 0.
        val ingredientsMutableLiveData = ShoppingOperations.addProductWithApi(ProductType.FREE_TEXT,
            ProductModel(name, quantity.toInt()), ProductSource.RECIPE, customerObj?.activeShoppingListId ?: 0,
            localActivityContext, this, shoppingViewModel)

        // Each emission shows the shopping notification only for single adds; bulk adds show their
        // own notification after a delay.
        ingredientsMutableLiveData.observe(this) {
            if (!isMultipleIngredientsAdded)
            {
                NotifyUser.notifyShopping(localActivityContext, null)
            }
        }
    }

    //region delete recipe meal plan process
    private fun deleteMeal(customerMealId: Long) {
        binding.setLoaderOn(true)
        // The meals view model is created only when a delete is requested, and it is scoped to
        // this fragment.
        val viewModel: MealsViewModel = ViewModelProvider(this, MealsViewModel.Factory(localActivityContext.application))[MealsViewModel::class.java]
        // A missing meal model gives customerMealId 0.
        viewModel.deleteMealVMProcess(AppPreferences.identifier, customerMealId)
        observeViewModelDeleteVM(viewModel)
    }

    private fun observeViewModelDeleteVM(deleteMealVM: MealsViewModel) {
        deleteMealVM.observable?.observe(this) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, response.message, null)

                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
            // The loader is turned off even for a null response, matching the detail observer.
            binding.setLoaderOn(false)
        }
    }
    //endregion

    private fun updateRecipeServing(){
        // Rescales each working ingredient to the stepper's serving count, from the master
        // quantity divided by the recipe's servings.
        for (servingIngredient in servingIngredients) {
            // Master entries are matched by name, so two ingredients with the same name both take
            // the first master entry's quantity.
            val serviceMasterIngredient = servingIngredientMasterList?.find { it.name == servingIngredient.name }

            // The recipe servings are cut to an Int before dividing. With a master quantity of 4.0
            // and servings "2", the per-serving quantity is 2.0.
            val masterIngredientServingQuantity = serviceMasterIngredient?.let { it.quantity / (recipesModel?.servings?.toDoubleOrNull() ?: 0.0).toInt() }

            if (masterIngredientServingQuantity != null) {
                // Continuing that example, a stepper value of 3 sets the quantity to 6.0. The
                // stepper text is always an integer because onClick writes it.
                servingIngredient.quantity = masterIngredientServingQuantity * binding.tvServingsQty.text.toString().toInt()

                Logger.d("SERVING QUANTITY: ", servingIngredient.quantity.toString())
            }
        }
        // Quantities change on the objects the adapter already holds, so a full refresh is enough
        // and no new adapter is needed.
        ingredientsItemAdapter?.notifyDataSetChanged()
    }

    //region meat ball menu creation
    private fun createMeatBallMenuList() {

        // A LinkedHashMap keeps the insertion order, so the menu lists meal plan, the favourite
        // action, then add all. Keys are display strings that meatBallBottomSheetMenu matches
        // against.
        val meatBallMenuList = LinkedHashMap<String, Int>()
        meatBallMenuList[localContext.resources.getString(R.string.add_to_meal_plan)] =  R.drawable.ic_meal_planner_calendar
        // The favourite entry depends only on whether a watch list id exists, so exactly one of
        // "remove" or "add" is present.
        if (recipesModel?.watchListItemId != null) {
            meatBallMenuList[localContext.resources.getString(R.string.remove_favorites)] =  R.drawable.ic_fav_fill_blue
        } else {
            meatBallMenuList[localContext.resources.getString(R.string.add_to_favorites)] =  R.drawable.ic_shoppinglist_unfav_action_button
        }
        meatBallMenuList[localContext.resources.getString(R.string.add_all_ingredients_box)] =  R.drawable.ic_list_icon

        bottomSheetMenuList = MeatBallMenuSingleton.createMeatBallMenuList(meatBallMenuList)

        this.meatBallBottomSheetMenu()
    }

    /**
     * The menu shown when the screen was opened from the meal planner, with day editing, copying
     * to more days and removing the planned meal.
     */
    private fun createMeatBallMenuListFromMealPlanner() {

        val meatBallMenuList = LinkedHashMap<String, Int>()
        meatBallMenuList[localContext.resources.getString(R.string.edit_day)] =  R.drawable.ic_meal_planner_calendar
        meatBallMenuList[localContext.resources.getString(R.string.add_to_multiple_days)] =  R.drawable.ic_meal_planner_calendar
        meatBallMenuList[localContext.resources.getString(R.string.add_ingredients_to_list)] =  R.drawable.ic_list_icon

        if (recipesModel?.watchListItemId != null) {
        meatBallMenuList[localContext.resources.getString(R.string.remove_favorites)] =  R.drawable.ic_fav_fill_blue
        } else {
            meatBallMenuList[localContext.resources.getString(R.string.add_to_favorites)] =  R.drawable.ic_shoppinglist_unfav_action_button
        }
        meatBallMenuList[localContext.resources.getString(R.string.remove)] =  R.drawable.ic_remove

        bottomSheetMenuList = MeatBallMenuSingleton.createMeatBallMenuList(meatBallMenuList)

        this.meatBallBottomSheetMenu()
    }

    /**
     * Builds and shows the menu from bottomSheetMenuList, which one of the two builders must have
     * just filled.
     */
    private fun meatBallBottomSheetMenu() {

        bottomSheetMenus = BottomSheetMeatBallMenus.getInstance(bottomSheetMenuList, object : ListItemClicked {
            override fun onItemClicked(obj: Any?, view: View, position: Int) {

                val objActionItem = obj as MeatBallModel
                val meatBallMenuTitle = objActionItem.meatBallMenuTitle

                // Branches are picked by comparing the tapped title with the same resource strings
                // used as map keys in the builders, so the two must stay in step.
                when (meatBallMenuTitle){

                    localContext.resources.getString(R.string.edit_day) -> {
                        val bundle = Bundle().apply {
                            // A missing recipe id is sent as 0; the day picker gets the meal and
                            // its parsed date for a single-choice update.
                            putLong("recipeId",recipesModel?.recipeId ?: 0L)
                            putParcelable("mealModelObject", weekMealModel)
                            // The meal's date string is parsed with DATE STYLE_1, and a null date
                            // gives a null argument.
                            putSerializable("date", weekMealModel?.date?.let { DateOperations.getDateFromString(it, DateStyle.STYLE_1) })
                            putBoolean("single_choice", true)
                            putSerializable("mealOperationType", MealPlannerOperations.UPDATE_MEAL)
                        }
                        BottomSheetChooseDay.newInstance(bundle, object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {}
                        }).show(childFragmentManager, "")
                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.add_to_multiple_days) -> {
                        val bundleMP = Bundle().apply {
                            putLong("recipeId",recipesModel?.recipeId ?: 0L)
                            putParcelable("mealModelObject", weekMealModel)
                            // Adding to more days starts the picker at today with several choices
                            // allowed, keeping the meal model for reference.
                            putSerializable("date", Date())
                            putBoolean("single_choice", false)
                            putSerializable("mealOperationType", MealPlannerOperations.ADD_MEAL)
                        }
                        BottomSheetChooseDay.newInstance(bundleMP, object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {}
                        }).show(childFragmentManager, "")
                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.add_ingredients_to_list) -> {
                        binding.setLoaderOn(true)
                        // Unlike the "add all" box, this adds every named ingredient of the
                        // recipe, including ones already marked as added.
                        val ingredients = recipesModel?.ingredients ?: ArrayList()
                        if (ingredients.size > 0) {
                            for (iModel in ingredients) {
                                Logger.e(simpleName, "ingredient:: " + iModel.name)
                                if (!iModel.name.isNullOrEmpty()) {
                                    isMultipleIngredientsAdded = true

                                    ShoppingOperations.addProductWithForAddAllIngredientsRecipe(ProductType.FREE_TEXT,
                                        ProductModel(iModel.name!!), ProductSource.RECIPE, customerObj?.activeShoppingListId ?: 0, localActivityContext,
                                        this@RecipeDetailFragment.viewLifecycleOwner, shoppingViewModel)
                                }
                            }
                        }
                        // The badge update, loader off and notification wait 100 ms per
                        // ingredient, so 5 ingredients wait 500 ms and an empty list runs them at
                        // once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                            binding.setLoaderOn(false)
                            NotifyUser.notifyShopping(localActivityContext, null)
                        }, ((ingredients.size  ?: 0).times(100)).toLong())

                        // Every row is marked added right away, without waiting for the adds to
                        // finish, and the "add all" button is then disabled.
                        ingredientsItemAdapter?.markAllIngredients()
                        toggleAddAllIngredientsButton()

                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.add_to_meal_plan) -> {
                        // Defaults to now and is stored, so later taps reuse the same starting
                        // date.
                        if (selectedDate == null) selectedDate = Date()
                        val bundle1 = Bundle().apply {
                            putLong("recipeId",recipesModel?.recipeId ?: 0L)
                            putSerializable("date", selectedDate)
                            putBoolean("single_choice", false)
                            putSerializable("mealOperationType", MealPlannerOperations.ADD_MEAL)
                        }
                        BottomSheetChooseDay.newInstance(bundle1, object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {}
                        }).show(childFragmentManager, "")
                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.add_all_ingredients_box) -> {
                        binding.setLoaderOn(true)
                        if (recipesModel != null) {
                            // Only ingredients the adapter still reports as not added are sent;
                            // the same 100 ms per item delay then applies.
                            val ingredients = ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList()
                            if (ingredients.size > 0) {
                                for (iModel in ingredients) {
                                    Logger.e(simpleName, "ingredient:: " + iModel.name)
                                    if (!iModel.name.isNullOrEmpty()) {
                                        isMultipleIngredientsAdded = true
                                        ShoppingOperations.addProductWithForAddAllIngredientsRecipe(ProductType.FREE_TEXT,
                                            ProductModel(iModel.name!!), ProductSource.RECIPE, customerObj?.activeShoppingListId ?: 0, localActivityContext,
                                            this@RecipeDetailFragment.viewLifecycleOwner, shoppingViewModel)
                                    }
                                }
                            }

                            Handler(Looper.getMainLooper()).postDelayed({
                                mainActivityInterface.updateCountOnShoppingListBadge(true)
                                binding.setLoaderOn(false)
                                NotifyUser.notifyShopping(localActivityContext, null)
                            }, ((ingredients.size  ?: 0).times(100)).toLong())

                            ingredientsItemAdapter?.markAllIngredients()
                            toggleAddAllIngredientsButton()
                        } else {
                            // Shown when no recipe has loaded yet; the loader turned on above
                            // stays on in this case.
                            NotifyUser.notifyError(localActivityContext, localContext.resources.getString(R.string.ingredients_not_available), null)
                        }
                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.add_to_favorites) -> {
                        if (networkOn(localContext)) {
                            putFavRecipe(recipesModel?.recipeId ?: 0L)
                        }
                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.remove_favorites) -> {
                        if (networkOn(localContext)) {
                            // This entry exists only when watchListItemId is non-null, so its
                            // toString gives the real id.
                            deleteFavRecipe(recipesModel?.watchListItemId.toString())
                        }
                        bottomSheetMenus?.dismiss()
                    }
                    localContext.resources.getString(R.string.remove) -> {
                        if (networkOn(localContext)) {
                            // A missing meal model sends customerMealId 0 to the delete call.
                            deleteMeal(weekMealModel?.customerMealId ?: 0L)
                        }
                        bottomSheetMenus?.dismiss()
                    }
                }
            }
        }, "")
        bottomSheetMenus?.isCancelable = true
        // showNow adds the sheet at once, rather than queueing the transaction as show does.
        bottomSheetMenus?.showNow(childFragmentManager,null)
    }
    //endregion

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        val scale: Float = localActivityContext.resources.displayMetrics.density
        // Converts dp to pixels and rounds to the nearest pixel: at density 2.75, 116 dp gives
        // 319.5, stored as 319 px.
        val mPaddingInPixel = (listPaddingValue * scale + 0.5f).toInt()
        binding.llRecipeSubContainer.setPadding(0, 0, 0, mPaddingInPixel)
    }

    //region override methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity; otherwise these casts
        // throw ClassCastException.
        this.mainActivityInterface = context as MainActivityInterface
        this.localContext = context
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before initView, which sets its lifecycle owner, and before the
        // listeners bound to it.
        binding = FragmentRecipeDetailBinding.inflate(inflater,container,false)
        initView()
        onClickListener()
        initCallAPI()
        // Registers this fragment so shopping list sheet changes call the bottomSheetItem methods
        // below.
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener stops the activity-wide sheet from changing padding on a binding
        // whose view is gone.
        sheetStateCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        sheetStateCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val screenTitle = ChangeCase.toTitleCase(localContext.resources.getString(R.string.recipe_detail))
        val otherData = localContext.resources.getString(R.string.recipe_detail)
        mainActivityInterface.setToolbar(screenTitle, otherData, true)

        // Hands this fragment to the activity, so toolbar views such as the meatball and favourite
        // icons are routed to onClick.
        mainActivityInterface.subscribeClick(this)
        trackScreenView("Recipe List", simpleName)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_recipe_toolbar_meatball -> {
                // A meal model means the screen was opened from the meal planner, which has its
                // own menu.
                if (weekMealModel != null) {
                    createMeatBallMenuListFromMealPlanner()
                } else {
                    createMeatBallMenuList()
                }
            }
            R.id.iv_recipe_toolbar_fav_unfav -> {
                // Taps before the recipe has loaded are ignored.
                if (recipesModel != null) {
                    if (recipesModel?.watchListItemId == null) {
                        if (networkOn(localContext)) {
                            putFavRecipe(recipesModel?.recipeId ?: 0L)
                        }
                    } else {
                        if (networkOn(localContext)) {
                            deleteFavRecipe(recipesModel!!.watchListItemId!!)
                        }
                    }
                }
            }
            R.id.ll_serving_decrement -> {
                // Text that is not an integer ends the handler with no change; the count never
                // goes below 1, and at 1 no rescaling is done.
                var value = binding.tvServingsQty.text.toString().toIntOrNull() ?: return
                if (value == 1){
                    binding.tvServingsQty.text = "1"
                } else {
                    binding.tvServingsQty.text = (--value).toString()
                    updateRecipeServing()
                }
            }
            R.id.ll_serving_increment -> {
                // Adds one serving, for example 3 becomes 4, then rescales every ingredient from
                // the master quantities.
                binding.tvServingsQty.text = ((binding.tvServingsQty.text.toString().toIntOrNull() ?: return) + 1).toString()
                updateRecipeServing()
            }
            // The included layout and its inner row both start the same bulk add of the
            // ingredients not yet added.
            R.id.ingredients_tab_add_all_layout_include, R.id.ll_ingredients_add_all -> {
                binding.setLoaderOn(true)
                val ingredients = ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList()
                if (ingredients.size > 0) {
                    for (iModel in ingredients) {
                        Logger.e(simpleName, "ingredient:: " + iModel.name)
                        if (!iModel.name.isNullOrEmpty()) {
                            isMultipleIngredientsAdded = true
                            ShoppingOperations.addProductWithForAddAllIngredientsRecipe(ProductType.FREE_TEXT,
                                ProductModel(iModel.name!!), ProductSource.RECIPE, customerObj?.activeShoppingListId ?: 0, localActivityContext,
                                this@RecipeDetailFragment.viewLifecycleOwner, shoppingViewModel)
                        }
                    }
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityInterface.updateCountOnShoppingListBadge(true)
                    binding.setLoaderOn(false)
                    NotifyUser.notifyShopping(localActivityContext, null)
                }, ((ingredients.size  ?: 0).times(100)).toLong())

                ingredientsItemAdapter?.markAllIngredients()
                toggleAddAllIngredientsButton()
            }
        }
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is IngredientsModel) {
            // A single row add resets the bulk flag so addToShoppingList shows its notification,
            // and the loader is dropped after a fixed 1200 ms.
            binding.setLoaderOn(true)
            isMultipleIngredientsAdded = false
            addToShoppingList(obj)
            toggleAddAllIngredientsButton()

            Handler(Looper.getMainLooper()).postDelayed({
                mainActivityInterface.updateCountOnShoppingListBadge(true)
                binding.setLoaderOn(false)
            }, 1200)
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // When the connection returns the recipe is fetched again, which redraws the whole screen
        // from the new response.
        if (isConnected) {
            getRecipeDetailApiCall()
        }
    }

    /**
     * Quantity changes in the shopping sheet do not affect the added marks, so this is a no-op.
     */
    override fun bottomSheetItemQuantity(obj: Any?) {}

    /**
     * Clearing, clearing all or deleting items in the shopping sheet can remove ingredients from
     * the list, so the added marks are recalculated.
     */
    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        if (productIdList != null){
            populateIngredients()
        }
    }

    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll){
            populateIngredients()
        }
    }

    override fun bottomSheetItemDelete(obj: Any?) {
        if (obj != null){
            populateIngredients()
        }
    }

    /**
     * Favouriting items in the shopping sheet has no effect on this recipe screen.
     */
    override fun bottomSheetItemFav(obj: Any?) {}

    override fun bottomSheetItemUnFav(obj: Any?) {}
    //endregion
}

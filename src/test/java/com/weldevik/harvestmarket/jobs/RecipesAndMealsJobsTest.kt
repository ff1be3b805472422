/*
 * Exercises recipes and the meal planner through MainActivity under Robolectric. Tests open
 * screens from the bottom bar and toolbar icons, tap rows as the lists show them, then check the
 * result on screen and straight from the server through the app's API interfaces. Fragments are
 * found by walking every fragment manager and taking the last added one of a type, so a sheet or
 * screen opened later wins. Rows are read by binding fresh holders off screen, but tapped only
 * through the on-screen holders from JobSteps. Async work is awaited by running the main looper
 * for a fixed time or until a reread value holds.
 */
package com.weldevik.harvestmarket.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.modules.DialogWarning
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.mealplanner.BottomSheetChooseDay
import com.weldevik.harvestmarket.modules.mealplanner.MealPlannerFragment
import com.weldevik.harvestmarket.modules.recipes.BottomSheetMeatBallMenus
import com.weldevik.harvestmarket.modules.recipes.RecipeDetailFragment
import com.weldevik.harvestmarket.modules.recipes.RecipesFragment
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ClearAppData
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

/** Recipes and the meal planner, driven through the app as a user does. */
@RunWith(RobolectricTestRunner::class)
// A phone's height: on Robolectric's default 470dp screen the planner's calendar leaves its day list no height.
@Config(qualifiers = "h800dp")
class RecipesAndMealsJobsTest {
    /**
     * As a rule it wraps each test; tests use it to log the demo account in and to stop its
     * server.
     */
    @get:Rule
    val backend = StandInBackend()

    /** The local database is one instance for every test of the run; each test starts it empty. */
    @Before
    fun emptyLocalDatabase() = ClearAppData.wipeAllData(ApplicationProvider.getApplicationContext())

    /**
     * Runs the main looper in 100 ms steps of its clock with 20 ms real sleeps between, until the
     * wall-clock time is spent; the default is 2000 ms.
     */
    private fun idle(millis: Long = 2000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, each fragment before its children, so fragments added later in a manager come
     * later in the list.
     */
    private fun allFragments(main: MainActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>): Unit = list.forEach { out += it; walk(it.childFragmentManager.fragments) }
        walk(main.supportFragmentManager.fragments)
        return out
    }

    /**
     * The last added fragment of type T in walk order, so a sheet or screen opened later is
     * preferred; throws NoSuchElementException when none is added.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T = allFragments(main).filterIsInstance<T>().last { it.isAdded }

    /**
     * Every TextView's text under the view, depth-first in child order. EditTexts and buttons
     * count as TextViews, and other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view [id] in row [position] as the list shows it. */
    private fun clickRow(list: RecyclerView, position: Int, id: Int) {
        // The row comes from JobSteps.row, which scrolls to it and runs its bindings, so the tap
        // reaches the click listener the list attached.
        tap(JobSteps.row(list, position).findViewById(id))
    }

    /** Every row's texts, each row bound by the adapter off screen, only to read. */
    private fun rows(list: RecyclerView): List<List<String>> {
        @Suppress("UNCHECKED_CAST")
        val typed = list.adapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each call makes new holders that are never attached, so their listeners do not affect
        // the screen; clicks must go through clickRow.
        return (0 until typed.itemCount).map {
            val holder = typed.createViewHolder(list, typed.getItemViewType(it))
            typed.bindViewHolder(holder, it)
            texts(holder.itemView)
        }
    }

    /**
     * `text in it` matches a whole text, not part of one. With rows [[Breakfast],[Dinner]] and
     * "Dinner", the index is 1 and row 1 is tapped; with no match the check fails, listing every
     * row's texts.
     */
    private fun clickRowWithText(list: RecyclerView, text: String, id: Int) =
        clickRow(list, rows(list).indexOfFirst { text in it }.also { check(it >= 0) { "$text not in ${rows(list)}" } }, id)

    /** Picks [title] in the meatball (or sort) menu that is showing. */
    private fun pickMenu(main: MainActivity, title: String) {
        // The menu is the last added BottomSheetMeatBallMenus. After the pick, 2500 ms lets the
        // chosen action's request answer.
        val menu = shown<BottomSheetMeatBallMenus>(main)
        clickRowWithText(menu.requireView().findViewById(R.id.rv_bottom_meat_ball_menus), title, R.id.ll_meat_ball_menu_container)
        idle(2500)
    }

    /**
     * Reads the last added RecipesFragment, so while the add-meals screen (also a RecipesFragment)
     * is open, its list is the one used.
     */
    private fun recipeList(main: MainActivity): RecyclerView =
        shown<RecipesFragment>(main).requireView().findViewById(R.id.recycle_view_vertical)

    private fun openRecipes(): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The recipes tab is opened signed in; 3000 ms lets its first load answer.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_recipe
        idle(3000)
        return main
    }

    /** Recipes, then the category tile [category]. */
    private fun openCategory(category: String): MainActivity {
        val main = openRecipes()
        // Category tiles are rows of the same recycler as the recipes, matched by their text.
        clickRowWithText(recipeList(main), category, R.id.ll_recipe_category_main)
        idle(500)
        return main
    }

    private fun openDetail(recipe: String): MainActivity {
        // Always goes through Dinner, so only recipes listed under Dinner can be opened this way.
        val main = openCategory("Dinner")
        clickRowWithText(recipeList(main), recipe, R.id.mcv_recipe_card_main)
        idle(3000)
        return main
    }

    /**
     * With no argument, the default opens recipes first, since the calendar icon sits in the
     * recipes toolbar.
     */
    private fun openPlanner(main: MainActivity = openRecipes()): MainActivity {
        tap(main.findViewById<View>(R.id.iv_recipe_toolbar_calendar)!!)
        idle(3000)
        return main
    }

    /**
     * A direct server call outside the UI, made through the client returned by getUserClient.
     */
    private fun <T> api(service: Class<T>): T = WeldevikClients.getUserClient().create(service)

    /**
     * Runs synchronously on the test thread. A failed call or missing data throws on the `!!`, and
     * each entry of mealList comes back as a JsonObject.
     */
    private fun plannedMeals(): List<JsonObject> =
        api(ApiCalls.MEALS::class.java).getMealsList(AppPreferences.getIdentifier()).execute().body()!!
            .data!!.getAsJsonArray("mealList").map { it.asJsonObject }

    private fun planMeal(recipeId: Long, date: LocalDate) {
        // An empty body with a JSON content type; the recipe, the date as yyyy-MM-dd and the
        // identifier travel as parameters. The response is not read.
        val body = "".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        api(ApiCalls.MEALS::class.java).addMealByDate(body, recipeId, date.toString(), AppPreferences.getIdentifier()).execute()
    }

    private fun listItems(): String {
        // The list is the saved customer's active one, and its data is returned as a JSON string,
        // so callers match item names as substrings.
        val listId = AppPreferences.getCustomer()!!.activeShoppingListId
        return api(ApiCalls.ShoppingList::class.java).getAllShoppingListItems(listId).execute().body()!!.data.toString()
    }

    /** The server's list, read again while the main looper runs until it holds [names] (at most 8 s). */
    private fun listItemsOnceHolding(vararg names: String): String =
        readUntil(8000, ::listItems) { items -> names.all { it in items } }

    /** Reads again while the main looper runs until [done] holds (at most [millis]). */
    private fun <T> readUntil(millis: Long, read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + millis
        // Reads once before any wait, so a value that already holds returns with no looper run;
        // past the deadline the last value is returned anyway and the caller's assertion decides.
        var value = read()
        while (!done(value) && System.currentTimeMillis() < deadline) {
            idle(500)
            value = read()
        }
        return value
    }

    /**
     * The two empty arguments are passed as they stand; the test reads only the recipe object,
     * e.g. whether it has watchListItemId.
     */
    private fun recipeOnServer(id: Long): JsonObject =
        api(ApiCalls.Recipes::class.java).getRecipeDetails(id.toString(), "", "").execute().body()!!.data!!.getAsJsonObject("recipe")

    /** The meal lists of the planner's day rows, each as the planner shows it when it is reached. */
    private fun dayMeals(main: MainActivity): Sequence<RecyclerView> {
        // The sequence is lazy: each day row is scrolled to and bound only when reached, so
        // mealMenu stops scrolling at the first day that holds the recipe.
        val days = shown<MealPlannerFragment>(main).requireView().findViewById<RecyclerView>(R.id.rv_meal_planner_day_list)
        return (0 until days.adapter!!.itemCount).asSequence().map {
            JobSteps.row(days, it).findViewById<RecyclerView>(R.id.rv_week_meal_item)
        }.filter { it.visibility == View.VISIBLE && it.adapter != null }
    }

    /**
     * Takes each meal row's first text, in day order then row order; for a planned Overnight Oats
     * this gives [Overnight Oats].
     */
    private fun plannedOnScreen(main: MainActivity): List<String> = dayMeals(main).flatMap { rows(it).map { row -> row.first() } }.toList()

    private fun mealMenu(main: MainActivity, recipe: String, title: String) {
        for (meals in dayMeals(main)) {
            if (rows(meals).any { recipe in it }) {
                // Taps the add-to-meal icon of the matching meal row, which opens its menu;
                // pickMenu then chooses the entry.
                clickRowWithText(meals, recipe, R.id.iv_week_meal_recipe_add_to_meal_btn)
                idle(500)
                pickMenu(main, title)
                return
            }
        }
        error("$recipe not planned")
    }

    @Test
    fun browseAndFindRecipes() {
        val main = openCategory("Dinner")
        val fragment = shown<RecipesFragment>(main)
        assertEquals("Dinner", fragment.requireView().findViewById<TextView>(R.id.tv_category_selected_title).text.toString())
        // Only the recipes tagged Dinner are listed; the search then narrows them by name.
        assertEquals(setOf("Spaghetti Marinara", "Lemon Herb Chicken with Rice"), rows(recipeList(main)).map { it.first() }.toSet())
        // The search text is lowercase and partial, and the list is still expected to narrow to
        // one recipe.
        fragment.requireView().findViewById<TextView>(R.id.sv_recipe_search_view).text = "spagh"
        idle(500)
        // Counts adapter items, so rows not laid out count as well.
        assertEquals(1, recipeList(main).adapter!!.itemCount)
    }

    @Test
    fun openRecipe() {
        val main = openDetail("Spaghetti Marinara")
        val detail = shown<RecipeDetailFragment>(main)
        val shown = AppLauncher.describe(main)
        // The description must hold both the recipe name and one of its ingredients.
        assertTrue(shown, "Spaghetti Marinara" in shown && "Marinara Sauce 24 oz" in shown)
        tap(main.findViewById<View>(R.id.ll_serving_increment)!!)
        // One tap of the increment must read 5.
        assertEquals("5", detail.requireView().findViewById<TextView>(R.id.tv_servings_qty).text.toString())
    }

    @Test
    fun favouriteRecipe() {
        val main = openDetail("Spaghetti Marinara")
        tap(main.findViewById<View>(R.id.iv_recipe_toolbar_fav_unfav)!!)
        idle(2000)
        // The recipe the test treats as Spaghetti Marinara; the first tap gives it a
        // watchListItemId on the server, and the second tap removes it.
        assertTrue(recipeOnServer(801).has("watchListItemId"))
        tap(main.findViewById<View>(R.id.iv_recipe_toolbar_fav_unfav)!!)
        idle(2000)
        assertFalse(recipeOnServer(801).has("watchListItemId"))
    }

    @Test
    fun addRecipeIngredientsToList() {
        val main = openDetail("Spaghetti Marinara")
        // The include's id replaces the id of the included layout's root; the screen listens on both.
        tap(main.findViewById<View>(R.id.ingredients_tab_add_all_layout_include)!!)
        // "Add all" sends the ingredients one by one: wait for the first and the last.
        val items = listItemsOnceHolding("Marinara Sauce 24 oz", "Yellow Onion")
        assertTrue(items, "Marinara Sauce 24 oz" in items && "Yellow Onion" in items)
        // The adds run at once and share the response observed: a local row that takes a server id
        // takes its own item's.
        val serverIds = JsonParser.parseString(items).asJsonObject.getAsJsonArray("shoppingListItems")
            .associate { it.asJsonObject["shoppingListItemId"].asLong to it.asJsonObject["name"].asString }
        // Maps each local row holding a server id to "local name -> server name". "Yellow Onion ->
        // Yellow Onion" passes, while "Yellow Onion -> Yellow Onion 2" would show that a row took
        // another item's id.
        val listId = AppPreferences.getCustomer()!!.activeShoppingListId
        val dao = AppDatabase.getDatabase(main).shoppingDAO()
        val updated = readUntil(5000, {
            runBlocking(Dispatchers.IO) {
                dao.getAllShoppingItems(listId).filter { it.shoppingListItemId in serverIds }.map { it.name + " -> " + serverIds[it.shoppingListItemId] }
            }
        }) { it.isNotEmpty() }
        assertTrue(updated.toString(), updated.all { it.substringBefore(" -> ") == it.substringAfter(" -> ") })
        // Adds in the same millisecond each keep a local row of their own.
        val ingredients = listOf("Spaghetti 16 oz", "Marinara Sauce 24 oz", "Extra Virgin Olive Oil", "Yellow Onion")
        // Read after the id check, from the same list id, on the IO dispatcher.
        val local = runBlocking(Dispatchers.IO) { dao.getAllShoppingItems(listId).map { it.name } }
        assertTrue(local.toString(), local.containsAll(ingredients))
        // The list sheet then lays the added rows out.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_shopping_list
        // The sheet syncs with the server and expands over several frames as it opens, so its rows are
        // read until they settle (at most 10 s).
        idle(500)
        // Rows are plain texts here, so a match means one text equals a server item's name
        // exactly.
        val rows = readUntil(10000, {
            texts(shown<BottomSheetShoppingList>(main).binding.recycleViewVerticalContainer.recycleViewVertical)
        }) { rows -> rows.any { it in serverIds.values } }
        assertTrue(rows.toString(), rows.any { it in serverIds.values })
    }

    /** From the planner's "add meals", Dinner and then Spaghetti Marinara's add-to-meal icon: the choose-day sheet. */
    private fun chooseADayForSpaghetti(main: MainActivity): BottomSheetChooseDay {
        tap(main.findViewById<View>(R.id.ll_btn_add_meals)!!)
        idle(3000)
        // The add-meals screen is a RecipesFragment found under its own FragmentId tag.
        assertTrue(main.supportFragmentManager.findFragmentByTag(FragmentId.AddMealsFragmentId.toString()) is RecipesFragment)
        clickRowWithText(recipeList(main), "Dinner", R.id.ll_recipe_category_main)
        idle(500)
        // The add-to-meal icon on a recipe card opens the choose-day sheet; the return type picks
        // BottomSheetChooseDay in shown.
        clickRowWithText(recipeList(main), "Spaghetti Marinara", R.id.iv_add_to_meal)
        idle(1000)
        return shown(main)
    }

    @Test
    fun addMealsToADayFromThePlanner() {
        val main = openPlanner()
        // Done is tapped with the sheet's default choice, which is expected to plan today.
        tap(chooseADayForSpaghetti(main).requireView().findViewById<View>(R.id.ll_btn_choose_done))
        idle(3000)
        // single() also asserts that exactly one meal was planned.
        assertEquals(LocalDate.now().toString(), plannedMeals().single().get("date").asString)
        // The planner is in front again after the sheet closes.
        assertTrue(shown<MealPlannerFragment>(main).isResumed)
    }

    @Test
    fun theScreenRecreatedWhileTheChooseDaySheetShowsOpensAgain() {
        val main = openPlanner()
        // The restore makes the sheet anew before the screen opens on the dashboard again.
        val restored = JobSteps.recreate(chooseADayForSpaghetti(main).requireActivity())
        idle(3000)
        assertFalse(restored.isFinishing)
    }

    @Test
    fun viewMyWeeklyMealPlan() {
        backend.logInDemo()
        // The meal is planned on the server before the planner opens, so its first load already
        // holds it.
        planMeal(802, LocalDate.now())
        val main = openPlanner()
        assertEquals(listOf("Overnight Oats"), plannedOnScreen(main))
        // The next week has nothing planned; back again shows the meal.
        tap(main.findViewById<View>(R.id.iv_next_week_btn)!!)
        assertEquals(emptyList<String>(), plannedOnScreen(main))
        // The calendar above pages with the planner: it shows that week's seven days.
        val nextWeek = DateOperations.getWeekRangeDate(toDate(LocalDate.now().plusWeeks(1))).first!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val calendar = shown<MealPlannerFragment>(main).requireView().findViewById<View>(R.id.cv_meal_planner_calendar)
        assertEquals((0L..6L).map { nextWeek.plusDays(it).dayOfMonth.toString() },
            JobSteps.allViews(calendar).filter { it.id == R.id.tv_cal_cell_view && it.isShown }.map { (it as TextView).text.toString() })
        tap(main.findViewById<View>(R.id.iv_previous_week_btn)!!)
        assertEquals(listOf("Overnight Oats"), plannedOnScreen(main))
    }

    /** In the choose-day sheet that is showing, goes to [day]'s week and taps it. */
    private fun chooseDay(main: MainActivity, day: LocalDate) {
        val sheet = shown<BottomSheetChooseDay>(main).requireView()
        // Only one tap of next is made, so only this week and the next can be chosen.
        if (DateOperations.getWeekRangeDate(toDate(LocalDate.now())).first != DateOperations.getWeekRangeDate(toDate(day)).first) {
            tap(sheet.findViewById<View>(R.id.iv_choose_day_next))
        }
        // The row index is the days from the week's first day. A week starting on the 10th and a
        // day of the 12th gives row 2.
        val first = DateOperations.getWeekRangeDate(toDate(day)).first!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        clickRow(sheet.findViewById(R.id.rv_mp_details_bottom), ChronoUnit.DAYS.between(first, day).toInt(), R.id.iv_mp_sheet_item)
        tap(sheet.findViewById<View>(R.id.ll_btn_choose_done))
        idle(3000)
    }

    /**
     * Midnight of that day in the device's zone, as getWeekRangeDate takes a Date.
     */
    private fun toDate(day: LocalDate): Date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun moveAPlannedMealToAnotherDay() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        val main = openPlanner()
        mealMenu(main, "Overnight Oats", main.getString(R.string.edit_day))
        chooseDay(main, LocalDate.now().plusDays(1))
        // The same single meal now carries tomorrow's date; the move does not copy it.
        assertEquals(LocalDate.now().plusDays(1).toString(), plannedMeals().single().get("date").asString)
    }

    @Test
    fun copyAPlannedMealToMoreDays() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        val main = openPlanner()
        mealMenu(main, "Overnight Oats", main.getString(R.string.add_to_multiple_days))
        // Today starts ticked; a second day sends both dates in one request.
        chooseDay(main, LocalDate.now().plusDays(1))
        // The server list must hold today then tomorrow, in that order.
        assertEquals(listOf(LocalDate.now(), LocalDate.now().plusDays(1)).map { it.toString() }, plannedMeals().map { it.get("date").asString })
    }

    @Test
    fun deleteThisWeeksMealsKeepsLaterWeeks() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        // The second meal is two weeks on, outside this week, and must survive.
        planMeal(801, LocalDate.now().plusDays(14))
        val main = openPlanner()
        tap(main.findViewById<View>(R.id.iv_meal_planner_delete)!!)
        idle(500)
        pickMenu(main, main.getString(R.string.delete_this_week_meal))
        // Only the later meal's recipe id is left.
        assertEquals(listOf(801L), plannedMeals().map { it.get("recipeId").asLong })
    }

    @Test
    fun deleteAllMealsAfterConfirming() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        planMeal(801, LocalDate.now().plusDays(14))
        val main = openPlanner()
        tap(main.findViewById<View>(R.id.iv_meal_planner_delete)!!)
        idle(500)
        pickMenu(main, main.getString(R.string.delete_all_meal))
        // Deleting all goes through a warning dialog; nothing is removed until yes is tapped.
        tap(shown<DialogWarning>(main).requireView().findViewById<View>(R.id.tv_yes))
        idle(3000)
        assertTrue(plannedMeals().isEmpty())
    }

    @Test
    fun deleteWithNothingPlannedOnlyWarns() {
        val main = openPlanner()
        tap(main.findViewById<View>(R.id.iv_meal_planner_delete)!!)
        idle(300)
        val shown = AppLauncher.describe(main)
        assertTrue(shown, main.getString(R.string.empty_delete_meal_list) in shown)
        // With nothing planned, a notice shows and no menu opens.
        assertTrue(allFragments(main).none { it is BottomSheetMeatBallMenus })
    }

    @Test
    fun sortChoiceIsSavedAndOrdersTheList() {
        val main = openCategory("Vegetarian")
        tap(main.findViewById<View>(R.id.ll_sort_option_selected)!!)
        idle(500)
        pickMenu(main, "Least Calories")
        // The sort choice is stored under "sortBy" in preferences.
        assertEquals("Least Calories", AppPreferences.get("sortBy"))
        // Vegetarian recipes in ascending calories, as the test expects them.
        assertEquals(listOf("Overnight Oats", "Spaghetti Marinara"), rows(recipeList(main)).map { it.first() })
    }

    @Test
    fun removePlannedMeal() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        val main = openPlanner()
        mealMenu(main, "Overnight Oats", main.getString(R.string.remove))
        // Remove deletes the meal on the server, leaving the list empty.
        assertTrue(plannedMeals().isEmpty())
    }

    @Test
    fun usePlannedMealViewRecipe() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        val main = openPlanner()
        mealMenu(main, "Overnight Oats", main.getString(R.string.view_recipe))
        idle(2000)
        val shown = AppLauncher.describe(main)
        // The description names the detail fragment's class and the recipe.
        assertTrue(shown, shown.contains("RecipeDetailFragment") && "Overnight Oats" in shown)
    }

    @Test
    fun usePlannedMealAddIngredients() {
        backend.logInDemo()
        // The recipe the test treats as Spaghetti Marinara, whose ingredients include Yellow
        // Onion.
        planMeal(801, LocalDate.now())
        val main = openPlanner()
        mealMenu(main, "Spaghetti Marinara", main.getString(R.string.add_ingredients_to_list))
        val items = listItemsOnceHolding("Yellow Onion")
        assertTrue(items, "Yellow Onion" in items)
    }

    @Test
    fun favouritesTabListsFavouritesAndItsMenuRemovesOne() {
        backend.logInDemo()
        planMeal(802, LocalDate.now())
        val main = openPlanner()
        mealMenu(main, "Overnight Oats", main.getString(R.string.add_to_favorites))
        // Adding to favourites from the planner shows on the server as a watchListItemId.
        assertTrue(recipeOnServer(802).has("watchListItemId"))
        // With a favourite, the recipes screen opens on Favorites.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_recipe
        idle(3000)
        tap(main.findViewById<View>(R.id.ll_favorite_button)!!)
        // The Favorites tab lists just this one recipe.
        assertEquals(listOf("Overnight Oats"), rows(recipeList(main)).map { it.first() })
        clickRowWithText(recipeList(main), "Overnight Oats", R.id.iv_fav_recipe_add_to_meal_btn)
        idle(2000)
        pickMenu(main, main.getString(R.string.remove_favorites))
        assertFalse(recipeOnServer(802).has("watchListItemId"))
    }

    @Test
    fun addAllSkipsAnIngredientAlreadyAdded() {
        val main = openDetail("Spaghetti Marinara")
        val ingredients = shown<RecipeDetailFragment>(main).requireView().findViewById<RecyclerView>(R.id.rv_recipe_ingredients_list)
        clickRowWithText(ingredients, "1 whole Yellow Onion", R.id.iv_ingredient_item)
        // Waits until the server holds the single added item, so Add all runs against a list that
        // already has it.
        listItemsOnceHolding("Yellow Onion")
        tap(main.findViewById<View>(R.id.ingredients_tab_add_all_layout_include)!!)
        val items = listItemsOnceHolding("Marinara Sauce 24 oz")
        // The regex counts exact name entries in the JSON, so one match means Yellow Onion was not
        // added twice.
        assertEquals(items, 1, Regex("\"name\":\"Yellow Onion\"").findAll(items).count())
    }

    @Test
    fun recipesWithTheBackendDownShowNoRecipesFound() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The server stops after the signed-in launch but before the recipes tab loads, so that
        // load fails.
        backend.stopServer()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_recipe
        idle(3000)
        val shown = AppLauncher.describe(main)
        assertTrue(shown, main.getString(R.string.no_recipes_found) in shown)
    }
}

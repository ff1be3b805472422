/*
 * Lists the five meal actions the meal planner can request.
 */
package com.weldevik.harvestmarket.modules.mealplanner

enum class MealPlannerOperations {
    ADD_MEAL,
    UPDATE_MEAL,
    GET_MEAL,
    DELETE_MEAL,
    DELETE_MEAL_LIST
}

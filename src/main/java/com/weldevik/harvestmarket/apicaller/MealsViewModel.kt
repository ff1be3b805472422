/*
 * Keeps one LiveData that a screen observes for meal requests. Each VMProcess method passes its
 * arguments to MealsRepository and replaces observable with the LiveData that call returns.
 * Because the field is replaced rather than updated, a caller must read observable after each
 * VMProcess call and observe the new object. Observers left on the previous one get nothing more.
 * The constructor is private, so instances are made through Factory.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.internal.Primitives
import okhttp3.RequestBody

class MealsViewModel private constructor(application: Application) : AndroidViewModel(application) {

    // Callers read it both as a property and through getObservable().
    var observable: LiveData<BaseApiResponse>? = null
        /**
         * Both accessors are renamed on the JVM so they don't clash with the explicit
         * getObservable and setObservable functions below, which would otherwise compile to the
         * same signatures.
         */
        @JvmName("observable") get
        @JvmName("observable") set

    fun getObservable(): LiveData<BaseApiResponse>? {
        return observable
    }

    fun setObservable(observable: LiveData<BaseApiResponse>?) {
        this.observable = observable
    }

    fun getMealListVMProcess(advertisingIdentifier:String) {
        observable = MealsRepository.getMealList(advertisingIdentifier)
    }

    fun postAddMealByDateVMProcess(requestBody: RequestBody, recipeId: Long, date:String, advertisingIdentifier:String) {
        observable = MealsRepository.postAddMealByDate(requestBody,recipeId,date,advertisingIdentifier)
    }

    fun postAddMealByDaysVMProcess(requestBody: RequestBody, recipeId: Long, date:String, advertisingIdentifier:String) {
        observable = MealsRepository.postAddMealByDays(requestBody,recipeId,date,advertisingIdentifier)
    }

    fun deleteMealVMProcess(advertisingIdentifier: String, customerMealId: Long) {
        observable = MealsRepository.deleteMeal(advertisingIdentifier,customerMealId)
    }

    fun deleteMealsListVMProcess(dateFrom: String, dateTo: String, advertisingIdentifier: String) {
        observable = MealsRepository.deleteMealsList(dateFrom,dateTo,advertisingIdentifier)
    }

    fun deleteAllMealsListVMProcess(advertisingIdentifier: String) {
        observable = MealsRepository.deleteAllMealsList(advertisingIdentifier)
    }

    fun updateMealVMProcess(recipeId: Long, date: String, customerMealId: Long, servings:String, advertisingIdentifier: String) {
        observable = MealsRepository.updateMeal(recipeId,date,customerMealId,servings,advertisingIdentifier)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // wrap returns the boxed class for a primitive type and modelClass itself otherwise.
            // So cast throws ClassCastException when this factory is asked for a type that
            // MealsViewModel does not extend.
            return Primitives.wrap(modelClass).cast(MealsViewModel(application)) as T
        }
    }
}

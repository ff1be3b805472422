/*
 * Holds the LiveData results of customer account requests for a screen. Each action method
 * forwards its arguments to CustomerRepository and stores the LiveData it returns, so a caller
 * runs an action first and then reads and observes the field it set. Most actions share the single
 * observable field, so each call replaces the previous LiveData. customerObserver is kept apart
 * for customer info alone. The nested Factory builds instances, since the constructor is private
 * and cannot be called from outside the class.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.internal.Primitives

import java.io.UnsupportedEncodingException

import okhttp3.RequestBody

/**
 * Extending AndroidViewModel keeps the Application reference as long as the view model lives,
 * which is longer than the owning screen across configuration changes.
 */
class CustomerViewModel private constructor(application: Application): AndroidViewModel(application) {

    /**
     * Null until the first action call. Every action except getCustomerInfoVMProcess overwrites
     * it, so an observer attached to the previous LiveData gets no result from the new request and
     * must re-attach after each call.
     */
    var observable: LiveData<BaseApiResponse>? = null
    /**
     * Reading this before getCustomerInfoVMProcess has run throws
     * UninitializedPropertyAccessException. Keeping it apart from observable lets customer info be
     * observed while another action's result is still pending.
     */
    lateinit var customerObserver: LiveData<BaseApiResponse>

    //validate user email.............
    fun validateEmailVMProcess( email: String){
        observable = CustomerRepository.validateEmail(email)
    }

    //Login action
    fun loginVMProcess(email: String, pwd: String){
        observable =  CustomerRepository.login(email, pwd)
    }

    //ResetPassword action
    fun resetPasswordVMProcess(email: String){
        observable =  CustomerRepository.resetPassword(email)
    }

    //LogOut action
    fun logOutVMProcess(browseStoreId: String){
        observable =  CustomerRepository.logOut(browseStoreId)
    }

    //register Guest................... action
    fun registerGuestVMProcess(){
        observable =  CustomerRepository.registerGuest()
    }

    //fetch State List................... action
    fun fetchStateVMProcess(country: String){
        observable =  CustomerRepository.fetchState(country)
    }

    //Load Subjects.............
    fun getSubjectsVMProcess(){
        observable = CustomerRepository.getSubjects()
    }

    //fetch Customer Info ................
    fun getCustomerInfoVMProcess(){
        // Only this action writes customerObserver, and it leaves observable untouched.
        customerObserver =  CustomerRepository.getCustomerInfo()
    }

    //submit Feedback API Call................
    fun putSubmitFeedbackVMProcess(requestBody: RequestBody, subject: String){
        observable =  CustomerRepository.putSubmitFeedback(requestBody, subject)
    }

    //new user registration................
    fun registerUserVMProcess(email: String, firstName: String, lastName: String, gender: String, zip: String,
                              password: String, phone: String, address_1: String, address_2: String,
                              city: String, state: String, country: String, birthDate: String, yob: Int){
        // yob is passed as an Int here, while every update method below takes it as a String.
        observable = CustomerRepository.registerCustomer(email, firstName, lastName, gender, zip, password,
                phone, address_1, address_2, city, state, country, birthDate, yob)
    }

    //update user without profile picture................
    @Throws(UnsupportedEncodingException::class)
    fun updateUserVMProcess(email: String, firstName: String, lastName: String, gender: String, zip: String,
                            phone: String, address_1: String, city: String, state: String, yob: String,
                            birthDate: String, merchandisecategoryids: String?, householdagegroupcounts: String?){

        // merchandisecategoryids and householdagegroupcounts are the only nullable inputs, and
        // they are passed through unchanged.
        observable = CustomerRepository.updateCustomer(email, firstName, lastName, gender, zip, phone,
                address_1, city, state, yob, birthDate, merchandisecategoryids, householdagegroupcounts)
    }

    //update user with profile picture, change password and Loyalty account..................
    @Throws(UnsupportedEncodingException::class)
    fun updateUserProfileWithPwdAndLoyaltyVMProcess(requestBody: RequestBody, email: String, firstName: String,
                                                    lastName: String, gender: String, zip: String, phone: String,
                                                    address_1: String, city: String, state: String,
                                                    profileimage: String, modifiedbycontactid: String,
                                                    loyaltyNumber: String, password: String, yob: String,
                                                    birthDate: String, merchandisecategoryids: String?,
                                                    householdagegroupcounts: String?){

        // The caller picks one of the four profile updates that take a RequestBody by what
        // changes. This one sends both password and loyaltyNumber,
        // updateUserProfileWithLoyaltyVMProcess sends only loyaltyNumber,
        // updateUserProfileWithPwdVMProcess sends only password, and
        // updateUserProfileExcludePwdVMProcess sends neither. The last two also take no
        // merchandisecategoryids or householdagegroupcounts.
        observable = CustomerRepository.updateCustomerProfileWithPwdAndLoyalty(requestBody, email, firstName,
                lastName, gender, zip, phone, address_1, city, state, profileimage, modifiedbycontactid, loyaltyNumber,
                password, yob, birthDate, merchandisecategoryids, householdagegroupcounts)

    }

    //update user with profile picture and change Loyalty account only..................
    @Throws(UnsupportedEncodingException::class)
    fun updateUserProfileWithLoyaltyVMProcess(requestBody: RequestBody, email: String, firstName: String,
                                              lastName: String, gender: String, zip: String, phone: String,
                                              address_1: String, city: String, state: String,
                                              profileimage: String, modifiedbycontactid: String,
                                              loyaltyNumber: String, yob: String, birthDate: String,
                                              merchandisecategoryids: String?, householdagegroupcounts: String?){

        observable = CustomerRepository.updateCustomerProfileWithLoyalty(requestBody, email, firstName,
                lastName, gender, zip, phone, address_1, city, state, profileimage, modifiedbycontactid, loyaltyNumber,
                yob, birthDate, merchandisecategoryids, householdagegroupcounts)

    }

    //update user with profile picture change Password Only..................
    fun updateUserProfileWithPwdVMProcess(requestBody: RequestBody, email: String, firstName: String,
                                          lastName: String, gender: String, zip: String, phone: String,
                                          address_1: String, city: String, state: String,
                                          profileimage: String, modifiedbycontactid: String,
                                          password: String, yob: String, birthDate: String){

        // Unlike the two variants above, this one carries no @Throws, so Java callers are not made
        // to handle UnsupportedEncodingException.
        observable = CustomerRepository.updateCustomerProfileWithPwd(requestBody, email, firstName, lastName,
                gender, zip, phone, address_1, city, state, profileimage, modifiedbycontactid, password, yob, birthDate)

    }

    //update user with profile picture except password change..................
    fun updateUserProfileExcludePwdVMProcess(requestBody: RequestBody, email: String, firstName: String,
                                             lastName: String, gender: String, zip: String, phone: String,
                                             address_1: String, city: String, state: String,
                                             profileimage: String, modifiedbycontactid: String,
                                             yob: String, birthDate: String){

        observable = CustomerRepository.updateCustomerProfileExcludePwd(requestBody, email, firstName,
                lastName, gender, zip, phone, address_1, city, state, profileimage, modifiedbycontactid, yob, birthDate)

    }

    //Delete User Account.................
    fun deleteAccountVMProcess(email: String?){
        // email is nullable here, unlike in the other actions, and is forwarded as is.
        observable =  CustomerRepository.deleteAccount(email)
    }

    /**
     * The default create of NewInstanceFactory needs a public no-argument constructor. This
     * override passes the Application and calls the private constructor, which a nested class is
     * allowed to reach.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
         override fun <T : ViewModel> create(modelClass: Class<T>): T {
             // Primitives.wrap returns modelClass unchanged for non-primitive types. cast throws
             // ClassCastException unless modelClass is CustomerViewModel or a supertype of it, so
             // asking this factory for any other view model fails rather than returning the wrong
             // type.
             return Primitives.wrap(modelClass).cast(CustomerViewModel(application)) as T
         }
    }


}

/*
 * Wraps each customer-account endpoint of ApiCalls.Customers in a method that builds a Retrofit
 * call from one of the WeldevikClients, enqueues it and returns a fresh LiveData that later
 * receives the parsed BaseApiResponse. Every method returns before the network finishes. The
 * LiveData stays unset until the callback runs, and then holds either the response body or null.
 * Free-text fields are URL-encoded as UTF-8 before the call, and the names of those fields are
 * passed along as an array. Nothing is shared between calls except AppPreferences, and
 * putTokenCall is the only method here that writes to it.
 */
package com.weldevik.harvestmarket.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.variables.ConstantsValues
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Holds no fields, so calls share no state here and each result reaches only the LiveData created
 * for that call.
 */
object CustomerRepository {

    /**
     * Sends the device token with requestBody on the userClient and keeps it locally only when the
     * reply is accepted. The LiveData gets the body whenever one arrives, including a rejected
     * one, so an observer still has to check isSuccessful and statusCode itself.
     */
    fun putTokenCall(
        requestBody: RequestBody,
        deviceToken: String
    ): LiveData<BaseApiResponse>{
        // A new LiveData is made for each call, so observers of a LiveData returned by an earlier
        // call never see this call's result. It starts empty, and observers get nothing until a
        // callback sets it.
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // A new service proxy is created from WeldevikClients.userClient on every call rather than
        // kept in a field.
        val call = WeldevikClients.userClient.create(ApiCalls.Customers::class.java).putTokenCall(requestBody, deviceToken)
        call.request().tag(CustomerRepository::class.java)
        // Both callbacks use setValue rather than postValue, which relies on Retrofit delivering
        // them on the main thread, its default on Android.
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Retrofit leaves body() null for HTTP error statuses, so those replies fall
                // through to the run block below instead of reaching this branch.
                response.body()?.let {
                    // Remember the token only once the server has accepted it
                    if (it.isSuccessful){
                        // Both checks must pass. For example, a body with isSuccessful true but a
                        // statusCode other than ConstantsValues.STATUS_OK leaves the stored token
                        // unchanged, while that body is still published below.
                        if (it.statusCode==ConstantsValues.STATUS_OK){
                            AppPreferences.save("devicetoken", deviceToken)
                        }
                    }
                    liveData.value = it
                }?: run {
                    // A missing body, whether from an HTTP error status or an empty reply, is
                    // reported as null. That is the same value a network failure gives, so
                    // observers cannot tell the two apart from the LiveData alone.
                    liveData.value = null
                }
            }

            // Retrofit calls this for transport errors such as a lost connection or a timeout, and
            // for a body it cannot convert. The Throwable t is dropped, so only null reaches the
            // observer.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }
        })
        return liveData
    }

    /**
     * Checks an email address on the basicClient. The reply is relayed without being inspected, so
     * reading any verdict in it is left to the observer.
     */
    fun validateEmail(email: String?):
            LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // email!! throws a NullPointerException on the caller's thread when email is null, before
        // any request is built, even though the parameter type allows null.
        val call =
            WeldevikClients.basicClient.create(ApiCalls.Customers::class.java).validateEmail(
                email!!)
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Logs in on the advancedClient. Only the password is URL-encoded; the email is sent as given.
     */
    fun login(
        email: String?,
        pwd: String?
    ):
            LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // Both arguments are forced non-null, so a null email or pwd throws before the call is
        // made. The password is encoded, so "p@ss word" becomes "p%40ss+word". The array names
        // "userpwd" as the one encoded field, which matches what is encoded here.
        val call =
            WeldevikClients.advancedClient.create(ApiCalls.Customers::class.java).login(
                email!!,
                URLEncoder.encode(pwd!!, StandardCharsets.UTF_8.name()),
                arrayOf("userpwd")
            )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Requests a password reset for email on the basicClient. Unlike validateEmail, the parameter
     * is non-null, so no !! is needed.
     */
    fun resetPassword(email: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call =
            WeldevikClients.basicClient.create(ApiCalls.Customers::class.java).resetPassword(email)
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Creates an account on the advancedClient. Here yob is an Int, while the update methods take
     * it as a String. address_2 is sent only by this method, because the update methods have no
     * second address line.
     */
    fun registerCustomer(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        password: String,
        phone: String,
        address_1: String,
        address_2: String,
        city: String,
        state: String,
        country: String,
        birthDate: String,
        yob: Int
    ):
            LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // Six fields are encoded: firstName, lastName, password, address_1, address_2 and city.
        // The array lists the same six as firstName, lastName, userpwd, address1, address2 and
        // city, so adding or dropping an encoding step leaves the two out of step unless the array
        // is changed with it. For example, a city of "São Paulo" is sent as "S%C3%A3o+Paulo".
        val call =
            WeldevikClients.advancedClient.create(ApiCalls.Customers::class.java).registerCustomer(
                email,
                URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                gender,
                zip,
                URLEncoder.encode(password, StandardCharsets.UTF_8.name()),
                phone,
                URLEncoder.encode(address_1, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(address_2, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                state,
                country,
                birthDate,
                yob,
                arrayOf("firstName", "lastName", "userpwd", "address1", "address2", "city")
            )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Fetches customer details on the userClient. No parameter identifies the customer, so which
     * account is returned depends on the client and not on anything passed here.
     */
    fun getCustomerInfo(): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java).getCustomerInfo()
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * URLEncoder.encode with a charset name declares UnsupportedEncodingException. Every Java
     * platform must support UTF-8, so in practice it is not thrown, and the annotation only makes
     * the exception visible to Java callers.
     */
    @Throws(UnsupportedEncodingException::class)
    fun updateCustomer(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ):
            LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // firstName, lastName, address_1 and city are encoded and named in the array. The nullable
        // merchandisecategoryids and householdagegroupcounts are passed through unencoded,
        // including when they are null.
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java).updateCustomer(
                email,
                URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                gender,
                zip,
                phone,
                URLEncoder.encode(address_1, StandardCharsets.UTF_8.name()),
                URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                state,
                yob,
                birthDate,
                merchandisecategoryids,
                householdagegroupcounts,
                arrayOf("firstName", "lastName", "address1", "city")

            )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * The fullest profile update: besides the fields of updateCustomer, it sends requestBody,
     * profileimage, modifiedbycontactid, loyaltyNumber and a password. Of the four profile
     * variants below, it is the only one that carries both a password and a loyalty number. Choose
     * among the variants by which of those two values the caller has.
     */
    @Throws(UnsupportedEncodingException::class)
    fun updateCustomerProfileWithPwdAndLoyalty(
        requestBody: RequestBody,

        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        loyaltyNumber: String,
        password: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?

    ): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // The password is encoded as well, so "userpwd" is added to the array. profileimage,
        // modifiedbycontactid and loyaltyNumber are sent as given.
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java)
                .updateCustomerProfileWithPwdAndLoyalty(
                    requestBody,
                    email,
                    URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                    gender,
                    zip,
                    phone,
                    URLEncoder.encode(address_1, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                    state,
                    profileimage,
                    modifiedbycontactid,
                    loyaltyNumber,
                    URLEncoder.encode(password, StandardCharsets.UTF_8.name()),
                    yob,
                    birthDate,
                    merchandisecategoryids,
                    householdagegroupcounts,
                    arrayOf("firstName", "lastName", "userpwd", "address1", "city")

                )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Same as the variant above but without a password, so the array leaves out "userpwd" and
     * lists only the four encoded text fields.
     */
    @Throws(UnsupportedEncodingException::class)
    fun updateCustomerProfileWithLoyalty(
        requestBody: RequestBody,

        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        loyaltyNumber: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // requestBody is passed first and unchanged, next to the individual form values.
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java)
                .updateCustomerProfileWithLoyalty(
                    requestBody,

                    email,
                    URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                    gender,
                    zip,
                    phone,
                    URLEncoder.encode(address_1, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                    state,
                    profileimage,
                    modifiedbycontactid,
                    loyaltyNumber,
                    yob,
                    birthDate,
                    merchandisecategoryids,
                    householdagegroupcounts,
                    arrayOf("firstName", "lastName", "address1", "city")

                )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Updates the profile with a new password but no loyalty number. Unlike the loyalty variants,
     * it has no merchandisecategoryids or householdagegroupcounts parameters, so this call does
     * not send those values.
     */
    fun updateCustomerProfileWithPwd(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        password: String,
        yob: String,
        birthDate: String

    ): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // As in the other password variant, the encoded password is listed as "userpwd" in the
        // array, along with the four encoded text fields.
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java)
                .updateCustomerProfileWithPwd(
                    requestBody,
                    email,
                    URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                    gender,
                    zip,
                    phone,
                    URLEncoder.encode(address_1, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                    state,
                    profileimage,
                    modifiedbycontactid,
                    URLEncoder.encode(password, StandardCharsets.UTF_8.name()),
                    yob,
                    birthDate,
                    arrayOf("firstName", "lastName", "userpwd", "address1", "city")

                )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Profile update with neither a password nor a loyalty number, and without the category and
     * household fields. Only firstName, lastName, address_1 and city are encoded.
     */
    fun updateCustomerProfileExcludePwd(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        yob: String,
        birthDate: String

    ): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java)
                .updateCustomerProfileExcludePwd(
                    requestBody,
                    email,
                    URLEncoder.encode(firstName, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(lastName, StandardCharsets.UTF_8.name()),
                    gender,
                    zip,
                    phone,
                    URLEncoder.encode(address_1, StandardCharsets.UTF_8.name()),
                    URLEncoder.encode(city, StandardCharsets.UTF_8.name()),
                    state,
                    profileimage,
                    modifiedbycontactid,
                    yob,
                    birthDate,
                    arrayOf("firstName", "lastName", "address1", "city")

                )
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Looks up states for the given country on the userClient. country is passed without encoding.
     */
    fun fetchState(country: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call = WeldevikClients.userClient.create(ApiCalls.Customers::class.java).fetchState(country)
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Logs out on the userClient and sends browseStoreId. It clears nothing stored locally, not
     * even the "devicetoken" entry that putTokenCall saves, so any such cleanup is up to the
     * caller.
     */
    fun logOut(browseStoreId: String): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call = WeldevikClients.userClient.create(ApiCalls.Customers::class.java).logOutAPICall(browseStoreId)
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Registers a guest on the advancedClient with no arguments. Whatever the reply contains is
     * only handed to the observer and is not stored here.
     */
    fun registerGuest(): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()

        val call =
            WeldevikClients.advancedClient.create(ApiCalls.Customers::class.java).registerGuest()
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Fetches the full list through getAllSubjects on the userClient, with no filter passed.
     */
    fun getSubjects(): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java).getAllSubjects()
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Sends requestBody and subject through putFeedBack on the userClient.
     */
    fun putSubmitFeedback(
        requestBody: RequestBody,
        subject: String
    ): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        // The middle argument is always the fixed string "gzip". requestBody is passed on
        // unchanged, so nothing in this method alters its bytes.
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java).putFeedBack(
                requestBody,"gzip",subject)
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }

    /**
     * Deletes the account for email. There is no !! here, unlike in validateEmail, so a null email
     * is passed on to the service method as null.
     */
    fun deleteAccount(email: String?): LiveData<BaseApiResponse> {
        val liveData: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Customers::class.java).deleteAccount(email)
        call.request().tag(LoyaltyRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                response.body()?.let {
                    liveData.value= it
                } ?: kotlin.run {
                    liveData.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                liveData.value = null
            }

        })
        return liveData
    }
}

package com.weldevik.harvestmarket.network

import android.os.Handler
import android.os.Looper
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * Retrofit clients on OkHttp with Gson. The user clients name the saved customer in the
 * X-Customer-Id header; the basic and advanced clients (email checks, password reset, login,
 * registration) send no customer. Callbacks run on the main thread, so repositories set LiveData
 * values directly.
 */
object WeldevikClients {

    /**
     * System property with another base URL (ending in a slash) in place of WeldevikApiUrls.DOMAIN;
     * read on every client access.
     */
    const val API_URL_PROPERTY = "harvest.api.url"

    @JvmField
    val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    @JvmField
    val EMPTY_BODY: RequestBody = ByteArray(0).toRequestBody(null)

    private val mainThread by lazy { Handler(Looper.getMainLooper()) }

    private val basicHttp by lazy { OkHttpClient() }

    private val userHttp by lazy {
        basicHttp.newBuilder().addInterceptor(Interceptor { chain ->
            val customerId = AppPreferences.getCustomer(BaseApplication.applicationContext())?.customerId ?: 0L
            val request = chain.request()
            chain.proceed(
                if (customerId > 0) request.newBuilder().header("X-Customer-Id", customerId.toString()).build()
                else request
            )
        }).build()
    }

    private val userCacheHttp by lazy {
        userHttp.newBuilder()
            .cache(Cache(File(BaseApplication.applicationContext().cacheDir, "http"), 10L * 1024 * 1024))
            .build()
    }

    private fun client(http: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(API_URL_PROPERTY) ?: WeldevikApiUrls.DOMAIN)
        .client(http)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { mainThread.post(it) }
        .build()

    // Callers use both the property and the getX() forms; their JVM names differ.
    val userClient: Retrofit @JvmName("userClient") get() = client(userHttp)
    fun getUserClient(): Retrofit = userClient

    val userCacheClient: Retrofit @JvmName("userCacheClient") get() = client(userCacheHttp)
    fun getUserCacheClient(): Retrofit = userCacheClient

    val advancedClient: Retrofit get() = client(basicHttp)

    val basicClient: Retrofit get() = client(basicHttp)
}

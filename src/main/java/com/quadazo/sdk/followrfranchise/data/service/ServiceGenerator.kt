/*
 * Builds a Retrofit implementation of the given service interface against BASE_URL, with Gson for
 * bodies and a coroutine call adapter. Each call makes a new OkHttp client and Retrofit instance.
 */
package com.quadazo.sdk.followrfranchise.data.service

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.quadazo.sdk.followrfranchise.util.BASE_URL
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceGenerator {

    fun <S> getService(serviceClass: Class<S>, token: String): S {
        val client = OkHttpClient.Builder()
        // The NO_TOKEN_FOUND marker means no token was saved, so no header is added. Any other
        // token goes on every request as "Authorization: JWT <token>".
        if (token != NO_TOKEN_FOUND) {
            client.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "JWT $token").build())
            }
        }
        // callbacks on the main thread, as Retrofit gives them on a phone
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client.build())
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(serviceClass)
    }
}

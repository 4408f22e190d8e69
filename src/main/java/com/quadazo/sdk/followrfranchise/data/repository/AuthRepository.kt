/*
 * Keeps the user's sign-in state by storing the auth token and franchise id through LocalManager
 * and asking the web service to verify a token or sign in. checkAuthStatus and signInUser each
 * return a fresh LiveData that starts at AUTH_CHECKING and is later set to AUTH_SUCCESS or
 * AUTH_FAILURE from an asynchronous Retrofit callback. The same callbacks overwrite the stored
 * token with the server's token or the NO_TOKEN_FOUND marker. signOutUser writes both markers
 * back, and getInstance hands out one shared repository.
 */
package com.quadazo.sdk.followrfranchise.data.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quadazo.sdk.followrfranchise.data.model.AuthToken
import com.quadazo.sdk.followrfranchise.data.repository.local.LocalManager
import com.quadazo.sdk.followrfranchise.data.repository.remote.RemoteManager
import com.quadazo.sdk.followrfranchise.data.service.ServiceGenerator
import com.quadazo.sdk.followrfranchise.data.service.WebService
import com.quadazo.sdk.followrfranchise.util.AUTH_CHECKING
import com.quadazo.sdk.followrfranchise.util.AUTH_FAILURE
import com.quadazo.sdk.followrfranchise.util.AUTH_SUCCESS
import com.quadazo.sdk.followrfranchise.util.AUTH_TOKEN
import com.quadazo.sdk.followrfranchise.util.FRANCHISE_ID
import com.quadazo.sdk.followrfranchise.util.NO_FRANCHISE_ID_FOUND
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthRepository(
    var localManager: LocalManager,
    val remoteManager: RemoteManager
) {

    /**
     * Reads storage on every access, so it always gives the latest saved token, or NO_TOKEN_FOUND
     * when none is saved.
     */
    val token: String get() = localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)

    fun getTokenLocal()  : String{
        return localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)
    }


    /**
     * Writes the marker values rather than removing the keys, so later reads get the same value as
     * when nothing was ever saved.
     */
    fun signOutUser(){
        localManager.saveValuyWithKey(AUTH_TOKEN, NO_TOKEN_FOUND)
        localManager.saveValuyWithKey(FRANCHISE_ID, NO_FRANCHISE_ID_FOUND)
    }

    fun checkAuthStatus(): LiveData<String> {

        val data = MutableLiveData<String>()
        data.value = AUTH_CHECKING

        var token = localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)

        // The service is built before the marker check, so it is also created when no token is
        // stored.
        val request = ServiceGenerator().getService(WebService::class.java, token)


        // With no stored token the result is set to failure at once and no request is sent.
        if (token == NO_TOKEN_FOUND) {
            data.value = AUTH_FAILURE
        } else {
            request.verifyToken(token)
                .enqueue(object : Callback<AuthToken?> {
                    override fun onResponse(
                        call: Call<AuthToken?>?,
                        response: Response<AuthToken?>?
                    ) {

                        response?.let {
                            // Starts as the marker, so a response without a body, which Retrofit
                            // gives for non-2xx codes, clears the stored token.
                            var tokenNew = NO_TOKEN_FOUND
                            if (it.body() != null) {
                                tokenNew = it.body()!!.token
                                data.value =
                                    AUTH_SUCCESS
                            } else {
                                data.value =
                                    AUTH_FAILURE
                            }
                            localManager.saveValuyWithKey(AUTH_TOKEN, tokenNew)
                        }

                    }

                    // A network failure leaves the stored token unchanged here, unlike in
                    // signInUser.
                    override fun onFailure(call: Call<AuthToken?>?, t: Throwable?) {
                        data.value =
                            AUTH_FAILURE
                    }
                })
        }

        Log.d("auth", "returning.............. " + data)
        // Returned while the request may still be pending, so observers first see AUTH_CHECKING.
        return data
    }

    fun signInUser(email: String, password: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        data.value = AUTH_CHECKING

        // Uses the currently stored token, which may be the NO_TOKEN_FOUND marker before the first
        // sign-in.
        val request = ServiceGenerator().getService(WebService::class.java, token)


        request.signInUser(email, password)
            .enqueue(object : Callback<AuthToken?> {
                override fun onResponse(
                    call: Call<AuthToken?>?,
                    response: Response<AuthToken?>?
                ) {

                    // If response is null, neither the LiveData nor the stored token is touched,
                    // and the result stays AUTH_CHECKING.
                    response?.let {
                        if (it.body() != null) {
                            localManager.saveValuyWithKey(AUTH_TOKEN, it.body()!!.token)
                            data.value = AUTH_SUCCESS
                        } else {
                            data.value = AUTH_FAILURE
                            localManager.saveValuyWithKey(AUTH_TOKEN, NO_TOKEN_FOUND)
                        }
                    }

                }

                // A network failure also wipes any previously stored token.
                override fun onFailure(call: Call<AuthToken?>?, t: Throwable?) {
                    data.value = AUTH_FAILURE
                    localManager.saveValuyWithKey(AUTH_TOKEN, NO_TOKEN_FOUND)
                }
            })

        return data
    }

    companion object {
        @Volatile
        private var instance: AuthRepository? = null

        /**
         * Double-checked locking on the volatile field, so only one repository is built; the
         * context from the first call is kept and later contexts are ignored.
         */
        fun getInstance(context: Context) =
            instance
                ?: synchronized(this) {
                    instance
                        ?: AuthRepository(LocalManager(context), RemoteManager(context)).also {
                            instance = it
                        }
                }
    }

}

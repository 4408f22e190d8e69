/*
 * Turns the result of a Retrofit request into a Boolean on a shared LiveData: true when a body
 * arrives, and false on a network failure or an empty body.
 */
package com.quadazo.sdk.followrfranchise.data.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.quadazo.sdk.followrfranchise.data.service.ServerResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostBillCallback( private val data: MutableLiveData<Boolean> ) : Callback<ServerResponse> {
    override fun onFailure(call: Call<ServerResponse>?, t: Throwable?) {
        Log.d("aaa", "$t")
        data.value = false
    }
    /**
     * A null response leaves the value unchanged. Retrofit gives a null body for unsuccessful HTTP
     * codes, so those become false.
     */
    override fun onResponse(call: Call<ServerResponse>?, response: Response<ServerResponse>?) {
        if (response != null) {

            if (response.body() != null) {

                Log.d("aaa", "post vehicle success" + response.toString())
                data.value = true

            } else {
                data.value = false
            }


        }
    }
}

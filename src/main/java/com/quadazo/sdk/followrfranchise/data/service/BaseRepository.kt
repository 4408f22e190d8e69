/*
 * Turns a suspending Retrofit call into its body or null. safeApiResult wraps a 2xx reply that has
 * a body as Result.Success, and anything else, thrown exceptions included, as Result.Error;
 * safeApiCall logs that error and returns null.
 */
package com.quadazo.sdk.followrfranchise.data.service

import android.util.Log
import retrofit2.Response
import java.io.IOException

open class BaseRepository {

    // The body of a successful response, else null
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, errorMessage: String): T? {
        return when (val result = safeApiResult(call, errorMessage)) {
            is Result.Success -> result.data
            is Result.Error -> {
                Log.d("BaseRepository", "$errorMessage: ${result.exception}")
                null
            }
        }
    }

    private suspend fun <T : Any> safeApiResult(call: suspend () -> Response<T>, errorMessage: String): Result<T> {
        return try {
            val response = call.invoke()
            val body = response.body()
            // For example, a 500 reply becomes an IOException reading "<errorMessage>: HTTP 500".
            // A 2xx reply with no body, such as 204, also counts as an error.
            if (response.isSuccessful && body != null) Result.Success(body)
            else Result.Error(IOException("$errorMessage: HTTP ${response.code()}"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

/*
 * Wraps an outcome as either a non-null success value or an exception.
 */
package com.quadazo.sdk.followrfranchise.data.service

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}

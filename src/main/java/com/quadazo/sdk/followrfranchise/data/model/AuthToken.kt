/*
 * Holds an auth token string, mapped by Gson to JSON key "token".
 */
package com.quadazo.sdk.followrfranchise.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthToken(
    @Expose @SerializedName("token")
    val token: String
)

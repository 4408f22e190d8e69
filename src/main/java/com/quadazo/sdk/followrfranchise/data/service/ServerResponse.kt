/*
 * Models a JSON reply holding a message and a success flag, which stays false when absent.
 */
package com.quadazo.sdk.followrfranchise.data.service

import com.google.gson.annotations.SerializedName

class ServerResponse {
    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("success")
    var success: Boolean = false
        private set
}

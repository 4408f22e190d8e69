package com.quadazo.sdk.followrfranchise.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

// Where the Followr backend is reached: this machine, where stubs/server listens
const val BASE_URL = "http://localhost:8000/"

// Preference keys and their "nothing saved" values
const val AUTH_TOKEN = "auth_token"
const val NO_TOKEN_FOUND = "no_token_found"
const val FRANCHISE_ID = "franchise_id"
const val NO_FRANCHISE_ID_FOUND = "no_franchise_id_found"

// States of a sign-in or token check
const val AUTH_CHECKING = "auth_checking"
const val AUTH_FAILURE = "auth_failure"
const val AUTH_SUCCESS = "auth_success"

// Writes the bitmap as a JPEG in the app's cache dir under the given name
fun getImageFileFromBitmap(bitmap: Bitmap, context: Context, name: String): File {
    val file = File(context.cacheDir, "$name.jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

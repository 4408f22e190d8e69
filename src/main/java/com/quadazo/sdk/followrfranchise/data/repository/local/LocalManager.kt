/*
 * Keeps strings in the private followr_franchise preferences file. Reading an absent key returns
 * the given default, and saves use apply, so they reach disk in the background.
 */
package com.quadazo.sdk.followrfranchise.data.repository.local

import android.content.Context

class LocalManager(context: Context) {

    private val preferences = context.getSharedPreferences("followr_franchise", Context.MODE_PRIVATE)

    fun getValueForKey(key: String, default: String): String {
        return preferences.getString(key, default) ?: default
    }

    fun saveValuyWithKey(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

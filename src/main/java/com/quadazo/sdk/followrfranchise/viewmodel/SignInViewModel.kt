/*
 * Passes sign-in by email and password to the AuthRepository set by init, which must run first,
 * and returns its LiveData status string.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository

class SignInViewModel : ViewModel() {
    private var authRepository: AuthRepository? = null

    fun init(repo: AuthRepository) {
        authRepository = repo
    }

    fun signInUser(email: String, password: String): LiveData<String> {
        return authRepository!!.signInUser(email, password)
    }

}

/*
 * Asks the AuthRepository given to init for the sign-in status and returns its LiveData string;
 * calling it before init throws.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository

class SplashScreenViewModel : ViewModel() {
    private var authRepository: AuthRepository? = null

    fun init(repo: AuthRepository) {
        authRepository = repo
    }

    fun checkAuthStatus(): LiveData<String> {
        return authRepository!!.checkAuthStatus()
    }

}

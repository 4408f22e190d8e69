/*
 * Keeps the ImageRepository given to init and hands it the upload of a user's own image file for a
 * user id, returning its LiveData of success. init must run first.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository

import java.io.File

class UserImageViewModel : ViewModel() {
    private var imageRepository: ImageRepository? = null

    fun init(repo: ImageRepository) {
        imageRepository = repo
    }

    fun uploadUserOwnImage(userImageFile: File, userId: Int): LiveData<Boolean> {
        return imageRepository!!.uploadUserOwnImageFile(userImageFile, userId)
    }

}

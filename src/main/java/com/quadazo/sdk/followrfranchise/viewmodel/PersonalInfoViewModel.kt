/*
 * Stores an ImageRepository through init and forwards two image files plus a user id to it for
 * upload, returning the repository's success LiveData.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository

import java.io.File

class PersonalInfoViewModel : ViewModel() {
    private var imageRepository: ImageRepository? = null

    fun init(repo: ImageRepository) {
        imageRepository = repo
    }

    fun uploadUserNidImages(
        nidfImageFile: File,
        nidbImageFile: File,
        userId: Int
    ): LiveData<Boolean> {
        // Throws NullPointerException if init was not called first.
        return imageRepository!!.uploadUserNidImageFiles(nidfImageFile, nidbImageFile, userId)
    }

}

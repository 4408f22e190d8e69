/*
 * Keeps the ImageRepository given to init and hands it the upload of a vehicle's two
 * registration-paper images, returning the repository's LiveData of success. init must run first,
 * or the !! throws.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository

import java.io.File

class RegistrationPaperViewModel : ViewModel() {
    private var imageRepository: ImageRepository? = null

    fun init(repo: ImageRepository) {
        imageRepository = repo
    }

    fun uploadVehicleRegPapers(
        vehicleInstanceId: Int,
        regfImageFile: File,
        regbImageFile: File
    ): LiveData<Boolean> {
        return imageRepository!!.uploadRegistrationImageFiles(vehicleInstanceId, regfImageFile, regbImageFile)
    }

}

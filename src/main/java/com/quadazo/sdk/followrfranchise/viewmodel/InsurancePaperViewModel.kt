/*
 * Holds an ImageRepository set by init and passes an insurance image upload for one vehicle
 * through to it, returning the repository's LiveData<Boolean>.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository

import java.io.File

class InsurancePaperViewModel : ViewModel() {
    private var imageRepository: ImageRepository? = null

    fun init(repo: ImageRepository) {
        imageRepository = repo
    }

    fun uploadInsurancePapers(vehicleId: Int, insuranceImageFile: File): LiveData<Boolean> {
        // Throws NullPointerException unless init ran first.
        return imageRepository!!.uploadInsuranceImageFiles(vehicleId, insuranceImageFile)
    }

}

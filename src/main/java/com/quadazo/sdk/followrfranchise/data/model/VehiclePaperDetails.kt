/*
 * Room entity row holding, under its primary key resource_id, five String fields for a vehicle's
 * registration (back and front), insurance, tax token and fitness papers.
 */
package com.quadazo.sdk.followrfranchise.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vehicle_paper_details")
data class VehiclePaperDetails(

    @PrimaryKey
    val resource_id: Int,
    var registration_paper_back: String,
    var registration_paper_front: String,
    var insurance_paper: String,
    var tax_token_paper: String,
    var fitness_paper: String
)

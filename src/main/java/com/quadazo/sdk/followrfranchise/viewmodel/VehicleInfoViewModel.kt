/*
 * Forwards the fields of a new vehicle to the OrdersRepository set by init, which must run first,
 * and returns the repository's LiveData of the created vehicle's details.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.model.VehicleInstanceDetails
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository

class VehicleInfoViewModel : ViewModel() {
    private var ordersRepo: OrdersRepository? = null

    fun init(ordersRepo: OrdersRepository) {
        this.ordersRepo = ordersRepo
    }

    fun createNewVehicle(
        model_name: String,
        display_name: String,
        build_year: String,
        license_no: String,
        fitness_date: String,
        registration_date: String,
        tax_token_date: String,
        insurance_date: String,
        order_id: String,
        user_id: Int
    ): LiveData<VehicleInstanceDetails> {
        // Arguments go by name, so their order here, which differs from the parameter list, cannot
        // mix them up. Every field but user_id travels as a string, dates included.
        return ordersRepo!!.createVehicle(
            model_name = model_name,
            build_year = build_year,
            order_id = order_id,
            display_name = display_name,
            license_no = license_no,
            fitness_date = fitness_date,
            insurance_date = insurance_date,
            tax_token_date = tax_token_date,
            registration_date = registration_date,
            user_id = user_id
        )
    }

}

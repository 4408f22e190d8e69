/*
 * Pairs a resource id with a vehicle instance id.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class VehicleInstanceDetails (val resource_id : Int,
                                   val vehicle_instance_id : Int) {

}

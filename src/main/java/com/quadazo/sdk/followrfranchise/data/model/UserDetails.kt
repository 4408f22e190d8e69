/*
 * Holds one user's id, first and last name, active flag and phone number.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class UserDetails (val id : Int,
                        val first_name : String,
                        val last_name : String,
                        val is_active : Boolean,
                        val phone : String) {

}

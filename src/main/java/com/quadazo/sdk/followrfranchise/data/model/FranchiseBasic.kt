/*
 * Holds a franchise's Int id, its company and contact strings, and a Location.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class FranchiseBasic(
    val id: Int,
    val company_name: String,
    val company_address: String,
    val name: String,
    val designation: String,
    val phone: String,
    val email: String,
    val location: Location
)

/*
 * Holds an address as three required strings: region, street and house.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class Address(
    val region: String,
    val street: String,
    val house: String
)

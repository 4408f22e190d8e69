/*
 * Holds a location type with its coordinates, kept as doubles in a list.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class Location (val type : String,
                     val coordinates : ArrayList<Double>) {

}

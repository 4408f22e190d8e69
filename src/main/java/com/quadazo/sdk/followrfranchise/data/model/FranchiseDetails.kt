/*
 * Holds one franchise company with its address, its phone and email lists, a name and the orders
 * attached to it, each order as an OrderDetails entity.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class FranchiseDetails (val id : Int,
                                 val company_name : String,
                                 val company_address : String,
                                 val company_phone : Array<String>,
                                 val company_email : Array<String>, val name: String, val orders: Array<OrderDetails>) {

}

/*
 * Wraps the list of orders carried by one response.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class OrdersListResponse (val orders : List<OrderDetails>) {

}

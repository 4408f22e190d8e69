/*
 * Wraps a single integer bill amount in an immutable data class.
 */
package com.quadazo.sdk.followrfranchise.data.model

data class BillAmount(
    val amount: Int
)

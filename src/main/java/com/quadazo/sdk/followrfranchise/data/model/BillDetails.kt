/*
 * Holds one bill as a flat record of Int and String fields.
 */
package com.quadazo.sdk.followrfranchise.data.model

/**
 * Type and status each have an Int and a text field.
 */
data class BillDetails(
    val id: Int,
    val due_amount: Int,
    val bill_type_text: String,
    val status_text: String,
    val period: String,
    val resource_id: Int,
    val vehicle_instance_id: Int,
    val resource_title: String,
    val bill_type: Int,
    val bill_amount: Int,
    val status: Int,
    val order: Int,
    val subscription: Int
)

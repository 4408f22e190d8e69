/*
 * Wraps an OrdersRepository for a payment-cycle screen. init must run first: it stores the
 * repository and the subscription id and loads a starting bill amount. After that, the query,
 * bill-creation and bill-posting calls each pass their arguments on unchanged and return the
 * repository's LiveData.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.model.BillDetails
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository

class ConfirmPaymentCycleViewModel : ViewModel() {
    private var ordersRepo: OrdersRepository? = null
    private var subscription: Int? = null
    var billAmount: LiveData<Int>? = null
        private set

    fun init(subscriptionId: Int, ordersRepo: OrdersRepository) {
        this.ordersRepo = ordersRepo
        subscription = subscriptionId
        // The starting amount is requested for bill period 0, and queryBillAmount asks for other
        // periods when needed.
        billAmount = ordersRepo.getBillAmount(subscriptionId, 0)
    }

    fun queryBillAmount(subscription: Int, billPeriod: Int): LiveData<Int> {
        // Throws NullPointerException if init has not run, and createBill and postBill behave the
        // same way.
        return ordersRepo!!.getBillAmount(subscription, billPeriod)
    }

    fun createBill(
        bill_period: Int,
        bill_type: Int,
        status: Int,
        order: Int,
        subscription: Int
    ): LiveData<BillDetails>{
        return ordersRepo!!.createBill(bill_period, bill_type, status, order, subscription)
    }

    fun postBill(
        gateway: Int,
        vendor_uid: String,
        state: Int,
        amount: Int,
        details: String,
        currency: Int,
        bill: Int,
        user: Int
    ): LiveData<Boolean>{
        return ordersRepo!!.postBill(gateway, vendor_uid, state, amount, details, currency, bill, user)
    }
}

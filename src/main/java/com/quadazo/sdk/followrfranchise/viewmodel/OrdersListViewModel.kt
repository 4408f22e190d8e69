/*
 * Fetches the order list in a coroutine on Dispatchers.IO and posts it to a private
 * MutableLiveData, which getOrdersLiveData exposes. init must provide the repository before
 * fetchOrders is called.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OrdersListViewModel : ViewModel() {
    private val parentJob: Job = Job()
    private val scope = CoroutineScope(getCoroutineContext())
    private fun getCoroutineContext(): CoroutineContext {
        return parentJob + Dispatchers.IO
    }

    private var ordersRepo: OrdersRepository? = null
    private val ordersLiveData: MutableLiveData<List<OrderDetails>> = MutableLiveData()

    fun init(ordersRepo: OrdersRepository) {
        this.ordersRepo = ordersRepo
    }

    fun fetchOrders() {
        scope.launch {
            val list = ordersRepo!!.getOrders()
            // postValue is used because this runs on an IO worker thread, not the main thread.
            ordersLiveData.postValue(list)
        }
    }

    fun getOrdersLiveData(): MutableLiveData<List<OrderDetails>> {
        return ordersLiveData
    }

    /**
     * Cancelling the returned context cancels parentJob, the same Job the scope uses. Running
     * fetches stop, and any later fetchOrders launch will not run.
     */
    fun cancelAllRequests() = getCoroutineContext().cancel()

}

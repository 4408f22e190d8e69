/*
 * Loads order, bill and vehicle paper details, and updates an installation date, by launching
 * coroutines on a scope tied to one parent Job. Each call posts its repository result to its own
 * MutableLiveData for the UI to observe. init must supply the repository before any call.
 * onCleared cancels the parent Job, so pending work stops when the ViewModel does.
 */
package com.quadazo.sdk.followrfranchise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadazo.sdk.followrfranchise.data.model.BillDetails
import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.data.model.VehiclePaperDetails
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDetailsViewModel : ViewModel() {
    private val parentJob: Job = Job()
    private val scope = CoroutineScope(getCoroutineContext())
    private fun getCoroutineContext(): CoroutineContext {
        // Dispatchers.Default runs the repository calls off the main thread, so results are
        // delivered with postValue rather than setValue.
        return parentJob + Dispatchers.Default
    }


    private var ordersRepo: OrdersRepository? = null
    var billDetailsLiveData: MutableLiveData<BillDetails> = MutableLiveData()
    var orderDetailsLiveData: MutableLiveData<OrderDetails> = MutableLiveData()
    var vehiclePaperInfoLiveData: MutableLiveData<VehiclePaperDetails> = MutableLiveData()
    var updateDateLiveData: MutableLiveData<OrderDetails> = MutableLiveData()

    fun init(ordersRepo: OrdersRepository) {
        this.ordersRepo = ordersRepo
    }

    fun getorderDetails(id: Int) {
        scope.launch {
            // Uses a safe call, so without init this posts null instead of throwing, while the
            // other fetches use !! and throw inside their coroutine.
            val details = ordersRepo?.getOrderDetails(id)
            orderDetailsLiveData.postValue(details)
        }
    }

    fun fetchBillDetails(id: Int) {
        scope.launch {
            val details = ordersRepo!!.getBillDetails(id)
            billDetailsLiveData.postValue(details)
        }
    }

    fun fetchVehiclePaperDetails(vehicleInstanceId: Int) {
        scope.launch {
            val details = ordersRepo!!.getVehiclePaperDetails(vehicleInstanceId)
            vehiclePaperInfoLiveData.postValue(details)
        }
    }

    fun updateInstallationDate(orderId: Int, date: String) {
        scope.launch {
            val details = ordersRepo!!.updateInstallationDate(orderId, date)
            updateDateLiveData.postValue(details)
        }
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

}

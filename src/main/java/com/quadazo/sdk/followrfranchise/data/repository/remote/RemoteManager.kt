/*
 * Fetches franchise orders, bill details and vehicle paper details from the web service through
 * safeApiCall, and each result may be null. Every access to webservice builds a new service from
 * ServiceGenerator with the token currently stored in LocalManager. Every fetch suspends, so it
 * must be called from a coroutine.
 */
package com.quadazo.sdk.followrfranchise.data.repository.remote

import android.content.Context

import com.quadazo.sdk.followrfranchise.data.model.BillDetails
import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.data.model.VehiclePaperDetails
import com.quadazo.sdk.followrfranchise.data.repository.local.LocalManager
import com.quadazo.sdk.followrfranchise.data.service.BaseRepository
import com.quadazo.sdk.followrfranchise.data.service.ServiceGenerator
import com.quadazo.sdk.followrfranchise.data.service.WebService
import com.quadazo.sdk.followrfranchise.util.AUTH_TOKEN
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND

class RemoteManager(val context: Context): BaseRepository() {

    var localManager = LocalManager(context)

    /**
     * As a getter, this reads storage on each access, so a newly saved token applies without a new
     * RemoteManager.
     */
    val token : String get() = localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)

    val webservice: WebService get() = ServiceGenerator().getService(WebService::class.java, token)

    /**
     * Runs two requests in order, and the orders request depends on the id from the first. A
     * missing basic result or id returns null before the orders are requested.
     */
    suspend fun getOrders(): MutableList<OrderDetails>? {

        val basic = safeApiCall(
            call = { webservice.getFranchiseBasic().await() },
            errorMessage = "Error Fetching Franchise Basic"
        )

        // the orders list is fetched for the franchise returned above
        val id = basic?.id ?: return null

        val list =   safeApiCall(
            call = { webservice.getOrdersList(id).await() },
            errorMessage = "Error Fetching Orders List"
        )

        // Returns null if the list or its orders are null, otherwise a new mutable copy.
        return list?.orders?.toMutableList()

    }

    suspend fun getBillDetails(id: Int): BillDetails? {
        return safeApiCall(
            call = { webservice.getBillDetails(id).await() },
            errorMessage = "Error Fetching Franchise Basic"
        )
    }

    suspend fun getVehiclePaperDetails(id: Int): VehiclePaperDetails? {
        return safeApiCall(
            call = { webservice.getVehiclePaperDetails(id).await() },
            errorMessage = "Error Fetching Franchise Basic"
        )
    }

}

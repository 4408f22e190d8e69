/*
 * Serves franchise orders, bills and vehicle records by combining a Room DAO that caches orders, a
 * RemoteManager for server lookups, and Retrofit calls that carry the stored auth token. Order
 * reads come from the local store, and updateOrders copies server orders into it. Suspend
 * functions return their result directly. createVehicle, getBillAmount, createBill and postBill
 * enqueue a request and return LiveData that is filled in later, when the Retrofit callback runs.
 * getInstance gives one shared repository built from a Context.
 */
package com.quadazo.sdk.followrfranchise.data.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quadazo.sdk.followrfranchise.data.model.BillAmount
import com.quadazo.sdk.followrfranchise.data.model.BillDetails
import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.data.model.VehicleInstanceDetails
import com.quadazo.sdk.followrfranchise.data.model.VehiclePaperDetails
import com.quadazo.sdk.followrfranchise.data.repository.local.LocalManager
import com.quadazo.sdk.followrfranchise.data.repository.local.OrdersDao
import com.quadazo.sdk.followrfranchise.data.repository.local.RoomDB
import com.quadazo.sdk.followrfranchise.data.repository.remote.RemoteManager
import com.quadazo.sdk.followrfranchise.data.service.BaseRepository
import com.quadazo.sdk.followrfranchise.data.service.ServiceGenerator
import com.quadazo.sdk.followrfranchise.data.service.WebService
import com.quadazo.sdk.followrfranchise.util.AUTH_TOKEN
import com.quadazo.sdk.followrfranchise.util.FRANCHISE_ID
import com.quadazo.sdk.followrfranchise.util.NO_FRANCHISE_ID_FOUND
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrdersRepository(
    var localManager: LocalManager,
    var ordersDao: OrdersDao,
    val remoteManager: RemoteManager
) : BaseRepository() {

    /**
     * Read again on every access, so a token saved after construction is used; when none is
     * stored, the NO_TOKEN_FOUND default is returned instead.
     */
    val token get() = localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)

    /**
     * A new service is built on each access with the current token, so every request below uses
     * whatever token is stored at that moment.
     */
    val webservice get() = ServiceGenerator().getService(WebService::class.java, token)

    // Returns the cached orders, then refreshes the local store from the server.
    suspend fun getOrders(): List<OrderDetails> {
        // The list is read before the refresh, so orders fetched by updateOrders only appear on a
        // later call, yet this function still waits for the refresh to finish before returning.
        val response = ordersDao.getAllOrders()
        updateOrders()
        return response
    }

    suspend fun getOrderDetails(id: Int): OrderDetails {
        return ordersDao.getOrderById(id)
    }

    suspend fun updateOrders() {
        val response = remoteManager.getOrders()
        // A null server response returns early and leaves the cache untouched; otherwise each
        // order is added one at a time, and nothing already cached is removed here.
        for (order in response ?: return) {
            ordersDao.addOrder(order)
        }
    }

    suspend fun getBillDetails(id: Int): BillDetails? {
        // Not cached locally; every call goes to the server through RemoteManager.
        return remoteManager.getBillDetails(id)
    }

    suspend fun getVehiclePaperDetails(vehicleInstanceId: Int): VehiclePaperDetails? {
        return remoteManager.getVehiclePaperDetails(vehicleInstanceId)
    }
    suspend fun updateInstallationDate(orderId: Int, date : String) : OrderDetails? {
        // The call is awaited inside safeApiCall, and the declared result is nullable, so callers
        // must handle null.
        return safeApiCall(call = {webservice.updateInstallationDate(orderId,date).await()},errorMessage = "Error Fetching Franchise Basic")
    }
    fun createVehicle(
        model_name: String,
        build_year: String,
        order_id: String,
        display_name: String,
        license_no: String,
        fitness_date: String,
        insurance_date: String,
        tax_token_date: String,
        registration_date: String,
        user_id: Int
    ): LiveData<VehicleInstanceDetails> {
        // Starts with no value; observers get nothing until the callback sets one.
        val vehicleDetails = MutableLiveData<VehicleInstanceDetails>()

        webservice.createVehicle(
            model_name,
            build_year,
            order_id,
            display_name,
            license_no,
            fitness_date,
            insurance_date,
            tax_token_date,
            registration_date,
            user_id
        ).enqueue(object : Callback<VehicleInstanceDetails> {
            override fun onResponse(
                call: Call<VehicleInstanceDetails>?,
                response: Response<VehicleInstanceDetails>?
            ) {
                // When the response itself is null, no value is set, so observers keep waiting.
                if (response != null) {
                    if (response.body() != null) {
                        Log.d("aaa", "create vehicle success" + response.body().toString())
                        Log.d("aaa", "create vehicle success" + response.toString())



                        // Only a non-null body counts as success; any other response publishes
                        // null below.
                        vehicleDetails.value = response.body()
                    } else {
                        Log.d("aaa", response.toString())
                        Log.d("aaa", response.message())
                        Log.d("aaa", response.errorBody().toString())
                        Log.d("aaa", response.toString())
                        vehicleDetails.value = null
                    }
                }
            }

            override fun onFailure(call: Call<VehicleInstanceDetails>?, t: Throwable?) {
                Log.d("aaa", t.toString())
                // Network or conversion failures publish null, the same as a missing body, so
                // observers cannot tell the two apart.
                vehicleDetails.value = null
            }

        })
        return vehicleDetails
    }

    fun getBillAmount(subscription: Int, billPeriod: Int): LiveData<Int> {
        val billResponse = MutableLiveData<Int>()
        // The result is the amount field of the body; a missing body gives null through the safe
        // call on the next lines.
        webservice.getBillAmount(subscription, billPeriod)
            .enqueue(object : Callback<BillAmount> {
                override fun onResponse(
                    call: Call<BillAmount>?,
                    response: Response<BillAmount>?
                ) {
                    if (response != null) {
                        billResponse.value = response.body()?.amount
                        Log.d("aaaa", "response body is" + response.body().toString())
                    } else {
                        // Reached only when Retrofit passes a null response; a non-null response
                        // with an empty body also yields null above.
                        billResponse.value = null
                    }
                }

                override fun onFailure(call: Call<BillAmount>?, t: Throwable?) {
                    Log.d("aaaa", t.toString())
                    billResponse.value = null
                }
            })
        return billResponse
    }

    fun createBill(
        bill_period: Int,
        bill_type: Int,
        status: Int,
        order: Int,
        subscription: Int
    ): LiveData<BillDetails> {
        val billDetails = MutableLiveData<BillDetails>()

        webservice.createBill(bill_period, bill_type, status, order, subscription)
            .enqueue(object : Callback<BillDetails> {
                override fun onResponse(
                    call: Call<BillDetails>?,
                    response: Response<BillDetails>?
                ) {
                    // Same pattern as createVehicle: a null response leaves the LiveData unset,
                    // and a null body or a failure sets it to null.
                    if (response != null) {
                        if (response.body() != null) {
                            Log.d("aaa", "create bill success" + response.body().toString())
                            Log.d("aaa", "create vehicle success" + response.toString())
                            billDetails.value = response.body()
                        } else {
                            billDetails.value = null
                        }
                    }
                }

                override fun onFailure(call: Call<BillDetails>?, t: Throwable?) {
                    Log.d("aaa", t.toString())
                    billDetails.value = null
                }

            })
        return billDetails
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
    ): LiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        webservice.postBill(
            gateway,
            vendor_uid,
            state,
            amount,
            details,
            currency,
            bill,
            user
        ).enqueue(PostBillCallback(response))
        return response
    }

    fun getFranchiseId(): String {
        // Returns the NO_FRANCHISE_ID_FOUND default when no franchise id has been stored.
        return localManager.getValueForKey(FRANCHISE_ID, NO_FRANCHISE_ID_FOUND)
    }

    companion object {

        /**
         * Volatile so a value written inside the lock is seen by threads that check it outside the
         * lock.
         */
        @Volatile
        private var instance: OrdersRepository? = null

        fun getInstance(context: Context): OrdersRepository {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops a second thread that was waiting on the lock from building
            // another instance. The context is used only on the first call; contexts passed later
            // are ignored.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = OrdersRepository(
                            LocalManager(context),
                            RoomDB.getDatabase(context).ordersDao(),
                            RemoteManager(context)
                        )
                    }
                }
            }

            // Non-null here, because the instance was assigned above or by an earlier call.
            return instance!!
        }
    }
}

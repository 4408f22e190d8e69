/*
 * Declares the backend's HTTP endpoints for sign-in, user images, billing, payments, vehicles and
 * franchise data as Retrofit methods. Retrofit builds the implementation and turns each method
 * into a request: path and query parameters fill the relative URL, which resolves against the base
 * URL given at build time, @Field values go into a form-encoded body and @Part values into a
 * multipart body. Most methods return Call, which sends nothing until it is executed or enqueued
 * and can run only once. The bill, vehicle-paper, order, franchise and installation-date methods
 * return Deferred<Response>, awaited from a coroutine, where an HTTP error arrives as a
 * non-successful Response rather than an exception.
 */
package com.quadazo.sdk.followrfranchise.data.service

import com.quadazo.sdk.followrfranchise.data.model.AuthToken
import com.quadazo.sdk.followrfranchise.data.model.BillAmount
import com.quadazo.sdk.followrfranchise.data.model.BillDetails
import com.quadazo.sdk.followrfranchise.data.model.FranchiseBasic
import com.quadazo.sdk.followrfranchise.data.model.FranchiseDetails
import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.data.model.OrdersListResponse
import com.quadazo.sdk.followrfranchise.data.model.VehicleInstanceDetails
import com.quadazo.sdk.followrfranchise.data.model.VehiclePaperDetails
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both user image uploads post to the same user/api/userimages/ path and differ only in which file
 * parts they send, each adding user_id as a plain RequestBody part; Call<Void> discards the body,
 * so only the status code shows success. getOrdersList and getFranchiseDetails request the same
 * franchise/api/franchise/{id} path and differ only in the model the body is parsed into. The two
 * paper updates PATCH vehicles/{id}/ with just the given image parts, so other fields are left out
 * of the request.
 */
interface WebService {
    //(sign in)
    @FormUrlEncoded
    @POST("user/api/token/")
    fun signInUser(
        @Field("email")
        email: String,
        @Field("password")
        password: String
    ): Call<AuthToken>

    // Verify token
    @FormUrlEncoded
    @POST("user/api/token/verify/")
    fun verifyToken(
        @Field("token")
        token: String
    ): Call<AuthToken>

    //Get user details by id
    @GET("user/api/users/{id}")
    fun getUserDetails(
        @Path("id") userId: Int
    ): Call<BillDetails>

    //Get bill amount (QUERY)
    @GET(" billing/api/billamount/")
    fun getBillAmount(
        @Query("subscription_id")
        subscriptionId: Int,
        @Query("bill_period")
        billPeriod: Int
    ): Call<BillAmount>

    @FormUrlEncoded
    @POST("billing/api/bill/")
    fun createBill(
        @Field("bill_period") bill_period: Int,
        @Field("bill_type") bill_type: Int,
        @Field("status") status: Int,
        @Field("order") order: Int,
        @Field("subscription") subscription: Int
    ): Call<BillDetails>

    //post bill
    @FormUrlEncoded
    @POST("billing/api/payment/")
    fun postBill(
        @Field("gateway") gateway: Int,
        @Field("vendor_uid") vendor_uid: String,
        @Field("state") state: Int,
        @Field("amount") amount: Int,
        @Field("details") details: String,
        @Field("currency") currency: Int,
        @Field("bill") bill: Int,
        @Field("user") user: Int
    ): Call<ServerResponse>

    //create vehicle
    @FormUrlEncoded
    @POST("resource/api/createvehicle")
    fun createVehicle(
        @Field("model_name") model_name: String,
        @Field("build_year") build_year: String,
        @Field("order_id") order_id: String,
        @Field("display_name") display_name: String,
        @Field("license_no") license_no: String,
        @Field("fitness_date") fitness_date: String,
        @Field("insurance_date") insurance_date: String,
        @Field("tax_token_date") tax_token_date: String,
        @Field("registration_date") registration_date: String,
        @Field("user_id") user_id: Int
    ): Call<VehicleInstanceDetails>

    //Posting user Nid image
    @Multipart
    @POST("user/api/userimages/")
    fun uploadUserNidImageFile(
        @Part national_id_front: MultipartBody.Part,
        @Part national_id_back: MultipartBody.Part,
        @Part("user_id") user_id: RequestBody
    ): Call<Void>

    //Posting user own image
    @Multipart
    @POST("user/api/userimages/")
    fun uploadUserOwnImageFile(
        @Part image: MultipartBody.Part,
        @Part("user_id") user_id: RequestBody
    ): Call<Void>

    //get bill details
    @GET("billing/api/bill/{id}")
    fun getBillDetails(
        @Path("id")
        billId: Int
    ): Deferred<Response<BillDetails>>


    //get vehicle paper details
    @GET("instance/api/vehicles/{id}")
    fun getVehiclePaperDetails(
        @Path("id")
        vehicleInstanceId: Int
    ): Deferred<Response<VehiclePaperDetails>>

    //get orders list
    @GET("franchise/api/franchise/{id}")
    fun getOrdersList(
        @Path("id")
        franchiseId: Int
    ): Deferred<Response<OrdersListResponse>>

    //get franchise details
    @GET("franchise/api/franchise/{id}")
    fun getFranchiseDetails(
        @Path("id")
        franchiseId: Int
    ): Deferred<Response<FranchiseDetails>>

    //get basic franchise details
    @GET("franchise/api/franchise_details")
    fun getFranchiseBasic(): Deferred<Response<FranchiseBasic>>

    //update order installation date
    @FormUrlEncoded
    @PATCH("billing/api/order/{id}/")
    fun updateInstallationDate(
        @Path("id")
        id: Int,
        @Field("installation_date")
        installation_date: String
    ): Deferred<Response<OrderDetails>>

    //update registration paper images (front and back)
    @Multipart
    @PATCH("instance/api/vehicles/{id}/")
    fun updateRegistrationPaper(
        @Path("id")
        id: Int,
        @Part registration_paper_front: MultipartBody.Part,
        @Part registration_paper_back: MultipartBody.Part
    ): Call<ServerResponse>

    //update insurance paper images (front)
    @Multipart
    @PATCH("instance/api/vehicles/{id}/")
    fun updateInsurancePaper(
        @Path("id")
        id: Int,
        @Part insurance_paper: MultipartBody.Part
    ): Call<ServerResponse>
}

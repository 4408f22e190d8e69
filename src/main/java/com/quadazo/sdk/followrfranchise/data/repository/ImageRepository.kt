/*
 * Uploads image files for a user or a vehicle instance to the web service as multipart form data,
 * and reports each outcome through LiveData. One shared repository is built lazily from a
 * LocalManager and a RemoteManager. Each upload reads the stored auth token through the token
 * property and builds a fresh WebService with it, so a token saved after construction is used on
 * the next call. Every upload method wraps its files as named parts, enqueues the request and
 * returns its LiveData at once. That LiveData stays empty until the callback runs, then holds true
 * for a successful response and false for an error status, a null response or a transport failure.
 */
package com.quadazo.sdk.followrfranchise.data.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadazo.sdk.followrfranchise.data.repository.local.LocalManager
import com.quadazo.sdk.followrfranchise.data.repository.remote.RemoteManager
import com.quadazo.sdk.followrfranchise.data.service.ServerResponse
import com.quadazo.sdk.followrfranchise.data.service.ServiceGenerator
import com.quadazo.sdk.followrfranchise.data.service.WebService
import com.quadazo.sdk.followrfranchise.util.AUTH_TOKEN
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageRepository(
    var localManager: LocalManager,
    val remoteManager: RemoteManager
)
{

    companion object{
        /**
         * Volatile so that a thread skipping the lock in getInstance sees a fully constructed
         * repository once another thread has assigned it.
         */
        @Volatile private var instance: ImageRepository? = null

        /**
         * Double-checked locking: the outer null test avoids taking the lock on every call, and
         * the inner test stops two threads that both passed the outer test from building two
         * instances.
         */
        fun getInstance(context: Context): ImageRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Only the context from the first call is used; later calls return this
                        // instance whatever context they pass.
                        instance = ImageRepository(LocalManager(context), RemoteManager(context))
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Re-read from LocalManager on every access, falling back to NO_TOKEN_FOUND when no AUTH_TOKEN
     * value is stored.
     */
    val token get() = localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)
    /**
     * A new service is created on every access, with whatever token is current at that moment.
     */
    val webservice: WebService get() = ServiceGenerator().getService(WebService::class.java, token)


    fun uploadUserOwnImageFile(userImageFile:File, userId:Int):LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        // The form field name and the file name sent are both "image", and the wildcard media type
        // leaves the content type unspecified.
        val imageFileInfo = MultipartBody.Part.createFormData("image", "image", RequestBody.create(MediaType.parse("*/*"), userImageFile))
        // The user id goes as a plain-text form field, so 42 is sent as the text "42".
        val userIdInfo = RequestBody.create(MediaType.parse("text/plain"), userId.toString())
        webservice.uploadUserOwnImageFile(imageFileInfo, userIdInfo).enqueue(object :
            Callback<Void> {
            override fun onResponse(
                call: Call<Void>?,
                response: Response<Void>?
            ) {
                Log.d("aaaa","image upload details "+response)
                // isSuccessful covers HTTP 200 to 299; any other status, such as 401 or 500, lands
                // in the else branch and yields false.
                if (response != null && response.isSuccessful) {
                    data.value = true
                    Log.d("aaaa","image upload details "+response.toString())
                }else{
                    Log.d("aaaa","image upload details failedddddddddd "+response)
                    data.value = false
                }
            }
            // Called for network or conversion errors, when no HTTP response was received at all.
            override fun onFailure(
                call: Call<Void>?,
                t: Throwable?
            ) {
                Log.d("aaaa","image upload failure "+t)
                data.value = false
            }
        })

        return data
    }

    fun uploadUserNidImageFiles(nidfImageFile:File, nidbImageFile:File, userId:Int):LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        // The front and back images travel as two separate parts in one request, so both files
        // must be given, and one result covers both.
        val nidfImageFileInfo = MultipartBody.Part.createFormData("national_id_front", "national_id_front", RequestBody.create(MediaType.parse("*/*"), nidfImageFile))
        val nidbImageFileInfo = MultipartBody.Part.createFormData("national_id_back", "national_id_back", RequestBody.create(MediaType.parse("*/*"), nidbImageFile))
        val userIdInfo = RequestBody.create(MediaType.parse("text/plain"), userId.toString())
        webservice.uploadUserNidImageFile(nidfImageFileInfo, nidbImageFileInfo, userIdInfo).enqueue(object :
            Callback<Void> {
            override fun onResponse(
                call: Call<Void>?,
                response: Response<Void>?
            ) {
                Log.d("aaaa","image upload details "+response)
                if (response != null && response.isSuccessful) {
                    data.value = true
                    Log.d("aaaa","image upload details "+response.toString())
                }else{
                    Log.d("aaaa","image upload details failedddddddddd "+response)
                    data.value = false
                }
            }
            override fun onFailure(
                call: Call<Void>?,
                t: Throwable?
            ) {
                Log.d("aaaa","image upload failure "+t)
                data.value = false
            }
        })

        return data
    }

    fun uploadRegistrationImageFiles(vehicleInstanceId:Int, regfImageFile: File, regbImageFile:File):LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        val regfImageFileInfo = MultipartBody.Part.createFormData("registration_paper_front", "registration_paper_front", RequestBody.create(MediaType.parse("*/*"), regfImageFile))
        val regbImageFileInfo = MultipartBody.Part.createFormData("registration_paper_back", "registration_paper_back", RequestBody.create(MediaType.parse("*/*"), regbImageFile))
        // The vehicle instance id is passed as a separate argument rather than as a form part,
        // unlike the user id above.
        webservice.updateRegistrationPaper(vehicleInstanceId, regfImageFileInfo, regbImageFileInfo).enqueue(object :
            Callback<ServerResponse> {
            override fun onResponse(
                call: Call<ServerResponse>?,
                response: Response<ServerResponse>?
            ) {
                // The ServerResponse body is not inspected; the result depends only on the HTTP
                // status.
                if (response != null && response.isSuccessful) {
                    data.value = true
                    Log.d("aaaa","image upload details "+response.toString())
                }else{
                    data.value = false
                }
            }
            override fun onFailure(
                call: Call<ServerResponse>?,
                t: Throwable?
            ) {
                // Kotlin's toString on a null Throwable gives the text "null", so this line cannot
                // throw.
                Log.d("aaaa",t.toString())
                data.value = false
            }
        })

        return data
    }

    //=====================updating insurance======================
    fun uploadInsuranceImageFiles(vehicleInstanceId:Int, insuranceImageFile: File):LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Same flow as the registration upload, but with a single insurance_paper part.
        val imageFileInfo = MultipartBody.Part.createFormData("insurance_paper", "insurance_paper", RequestBody.create(MediaType.parse("*/*"), insuranceImageFile))
        webservice.updateInsurancePaper(vehicleInstanceId, imageFileInfo).enqueue(object :
            Callback<ServerResponse> {
            override fun onResponse(
                call: Call<ServerResponse>?,
                response: Response<ServerResponse>?
            ) {
                if (response != null && response.isSuccessful) {
                    data.value = true
                    Log.d("aaaa","image upload details "+response.toString())
                }else{
                    data.value = false
                }
            }
            override fun onFailure(
                call: Call<ServerResponse>?,
                t: Throwable?
            ) {
                Log.d("aaaa",t.toString())
                data.value = false
            }
        })

        return data
    }
}

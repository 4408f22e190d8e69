/*
 * UI tests for the activation wizard: user photo, national ID sides, vehicle form, registration
 * paper and insurance paper. screenFor seeds the order's state through orderInState and clicks
 * Activate. Each test then mixes fake camera results (takePicture, cancelPicture) with Next
 * clicks. Refusals are checked by their toast text, and successful uploads by what the server
 * wrote into `store`. The order and vehicle getters re-read the store on each use, so they see the
 * server's latest writes.
 */
package com.quadazo.sdk.followrfranchise

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.google.gson.JsonObject
import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository
import com.quadazo.sdk.followrfranchise.view.ui.ConfirmPaymentCycleFragment
import com.quadazo.sdk.followrfranchise.view.ui.InsurancePaperFragment
import com.quadazo.sdk.followrfranchise.view.ui.MainActivity
import com.quadazo.sdk.followrfranchise.view.ui.PersonalInfoFragment
import com.quadazo.sdk.followrfranchise.view.ui.RegistrationPaperFragment
import com.quadazo.sdk.followrfranchise.view.ui.VehicleInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// User photo, national ID, vehicle, registration paper and insurance paper
class PapersTest : AppTest() {
    private val order get() = store.getAsJsonObject("franchise").getAsJsonArray("orders")[0].asJsonObject
    /**
     * The last vehicle is the one added most recently, whether by orderInState or by the server on
     * creation.
     */
    private val vehicle get() = store.getAsJsonArray("vehicles").last().asJsonObject

    private fun screenFor(state: String): MainActivity {
        val activity = orderInState(this, state)
        activity.click(R.id.order_details_activate_button)
        return activity
    }

    private fun MainActivity.next(buttonId: Int, toast: String) {
        // Clears the toasts first, so an identical earlier toast cannot satisfy the wait at once.
        ShadowToast.reset()
        click(buttonId)
        until("the toast \"$toast\"") { ShadowToast.getTextOfLatestToast() == toast }
    }

    private fun MainActivity.showsScreen(screen: Class<*>) = until(screen.simpleName) {
        screen.isInstance(fragment()) && fragment().view?.isShown == true
    }

    // The camera is opened and its capture cancelled
    private fun MainActivity.cancelPicture(imageViewId: Int) {
        click(imageViewId)
        // Answers the camera request the click started with RESULT_CANCELED, so that image view
        // gets no picture.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
    }

    @Test
    fun userPhotoUploadedThenNationalId() {
        ImageRepository.getInstance(RuntimeEnvironment.getApplication()) // made before sign-in
        val activity = screenFor("no photo")
        // Next with no photo is refused with the missing-information toast.
        activity.next(R.id.user_image_next_button, "Please provide all the Informations")
        activity.takePicture(R.id.user_image)
        activity.click(R.id.user_image_next_button)
        activity.showsScreen(PersonalInfoFragment::class.java)
        // The upload left a .jpg path on the server's order.
        assertTrue(order["user_image"].asString.endsWith(".jpg"))
    }

    @Test
    fun userPhotoRefusedByServerToasts() {
        val activity = screenFor("no photo")
        // Removing users[1] before the capture makes the server refuse the upload, which the toast
        // check confirms.
        store.getAsJsonArray("users").remove(1)
        activity.takePicture(R.id.user_image)
        activity.next(R.id.user_image_next_button, "Uploading failed please check your internet connection")
    }

    @Test
    fun nationalIdBothSidesUploadedThenVehicleInfo() {
        val activity = screenFor("photo")
        activity.cancelPicture(R.id.personal_info_nid_front)
        activity.cancelPicture(R.id.personal_info_nid_back)
        // Both captures were cancelled, so Next is still refused.
        activity.next(R.id.personal_info_next_button, "Please provide all the Informations")
        activity.takePicture(R.id.personal_info_nid_front)
        // One side alone is still refused.
        activity.next(R.id.personal_info_next_button, "Please provide all the Informations")
        activity.takePicture(R.id.personal_info_nid_back)
        activity.click(R.id.personal_info_next_button)
        activity.showsScreen(VehicleInfoFragment::class.java)
        assertTrue(order["user_national_id_front"].asString.isNotEmpty() && order["user_national_id_back"].asString.isNotEmpty())
    }

    private fun MainActivity.fillVehicle() {
        mapOf(R.id.vehicle_info_model_name to "Axio", R.id.vehicle_info_car_name to "Family car",
            R.id.vehicle_info_build_year to "2015", R.id.vehicle_info_license_no to "DHA-11-2233").forEach { (id, value) ->
            findViewById<EditText>(id).setText(value)
        }
        // Each container opens a date picker, and the chosen date fills its field.
        listOf(R.id.vehicle_info_fitness_date_container, R.id.vehicle_info_registration_date_container,
            R.id.vehicle_info_taxtoken_date_container, R.id.vehicle_info_insurance_date_container).forEach {
            click(it)
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Month index 0 is stored as 1 without zero padding, as the registration_date
            // assertion shows.
            picker.updateDate(2027, 0, 5)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun vehicleCreatedThenRegistrationPaper() {
        val activity = screenFor("photo and NID")
        activity.fillVehicle()
        activity.click(R.id.vehicle_info_next_button)
        activity.showsScreen(RegistrationPaperFragment::class.java)
        assertEquals("2027-1-5", vehicle["registration_date"].asString)
        assertEquals("Family car", vehicle["display_name"].asString)
        val args = activity.fragment().arguments!!
        // The registration screen gets the created vehicle's id and resource id as its arguments.
        assertEquals(listOf(vehicle["id"].asInt, vehicle["resource_id"].asInt), listOf(args.getInt("vehicleInstanceId"), args.getInt("resourceId")))
    }

    @Test
    fun vehicleFormToastsEachEmptyFieldAndRefusedVehicle() {
        val activity = screenFor("photo and NID")
        val fields = listOf(
            R.id.vehicle_info_model_name to "Model name", R.id.vehicle_info_car_name to "Display name",
            R.id.vehicle_info_build_year to "Build year", R.id.vehicle_info_license_no to "License no",
            R.id.vehicle_info_fitness_date to "Fitness Date", R.id.vehicle_info_registration_date to "Registration Date",
            R.id.vehicle_info_taxtoken_date to "Tax Token Date", R.id.vehicle_info_insurance_date to "Insurance Date")
        // Each pass clicks Next, expects the toast for the first empty field, then fills that
        // field. The toasts must therefore come in exactly this field order.
        for ((id, name) in fields) {
            activity.next(R.id.vehicle_info_next_button, "$name cant be empty")
            activity.findViewById<EditText>(id).setText("x")
        }
        // A vehicle already linked to order 101 makes the server refuse creation.
        store.getAsJsonArray("vehicles").add(JsonObject().apply { addProperty("id", 301); addProperty("order", 101) })
        activity.next(R.id.vehicle_info_next_button, "This vehicle is already created")
    }

    @Test
    fun registrationPaperBothSidesUploadedThenInsurance() {
        val activity = screenFor("registered")
        // Cancelling the back side and then taking only the front leaves one side missing.
        activity.cancelPicture(R.id.registration_paper_back_image)
        activity.takePicture(R.id.registration_paper_front_image)
        activity.next(R.id.registration_paper_next_button, "You must provide both sides of the registration paper")
        activity.takePicture(R.id.registration_paper_back_image)
        activity.click(R.id.registration_paper_next_button)
        activity.showsScreen(InsurancePaperFragment::class.java)
        assertTrue(vehicle["registration_paper_front"].asString.isNotEmpty() && vehicle["registration_paper_back"].asString.isNotEmpty())
    }

    @Test
    fun insurancePaperUploadedThenPayment() {
        val activity = screenFor("registration paper")
        // Next before any picture is refused.
        activity.next(R.id.insurance_paper_next_button, "You must provide the insurance paper")
        activity.takePicture(R.id.insurance_paper_image)
        activity.click(R.id.insurance_paper_next_button)
        activity.showsScreen(ConfirmPaymentCycleFragment::class.java)
        assertTrue(vehicle["insurance_paper"].asString.endsWith(".jpg"))
    }
}

/*
 * Checks that the Activate button on an order's details screen leads to the right next screen,
 * with the right arguments, for each order state. Each parameter row pairs a state name with the
 * fragment class expected and the int arguments that fragment must receive. orderInState shapes
 * the server's in-memory store to match the state, opens order 101's details on a second
 * orders-list visit and waits for its data. The test then clicks Activate, waits for the expected
 * fragment and compares its arguments. PapersTest and PaymentTest reuse orderInState, so the state
 * names must stay the same in all three.
 */
package com.quadazo.sdk.followrfranchise

import androidx.navigation.findNavController
import com.google.gson.JsonObject
import com.quadazo.sdk.followrfranchise.view.ui.ConfirmPaymentCycleFragment
import com.quadazo.sdk.followrfranchise.view.ui.InsurancePaperFragment
import com.quadazo.sdk.followrfranchise.view.ui.MainActivity
import com.quadazo.sdk.followrfranchise.view.ui.OrdersListFragmentDirections
import com.quadazo.sdk.followrfranchise.view.ui.PersonalInfoFragment
import com.quadazo.sdk.followrfranchise.view.ui.RegistrationPaperFragment
import com.quadazo.sdk.followrfranchise.view.ui.UserImageFragment
import com.quadazo.sdk.followrfranchise.view.ui.VehicleInfoFragment
import com.quadazo.sdk.followrfranchise.viewmodel.OrderDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

// Activate on an order's details routes by the order's state, with the ids each screen needs
@RunWith(ParameterizedRobolectricTestRunner::class)
class ActivationTest(
    private val state: String,
    private val screen: Class<*>,
    private val arguments: Map<String, Int>
) : AppTest() {

    /**
     * Shared argument maps that the rows join with +. For example, "registered" expects five keys:
     * orderId, userId, subscription, vehicleInstanceId and resourceId.
     */
    companion object {
        private val customer = mapOf("orderId" to 101, "userId" to 11, "subscription" to 1)
        private val vehicle = mapOf("vehicleInstanceId" to 301)

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun routes() = listOf(
            arrayOf("no photo", UserImageFragment::class.java, customer),
            arrayOf("photo", PersonalInfoFragment::class.java, customer),
            arrayOf("photo and NID", VehicleInfoFragment::class.java, customer),
            arrayOf("registered", RegistrationPaperFragment::class.java, customer + vehicle + mapOf("resourceId" to 401)),
            arrayOf("registration paper", InsurancePaperFragment::class.java, customer + vehicle),
            arrayOf("all papers", ConfirmPaymentCycleFragment::class.java, customer)
        )
    }

    @Test
    fun activateRoutesByOrderState() {
        val activity = orderInState(this, state)
        activity.click(R.id.order_details_activate_button)
        // The wait checks both the fragment's type and that its view is shown, because the
        // navigation finishes on later looper passes.
        until("the next screen") { screen.isInstance(activity.fragment()) && activity.fragment().view?.isShown == true }
        val args = activity.fragment().arguments!!
        // Only the expected keys are read. Bundle.getInt returns 0 for an absent key, so a missing
        // argument appears as 0 in the assertion diff instead of throwing.
        assertEquals(arguments, arguments.keys.associateWith { args.getInt(it) })
    }
}

// Opens order 101's details in the state named (see ActivationTest), its bill and papers loaded
fun orderInState(test: AppTest, state: String): MainActivity = with(test) {
    // Mutates the server's first bill in place, before any screen loads. The app only sees these
    // values on the fetches that follow.
    val bill = store.getAsJsonArray("bills")[0].asJsonObject
    // These three states come after vehicle creation, so the bill and a new vehicle are linked to
    // ids 301 and 401.
    if (state in listOf("registered", "registration paper", "all papers")) {
        bill.addProperty("resource_id", 401)
        bill.addProperty("vehicle_instance_id", 301)
        store.getAsJsonArray("vehicles").add(JsonObject().apply {
            addProperty("id", 301)
            addProperty("resource_id", 401)
            addProperty("order", 101)
            // An empty path means "not uploaded". "registered" has neither side of the
            // registration paper, and only "all papers" has the insurance paper.
            addProperty("registration_paper_front", if (state == "registered") "" else "/media/front.jpg")
            addProperty("registration_paper_back", if (state == "registered") "" else "/media/back.jpg")
            addProperty("insurance_paper", if (state == "all papers") "/media/insurance.jpg" else "")
        })
    }
    // Every state except "no photo" gives the first order a user photo path.
    if (state != "no photo") {
        store.getAsJsonObject("franchise").getAsJsonArray("orders")[0].asJsonObject.addProperty("user_image", "/media/photo.jpg")
    }
    val activity = ordersList()
    // Navigates with the generated directions instead of tapping a row, so the photo and
    // national-ID flags can match the state. Only "photo and NID" claims a national ID front.
    activity.fragment().view!!.findNavController().navigate(
        OrdersListFragmentDirections.actionOrdersListFragmentToOrderDetailsFragment()
            .setOrderId(101).setInstallationDate("").setHardwareList("GPS tracker")
            .setHasUserImage(state != "no photo").setHasUserNationalIdFront(state == "photo and NID")
    )
    activity.waitForBill()
    // States that skip the block above read the bill's vehicle id from the stub data. A value of
    // -1 skips the wait for vehicle papers.
    if (bill["vehicle_instance_id"].asInt != -1) {
        // Reaches the fragment's private viewModel by reflection, because the test has no other
        // handle on it. The wait makes the Activate click happen only after the vehicle paper info
        // has arrived.
        val viewModel = activity.fragment().javaClass.getDeclaredField("viewModel").apply { isAccessible = true }
            .get(activity.fragment()) as OrderDetailsViewModel
        until("the vehicle papers") { viewModel.vehiclePaperInfoLiveData.value != null }
    }
    activity
}

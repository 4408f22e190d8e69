/*
 * UI tests for the orders list and an order's details screen, against the stub server. Most tests
 * build on AppTest.ordersList or visitOrders, open a row and read view texts. Edits to `store`
 * made before a launch change what the server answers. Edits made after an action are how a test
 * checks what the app sent.
 */
package com.quadazo.sdk.followrfranchise

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.google.gson.JsonNull
import com.quadazo.sdk.followrfranchise.data.repository.local.RoomDB
import com.quadazo.sdk.followrfranchise.view.ui.AddCustomerActivity
import com.quadazo.sdk.followrfranchise.view.ui.OrdersListFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The orders list, an order's details, scheduling, calling, adding a customer
class OrdersTest : AppTest() {

    @Test
    fun ordersListShowsLocalOrdersAndRefreshesThemFromServer() {
        val first = launch()
        first.signIn()
        until("the orders list") { first.shows(R.id.recycler_orders) }
        val dao = RoomDB.getDatabase(first).ordersDao()
        until("the local store refreshed") { dao.getAllOrders().size == 2 }
        // Room already holds both orders, yet this first visit's list shows no rows. Rows appear
        // only on a later visit.
        assertEquals(0, first.findViewById<ViewGroup>(R.id.recycler_orders).childCount)

        val activity = visitOrders()
        // The first row's texts in layout order, with buttons excluded.
        val row = activity.texts(activity.findViewById<ViewGroup>(R.id.recycler_orders).getChildAt(0))
        // The address is built from its parts with the separators shown here, spaces included.
        assertEquals(listOf("Karim Ahmed", "Followr Basic", "Road 3, Banani , House 8 , Dhaka"), row)
        activity.openOrder(0)
        assertEquals("Order Id : 101", activity.text(R.id.topbar_title).trim())
        assertEquals("GPS tracker, Relay", activity.text(R.id.order_details_sensors))

        // the server refuses the refresh: the kept orders still show
        store.getAsJsonObject("franchise").addProperty("email", "other@followr.example")
        // visitOrders still waits for two rows, so it passes only if the kept local orders keep
        // showing.
        visitOrders()
    }

    @Test
    fun addButtonOpensAddCustomer() {
        val activity = launch()
        activity.signIn()
        until("the orders list") { activity.shows(R.id.orders_list_add_button) }
        activity.click(R.id.orders_list_add_button)
        // Pops the intent the click recorded; it is null if nothing was started, and the !! then
        // fails.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AddCustomerActivity::class.java.name, intent.component!!.className)
        // Robolectric does not start the target activity itself, so the test builds it from the
        // recorded intent.
        val addCustomer = Robolectric.buildActivity(AddCustomerActivity::class.java, intent).setup().get()
        assertTrue(addCustomer.window.decorView.isShown)
    }

    @Test
    fun orderDetailsShowOrderAndBill() {
        val activity = ordersList()
        activity.openOrder(0)
        assertEquals("Installation for Karim Ahmed", activity.text(R.id.order_details_name))
        assertEquals("Followr Basic", activity.text(R.id.order_details_package))
        assertEquals("Road 3, Banani , House 8 , Dhaka", activity.text(R.id.order_details_address))
        assertEquals("Franchise Assigned", activity.text(R.id.order_details_work_status))
        // Due, total and paid come from the order's bill, each shown as "<amount> tk".
        assertEquals(listOf("1500 tk", "1500 tk", "0 tk"),
            listOf(R.id.order_details_due, R.id.order_details_total, R.id.order_details_paid).map { activity.text(it) })

        // an order the local store doesn't hold: the loading dialog still closes
        val missing = visitOrders()
        // Order 999 exists neither in Room nor on the server. Direct navigation reaches its
        // details screen anyway.
        missing.fragment().view!!.findNavController().navigate(OrdersListFragmentDirections.actionOrdersListFragmentToOrderDetailsFragment()
            .setOrderId(999).setInstallationDate("").setHardwareList("").setHasUserImage(false).setHasUserNationalIdFront(false))
        until("the order details") { missing.shows(R.id.order_details_due) }
        // Fails with a ClassCastException if the latest dialog is not the progress dialog.
        until("the loading dialog to close") { !(ShadowDialog.getLatestDialog() as ProgressDialog).isShowing }
    }

    @Test
    fun scheduleShowsDateAndPatchesServer() {
        val activity = ordersList()
        activity.openOrder(0)
        activity.click(R.id.order_details_schedule_button)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so month 11 appears as 12 in the text checked below.
        picker.updateDate(2026, 11, 24)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the date callback before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Scheduled date : 2026-12-24", activity.text(R.id.order_details_scheduling).trim())
        val order = store.getAsJsonObject("franchise").getAsJsonArray("orders")[0].asJsonObject
        // The server's copy changes only when the app's request arrives, so the store is polled.
        until("the server's order to hold the date") { order["installation_date"].asString == "2026-12-24" }
    }

    @Test
    fun callDialsCustomerOrToastsWithoutPhone() {
        // Removes the second order's phone before any load, so only that order lacks one.
        store.getAsJsonObject("franchise").getAsJsonArray("orders")[1].asJsonObject.add("user_phone", JsonNull.INSTANCE)
        val activity = ordersList()
        activity.openOrder(0)
        activity.click(R.id.order_details_call_button)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01811000011", dial.dataString)

        val other = visitOrders()
        other.openOrder(1)
        other.click(R.id.order_details_call_button)
        // With no phone, nothing is started and a toast is shown instead.
        assertNull(shadowOf(other).nextStartedActivity)
        assertEquals("Phone number not available", ShadowToast.getTextOfLatestToast())
    }
}

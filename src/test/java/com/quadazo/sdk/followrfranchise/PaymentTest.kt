/*
 * UI tests for the payment-cycle screen, reached by activating an order in the "all papers" state.
 * Choosing a cycle in the spinner changes the amount shown. Without answerNextPaymentPaid, the
 * gateway's answer ends in a failure toast. With it, the next payment is answered as paid with the
 * given transaction id. On that path the app records a bill and a payment on the server, shows a
 * done message and links back to the orders.
 */
package com.quadazo.sdk.followrfranchise

import android.widget.Spinner
import com.quadazo.sdk.followrfranchise.view.ui.MainActivity
import com.sslcommerz.library.payment.Classes.PayUsingSSLCommerz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

// Choosing the payment cycle, paying through the gateway, back to the orders
class PaymentTest : AppTest() {

    private fun paymentScreen(): MainActivity {
        val activity = orderInState(this, "all papers")
        activity.click(R.id.order_details_activate_button)
        // The amount text is filled in later, so the wait needs it both shown and non-empty.
        until("the first cycle's amount") { activity.shows(R.id.confirm_payment_bill_amount) && activity.text(R.id.confirm_payment_bill_amount).isNotEmpty() }
        return activity
    }

    private fun MainActivity.chooseCycle(position: Int): String {
        // The wait below needs the amount to change, so choosing the position already selected
        // would time out.
        findViewById<Spinner>(R.id.spinner_cycle).setSelection(position, false)
        val before = text(R.id.confirm_payment_bill_amount)
        until("the amount of cycle $position") { text(R.id.confirm_payment_bill_amount) != before }
        return text(R.id.confirm_payment_bill_amount)
    }

    @Test
    fun eachCycleShowsItsAmount() {
        val activity = paymentScreen()
        // For order 101, cycle positions 0, 1 and 2 show 500, 1500 and 6000 Tk.
        assertEquals("500 Tk", activity.text(R.id.confirm_payment_bill_amount))
        assertEquals("1500 Tk", activity.chooseCycle(1))
        assertEquals("6000 Tk", activity.chooseCycle(2))
    }

    @Test
    fun unpaidAnswerToastsAndPostsNothing() {
        val activity = paymentScreen()
        activity.click(R.id.confirm_payment_button)
        until("the gateway's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Transaction Failed, please try again! ", ShadowToast.getTextOfLatestToast())
        // No "payments" key in the store means the app posted no payment.
        assertFalse(store.has("payments"))
        assertTrue(activity.shows(R.id.confirm_payment_button))
    }

    @Test
    fun paidAnswerShowsDonePostsPaymentAndGoesToOrders() {
        val activity = paymentScreen()
        activity.chooseCycle(1)
        PayUsingSSLCommerz.getInstance().answerNextPaymentPaid("BT-7731")
        activity.click(R.id.confirm_payment_button)
        until("the done message") { activity.shows(R.id.payment_done_message) }
        assertFalse(activity.shows(R.id.confirm_payment_button))
        assertEquals("Order ID: 101", activity.text(R.id.confirm_payment_order_id))
        // The last bill is the one created for the paid cycle: 1500 for cycle 1, on order 101.
        val bill = store.getAsJsonArray("bills").last().asJsonObject
        assertEquals(listOf(1500, 101), listOf(bill["bill_amount"].asInt, bill["order"].asInt))
        // The due amount drops to 0 only once the payment post arrives, so it is polled.
        until("the payment posted") { bill["due_amount"].asInt == 0 }
        assertEquals("BT-7731", store.getAsJsonArray("payments")[0].asJsonObject["vendor_uid"].asString)

        activity.click(R.id.go_to_orders_button)
        until("the orders list") { activity.shows(R.id.recycler_orders) }
    }
}

/*
 * Tests the app's local storage without any UI. Token and franchise id are written through
 * LocalManager, read back through the repositories and cleared by sign-out. The Room orders DAO's
 * insert, replace, update and delete are checked, and the rows must survive a close and reopen.
 * The Converters that flatten list fields into text columns are checked too. AppTest's setup
 * clears the singletons, so each test gets new repository and database objects.
 */
package com.quadazo.sdk.followrfranchise

import com.quadazo.sdk.followrfranchise.data.model.Address
import com.quadazo.sdk.followrfranchise.data.model.Converters
import com.quadazo.sdk.followrfranchise.data.model.OrderDetails
import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.data.repository.local.LocalManager
import com.quadazo.sdk.followrfranchise.data.repository.local.RoomDB
import com.quadazo.sdk.followrfranchise.util.AUTH_TOKEN
import com.quadazo.sdk.followrfranchise.util.FRANCHISE_ID
import com.quadazo.sdk.followrfranchise.util.NO_FRANCHISE_ID_FOUND
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

// Stored values and sign-out, the local order store
class LocalStoreTest : AppTest() {
    /**
     * A getter, so each use fetches the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Fills the fields that need converters or embedding (address, hardware and feature lists), so
     * a round trip tests them.
     */
    private fun order(id: Int, name: String) = OrderDetails().apply {
        this.id = id
        user_name = name
        address = Address("Dhaka", "Road 3", "House 8")
        hardware_list = arrayListOf("GPS tracker", "Relay")
        feature_list = arrayListOf(4, 5)
    }

    @Test
    fun signOutClearsStoredTokenAndFranchiseId() {
        // Written straight to preferences, then read through two different repositories. This
        // shows both read the same store.
        LocalManager(context).saveValuyWithKey(AUTH_TOKEN, "token-1")
        LocalManager(context).saveValuyWithKey(FRANCHISE_ID, "5")
        val auth = AuthRepository.getInstance(context)
        val orders = OrdersRepository.getInstance(context)
        assertEquals("token-1", auth.getTokenLocal())
        assertEquals("5", orders.getFranchiseId())
        // Signing out through the auth repository also resets the franchise id that the orders
        // repository reads.
        auth.signOutUser()
        assertEquals(NO_TOKEN_FOUND, auth.getTokenLocal())
        assertEquals(NO_FRANCHISE_ID_FOUND, orders.getFranchiseId())
    }

    @Test
    fun ordersDaoAddsReplacesModifiesDeletesAndKeepsRows() {
        val dao = RoomDB.getDatabase(context).ordersDao()
        dao.addOrder(order(1, "Karim"))
        dao.addOrder(order(2, "Nadia"))
        // Adding id 2 a second time still leaves two rows, with the newer name, so addOrder
        // replaces on conflict. The empty feature list tests how an empty list round-trips.
        dao.addOrder(order(2, "Nadia Islam").apply { feature_list = ArrayList() })
        assertEquals(listOf("Karim", "Nadia Islam"), dao.getAllOrders().map { it.user_name })

        val stored = dao.getOrderById(1)
        // Needs Address to compare equal by value.
        assertEquals(Address("Dhaka", "Road 3", "House 8"), stored.address)
        assertEquals(listOf("GPS tracker", "Relay"), stored.hardware_list)
        assertEquals(listOf(4, 5), stored.feature_list)
        assertEquals(emptyList<Int>(), dao.getOrderById(2).feature_list)

        dao.modifyOrder(stored.apply { status = 4 })
        // The delete matches by id: the name "any" differs, yet row 2 is removed.
        dao.deleteOrder(order(2, "any"))
        // Closing and forgetting the instance makes getDatabase open a new one, so the reads below
        // come from disk, not from the old object.
        RoomDB.getDatabase(context).close()
        forgetInstance(RoomDB::class.java)

        val reopened = RoomDB.getDatabase(context).ordersDao()
        assertEquals(listOf(1), reopened.getAllOrders().map { it.id })
        assertEquals(4, reopened.getOrderById(1).status)
        // The cast to a nullable type lets assertNull take the result of a query that matches no
        // row.
        assertNull(reopened.getOrderById(2) as OrderDetails?)
    }

    @Test
    fun convertersStoreAndReadBack() {
        val converters = Converters()
        // Each element is followed by a comma, the last one included, so ["a","b"] becomes "a,b,".
        // Both null and an empty list become "".
        assertEquals("a,b,", converters.toString(arrayListOf("a", "b")))
        assertEquals("", converters.toString(null))
        // Reading back drops the empty piece after the trailing comma, and "" or null gives an
        // empty list. The number lists use the same format.
        assertEquals(listOf("a", "b"), converters.fromString("a,b,"))
        assertEquals(emptyList<String>(), converters.fromString(""))
        assertEquals("7,8,", converters.featuresToString(arrayListOf(7, 8)))
        assertEquals(listOf(7, 8), converters.featuresFromString("7,8,"))
        assertEquals("", converters.featuresToString(arrayListOf()))
        assertEquals(emptyList<Int>(), converters.featuresFromString(null))
    }
}

/*
 * Calls the data layer directly, without screens. signedInToken signs in through AuthRepository
 * and returns the saved token. The tests then build the Retrofit service with and without that
 * token, and check that OrdersRepository returns null when the server refuses a call and the body
 * when it accepts.
 */
package com.quadazo.sdk.followrfranchise

import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.data.service.ServiceGenerator
import com.quadazo.sdk.followrfranchise.data.service.WebService
import com.quadazo.sdk.followrfranchise.util.AUTH_SUCCESS
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

// The auth header, and a call the server refuses
class RepositoryTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun signedInToken(): String {
        val auth = AuthRepository.getInstance(context)
        val status = auth.signInUser("franchise@followr.example", "followr123")
        // signInUser returns an observable status whose value becomes AUTH_SUCCESS once the answer
        // arrives.
        until("the sign-in") { status.value == AUTH_SUCCESS }
        return auth.getTokenLocal()
    }

    @Test
    fun authHeaderSentOnlyWithSavedToken() = runBlocking {
        val token = signedInToken()
        val withToken = ServiceGenerator().getService(WebService::class.java, token).getFranchiseBasic().await()
        assertEquals(5, withToken.body()!!.id)
        // With the "nothing saved" value as token, the server answers 401.
        val without = ServiceGenerator().getService(WebService::class.java, NO_TOKEN_FOUND).getFranchiseBasic().await()
        assertEquals(401, without.code())
    }

    @Test
    fun refusedCallGivesNullAndAcceptedOneItsBody() = runBlocking {
        signedInToken()
        val orders = OrdersRepository.getInstance(context)
        assertEquals(1500, orders.getBillDetails(201)!!.due_amount)
        // Unknown bill and order ids give null instead of throwing.
        assertNull(orders.getBillDetails(999))
        assertNull(orders.updateInstallationDate(999, "2026-12-24"))
        assertEquals("2026-12-24", orders.updateInstallationDate(101, "2026-12-24")!!.installation_date)
    }
}

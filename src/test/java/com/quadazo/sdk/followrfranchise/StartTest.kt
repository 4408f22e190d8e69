/*
 * Tests what the app does at launch and at sign-in. The launch checks any saved token with the
 * server and shows either the orders list or the sign-in form. The cases covered are no token, a
 * token the server issued, an unreachable server, a refused token, and right and wrong
 * credentials. Each check reads the token straight from preferences through LocalManager.
 */
package com.quadazo.sdk.followrfranchise

import android.app.ProgressDialog
import org.robolectric.RuntimeEnvironment
import com.quadazo.sdk.followrfranchise.data.repository.local.LocalManager
import com.quadazo.sdk.followrfranchise.util.AUTH_TOKEN
import com.quadazo.sdk.followrfranchise.util.NO_TOKEN_FOUND
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The splash screen's token check, and signing in
class StartTest : AppTest() {
    /**
     * A new LocalManager on the application context on each use.
     */
    private val localManager get() = LocalManager(RuntimeEnvironment.getApplication())

    @Test
    fun startWithoutSavedTokenShowsSignIn() {
        val activity = launch()
        until("the sign-in screen") { activity.shows(R.id.sign_in_submit_button) }
        assertTrue(activity.shows(R.id.sign_in_email_field))
    }

    @Test
    fun startWithIssuedTokenShowsOrdersAndRefusedTokenShowsSignIn() {
        val first = launch()
        first.signIn()
        until("the orders list") { first.shows(R.id.recycler_orders) }
        val token = localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND)
        assertNotEquals(NO_TOKEN_FOUND, token)

        val again = launch()
        until("the orders list") { again.shows(R.id.recycler_orders) }
        // A relaunch with a valid token keeps it unchanged.
        assertEquals(token, localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND))

        // the server can't be reached: Sign-in, and the token is kept for the next start
        server.stop()
        val offline = launch()
        until("the sign-in screen") { offline.shows(R.id.sign_in_submit_button) }
        assertEquals(token, localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND))
        // Restarting also clears the app's singletons and reloads the stub data for the steps
        // below.
        startServer()

        // A token the server never issued is refused at launch and removed from preferences.
        localManager.saveValuyWithKey(AUTH_TOKEN, "not-issued")
        val refused = launch()
        until("the sign-in screen") { refused.shows(R.id.sign_in_submit_button) }
        assertEquals(NO_TOKEN_FOUND, localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND))
    }

    @Test
    fun signInSavesTokenAndShowsOrders() {
        val activity = launch()
        activity.signIn()
        // The progress dialog appears as soon as the form is submitted.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        until("the orders list") { activity.shows(R.id.recycler_orders) }
        assertNotEquals(NO_TOKEN_FOUND, localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND))
        until("the progress dialog to close") { !dialog.isShowing }
    }

    @Test
    fun signInWithWrongPasswordToastsAndStays() {
        val activity = launch()
        activity.signIn(password = "wrong")
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        // Still showing, because signIn does not idle the looper and the answer has not been
        // handled yet.
        assertTrue(dialog.isShowing)
        until("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Sign in not Succesful . please provide valid credentials", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertTrue(activity.shows(R.id.sign_in_submit_button))
        assertEquals(NO_TOKEN_FOUND, localManager.getValueForKey(AUTH_TOKEN, NO_TOKEN_FOUND))
    }
}

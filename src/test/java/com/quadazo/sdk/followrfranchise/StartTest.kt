package com.quadazo.sdk.followrfranchise

import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startWithoutSavedTokenShowsSignIn() {
        val activity = launch()
        until("the sign-in screen") { activity.shows(R.id.sign_in_submit_button) }
        assertTrue(activity.shows(R.id.sign_in_email_field))
    }
}

/*
 * Shows the add_customer_activity layout as a plain Activity with no behaviour of its own.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.Activity
import android.os.Bundle
import com.quadazo.sdk.followrfranchise.R

class AddCustomerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_customer_activity)
    }
}

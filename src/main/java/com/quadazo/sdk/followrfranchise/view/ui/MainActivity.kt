/*
 * Hosts the app's fragments in activity_main and acts as their Communicator through one progress
 * dialog.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.quadazo.sdk.followrfranchise.R

class MainActivity : FragmentActivity(), Communicator {

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun showDialog(message: String) {
        // The dialog is made on first use and then reused. It cannot be cancelled, so only
        // hideDialog closes it, and hideDialog before any show does nothing.
        val dialog = progressDialog ?: ProgressDialog(this).also { progressDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun hideDialog() {
        progressDialog?.dismiss()
    }
}

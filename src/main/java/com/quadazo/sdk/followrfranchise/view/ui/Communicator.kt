/*
 * Lets fragments ask their host activity to show or hide a progress message.
 */
package com.quadazo.sdk.followrfranchise.view.ui

interface Communicator {
    fun showDialog(message: String)
    fun hideDialog()
}

// Stand-in for androidx.navigation's View.findNavController() (an Android-only library).
package androidx.navigation

import android.view.View

/**
 * Unlike AndroidX, which looks for a NavController stored as a view tag, this stub finds one only
 * on this view or an ancestor that is a NavController.HostView.
 */
fun View.findNavController(): NavController {
    var view: View? = this
    while (view != null) {
        if (view is NavController.HostView) return view.navController
        view = view.parent as? View
    }
    throw IllegalStateException("View $this does not have a NavController set")
}

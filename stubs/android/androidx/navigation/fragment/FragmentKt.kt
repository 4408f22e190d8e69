// Stand-in for androidx.navigation's Fragment.findNavController() (an Android-only library).
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

fun Fragment.findNavController(): NavController = requireView().findNavController()

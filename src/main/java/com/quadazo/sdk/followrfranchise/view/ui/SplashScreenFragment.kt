/*
 * Start-up routing screen: once the activity is created, it builds SplashScreenViewModel, hands it
 * the AuthRepository, and observes checkAuthStatus. While the status is AUTH_CHECKING nothing
 * happens. AUTH_SUCCESS navigates to the orders list, and AUTH_FAILURE navigates to the sign-in
 * screen. The layout is only inflated here, and no views are wired to it.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository
import com.quadazo.sdk.followrfranchise.util.AUTH_CHECKING
import com.quadazo.sdk.followrfranchise.util.AUTH_FAILURE
import com.quadazo.sdk.followrfranchise.util.AUTH_SUCCESS
import com.quadazo.sdk.followrfranchise.viewmodel.SplashScreenViewModel

class SplashScreenFragment : Fragment() {

    companion object {
        fun newInstance() =
            SplashScreenFragment()
    }

    private lateinit var viewModel: SplashScreenViewModel

    private lateinit var fragmentContext : Context


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.splash_screen_fragment, container, false)
        return view
    }

    /**
     * Setup runs here rather than in onCreate, and fragmentContext comes from onAttach, which has
     * already run by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SplashScreenViewModel::class.java)
        val authRepo = AuthRepository.getInstance(fragmentContext)
        viewModel.init(authRepo)
        // The fragment is the lifecycle owner, so updates stop once it is destroyed. Any value
        // other than the three auth constants is ignored.
        viewModel.checkAuthStatus().observe(this, Observer {
            if(it != AUTH_CHECKING) {
                if(it == AUTH_SUCCESS){
                    //Navigate to Orders List Page
                    val dir = SplashScreenFragmentDirections.actionSplashScreenFragmentToOrdersListFragment()
                    findNavController().navigate(dir)
                }else if (it == AUTH_FAILURE){
                    //Navigate to Signin Page
                    val dir = SplashScreenFragmentDirections.actionSplashScreenFragmentToSignInFragment()
                    findNavController().navigate(dir)
                }
            }
        })

    }

    /**
     * Stores the context that AuthRepository.getInstance needs in onActivityCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
    }

}

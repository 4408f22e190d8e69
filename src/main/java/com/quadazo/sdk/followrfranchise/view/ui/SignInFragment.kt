/*
 * Sign-in screen: the submit button sends the typed email and password to
 * SignInViewModel.signInUser and observes the LiveData it returns. A progress dialog is shown
 * through the host's Communicator until the status leaves AUTH_CHECKING. On AUTH_SUCCESS it
 * navigates to the orders list, and on AUTH_FAILURE it shows a toast. onAttach must run first,
 * since it sets the context and communicator that onCreate and the click handler use.
 */
package com.quadazo.sdk.followrfranchise.view.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.quadazo.sdk.followrfranchise.R
import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository
import com.quadazo.sdk.followrfranchise.util.AUTH_CHECKING
import com.quadazo.sdk.followrfranchise.util.AUTH_FAILURE
import com.quadazo.sdk.followrfranchise.util.AUTH_SUCCESS
import com.quadazo.sdk.followrfranchise.viewmodel.SignInViewModel

class SignInFragment : Fragment() {

    private lateinit var viewModel: SignInViewModel
    private lateinit var fragmentContext :Context
    private lateinit var communicator: Communicator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.sign_in_fragment, container, false)

        // Each click starts a new sign-in call and adds a new observer, owned by the fragment, on
        // the LiveData that call returns.
        view.findViewById<Button>(R.id.sign_in_submit_button).setOnClickListener {

            communicator.showDialog("Checking Credentials")
            viewModel.signInUser(requireView().findViewById<EditText>(R.id.sign_in_email_field).text.toString(),
                requireView().findViewById<EditText>(R.id.sign_in_password_field).text.toString()
            ).observe(this, Observer{
                // AUTH_CHECKING is the in-progress state, so any other value ends the wait and
                // hides the dialog, even a value that is neither success nor failure.
                if(it != AUTH_CHECKING) {
                    communicator.hideDialog()
                    if(it == AUTH_SUCCESS) {
                        view.findNavController()
                            .navigate(SignInFragmentDirections.actionSignInFragmentToOrdersListFragment())

                    }else if(it == AUTH_FAILURE){
                        Toast.makeText(fragmentContext,"Sign in not Succesful . please provide valid credentials",
                            Toast.LENGTH_SHORT).show()
                    }
                }

            })
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SignInViewModel::class.java)
        // fragmentContext is already set here because onAttach runs before onCreate.
        val authRepository = AuthRepository.getInstance(fragmentContext)
        viewModel.init(authRepository)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        // The host activity must implement Communicator, otherwise this cast throws
        // ClassCastException.
        communicator = context as Communicator
    }

}

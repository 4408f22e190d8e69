/*
 * Supplies the single argument-free navigation action from the sign-in screen to the orders list.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

public class SignInFragmentDirections {
  private SignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignInFragmentToOrdersListFragment() {
    // ActionOnlyNavDirections carries only the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_ordersListFragment);
  }
}

/*
 * Gives the two argument-free navigation actions out of the splash screen, to the orders list and
 * to sign-in. Each is a NavDirections holding only its action id, and the private constructor
 * keeps the class from being instantiated.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

public class SplashScreenFragmentDirections {
  private SplashScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashScreenFragmentToOrdersListFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_ordersListFragment);
  }

  @NonNull
  public static NavDirections actionSplashScreenFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_signInFragment);
  }
}

/*
 * Supplies the single navigation action from the confirm-payment screen to the orders list, which
 * carries no arguments.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

public class ConfirmPaymentCycleFragmentDirections {
  private ConfirmPaymentCycleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmPaymentCycleFragmentToOrdersListFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_confirmPaymentCycleFragment_to_ordersListFragment);
  }
}

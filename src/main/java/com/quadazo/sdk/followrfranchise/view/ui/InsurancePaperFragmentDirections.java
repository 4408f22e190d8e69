/*
 * Builds the navigation action from the insurance-paper screen to the confirm-payment screen,
 * which carries order id, subscription and user id. The factory method returns an action with no
 * arguments set, and the caller chains setters to fill its map. The navigation framework then
 * reads getActionId and getArguments. Only arguments that were set reach the Bundle, under the
 * same keys that ConfirmPaymentCycleFragmentArgs.fromBundle reads.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

import java.util.HashMap;

public class InsurancePaperFragmentDirections {
  private InsurancePaperFragmentDirections() {
  }

  @NonNull
  public static ActionInsurancePaperFragmentToConfirmPaymentCycleFragment actionInsurancePaperFragmentToConfirmPaymentCycleFragment(
      ) {
    // Starts empty, so an argument that is never set is missing from the Bundle rather than
    // defaulted.
    return new ActionInsurancePaperFragmentToConfirmPaymentCycleFragment();
  }

  public static class ActionInsurancePaperFragmentToConfirmPaymentCycleFragment implements NavDirections {
    /**
     * Holds boxed values keyed by Bundle key; the setters mutate it after construction, so one
     * instance changes as it is configured.
     */
    private final HashMap arguments = new HashMap();

    private ActionInsurancePaperFragmentToConfirmPaymentCycleFragment() {
    }

    @NonNull
    public ActionInsurancePaperFragmentToConfirmPaymentCycleFragment setOrderId(int orderId) {
      // Returns the same instance so setters chain, and a repeated call replaces the earlier
      // value.
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionInsurancePaperFragmentToConfirmPaymentCycleFragment setSubscription(
        int subscription) {
      this.arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public ActionInsurancePaperFragmentToConfirmPaymentCycleFragment setUserId(int userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, copying only the keys present in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __result.putInt("orderId", orderId);
      }
      if (arguments.containsKey("subscription")) {
        int subscription = (int) arguments.get("subscription");
        __result.putInt("subscription", subscription);
      }
      if (arguments.containsKey("userId")) {
        int userId = (int) arguments.get("userId");
        __result.putInt("userId", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_insurancePaperFragment_to_confirmPaymentCycleFragment;
    }

    @SuppressWarnings("unchecked")
    public int getOrderId() {
      // Unboxing fails with NullPointerException unless setOrderId was called first.
      return (int) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public int getSubscription() {
      return (int) arguments.get("subscription");
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInsurancePaperFragmentToConfirmPaymentCycleFragment that = (ActionInsurancePaperFragmentToConfirmPaymentCycleFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("subscription") != that.arguments.containsKey("subscription")) {
        return false;
      }
      if (getSubscription() != that.getSubscription()) {
        return false;
      }
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      // Two actions with equal arguments still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getUserId();
      // Folds in the action id last with the same multiplier 31, after the three argument values;
      // each getter needs its key set.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInsurancePaperFragmentToConfirmPaymentCycleFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + ", userId=" + getUserId()
          + "}";
    }
  }
}

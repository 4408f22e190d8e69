/*
 * Builds the navigation request from the registration paper screen to the insurance paper screen,
 * carrying vehicleInstanceId, orderId, subscription and userId as ints. The static factory returns
 * a fresh action, and its chained setters box values into a private map. getArguments turns the
 * keys that were set into a Bundle, and getActionId supplies the fixed action id. Each action owns
 * its own map, so instances share no state.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

import java.util.HashMap;

public class RegistrationPaperFragmentDirections {
  /**
   * Holds only the static factory; the private constructor blocks instantiation.
   */
  private RegistrationPaperFragmentDirections() {
  }

  @NonNull
  public static ActionRegistrationPaperFragmentToInsurancePaperFragment actionRegistrationPaperFragmentToInsurancePaperFragment(
      ) {
    // Returns a new, empty action on each call, so values set on one action never appear on
    // another.
    return new ActionRegistrationPaperFragmentToInsurancePaperFragment();
  }

  public static class ActionRegistrationPaperFragmentToInsurancePaperFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRegistrationPaperFragmentToInsurancePaperFragment() {
    }

    @NonNull
    public ActionRegistrationPaperFragmentToInsurancePaperFragment setVehicleInstanceId(
        int vehicleInstanceId) {
      // The int is boxed into the map and replaces any earlier value for this key.
      this.arguments.put("vehicleInstanceId", vehicleInstanceId);
      return this;
    }

    @NonNull
    public ActionRegistrationPaperFragmentToInsurancePaperFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionRegistrationPaperFragmentToInsurancePaperFragment setSubscription(
        int subscription) {
      this.arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public ActionRegistrationPaperFragmentToInsurancePaperFragment setUserId(int userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes each key that was set with putInt and skips the others. An unset argument is left
      // out of the Bundle, not written as 0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("vehicleInstanceId")) {
        int vehicleInstanceId = (int) this.arguments.get("vehicleInstanceId");
        __result.putInt("vehicleInstanceId", vehicleInstanceId);
      }
      if (arguments.containsKey("orderId")) {
        int orderId = (int) this.arguments.get("orderId");
        __result.putInt("orderId", orderId);
      }
      if (arguments.containsKey("subscription")) {
        int subscription = (int) this.arguments.get("subscription");
        __result.putInt("subscription", subscription);
      }
      if (arguments.containsKey("userId")) {
        int userId = (int) this.arguments.get("userId");
        __result.putInt("userId", userId);
      }
      return __result;
    }

    public int getVehicleInstanceId() {
      // Unboxes the stored Integer and throws NullPointerException if setVehicleInstanceId was
      // never called.
      return (int) this.arguments.get("vehicleInstanceId");
    }

    public int getOrderId() {
      return (int) this.arguments.get("orderId");
    }

    public int getSubscription() {
      return (int) this.arguments.get("subscription");
    }

    public int getUserId() {
      return (int) this.arguments.get("userId");
    }

    /**
     * Checks presence and then value for each of the four arguments, then the action id. getClass
     * equality restricts matches to this exact class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationPaperFragmentToInsurancePaperFragment that = (ActionRegistrationPaperFragmentToInsurancePaperFragment) object;
      // Presence is compared before value, so an action with the key set never equals one that
      // lacks it.
      if (arguments.containsKey("vehicleInstanceId") != that.arguments.containsKey("vehicleInstanceId")) {
        return false;
      }
      if (getVehicleInstanceId() != that.getVehicleInstanceId()) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the 31-multiplier scheme with the action id folded in last, and overflow wraps. For
     * example, vehicleInstanceId 1, orderId 3, subscription 4 and userId 5 give
     * 1→32→995→30849→956324, and the result is then 29646044 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getVehicleInstanceId();
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls every getter, so all four arguments must already be set.
      return "ActionRegistrationPaperFragmentToInsurancePaperFragment(actionId=" + getActionId() + "){"
          + "vehicleInstanceId=" + getVehicleInstanceId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + ", userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id for this navigation action; equals and hashCode both include it.
      return R.id.action_registrationPaperFragment_to_insurancePaperFragment;
    }
  }
}

/*
 * Builds the navigation action from the vehicle-info screen to the registration-paper screen, with
 * up to five int arguments: vehicleInstanceId, resourceId, orderId, subscription and userId. Each
 * setter records its value and returns the action for chaining, and getArguments puts only the
 * recorded values into a Bundle for the destination. Equality, hashing and the text form are built
 * from all five getters plus the action id. The private constructors leave the static factory as
 * the way to get an action.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

import java.util.HashMap;

public class VehicleInfoFragmentDirections {
  private VehicleInfoFragmentDirections() {
  }

  @NonNull
  public static ActionVehicleInfoFragmentToRegistrationPaperFragment actionVehicleInfoFragmentToRegistrationPaperFragment(
      ) {
    return new ActionVehicleInfoFragmentToRegistrationPaperFragment();
  }

  public static class ActionVehicleInfoFragmentToRegistrationPaperFragment implements NavDirections {
    /**
     * A key appears only after its setter runs, and a repeat call overwrites the earlier value.
     * Values are boxed Integers from int setters, so never null.
     */
    private final HashMap arguments = new HashMap();

    private ActionVehicleInfoFragmentToRegistrationPaperFragment() {
    }

    @NonNull
    public ActionVehicleInfoFragmentToRegistrationPaperFragment setVehicleInstanceId(
        int vehicleInstanceId) {
      arguments.put("vehicleInstanceId", vehicleInstanceId);
      return this;
    }

    @NonNull
    public ActionVehicleInfoFragmentToRegistrationPaperFragment setResourceId(int resourceId) {
      arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    public ActionVehicleInfoFragmentToRegistrationPaperFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionVehicleInfoFragmentToRegistrationPaperFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public ActionVehicleInfoFragmentToRegistrationPaperFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // For example, setVehicleInstanceId(12).setOrderId(40).setUserId(5) yields a Bundle with
      // only those three keys, leaving out resourceId and subscription.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("vehicleInstanceId")) {
        int vehicleInstanceId = (int) arguments.get("vehicleInstanceId");
        __outArguments.putInt("vehicleInstanceId", vehicleInstanceId);
      }
      if (arguments.containsKey("resourceId")) {
        int resourceId = (int) arguments.get("resourceId");
        __outArguments.putInt("resourceId", resourceId);
      }
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __outArguments.putInt("orderId", orderId);
      }
      if (arguments.containsKey("subscription")) {
        int subscription = (int) arguments.get("subscription");
        __outArguments.putInt("subscription", subscription);
      }
      if (arguments.containsKey("userId")) {
        int userId = (int) arguments.get("userId");
        __outArguments.putInt("userId", userId);
      }
      return __outArguments;
    }

    public int getVehicleInstanceId() {
      // If vehicleInstanceId was never set, the absent entry unboxes as null and throws
      // NullPointerException; the other four getters behave the same way.
      return (int) arguments.get("vehicleInstanceId");
    }

    public int getResourceId() {
      return (int) arguments.get("resourceId");
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public int getSubscription() {
      return (int) arguments.get("subscription");
    }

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
      ActionVehicleInfoFragmentToRegistrationPaperFragment that = (ActionVehicleInfoFragmentToRegistrationPaperFragment) object;
      // Each argument is compared first on whether it was set, then on its value. The value step
      // goes through the getters, so it needs the argument set on both sides.
      if (arguments.containsKey("vehicleInstanceId") != that.arguments.containsKey("vehicleInstanceId")) {
        return false;
      }
      if (getVehicleInstanceId() != that.getVehicleInstanceId()) {
        return false;
      }
      if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
        return false;
      }
      if (getResourceId() != that.getResourceId()) {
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
      // Matching classes share one fixed action id, so this check cannot fail once the class test
      // above has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the five arguments 1, 2, 3, 4 and 5, the result runs 32, 994, 30817, 955331, 29615266
      // before the action id; int arithmetic wraps silently if it overflows.
      result = 31 * result + getVehicleInstanceId();
      result = 31 * result + getResourceId();
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text form calls all five getters, so, like hashCode, it needs every argument set.
      return "ActionVehicleInfoFragmentToRegistrationPaperFragment(actionId=" + getActionId() + "){"
          + "vehicleInstanceId=" + getVehicleInstanceId()
          + ", resourceId=" + getResourceId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + ", userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_vehicleInfoFragment_to_registrationPaperFragment;
    }
  }
}

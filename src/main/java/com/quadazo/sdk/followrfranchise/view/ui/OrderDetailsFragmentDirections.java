/*
 * Builds navigation actions that leave the order details screen for six destinations, each
 * carrying a set of int arguments. A caller gets a fresh action from a static factory method,
 * chains setters that record values in that instance's own map, then passes the object to
 * navigation, which reads getActionId and getArguments. getArguments copies only the keys that
 * were actually set into a new Bundle, so an unset argument is left out rather than sent as zero.
 * equals, hashCode and toString read arguments through the getters, and each getter expects its
 * key to have been set.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

import java.util.HashMap;

/**
 * Holds only static factory methods; each call returns a new mutable instance with an empty
 * argument map, so two calls never share argument state.
 */
public class OrderDetailsFragmentDirections {
  /**
   * Private so the holder is never instantiated; all access goes through the static methods.
   */
  private OrderDetailsFragmentDirections() {
  }

  /**
   * Returns an action with no arguments set; chain setters on it before navigating, because its
   * getters throw on keys that were never set.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToUserImageFragment actionOrderDetailsFragmentToUserImageFragment(
      ) {
    return new ActionOrderDetailsFragmentToUserImageFragment();
  }

  /**
   * Each call yields an independent instance, so setting userId on one returned action never
   * affects another.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToVehicleInfoFragment actionOrderDetailsFragmentToVehicleInfoFragment(
      ) {
    return new ActionOrderDetailsFragmentToVehicleInfoFragment();
  }

  /**
   * Same pattern as the other factories: new instance, empty map, no defaults filled in.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToPersonalInfoFragment actionOrderDetailsFragmentToPersonalInfoFragment(
      ) {
    return new ActionOrderDetailsFragmentToPersonalInfoFragment();
  }

  /**
   * The returned action accepts five arguments, more than the other actions here, including
   * vehicleInstanceId and resourceId.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToRegistrationPaperFragment actionOrderDetailsFragmentToRegistrationPaperFragment(
      ) {
    return new ActionOrderDetailsFragmentToRegistrationPaperFragment();
  }

  /**
   * The returned action takes vehicleInstanceId but, unlike the registration action, has no
   * resourceId.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToInsurancePaperFragment actionOrderDetailsFragmentToInsurancePaperFragment(
      ) {
    return new ActionOrderDetailsFragmentToInsurancePaperFragment();
  }

  /**
   * The returned action carries orderId, subscription and userId and nothing vehicle-related.
   */
  @NonNull
  public static ActionOrderDetailsFragmentToConfirmPaymentCycleFragment actionOrderDetailsFragmentToConfirmPaymentCycleFragment(
      ) {
    return new ActionOrderDetailsFragmentToConfirmPaymentCycleFragment();
  }

  /**
   * Action with three int arguments, orderId, userId and subscription; as a NavDirections it
   * exposes only an action id and a Bundle to navigation.
   */
  public static class ActionOrderDetailsFragmentToUserImageFragment implements NavDirections {
    /**
     * Raw map keyed by argument name holding boxed Integer values; containsKey on it tells an
     * unset argument from one set to zero, which a plain int field could not.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToUserImageFragment() {
    }

    @NonNull
    public ActionOrderDetailsFragmentToUserImageFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToUserImageFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToUserImageFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("orderId")) {
        // The cast unboxes the stored Integer; the containsKey guard above keeps this from
        // reaching a null.
        int orderId = (int) arguments.get("orderId");
        __outArguments.putInt("orderId", orderId);
      }
      if (arguments.containsKey("userId")) {
        int userId = (int) arguments.get("userId");
        __outArguments.putInt("userId", userId);
      }
      if (arguments.containsKey("subscription")) {
        int subscription = (int) arguments.get("subscription");
        __outArguments.putInt("subscription", subscription);
      }
      return __outArguments;
    }

    /**
     * Unboxes the stored value; if setOrderId was never called, get returns null and the unboxing
     * throws NullPointerException, so set the value before reading it.
     */
    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public int getUserId() {
      return (int) arguments.get("userId");
    }

    public int getSubscription() {
      return (int) arguments.get("subscription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToUserImageFragment that = (ActionOrderDetailsFragmentToUserImageFragment) object;
      // Presence is compared before value, so an action with orderId set and one without it are
      // told apart before any value is read.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("subscription") != that.arguments.containsKey("subscription")) {
        return false;
      }
      if (getSubscription() != that.getSubscription()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getOrderId();
      result = 31 * result + getUserId();
      result = 31 * result + getSubscription();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToUserImageFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", userId=" + getUserId()
          + ", subscription=" + getSubscription()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_userImageFragment;
    }
  }

  /**
   * Carries the same three int arguments as the user image action, but declared with userId first,
   * which sets the order of equality checks, hash folding and toString output.
   */
  public static class ActionOrderDetailsFragmentToVehicleInfoFragment implements NavDirections {
    /**
     * Per-instance map; entries exist only for arguments whose setters were called.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToVehicleInfoFragment() {
    }

    @NonNull
    public ActionOrderDetailsFragmentToVehicleInfoFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToVehicleInfoFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToVehicleInfoFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("userId")) {
        int userId = (int) arguments.get("userId");
        __outArguments.putInt("userId", userId);
      }
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __outArguments.putInt("orderId", orderId);
      }
      if (arguments.containsKey("subscription")) {
        int subscription = (int) arguments.get("subscription");
        __outArguments.putInt("subscription", subscription);
      }
      return __outArguments;
    }

    public int getUserId() {
      // Throws NullPointerException on unboxing if userId was never set.
      return (int) arguments.get("userId");
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public int getSubscription() {
      return (int) arguments.get("subscription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToVehicleInfoFragment that = (ActionOrderDetailsFragmentToVehicleInfoFragment) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getUserId();
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToVehicleInfoFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_vehicleInfoFragment;
    }
  }

  /**
   * Holds userId, orderId and subscription in the same order as the vehicle info action, so for
   * equal values the two hashes differ only through the action id.
   */
  public static class ActionOrderDetailsFragmentToPersonalInfoFragment implements NavDirections {
    /**
     * Map keys double as Bundle keys, so renaming a key changes what the destination receives.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToPersonalInfoFragment() {
    }

    @NonNull
    public ActionOrderDetailsFragmentToPersonalInfoFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToPersonalInfoFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToPersonalInfoFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("userId")) {
        int userId = (int) arguments.get("userId");
        __outArguments.putInt("userId", userId);
      }
      if (arguments.containsKey("orderId")) {
        int orderId = (int) arguments.get("orderId");
        __outArguments.putInt("orderId", orderId);
      }
      if (arguments.containsKey("subscription")) {
        int subscription = (int) arguments.get("subscription");
        __outArguments.putInt("subscription", subscription);
      }
      return __outArguments;
    }

    public int getUserId() {
      // Reads the boxed value back; a missing key makes the unboxing throw rather than return
      // zero.
      return (int) arguments.get("userId");
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public int getSubscription() {
      return (int) arguments.get("subscription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderDetailsFragmentToPersonalInfoFragment that = (ActionOrderDetailsFragmentToPersonalInfoFragment) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getUserId();
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToPersonalInfoFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_personalInfoFragment;
    }
  }

  /**
   * Action with five int arguments: vehicleInstanceId, resourceId, orderId, subscription and
   * userId.
   */
  public static class ActionOrderDetailsFragmentToRegistrationPaperFragment implements NavDirections {
    /**
     * Holds up to five boxed entries, one for each setter that was called.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToRegistrationPaperFragment() {
    }

    @NonNull
    public ActionOrderDetailsFragmentToRegistrationPaperFragment setVehicleInstanceId(
        int vehicleInstanceId) {
      arguments.put("vehicleInstanceId", vehicleInstanceId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToRegistrationPaperFragment setResourceId(int resourceId) {
      arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToRegistrationPaperFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToRegistrationPaperFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToRegistrationPaperFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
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
      // Unboxes the stored value; requires setVehicleInstanceId to have been called first.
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
      ActionOrderDetailsFragmentToRegistrationPaperFragment that = (ActionOrderDetailsFragmentToRegistrationPaperFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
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
      return "ActionOrderDetailsFragmentToRegistrationPaperFragment(actionId=" + getActionId() + "){"
          + "vehicleInstanceId=" + getVehicleInstanceId()
          + ", resourceId=" + getResourceId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + ", userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_registrationPaperFragment;
    }
  }

  /**
   * Action with four int arguments, vehicleInstanceId, orderId, subscription and userId, with no
   * resourceId.
   */
  public static class ActionOrderDetailsFragmentToInsurancePaperFragment implements NavDirections {
    /**
     * Per-instance map of boxed values keyed by argument name.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToInsurancePaperFragment() {
    }

    @NonNull
    public ActionOrderDetailsFragmentToInsurancePaperFragment setVehicleInstanceId(
        int vehicleInstanceId) {
      arguments.put("vehicleInstanceId", vehicleInstanceId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToInsurancePaperFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToInsurancePaperFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToInsurancePaperFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("vehicleInstanceId")) {
        int vehicleInstanceId = (int) arguments.get("vehicleInstanceId");
        __outArguments.putInt("vehicleInstanceId", vehicleInstanceId);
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
      // Throws NullPointerException when vehicleInstanceId was never set.
      return (int) arguments.get("vehicleInstanceId");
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
      ActionOrderDetailsFragmentToInsurancePaperFragment that = (ActionOrderDetailsFragmentToInsurancePaperFragment) object;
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
      return "ActionOrderDetailsFragmentToInsurancePaperFragment(actionId=" + getActionId() + "){"
          + "vehicleInstanceId=" + getVehicleInstanceId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + ", userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_insurancePaperFragment;
    }
  }

  /**
   * Action carrying orderId, subscription and userId, declared in that order, which fixes the
   * order of checks and hash folding below.
   */
  public static class ActionOrderDetailsFragmentToConfirmPaymentCycleFragment implements NavDirections {
    /**
     * Map entries exist only for arguments set through the chained setters.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrderDetailsFragmentToConfirmPaymentCycleFragment() {
    }

    @NonNull
    public ActionOrderDetailsFragmentToConfirmPaymentCycleFragment setOrderId(int orderId) {
      arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToConfirmPaymentCycleFragment setSubscription(int subscription) {
      arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public ActionOrderDetailsFragmentToConfirmPaymentCycleFragment setUserId(int userId) {
      arguments.put("userId", userId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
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

    public int getOrderId() {
      // Unboxes the stored value; a missing key throws rather than defaulting to zero.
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
      ActionOrderDetailsFragmentToConfirmPaymentCycleFragment that = (ActionOrderDetailsFragmentToConfirmPaymentCycleFragment) object;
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToConfirmPaymentCycleFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + ", userId=" + getUserId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_orderDetailsFragment_to_confirmPaymentCycleFragment;
    }
  }
}

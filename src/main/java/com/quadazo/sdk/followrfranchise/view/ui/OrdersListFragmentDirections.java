/*
 * Builds the navigation request that moves from the orders list to the order details screen and
 * carries the chosen order's values. A caller gets a fresh action from the static factory and
 * chains setters, which store boxed values in a private map. NavDirections consumers then read
 * getActionId and getArguments. Only keys that were set reach the Bundle, so an unset argument
 * stays absent rather than taking a default. Each action object owns its own map, so two instances
 * never share state.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor stops anyone from creating an instance.
 */
public class OrdersListFragmentDirections {
  private OrdersListFragmentDirections() {
  }

  @NonNull
  public static ActionOrdersListFragmentToOrderDetailsFragment actionOrdersListFragmentToOrderDetailsFragment(
      ) {
    // Returns a new, empty action on each call, so setters applied to one action never affect
    // another.
    return new ActionOrdersListFragmentToOrderDetailsFragment();
  }

  public static class ActionOrdersListFragmentToOrderDetailsFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value. Whether a key is present, not what it holds,
     * decides if getArguments writes it, so a key set to null is still passed on.
     */
    private final HashMap arguments = new HashMap();

    private ActionOrdersListFragmentToOrderDetailsFragment() {
    }

    @NonNull
    public ActionOrdersListFragmentToOrderDetailsFragment setOrderId(int orderId) {
      // The int is autoboxed to Integer here, and the getter unboxes it again.
      this.arguments.put("order_id", orderId);
      return this;
    }

    @NonNull
    public ActionOrdersListFragmentToOrderDetailsFragment setInstallationDate(
        @Nullable String installationDate) {
      // Null is accepted and stored, so the key counts as present and getArguments puts a null
      // string under it.
      this.arguments.put("installation_date", installationDate);
      return this;
    }

    @NonNull
    public ActionOrdersListFragmentToOrderDetailsFragment setHardwareList(
        @NonNull String hardwareList) {
      // Rejects null when the value is set, with IllegalArgumentException. Since only this setter
      // writes the key, a present hardware_list key always holds a non-null string.
      if (hardwareList == null) {
        throw new IllegalArgumentException("Argument \"hardware_list\" is marked as non-null but"
            + " was passed a null value.");
      }
      this.arguments.put("hardware_list", hardwareList);
      return this;
    }

    @NonNull
    public ActionOrdersListFragmentToOrderDetailsFragment setHasUserImage(boolean hasUserImage) {
      this.arguments.put("has_user_image", hasUserImage);
      return this;
    }

    @NonNull
    public ActionOrdersListFragmentToOrderDetailsFragment setHasUserNationalIdFront(
        boolean hasUserNationalIdFront) {
      this.arguments.put("has_user_national_id_front", hasUserNationalIdFront);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each present entry into a new Bundle using the put method that matches the setter's
      // type. For example, order_id stored as Integer 7 is cast back to int and written with
      // putInt as 7.
      Bundle __result = new Bundle();
      if (arguments.containsKey("order_id")) {
        int orderId = (int) this.arguments.get("order_id");
        __result.putInt("order_id", orderId);
      }
      if (arguments.containsKey("installation_date")) {
        String installationDate = (String) this.arguments.get("installation_date");
        __result.putString("installation_date", installationDate);
      }
      if (arguments.containsKey("hardware_list")) {
        String hardwareList = (String) this.arguments.get("hardware_list");
        __result.putString("hardware_list", hardwareList);
      }
      if (arguments.containsKey("has_user_image")) {
        boolean hasUserImage = (boolean) this.arguments.get("has_user_image");
        __result.putBoolean("has_user_image", hasUserImage);
      }
      if (arguments.containsKey("has_user_national_id_front")) {
        boolean hasUserNationalIdFront = (boolean) this.arguments.get("has_user_national_id_front");
        __result.putBoolean("has_user_national_id_front", hasUserNationalIdFront);
      }
      return __result;
    }

    /**
     * Unboxes the stored Integer, so setOrderId must have been called first. An absent key yields
     * null, and unboxing it throws NullPointerException.
     */
    public int getOrderId() {
      return (int) this.arguments.get("order_id");
    }

    @Nullable
    public String getInstallationDate() {
      // Returns null both when the date was set to null and when it was never set.
      return (String) this.arguments.get("installation_date");
    }

    @NonNull
    public String getHardwareList() {
      return (String) this.arguments.get("hardware_list");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasUserImage() {
      // Like getOrderId, this needs the flag to be set first, because unboxing an absent Boolean
      // throws NullPointerException.
      return (boolean) this.arguments.get("has_user_image");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasUserNationalIdFront() {
      return (boolean) this.arguments.get("has_user_national_id_front");
    }

    /**
     * Compares the presence and then the value of each argument in turn, and finally the action
     * id. The getClass test means only an object of this exact class can match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrdersListFragmentToOrderDetailsFragment that = (ActionOrdersListFragmentToOrderDetailsFragment) object;
      // Presence is checked before value, so an action with the argument set does not match one
      // without it.
      if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
        return false;
      }
      if (getOrderId() != that.getOrderId()) {
        return false;
      }
      if (arguments.containsKey("installation_date") != that.arguments.containsKey("installation_date")) {
        return false;
      }
      // Null-safe string comparison: two nulls match, while a single null does not.
      if (getInstallationDate() != null ? !getInstallationDate().equals(that.getInstallationDate()) : that.getInstallationDate() != null) {
        return false;
      }
      if (arguments.containsKey("hardware_list") != that.arguments.containsKey("hardware_list")) {
        return false;
      }
      if (getHardwareList() != null ? !getHardwareList().equals(that.getHardwareList()) : that.getHardwareList() != null) {
        return false;
      }
      if (arguments.containsKey("has_user_image") != that.arguments.containsKey("has_user_image")) {
        return false;
      }
      if (getHasUserImage() != that.getHasUserImage()) {
        return false;
      }
      if (arguments.containsKey("has_user_national_id_front") != that.arguments.containsKey("has_user_national_id_front")) {
        return false;
      }
      if (getHasUserNationalIdFront() != that.getHasUserNationalIdFront()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value in with the 31-multiplier scheme. Booleans count as 1 or 0 and a null
     * string as 0, and the action id comes last; int overflow wraps silently. For example, with
     * orderId 3, both strings null and both flags false, the result goes
     * 1→34→1054→32674→1012894→31399714, then ×31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getOrderId();
      result = 31 * result + (getInstallationDate() != null ? getInstallationDate().hashCode() : 0);
      result = 31 * result + (getHardwareList() != null ? getHardwareList().hashCode() : 0);
      result = 31 * result + (getHasUserImage() ? 1 : 0);
      result = 31 * result + (getHasUserNationalIdFront() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument through the getters, so the int and boolean arguments must already be
      // set.
      return "ActionOrdersListFragmentToOrderDetailsFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", installationDate=" + getInstallationDate()
          + ", hardwareList=" + getHardwareList()
          + ", hasUserImage=" + getHasUserImage()
          + ", hasUserNationalIdFront=" + getHasUserNationalIdFront()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action this object triggers; equals and hashCode both
      // include it.
      return R.id.action_ordersListFragment_to_orderDetailsFragment;
    }
  }
}

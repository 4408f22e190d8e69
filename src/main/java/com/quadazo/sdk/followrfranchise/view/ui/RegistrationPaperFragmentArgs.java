/*
 * Holds five int navigation arguments: vehicleInstanceId, resourceId, orderId, subscription and
 * userId. fromBundle reads them from a Bundle, toBundle writes them back, and the Builder
 * assembles a new set in code. Every path stores boxed values in a private map under the same
 * string keys and copies a key only when it is present. A missing argument therefore stays missing
 * across a round trip instead of turning into 0. The getters unbox directly, so any argument read
 * must have been set.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegistrationPaperFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RegistrationPaperFragmentArgs() {
  }

  /**
   * Copies the given entries into this instance's own map, so the caller's map can go on changing
   * without affecting it.
   */
  private RegistrationPaperFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegistrationPaperFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegistrationPaperFragmentArgs __result = new RegistrationPaperFragmentArgs();
    // Sets the class loader the Bundle uses to unmarshal class-typed values; every value read here
    // is an int.
    bundle.setClassLoader(RegistrationPaperFragmentArgs.class.getClassLoader());
    // Each key is read only when present, because Bundle.getInt returns 0 for a missing key and
    // would make it look set.
    if (bundle.containsKey("vehicleInstanceId")) {
      int vehicleInstanceId = bundle.getInt("vehicleInstanceId");
      __result.arguments.put("vehicleInstanceId", vehicleInstanceId);
    }
    if (bundle.containsKey("resourceId")) {
      int resourceId = bundle.getInt("resourceId");
      __result.arguments.put("resourceId", resourceId);
    }
    if (bundle.containsKey("orderId")) {
      int orderId = bundle.getInt("orderId");
      __result.arguments.put("orderId", orderId);
    }
    if (bundle.containsKey("subscription")) {
      int subscription = bundle.getInt("subscription");
      __result.arguments.put("subscription", subscription);
    }
    if (bundle.containsKey("userId")) {
      int userId = bundle.getInt("userId");
      __result.arguments.put("userId", userId);
    }
    return __result;
  }

  public int getVehicleInstanceId() {
    // Throws NullPointerException when unboxing if vehicleInstanceId was absent from the Bundle or
    // never set on the builder.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The inverse of fromBundle: each present key is written with putInt, and absent keys are
    // skipped.
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleInstanceId")) {
      int vehicleInstanceId = (int) this.arguments.get("vehicleInstanceId");
      __result.putInt("vehicleInstanceId", vehicleInstanceId);
    }
    if (arguments.containsKey("resourceId")) {
      int resourceId = (int) this.arguments.get("resourceId");
      __result.putInt("resourceId", resourceId);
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

  /**
   * Compares presence and then value for all five arguments in declaration order. getClass
   * equality means only this exact class can match.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationPaperFragmentArgs that = (RegistrationPaperFragmentArgs) object;
    // Presence is checked first, so an instance carrying the key never equals one without it, even
    // if the values would compare equal.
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
    return true;
  }

  /**
   * Folds the five ints in declaration order with the 31-multiplier scheme, and overflow wraps.
   * For example, the values 1, 2, 3, 4 and 5 give 1→32→994→30817→955331→29615266.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleInstanceId();
    result = 31 * result + getResourceId();
    result = 31 * result + getOrderId();
    result = 31 * result + getSubscription();
    result = 31 * result + getUserId();
    return result;
  }

  @Override
  public String toString() {
    // Reads all five values through the getters, so every argument must be present.
    return "RegistrationPaperFragmentArgs{"
        + "vehicleInstanceId=" + getVehicleInstanceId()
        + ", resourceId=" + getResourceId()
        + ", orderId=" + getOrderId()
        + ", subscription=" + getSubscription()
        + ", userId=" + getUserId()
        + "}";
  }

  /**
   * Collects argument values before creating an instance. Its map is separate from the one build
   * produces.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries, so changes made through this builder never reach the original
     * instance.
     */
    public Builder(RegistrationPaperFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RegistrationPaperFragmentArgs build() {
      // The constructor copies the map, so setters called after build do not change the instance
      // already returned.
      RegistrationPaperFragmentArgs result = new RegistrationPaperFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVehicleInstanceId(int vehicleInstanceId) {
      // The int is boxed into the map and overwrites any earlier value for the same key.
      this.arguments.put("vehicleInstanceId", vehicleInstanceId);
      return this;
    }

    @NonNull
    public Builder setResourceId(int resourceId) {
      this.arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    public Builder setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public Builder setSubscription(int subscription) {
      this.arguments.put("subscription", subscription);
      return this;
    }

    @NonNull
    public Builder setUserId(int userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    public int getVehicleInstanceId() {
      // Reads the pending value and throws NullPointerException if it has not been set.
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
  }
}

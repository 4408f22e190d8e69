/*
 * Carries three int navigation arguments for the confirm-payment screen: order id, subscription
 * and user id. Each is boxed in one untyped map under the same string key it has in the Bundle.
 * fromBundle reads a Bundle into a fresh instance, and toBundle writes the map back out. The
 * Builder fills its own map and hands it to the private map constructor, which copies it. A key
 * missing from the Bundle stays absent from the map and is skipped by toBundle, so a round trip
 * keeps the same key set.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmPaymentCycleFragmentArgs implements NavArgs {
  /**
   * Only keys that were read or set appear here, and the absence of a key, not a sentinel value,
   * marks an unset argument.
   */
  private final HashMap arguments = new HashMap();

  private ConfirmPaymentCycleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConfirmPaymentCycleFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later Builder setters do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmPaymentCycleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmPaymentCycleFragmentArgs __result = new ConfirmPaymentCycleFragmentArgs();
    // Points the bundle's unparceling at this class's loader before any value is read from it.
    bundle.setClassLoader(ConfirmPaymentCycleFragmentArgs.class.getClassLoader());
    // Each key is copied only if present; Bundle.getInt returns 0 for a present key holding a
    // non-int value, so such a value arrives as 0.
    if (bundle.containsKey("orderId")) {
      int orderId;
      orderId = bundle.getInt("orderId");
      __result.arguments.put("orderId", orderId);
    }
    if (bundle.containsKey("subscription")) {
      int subscription;
      subscription = bundle.getInt("subscription");
      __result.arguments.put("subscription", subscription);
    }
    if (bundle.containsKey("userId")) {
      int userId;
      userId = bundle.getInt("userId");
      __result.arguments.put("userId", userId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOrderId() {
    // Unboxing a missing entry throws NullPointerException, so this needs "orderId" to be in the
    // map.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are left out of the Bundle instead of being written as 0, so fromBundle on the
    // result restores the same key set.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmPaymentCycleFragmentArgs that = (ConfirmPaymentCycleFragmentArgs) object;
    // Presence must match before values are compared, so an instance holding orderId 0 differs
    // from one without the key.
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

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes the values with multiplier 31, starting from 1. For orderId 5, subscription 2 and
    // userId 7: 1*31+5 = 36, 36*31+2 = 1118, 1118*31+7 = 34665. It reads all three getters, so
    // every key must be set or a NullPointerException is thrown.
    result = 31 * result + getOrderId();
    result = 31 * result + getSubscription();
    result = 31 * result + getUserId();
    return result;
  }

  @Override
  public String toString() {
    // Calls every getter, so it also needs all three keys present.
    return "ConfirmPaymentCycleFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", subscription=" + getSubscription()
        + ", userId=" + getUserId()
        + "}";
  }

  /**
   * Collects arguments before an instance exists; each setter overwrites the previous value for
   * its key and returns the builder for chaining.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConfirmPaymentCycleFragmentArgs original) {
      // Starts from a copy of another instance's entries, so edits here leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ConfirmPaymentCycleFragmentArgs build() {
      ConfirmPaymentCycleFragmentArgs result = new ConfirmPaymentCycleFragmentArgs(arguments);
      return result;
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

    @SuppressWarnings("unchecked")
    public int getOrderId() {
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
  }
}

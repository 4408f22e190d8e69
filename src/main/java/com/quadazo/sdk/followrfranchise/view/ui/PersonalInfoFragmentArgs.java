/*
 * Holds three int navigation arguments: userId, orderId and subscription. fromBundle reads them
 * from a Bundle, toBundle writes them back, and the Builder assembles a new set in code. All three
 * paths keep boxed values in a private map keyed by the same strings and copy a key only if it is
 * present. As a result, a round trip through toBundle and fromBundle keeps absent arguments
 * absent.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PersonalInfoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PersonalInfoFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later calls on the builder do not change this instance.
   */
  private PersonalInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PersonalInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PersonalInfoFragmentArgs __result = new PersonalInfoFragmentArgs();
    // Sets the class loader the Bundle uses to unmarshal class-typed values; the values read here
    // are all ints.
    bundle.setClassLoader(PersonalInfoFragmentArgs.class.getClassLoader());
    // Each key is copied only if it is present. Without this check, Bundle.getInt would return 0
    // and hide that the key was missing.
    if (bundle.containsKey("userId")) {
      int userId = bundle.getInt("userId");
      __result.arguments.put("userId", userId);
    }
    if (bundle.containsKey("orderId")) {
      int orderId = bundle.getInt("orderId");
      __result.arguments.put("orderId", orderId);
    }
    if (bundle.containsKey("subscription")) {
      int subscription = bundle.getInt("subscription");
      __result.arguments.put("subscription", subscription);
    }
    return __result;
  }

  public int getUserId() {
    // Throws NullPointerException when unboxing if userId was never set.
    return (int) arguments.get("userId");
  }

  public int getOrderId() {
    return (int) arguments.get("orderId");
  }

  public int getSubscription() {
    return (int) arguments.get("subscription");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The inverse of fromBundle: it writes back only the keys present in the map, each with
    // putInt.
    Bundle __result = new Bundle();
    if (arguments.containsKey("userId")) {
      int userId = (int) this.arguments.get("userId");
      __result.putInt("userId", userId);
    }
    if (arguments.containsKey("orderId")) {
      int orderId = (int) this.arguments.get("orderId");
      __result.putInt("orderId", orderId);
    }
    if (arguments.containsKey("subscription")) {
      int subscription = (int) this.arguments.get("subscription");
      __result.putInt("subscription", subscription);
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
    PersonalInfoFragmentArgs that = (PersonalInfoFragmentArgs) object;
    // Presence is compared before value, so an instance with the key set never equals one without
    // it.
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
    return true;
  }

  /**
   * Combines the three ints with the 31-multiplier scheme, and overflow wraps. For example, userId
   * 2, orderId 5 and subscription 1 give 1→33→1028→31869.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getUserId();
    result = 31 * result + getOrderId();
    result = 31 * result + getSubscription();
    return result;
  }

  @Override
  public String toString() {
    return "PersonalInfoFragmentArgs{"
        + "userId=" + getUserId()
        + ", orderId=" + getOrderId()
        + ", subscription=" + getSubscription()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's entries, so changes made here leave the
     * original untouched.
     */
    public Builder(PersonalInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PersonalInfoFragmentArgs build() {
      // The constructor copies the map, so the builder can go on being changed and reused after
      // build.
      PersonalInfoFragmentArgs result = new PersonalInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserId(int userId) {
      this.arguments.put("userId", userId);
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

    public int getUserId() {
      // Reads the pending value and throws NullPointerException if it has not been set.
      return (int) arguments.get("userId");
    }

    public int getOrderId() {
      return (int) arguments.get("orderId");
    }

    public int getSubscription() {
      return (int) arguments.get("subscription");
    }
  }
}

/*
 * Holds the arguments for the order-details screen: an int order id, a nullable installation date
 * string, a hardware list string that may not be null, and two boolean flags. Values are boxed in
 * one map under snake_case keys shared with the Bundle. fromBundle and toBundle move only present
 * keys between the Bundle and the map, and the Builder assembles a map that the private
 * constructor copies. fromBundle and setHardwareList both reject a null hardware list. The int and
 * boolean getters, hashCode and toString unbox entries, so they need those keys present.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
  /**
   * An absent key means the argument was never supplied, while a present key may still map to null
   * for installation_date.
   */
  private final HashMap arguments = new HashMap();

  private OrderDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderDetailsFragmentArgs(HashMap argumentsMap) {
    // Copying the entries means a Builder changed after build() leaves this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    // Sets the loader the bundle uses when unparceling its contents, before any key is checked.
    bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order_id")) {
      int orderId;
      // A present key whose value is not an int reads back as 0 from getInt.
      orderId = bundle.getInt("order_id");
      __result.arguments.put("order_id", orderId);
    }
    if (bundle.containsKey("installation_date")) {
      String installationDate;
      // No null check here, so installation_date may be stored as a present key that maps to null.
      installationDate = bundle.getString("installation_date");
      __result.arguments.put("installation_date", installationDate);
    }
    if (bundle.containsKey("hardware_list")) {
      String hardwareList;
      hardwareList = bundle.getString("hardware_list");
      // getString returns null both for a stored null and for a value of another type, so either
      // case throws here rather than storing null. A missing key is skipped and throws nothing.
      if (hardwareList == null) {
        throw new IllegalArgumentException("Argument \"hardware_list\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("hardware_list", hardwareList);
    }
    if (bundle.containsKey("has_user_image")) {
      boolean hasUserImage;
      // getBoolean gives false for a present key holding a non-boolean value.
      hasUserImage = bundle.getBoolean("has_user_image");
      __result.arguments.put("has_user_image", hasUserImage);
    }
    if (bundle.containsKey("has_user_national_id_front")) {
      boolean hasUserNationalIdFront;
      hasUserNationalIdFront = bundle.getBoolean("has_user_national_id_front");
      __result.arguments.put("has_user_national_id_front", hasUserNationalIdFront);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOrderId() {
    // Requires "order_id" in the map, because unboxing a missing entry throws
    // NullPointerException.
    return (int) arguments.get("order_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getInstallationDate() {
    // Returns null both when the key is absent and when it was set to null; only the map's key set
    // tells them apart.
    return (String) arguments.get("installation_date");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHardwareList() {
    // Can still return null when "hardware_list" was never read or set, because nothing fills in a
    // default.
    return (String) arguments.get("hardware_list");
  }

  @SuppressWarnings("unchecked")
  public boolean getHasUserImage() {
    // Unboxes to boolean, so the key must be present or a NullPointerException is thrown.
    return (boolean) arguments.get("has_user_image");
  }

  @SuppressWarnings("unchecked")
  public boolean getHasUserNationalIdFront() {
    return (boolean) arguments.get("has_user_national_id_front");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("order_id")) {
      int orderId = (int) arguments.get("order_id");
      __result.putInt("order_id", orderId);
    }
    if (arguments.containsKey("installation_date")) {
      String installationDate = (String) arguments.get("installation_date");
      // A null installation date is written as a null entry, so the key stays present in the
      // Bundle and survives a round trip as null.
      __result.putString("installation_date", installationDate);
    }
    if (arguments.containsKey("hardware_list")) {
      String hardwareList = (String) arguments.get("hardware_list");
      // Never null here, because both paths that fill this key reject null.
      __result.putString("hardware_list", hardwareList);
    }
    if (arguments.containsKey("has_user_image")) {
      boolean hasUserImage = (boolean) arguments.get("has_user_image");
      __result.putBoolean("has_user_image", hasUserImage);
    }
    if (arguments.containsKey("has_user_national_id_front")) {
      boolean hasUserNationalIdFront = (boolean) arguments.get("has_user_national_id_front");
      __result.putBoolean("has_user_national_id_front", hasUserNationalIdFront);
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
    OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
    if (arguments.containsKey("order_id") != that.arguments.containsKey("order_id")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("installation_date") != that.arguments.containsKey("installation_date")) {
      return false;
    }
    // Compares the strings null-safely: two nulls are equal, and a null against a non-null string
    // is unequal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getOrderId();
    // A null string contributes 0 and each boolean contributes 1 or 0. For order id 3 and a null
    // date, the running value is 1*31+3 = 34, then 34*31+0 = 1054, before the hardware list is
    // mixed in.
    result = 31 * result + (getInstallationDate() != null ? getInstallationDate().hashCode() : 0);
    result = 31 * result + (getHardwareList() != null ? getHardwareList().hashCode() : 0);
    result = 31 * result + (getHasUserImage() ? 1 : 0);
    result = 31 * result + (getHasUserNationalIdFront() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints a null date as "null", but the int and boolean getters still
    // need their keys present.
    return "OrderDetailsFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", installationDate=" + getInstallationDate()
        + ", hardwareList=" + getHardwareList()
        + ", hasUserImage=" + getHasUserImage()
        + ", hasUserNationalIdFront=" + getHasUserNationalIdFront()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OrderDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public OrderDetailsFragmentArgs build() {
      OrderDetailsFragmentArgs result = new OrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrderId(int orderId) {
      this.arguments.put("order_id", orderId);
      return this;
    }

    @NonNull
    public Builder setInstallationDate(@Nullable String installationDate) {
      // Accepts null and stores the key with a null value rather than removing it.
      this.arguments.put("installation_date", installationDate);
      return this;
    }

    @NonNull
    public Builder setHardwareList(@NonNull String hardwareList) {
      // Rejects null at set time, so build() never produces an instance whose hardware list key
      // maps to null.
      if (hardwareList == null) {
        throw new IllegalArgumentException("Argument \"hardware_list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hardware_list", hardwareList);
      return this;
    }

    @NonNull
    public Builder setHasUserImage(boolean hasUserImage) {
      // Each setter overwrites the prior value for its key and returns this builder for chaining.
      this.arguments.put("has_user_image", hasUserImage);
      return this;
    }

    @NonNull
    public Builder setHasUserNationalIdFront(boolean hasUserNationalIdFront) {
      this.arguments.put("has_user_national_id_front", hasUserNationalIdFront);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getOrderId() {
      return (int) arguments.get("order_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getInstallationDate() {
      return (String) arguments.get("installation_date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHardwareList() {
      return (String) arguments.get("hardware_list");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasUserImage() {
      return (boolean) arguments.get("has_user_image");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasUserNationalIdFront() {
      return (boolean) arguments.get("has_user_national_id_front");
    }
  }
}

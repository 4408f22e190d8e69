/*
 * Builds the navigation action from the user-image screen to the personal-info screen, with up to
 * three int arguments: userId, orderId and subscription. Each setter stores its value and returns
 * the same action for chaining, and getArguments copies only the values that were set into a
 * Bundle for the destination. equals, hashCode and toString read all three through the getters.
 */
package com.quadazo.sdk.followrfranchise.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadazo.sdk.followrfranchise.R;

import java.util.HashMap;

public class UserImageFragmentDirections {
  private UserImageFragmentDirections() {
  }

  @NonNull
  public static ActionUserImageFragmentToPersonalInfoFragment actionUserImageFragmentToPersonalInfoFragment(
      ) {
    return new ActionUserImageFragmentToPersonalInfoFragment();
  }

  public static class ActionUserImageFragmentToPersonalInfoFragment implements NavDirections {
    /**
     * Maps argument name to boxed Integer. A key exists only once its setter has run, and setting
     * it again replaces the value.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserImageFragmentToPersonalInfoFragment() {
    }

    @NonNull
    public ActionUserImageFragmentToPersonalInfoFragment setUserId(int userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionUserImageFragmentToPersonalInfoFragment setOrderId(int orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    public ActionUserImageFragmentToPersonalInfoFragment setSubscription(int subscription) {
      this.arguments.put("subscription", subscription);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For example, setUserId(7).setOrderId(3) gives a Bundle holding userId 7 and orderId 3,
      // with no subscription key.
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

    public int getUserId() {
      // Unboxing an absent entry throws NullPointerException, so each getter needs its argument
      // set first, and so do equals, hashCode and toString, which call all three getters.
      return (int) this.arguments.get("userId");
    }

    public int getOrderId() {
      return (int) this.arguments.get("orderId");
    }

    public int getSubscription() {
      return (int) this.arguments.get("subscription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserImageFragmentToPersonalInfoFragment that = (ActionUserImageFragmentToPersonalInfoFragment) object;
      // Presence is checked before value for each argument, so an argument set on only one side
      // makes the actions unequal.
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
      // The same class means the same fixed action id, so this check always passes here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With userId 1, orderId 2 and subscription 3, the result runs 32, 994, then 30817 before
      // the action id is folded in.
      result = 31 * result + getUserId();
      result = 31 * result + getOrderId();
      result = 31 * result + getSubscription();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserImageFragmentToPersonalInfoFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", orderId=" + getOrderId()
          + ", subscription=" + getSubscription()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action, which the navigation controller looks up in its graph.
      return R.id.action_userImageFragment_to_personalInfoFragment;
    }
  }
}

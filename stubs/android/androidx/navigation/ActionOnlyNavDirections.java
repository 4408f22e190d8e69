// Stand-in for androidx.navigation's ActionOnlyNavDirections (an Android-only library).
package androidx.navigation;

import android.os.Bundle;

/**
 * Unlike AndroidX, two instances with the same action id are not equal here, because equals and
 * hashCode are not overridden.
 */
public final class ActionOnlyNavDirections implements NavDirections {
    private final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}

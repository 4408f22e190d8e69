// Stand-in for androidx.navigation's NavDirections (an Android-only library).
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}

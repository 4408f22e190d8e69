// Stand-in for androidx.navigation's NavDestination (an Android-only library): a fragment of
// the navigation graph with the actions that leave it.
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    private final int id;
    final String className;
    final Map<Integer, Integer> actions = new HashMap<>();

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }
}

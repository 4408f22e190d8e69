// Stand-in for androidx.navigation's NavController (an Android-only library): reads the
// navigation graph, shows its start destination in the host view, and follows an action
// from the current destination by replacing the shown fragment (on the next main-loop turn,
// as a fragment transaction commits).
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NavController {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final FragmentActivity activity;
    private final HostView hostView;
    private final Map<Integer, NavDestination> destinations = new HashMap<>();
    private int startDestination;
    private NavDestination currentDestination;
    private Fragment currentFragment;

    public NavController(FragmentActivity activity, int graphId) {
        this.activity = activity;
        this.hostView = new HostView(activity, this);
        try (XmlResourceParser parser = activity.getResources().getXml(graphId)) {
            NavDestination destination = null;
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "navigation":
                        startDestination = parser.getAttributeResourceValue(APP_NS, "startDestination", 0);
                        break;
                    case "fragment":
                        destination = new NavDestination(parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                parser.getAttributeValue(ANDROID_NS, "name"));
                        destinations.put(destination.getId(), destination);
                        break;
                    case "action":
                        destination.actions.put(parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                parser.getAttributeResourceValue(APP_NS, "destination", 0));
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphId, e);
        }
    }

    public FrameLayout getHostView() {
        return hostView;
    }

    public NavDestination getCurrentDestination() {
        return currentDestination;
    }

    public void showStartDestination() {
        currentDestination = destinations.get(startDestination);
        currentFragment = activity.instantiate(currentDestination.className, new Bundle());
        activity.addFragment(currentFragment, hostView);
    }

    public void navigate(NavDirections directions) {
        // Only actions declared inside the current destination are found; the library also looks
        // in the enclosing graph for global actions.
        Integer destinationId = currentDestination == null ? null : currentDestination.actions.get(directions.getActionId());
        if (destinationId == null) {
            throw new IllegalArgumentException("Navigation action " + directions.getActionId()
                    + " cannot be found from the current destination " + currentDestination);
        }
        // The previous destination is discarded rather than kept on a back stack, as the library
        // keeps it.
        Fragment previous = currentFragment;
        currentDestination = destinations.get(destinationId);
        currentFragment = activity.instantiate(currentDestination.className, directions.getArguments());
        Fragment next = currentFragment;
        new Handler(Looper.getMainLooper()).post(() -> {
            activity.removeFragment(previous);
            activity.addFragment(next, hostView);
        });
    }

    // The view the destinations are shown in; findNavController() finds it among a view's parents
    public static final class HostView extends FrameLayout {
        final NavController navController;

        HostView(Context context, NavController navController) {
            super(context);
            this.navController = navController;
        }
    }
}

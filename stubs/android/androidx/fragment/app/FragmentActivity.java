// Stand-in for androidx.fragment's FragmentActivity (an Android-only library): hosts the
// fragments of its layout (a <fragment> tag) and those its navigation adds, moves them with
// its own lifecycle, and hands an activity result to the fragment that asked for it.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentActivity extends Activity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final List<Fragment> fragments = new ArrayList<>();
    private final Map<Integer, Fragment> resultTargets = new HashMap<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    // A <fragment android:name=... app:navGraph=...> in a layout: a container holding that fragment
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        FrameLayout container = new FrameLayout(context, attrs);
        Bundle args = new Bundle();
        args.putInt("navGraph", attrs.getAttributeResourceValue(APP_NS, "navGraph", 0));
        addFragment(instantiate(attrs.getAttributeValue(ANDROID_NS, "name"), args), container);
        return container;
    }

    public Fragment instantiate(String className, Bundle args) {
        try {
            Fragment fragment = (Fragment) Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public void addFragment(Fragment fragment, ViewGroup container) {
        fragments.add(fragment);
        fragment.host = this;
        fragment.onAttach(this);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        fragment.onActivityCreated(null);
        fragment.lifecycle.moveTo(Lifecycle.State.CREATED);
        fragment.lifecycle.moveTo(state);
    }

    public void removeFragment(Fragment fragment) {
        fragment.lifecycle.moveTo(Lifecycle.State.DESTROYED);
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragments.remove(fragment);
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Unlike the library, there is no check on requestCode here (it throws
        // IllegalArgumentException for a code using more than the lower 16 bits), and a second
        // fragment asking with the same code replaces the first as the result target.
        resultTargets.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment target = resultTargets.remove(requestCode);
        if (target != null && fragments.contains(target)) {
            target.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (int i = 0; i < fragments.size(); i++) {
            Bundle fragmentState = new Bundle();
            fragments.get(i).onSaveInstanceState(fragmentState);
            outState.putBundle("fragment:" + i, fragmentState);
        }
    }

    private void moveFragments(Lifecycle.State newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.lifecycle.moveTo(newState);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is not used to restore fragments, so those saved by
        // onSaveInstanceState are never recreated, unlike the library, which rebuilds them through
        // its FragmentManager.
        state = Lifecycle.State.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveFragments(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveFragments(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        moveFragments(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveFragments(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveFragments(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}

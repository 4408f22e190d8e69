// Stand-in for androidx.fragment's Fragment (an Android-only library): a screen part that a
// FragmentActivity hosts. It gets onAttach, onCreate, onCreateView (its view placed in the
// host container), onActivityCreated, then follows the activity to STARTED and RESUMED.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class Fragment implements LifecycleOwner {
    FragmentActivity host;
    View view;
    private Bundle arguments;
    final FragmentLifecycle lifecycle = new FragmentLifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    // The view lives as long as the fragment: a replaced fragment is destroyed, never kept on a back stack
    public LifecycleOwner getViewLifecycleOwner() {
        return this;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Context getContext() {
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Before attach, host is null, so this stub and startActivity above fail with
        // NullPointerException; the real Fragment throws IllegalStateException saying it is not
        // attached to an activity.
        host.startActivityFromFragment(this, intent, requestCode);
    }

    static final class FragmentLifecycle extends Lifecycle {
        private final LifecycleOwner owner;
        private final List<LifecycleEventObserver> observers = new ArrayList<>();
        private State state = State.INITIALIZED;

        FragmentLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // This stub accepts only LifecycleEventObserver: any other observer, such as a
            // DefaultLifecycleObserver, fails with ClassCastException here, while the real
            // Lifecycle adapts every kind of LifecycleObserver.
            LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
            observers.add(eventObserver);
            for (State s = State.INITIALIZED; s.compareTo(state) < 0; s = State.values()[s.ordinal() + 1]) {
                eventObserver.onStateChanged(owner, Event.values()[s.ordinal() - 1]);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        // Steps to the target state, one event at a time: ON_CREATE, ON_START, ON_RESUME up; ON_PAUSE, ON_STOP, ON_DESTROY down
        void moveTo(State target) {
            while (state != target && state != State.DESTROYED) {
                Event event;
                if (target.compareTo(state) > 0) {
                    event = Event.values()[state.ordinal() - 1];
                    state = State.values()[state.ordinal() + 1];
                } else {
                    event = state == State.INITIALIZED ? Event.ON_DESTROY : Event.values()[7 - state.ordinal()];
                    state = state.compareTo(State.CREATED) <= 0 ? State.DESTROYED : State.values()[state.ordinal() - 1];
                }
                for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
                    observer.onStateChanged(owner, event);
                }
            }
        }
    }
}

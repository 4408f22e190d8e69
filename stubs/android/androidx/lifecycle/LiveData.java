// Stand-in for androidx.lifecycle:lifecycle-livedata's LiveData (an Android-only library):
// values are set on the main thread or posted to it; an observer hears them only while its
// owner is at least STARTED, gets the latest value on becoming active, and is dropped when
// its owner is DESTROYED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final List<ObserverWrapper> observers = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private T value;
    private int version = -1;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Unlike the library, nothing stops an observer being added twice here, so it then hears
        // each value twice.
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
        version++;
        for (ObserverWrapper wrapper : new ArrayList<>(observers)) {
            wrapper.dispatch();
        }
    }

    protected void postValue(T value) {
        // Every post is delivered, while the library keeps only the last value posted before the
        // main thread runs.
        mainThread.post(() -> setValue(value));
    }

    private class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void dispatch() {
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && lastVersion < version) {
                lastVersion = version;
                observer.onChanged(value);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                observers.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                dispatch();
            }
        }
    }
}

// Stand-in for androidx.lifecycle:lifecycle-livedata's Observer (an Android-only library).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}

// Stand-in for androidx.lifecycle:lifecycle-viewmodel's ViewModel (an Android-only library).
// ViewModelProviders here never clears a ViewModel, so onCleared is not called.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}

// Stand-in for androidx.lifecycle:lifecycle-viewmodel's ViewModel (an Android-only library).
package androidx.lifecycle;

public abstract class ViewModel {
}

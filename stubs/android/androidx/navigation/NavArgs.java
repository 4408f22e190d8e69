// Stand-in for androidx.navigation's NavArgs (an Android-only library).
package androidx.navigation;

public interface NavArgs {
}

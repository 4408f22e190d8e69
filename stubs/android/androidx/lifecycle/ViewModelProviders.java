// Stand-in for androidx.lifecycle:lifecycle-extensions' ViewModelProviders (an Android-only
// library): one ViewModel of each class per fragment.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {
    /**
     * Unlike the library's, models here never get onCleared() and are not kept across recreation
     * of the fragment.
     */
    private static final Map<Fragment, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();

    public static Provider of(Fragment fragment) {
        synchronized (STORES) {
            return new Provider(STORES.computeIfAbsent(fragment, f -> new HashMap<>()));
        }
    }

    public static class Provider {
        private final Map<Class<?>, ViewModel> store;

        Provider(Map<Class<?>, ViewModel> store) {
            this.store = store;
        }

        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T get(Class<T> modelClass) {
            return (T) store.computeIfAbsent(modelClass, c -> {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            });
        }
    }
}

package state;

import android.os.Bundle;

import fragment.StateSavingProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX savedstate's SavedStateRegistry: providers by key, each asked for its
 * bundle when the activity saves its state.
 */
public final class SavedStateStore {
    public final LinkedHashMap<String, StateSavingProvider> providers = new LinkedHashMap<>();

    public void registerProvider(String key, StateSavingProvider provider) {
        // A duplicate key replaces the provider; SavedStateRegistry throws
        // IllegalArgumentException.
        providers.put(key, provider);
    }

    public void saveInto(Bundle outState) {
        for (Map.Entry<String, StateSavingProvider> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}

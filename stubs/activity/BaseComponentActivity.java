package activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.contextaware.ContextAwareHelper;
import androidx.lifecycle.LifecycleOwner;

import fragment.ActivityEventListener;
import fragment.ContextAvailableListener;
import state.SavedStateStore;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX activity's ComponentActivity: the saved-state registry, the
 * context-available helper and the configuration and new-intent listeners, each served from the
 * matching Activity step. The subclass holds the lifecycle.
 */
public abstract class BaseComponentActivity extends Activity implements LifecycleOwner {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    public final CopyOnWriteArrayList<ActivityEventListener> newIntentListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ActivityEventListener> configurationListeners = new CopyOnWriteArrayList<>();

    public final void addOnConfigurationChangedListener(ActivityEventListener listener) {
        configurationListeners.add(listener);
    }

    /**
     * This onCreate hands out the context but restores nothing from savedInstanceState, while
     * ComponentActivity also restores its saved-state registry at this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextAwareHelper.context = this;
        for (ContextAvailableListener listener : contextAwareHelper.listeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ActivityEventListener listener : configurationListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ActivityEventListener listener : newIntentListeners) {
            listener.accept(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.saveInto(outState);
    }

    public static final class SavedStateController {
        public final SavedStateStore registry = new SavedStateStore();
    }
}

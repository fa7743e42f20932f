package app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentManager;
import app.generated.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt base of the injected activities that extend AppCompatActivity rather than BaseActivity.
 * Like InjectableActivity it supplies the activity component, Hilt's view model factory and the
 * retained SavedStateHandle holder; the subclass's injector runs when the context is available.
 */
public abstract class InjectableAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    /**
     * Stays null until onCreate finds an Application that implements GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object lock = new Object();
    /**
     * Set by the injector before it injects, so each instance is injected at most once.
     */
    public boolean injected = false;

    /**
     * For a subclass that registers its own injector.
     */
    public InjectableAppCompatActivity() {
    }

    /**
     * Registers ActivityInjector with the case that injects the subclass; the case must match the
     * subclass, or its cast throws ClassCastException when the context becomes available.
     */
    public InjectableAppCompatActivity(int injectorCase) {
        this.addOnContextAvailableListener(new ActivityInjector(this, injectorCase));
    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}

/*
 * Tracks whether a saved-state registry has been attached to its owner, and holds the restored
 * bundle and the registered providers. attach must run once, while the owner's lifecycle is still
 * INITIALIZED. It then dispatches through the supplier and adds a state observer bound to this
 * controller.
 */
package app.savedstate;

import app.activity.DispatchSupplier;
import app.observer.StateObserver;
import app.owner.SavedStateOwner;
import app.sync.LockObject;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.LinkedHashMap;

public final class SavedStateController {

    public final LockObject registry;
    public final DispatchSupplier dispatcher;
    public final SavedStateOwner owner;

    public boolean enableSavedStateRestore = true;
    public boolean isAttached;
    public boolean isRestored;
    public Bundle restoredState;

    public SavedStateController(SavedStateOwner owner, DispatchSupplier dispatcher) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.registry = new LockObject();
        this.providers = new LinkedHashMap<>();
        this.enableSavedStateRestore = true;
    }

    public final void attach() {
        if (((LifecycleRegistry) owner.getLifecycle()).d != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (isAttached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }

        // Dispatch runs before the observer is added and before isAttached is set, so if it
        // throws, the controller stays unattached and attach can be called again.
        dispatcher.dispatch();
        owner.getLifecycle().a(new StateObserver(this, 2));
        isAttached = true;
    }

    public final LinkedHashMap providers;
}

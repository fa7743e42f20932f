/*
 * The constructor forces the lazy registry by sending ON_START, so it starts out in STARTED, and
 * getLifecycle returns that same registry on every call.
 */
package app.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.activity.DispatchSupplier;

// Lifecycle owner whose registry is moved to STARTED on creation
public final class ServiceLifecycleOwner implements LifecycleOwner {
    
    /**
     * Lazy creation lets the registry take this as its owner; the constructor reads it at once.
     */
    public final kotlin.Lazy<LifecycleRegistry> lifecycleRegistry = kotlin.LazyKt.lazy(() -> new LifecycleRegistry(this));
    
    public ServiceLifecycleOwner(){
        ((LifecycleRegistry)lifecycleRegistry.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }
    

    @Override
    public Lifecycle getLifecycle() {
        return (LifecycleRegistry)lifecycleRegistry.getValue();
    }
}

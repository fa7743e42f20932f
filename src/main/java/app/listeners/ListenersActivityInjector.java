package app.listeners;

/**
 * Activity injector marker that the activity component implements (AbstractActivityComponent).
 * Declares nothing.
 */
public interface ListenersActivityInjector {
}

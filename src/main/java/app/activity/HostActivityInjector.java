package app.activity;

/**
 * Activity injector marker that the activity component implements (AbstractActivityComponent).
 * Declares nothing.
 */
public interface HostActivityInjector {
}

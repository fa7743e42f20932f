package app.menu;

/**
 * Activity injector marker that the activity component implements (AbstractActivityComponent).
 * Declares nothing.
 */
public interface MenuActivityInjector {
}

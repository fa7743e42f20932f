package app.activity;

/**
 * Injector marker for AppLockActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface AppLockComponent {
}

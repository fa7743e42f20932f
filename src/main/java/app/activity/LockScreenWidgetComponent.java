package app.activity;

/**
 * Injector marker for LockScreenWidgetActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface LockScreenWidgetComponent {
}

package app.activity;

/**
 * Injector marker for LockScreenShowActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface LockScreenShowComponent {
}

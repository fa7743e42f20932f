package app.activity;

/**
 * Injector marker for LockScreenFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface LockScreenComponent {
}

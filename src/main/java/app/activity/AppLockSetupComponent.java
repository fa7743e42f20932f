package app.activity;

/**
 * Injector marker for AppLockSetupFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface AppLockSetupComponent {
}

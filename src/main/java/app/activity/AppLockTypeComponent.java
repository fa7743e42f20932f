package app.activity;

/**
 * Injector marker for AppLockTypeFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface AppLockTypeComponent {
}

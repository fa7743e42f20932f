package app.activity;

/**
 * Injector marker for ForgotLockShowBottomFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface ForgotLockShowComponent {
}

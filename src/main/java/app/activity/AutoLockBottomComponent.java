package app.activity;

/**
 * Injector marker for AutoLockBottomFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface AutoLockBottomComponent {
}

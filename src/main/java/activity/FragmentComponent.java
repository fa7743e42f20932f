package activity;

/**
 * Injector marker for LockerSecurityQuestionFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface FragmentComponent {
}

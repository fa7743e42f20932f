package snooze;

/**
 * Injector marker for SnoozeChangeFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface SnoozeChangeComponent {
}

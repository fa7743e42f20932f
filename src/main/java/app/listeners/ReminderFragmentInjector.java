package app.listeners;

/**
 * Injector marker for ReminderFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface ReminderFragmentInjector {
}

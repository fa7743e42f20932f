package app.listeners;

/**
 * Injector marker for DueDateCalendarViewFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface DueDateCalendarViewFragmentInjector {
}

package handlers;

/**
 * Injector marker for CalendarFullViewFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface CalendarFullViewHandler {
}

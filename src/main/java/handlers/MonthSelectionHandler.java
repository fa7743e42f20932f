package handlers;

/**
 * Injector marker for MonthSelectionFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface MonthSelectionHandler {
}

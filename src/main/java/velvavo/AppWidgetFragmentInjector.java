package velvavo;

/**
 * Injector marker for AppWidgetFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface AppWidgetFragmentInjector {
}

package velvavo;

/**
 * Injector marker for WidgetInfoBottomFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface WidgetInfoBottomFragmentInjector {
}

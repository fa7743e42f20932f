package velvavo;

/**
 * Injector marker for AddExpandedWidgetTaskActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface ExpandedWidgetTaskComponent {
}

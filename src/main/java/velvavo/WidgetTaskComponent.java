package velvavo;

/**
 * Injector marker for AddTaskFromWidgetActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface WidgetTaskComponent {
}

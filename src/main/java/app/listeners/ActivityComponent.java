package app.listeners;

/**
 * Injector marker for AddTaskActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface ActivityComponent {
}

package sharetask;

/**
 * Injector marker for ShareTaskActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface ShareTaskComponent {
}

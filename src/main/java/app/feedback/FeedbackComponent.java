package app.feedback;

/**
 * Injector marker for FeedbackActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface FeedbackComponent {
}

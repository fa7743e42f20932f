package app.premium;

/**
 * Injector marker for PremiumActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface PremiumComponent {
}

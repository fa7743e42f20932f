package app.main;

/**
 * Injector marker for MainActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface MainComponent {
}

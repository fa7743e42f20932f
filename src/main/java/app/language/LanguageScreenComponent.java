package app.language;

/**
 * Injector marker for LanguageScreenActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface LanguageScreenComponent {
}

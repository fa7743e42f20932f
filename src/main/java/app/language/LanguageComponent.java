package app.language;

/**
 * Injector marker for LanguageBottomFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface LanguageComponent {
}

package themes;

/**
 * Injector marker for ThemesFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface ThemesComponent {
}

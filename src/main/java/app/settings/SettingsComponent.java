package app.settings;

/**
 * Injector marker for SettingsFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface SettingsComponent {
}

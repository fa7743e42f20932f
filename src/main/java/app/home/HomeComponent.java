package app.home;

/**
 * Injector marker for HomeFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface HomeComponent {
}

package injectors;

/**
 * Injector marker for SortBottomFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface SortBottomFragmentInjector {
}

package gallery;

/**
 * Injector marker for ImageSelectionFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface ImageSelectionFragmentInjector {
}

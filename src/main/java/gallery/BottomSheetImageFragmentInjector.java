package gallery;

/**
 * Injector marker for BottomSheetImageFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface BottomSheetImageFragmentInjector {
}

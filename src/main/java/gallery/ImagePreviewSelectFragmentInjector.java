package gallery;

/**
 * Injector marker for ImagePreviewSelectFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface ImagePreviewSelectFragmentInjector {
}

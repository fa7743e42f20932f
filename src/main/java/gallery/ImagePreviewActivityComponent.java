package gallery;

/**
 * Injector marker for ImagePreviewActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface ImagePreviewActivityComponent {
}

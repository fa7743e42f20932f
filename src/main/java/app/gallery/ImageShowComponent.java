package app.gallery;

/**
 * Injector marker for ImageShowActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface ImageShowComponent {
}

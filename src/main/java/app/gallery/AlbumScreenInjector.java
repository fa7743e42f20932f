package app.gallery;

/**
 * Activity injector marker that the activity component implements (AbstractActivityComponent).
 * Declares nothing.
 */
public interface AlbumScreenInjector {
}

package app.gallery;

/**
 * Fragment injector marker that the fragment component implements (ActivityCImpl). Declares
 * nothing.
 */
public interface AlbumSheetInjector {
}

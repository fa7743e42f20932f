package app.edit;

/**
 * Fragment injector marker that the fragment component implements (ActivityCImpl). Declares
 * nothing.
 */
public interface EditSheetInjector {
}

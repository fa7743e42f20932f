package app.sheet;

/**
 * Fragment injector marker that the fragment component implements (ActivityCImpl). Declares
 * nothing.
 */
public interface SheetFragmentInjector {
}

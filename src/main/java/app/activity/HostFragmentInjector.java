package app.activity;

/**
 * Fragment injector marker that the fragment component implements (ActivityCImpl). Declares
 * nothing.
 */
public interface HostFragmentInjector {
}

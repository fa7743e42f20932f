package app.notice;

/**
 * Fragment injector marker that the fragment component implements (ActivityCImpl). Declares
 * nothing.
 */
public interface NoticeFragmentInjector {
}

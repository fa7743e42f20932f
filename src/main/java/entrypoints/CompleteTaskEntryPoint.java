package entrypoints;

/**
 * Injector marker for CompleteTaskFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface CompleteTaskEntryPoint {
}

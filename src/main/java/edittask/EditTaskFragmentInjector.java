package edittask;

/**
 * Injector marker for EditTaskFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface EditTaskFragmentInjector {
}

package callbacks;

/**
 * Injector marker for ViewCategoriesFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface ViewCategoriesEntryPoint {
}

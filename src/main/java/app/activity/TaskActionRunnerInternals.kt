// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from TaskActionRunner.kt: the secondary constructor and branch 1 of invoke, a
// FragmentNavigator lambda that marks pending transitions complete once a fragment's view model is
// cleared (obfuscated navigation classes C0/E0).
package app.activity

    // Marks the pending transitions of [state] complete once [fragment]'s view model is cleared.
    constructor(entry: C0.g_2, state: C0.k_2, navigator: E0.k_2, fragment: Fragment) : this(1, state, fragment)

            1 -> {
                val state = first as C0.k_2
                val clearedFragment = second as Fragment
                // Every entry is marked complete. The verbose log is written only when E0.k_2.n()
                // returns true.
                for (entry in state.f.n.g() as Iterable<C0.g_2>) {
                    if (E0.k_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment " + "$clearedFragment viewmodel being cleared")
                    }
                    state.c(entry)
                }
            }

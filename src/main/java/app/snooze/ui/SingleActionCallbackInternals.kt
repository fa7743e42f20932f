// Copies of library internals that nothing in the app reaches; left out of the build.
// SingleActionCallback's branch for every kind but 0: Navigation's NavController.navigate
// callback (navigated = true, then addEntryToBackStack(node, finalArgs, entry, emptyList())).
// No app code constructs SingleActionCallback with such a kind.
package app.snooze.ui

import android.os.Bundle
import app.destinations.ActionArgs
import app.destinations.ActionEvent
import app.navigation.BundleActionHandler
import kotlin.collections.emptyList
import kotlin.jvm.internal.Ref

private object SingleActionCallbackInternals {
    fun invoke(p1: Any, p2: Any, p3: Any, p4: Any, v: Any?) {
        when {
            else -> {
                val flag = p1 as Ref.BooleanRef
                val provider = p2 as BundleActionHandler
                val args = p3 as ActionArgs
                val pixelId = p4 as Bundle
                val entry = v as ActionEvent
                // The flag is set before the entry is added, with an empty list as the last
                // argument.
                flag.element = true
                provider.addEntry(args, pixelId, entry, emptyList())
            }
        }
    }
}

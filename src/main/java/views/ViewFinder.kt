package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds the view with id among the children of rootView, as the generated bindings do.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}

// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from ResultCollector.kt: the import only these branches used, then branches of
// emit (`when (kind)`): 1 kotlinx.coroutines' first-value collector, 2 SlidingPaneLayout's folding
// feature collector, 3 the firebase-sessions settings collector (obfuscated classes).
package app.activity

import kotlinx.coroutines.flow.internal.AbortFlowException

                1 -> {
        @Suppress("UNCHECKED_CAST")
        (target as Ref.ObjectRef<Any?>).element = value
            throw AbortFlowException(this)

    }

                2 -> {
        val result = value as androidx.window.layout.h_2
        (target as androidx.slidingpanelayout.widget.a_2).d?.let { listener ->
            val slidingPaneLayout = listener.target as SlidingPaneLayout
            slidingPaneLayout.I = result

            val transition: c1.r = c1.e_2()
            transition.p = 300L
            transition.q = PathInterpolator(0.2f, 0f, 0f, 1f)
            c1.v_2.a(slidingPaneLayout, transition)
            slidingPaneLayout.requestLayout()
        }
    }

                3 -> {
                    val it = value as o4.k_2
                    val firebaseSessionsComponent = target as com.google.firebase.sessions.c_2
                    firebaseSessionsComponent.c.set(it) }

// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from ValueSupplier.kt: the imports only these branches used, then branches 0 and 1
// of invoke (`when (index)`), lifecycle's SavedStateHandle support (the obfuscated androidx.lifecycle.U
// and the factory whose initializer creates SavedStateViewModel).
package app.navigation

import androidx.lifecycle.U

import app.lambdas.LambdaGroup
import app.viewmodel.ViewModelFactoryBuilder

            0 -> U()
            1 -> {
                // The factory is built with an initializer for SavedStateViewModel, so that model
                // can be created through it.
                val builder = ViewModelFactoryBuilder(27)
                builder.addInitializer(SavedStateViewModel::class, LambdaGroup(11))
                builder.build()
            }

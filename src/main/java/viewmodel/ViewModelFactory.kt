/*
 * Creates view models in three modes chosen by kind, with target holding the input for that mode.
 * Kind 0 builds a view model component from a component builder and picks a provider by the
 * requested class name. Kind 1 builds an activity-retained component from dependencies found
 * through a Context and returns a d6.d_2 built from it. Kind 2 scans an initializer array for an
 * entry whose class matches.
 */
package viewmodel

import a.a_2
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelCImpl
import app.util.CallbackAdapter
import app.util.ViewModelComponentBuilder

import android.content.Context

import androidx.lifecycle.W_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.v_2

import viewmodel.e_2
import viewmodel.f_2
import viewmodel.g_2

import com.example.ads_module.presentation.AdViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.google.common.collect.ImmutableMap

import java.io.Closeable

import kotlin.jvm.internal.h_2

class ViewModelFactory(
    val target: Any?,
    val kind: Int
) : Y_2 {

    /**
     * Stores the initializers in target and fixes kind to 2, so b takes the initializer path.
     */
    constructor(initializers: Array<w0.e_2>) : this(initializers, 2)

    /**
     * Each branch casts target to its own type, so a target that doesn't fit kind throws
     * ClassCastException.
     */
    override fun <T : W_2> b(modelClass: Class<T>, extras: w0.d_2): T {
        return when (kind) {
            0 -> {
                val lifecycle = g_2()
                val builder = target as ViewModelComponentBuilder
                v_2.c(extras)
                val viewModelComponent = ViewModelCImpl(
                    builder.singletonComponent as SingletonComponentImpl,
                    builder.activityRetainedComponent as ActivityRetainedComponentImpl
                )
                // The providers put into the map below are read from this entry point.
                val entryPoint = a_2.p(viewModelComponent, e_2::class.java) as ViewModelCImpl
                // Keys are fully qualified class names, matched against modelClass.name. A class
                // not listed gives a null provider and the error below. Guava's builder throws on
                // duplicate keys.
                val viewModelMap = ImmutableMap.builderWithExpectedSize<String, Any>(6)
                    .put(
                        AdViewModel_HiltModules_BindsModule_Binds_LazyMapKey
                            .lazyClassKeyName,
                        entryPoint.adViewModelProvider
                    )
                    .put(
                        "com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel",
                        entryPoint.billingViewModelProvider
                    )
                    .put(
                        "t5.g",
                        entryPoint.featureViewModelProvider
                    )
                    .put(
                        "com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.a",
                        entryPoint.settingsViewModelProvider
                    )
                    .put(
                        "com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.b",
                        entryPoint.splashViewModelProvider
                    )
                    .put(
                        "com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel",
                        entryPoint.taskViewModelProvider
                    ).build()
                // A creation callback is read from the extras under key f_2.d, and it may be
                // absent.
                val provider = viewModelMap.get(modelClass.name) as g6.a_2<*>?
                val creationCallback = extras.a.get(f_2.d) as Function1<Any?, Any?>?
                // The assisted view model map of the component is empty
                a_2.p(viewModelComponent, e_2::class.java) as ViewModelCImpl
                val assistedFactory = ImmutableMap.of<Class<*>, Any>().get(modelClass)
                val viewModel: W_2
                // With no assisted factory, a creation callback is an error, and so is a missing
                // provider. Otherwise provider.get() supplies the view model.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                    " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as W_2
                } else {
                    // The assisted path needs no provider and a callback. The callback receives
                    // the factory and returns the view model.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                    " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                    " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as W_2
                }
                // Attaches a Closeable that calls a() on the g_2 created at the start of this
                // branch.
                viewModel.addCloseable(Closeable { lifecycle.a() })
                viewModel as T
            }
            1 -> {
                val dependencies = com.google.android.play.core.appupdate.c_2.p(
                    target as Context,
                    d6.c_2::class.java
                )
                // The adapter carries the creation extras into d6.d_2 together with the new
                // component.
                val bindFragment = CallbackAdapter(22, false)

                bindFragment.target = extras

                val singletonCImpl = dependencies as SingletonComponentImpl
                val activityRetainedComponentImpl =
                    ActivityRetainedComponentImpl(singletonCImpl.singletonComponent)

                // The cast to T is unchecked.
                d6.d_2(activityRetainedComponentImpl, bindFragment) as T
            }
            else -> {
                // KClass của modelClass
                val targetClass = h_2.a(modelClass)

                val allInitializers: Array<w0.e_2> = target as Array<w0.e_2>

                // Tìm initializer khớp với targetClass
                var matchedInitializer: w0.e_2? = null
                // The first initializer whose class equals targetClass wins, and later duplicates
                // are ignored. For entries for classes A and B, a request for B invokes B's b with
                // the extras.
                for (initializer in allInitializers) {
                    if (initializer.a == targetClass) {
                        matchedInitializer = initializer
                        break
                    }
                }

                // Gọi initializer nếu có
                var instance: W_2? = null
                if (matchedInitializer != null) {
                    // An initializer that returns null ends in the same IllegalArgumentException
                    // as having no match.
                    instance = matchedInitializer.b.invoke(extras) as W_2?
                }

                // Nếu không tạo được instance thì ném lỗi
                if (instance == null) {
                    throw IllegalArgumentException(
                        "No initializer set for given class " +
                                targetClass.b()
                    )
                }

                // Ép kiểu về T và trả về
                return instance as T
            }
        }
    }
}

package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import app.gallery.AlbumViewModel
import com.example.ads_module.presentation.AdViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import velvavo.WidgetEntryPoint

/**
 * The components build each other through Hilt's builder entry points, and the view model keys
 * name the view model classes the providers create.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComponentGraphTest {

    private val viewModelClasses = listOf(
        AdViewModel::class.java, BillingViewModel::class.java, AlbumViewModel::class.java,
        SettingViewModel::class.java, SplashViewModel::class.java, TaskViewModel::class.java
    )

    @Test
    fun componentsBuildOneAnother() {
        val app = RuntimeEnvironment.getApplication()
        val singleton = SingletonComponentImpl(ApplicationContextModule(app))
        assertSame(app, singleton.contextModule.context)
        assertTrue(singleton.disableFragmentGetContextFix.isEmpty())
        assertSame(singleton, EntryPoints.get(singleton, WidgetEntryPoint::class.java))

        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedComponentImpl
        assertTrue(retained.activityRetainedLifecycle is RetainedLifecycleImpl)
        assertSame(retained.activityRetainedLifecycle, retained.activityRetainedLifecycle)

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val activityC = retained.activityComponentBuilder().activity(activity).build() as ActivityComponentImpl
        assertSame(activity, activityC.activity)
        assertNotNull(activityC.hiltInternalFactoryFactory)

        val fragmentC = activityC.fragmentComponentBuilder().fragment(Fragment()).build()
        assertTrue(fragmentC is ActivityCImpl)
        assertTrue(singleton.serviceComponentBuilder().service(null).build() is ServiceComponentImpl)
    }

    @Test
    fun viewModelKeysNameTheProvidedViewModels() {
        val singleton = SingletonComponentImpl(ApplicationContextModule(RuntimeEnvironment.getApplication()))
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedComponentImpl
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val activityC = retained.activityComponentBuilder().activity(activity).build() as ActivityComponentImpl
        val viewModels = activityC.viewModelMap
        val viewModelC = viewModels.viewModelComponentBuilder.build() as ViewModelCImpl
        for (viewModelClass in viewModelClasses) {
            assertTrue(viewModelClass.name, viewModels.keySet.containsKey(viewModelClass))
            assertNotNull(viewModelClass.name, viewModelC.hiltViewModelMap[viewModelClass])
        }
        assertTrue(viewModelC.hiltViewModelMap[SplashViewModel::class.java]!!.get() is SplashViewModel)
    }
}

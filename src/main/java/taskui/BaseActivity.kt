/*
 * Base activity for screens built from a lazily inflated binding. onCreate sets the layout
 * direction from the default locale, runs super.onCreate, sets the binding root as content and
 * then calls setupViews. stateBus keeps a locale snapshot: onPause records the default, onResume
 * recreates the activity if the default has changed since. setAppLocale persists a locale and
 * updates all three. Contexts are wrapped by LocaleHelper, and coroutines launched on this scope
 * run on the main dispatcher until onDestroy cancels its Job.
 */
package taskui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.activity.ActionDispatcher
import app.activity.MultiActionListener
import app.ui.binding.BindingHolder
import app.util.LocaleState
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.TaskDuplicateHandler
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDialogSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import locale.LocaleData
import locale.LocaleHelper
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import androidx.activity.addCallback

/**
 * bindingFactory is called only through vb, once, on first access.
 */
abstract class BaseActivity(
    val bindingFactory: (LayoutInflater) -> BindingHolder
) : AppCompatActivity(), CoroutineScope {
    /**
     * Holds the locale seen at construction or at the last onPause, and the cached
     * AppCompatDelegate.
     */
    val stateBus = LocaleState().apply {
        locale = Locale.getDefault()
    }
    /**
     * CoroutineScope() adds a Job when the context lacks one. onDestroy cancels that Job.
     */
    val appScope = CoroutineScope(Dispatchers.Main)

    final override val coroutineContext: CoroutineContext
        get() = appScope.coroutineContext

    /**
     * LazyInitializer type 0 calls bindingFactory with this activity's layoutInflater. The first
     * access comes from getBinding in onCreate.
     */
    val vb: Lazy<Any> = lazy(LazyInitializer(this, 0))

    /**
     * Read once from preferences on first access. Later changes to the stored flag are not seen by
     * this activity.
     */
    val isAppLockEnabled: Lazy<Any> = lazy(LazyInitializer(this, 1))

    abstract fun setupViews()

    companion object {
        @JvmStatic
        fun launchLockScreen(activity: BaseActivity) {
            // The callback is bound to the activity's lifecycle and is dropped when it is
            // destroyed. Each back press is handed to ActionDispatcher with the callback.
            activity.onBackPressedDispatcher.addCallback(activity) { ActionDispatcher(activity, 14).invoke(this) }
        }
    }

    fun createWithLayoutDirection(bundle: Bundle?) {
        // Set RTL/LTR from the current default language before super.onCreate()
        val decorView = window.decorView
        val locale = Locale.getDefault()
        // The default locale's language code is looked up in LocaleData.rtlLanguages. A match
        // gives RTL, and anything else gives LTR.
        decorView.layoutDirection = if (
            (LocaleData.rtlLanguages.value as Set<*>).contains(locale.language)
        ) View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR

        super.onCreate(bundle)
    }

    /**
     * setupViews runs last, so it can use getBinding() with the content view already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        createWithLayoutDirection(savedInstanceState)
        setContentView(getBinding().root)

        setupViews()
    }

    fun showEditTaskDialog(
        taskId: Long,
        viewModel: TaskViewModel,
        successListener: (Boolean) -> Unit
    ) {
        try {
            // A null task shows an error toast, and successListener is not called.
            val currentTask = viewModel.getSingleUnCompleteTask(taskId)
            logMessage("currentTask-2: $currentTask")
            if (currentTask != null) {

                val instance = EditTaskFragment::class.java.newInstance()

                val fragmentTransaction = supportFragmentManager
                val prevFragment = fragmentTransaction.findFragmentByTag(instance.javaClass.simpleName)
                // The tag is the fragment's simple class name. An already added fragment with that
                // tag blocks a second dialog.
                if (prevFragment != null && prevFragment.isAdded) {
                    logMessage("showFragment:added not")
                } else {
                    logMessage("showFragment:added once")
                    showDialogSafely(instance, instance.javaClass.simpleName)
                }
                // The task and callbacks are set on the new instance whether or not it was shown.
                instance.apply {
                    this.taskFullData = currentTask
                    onCategorySelected = MultiActionListener(11, viewModel, successListener)
                    onReminderSelected = TaskDuplicateHandler(this@BaseActivity, viewModel) { successListener(false) }
                }
            } else {
                com.bumptech.glide.d_2.showToast(
                    this@BaseActivity, getString(R.string.error_something_wrong)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is reported as successListener(true). The reminder callback reports
            // false.
            successListener(true)
        }
    }

    /**
     * Sets the app locale, persists it, and optionally recreates the activity.
     *
     * @param locale   The target Locale
     * @param recreate Whether to recreate the activity
     */
    open fun setAppLocale(locale: Locale, recreate: Boolean) {
        // Language and country go into a preference file named after LocaleHelper's class.
        val sp = getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        sp.edit()
            .putString("Locale.Helper.Selected.Language", locale.language)
            .putString("Locale.Helper.Selected.Country", locale.country)
            .apply()

        // The default is set before stateBus. The recreated activity's onResume then finds the two
        // equal and does not recreate again.
        Locale.setDefault(locale)
        LocaleHelper.updateLocale(this, locale)
        stateBus.locale = locale

        if (recreate) {
            recreate()
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.wrap(context)
    }

    final override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    final override fun onPause() {
        super.onPause()
        stateBus.locale = Locale.getDefault()
    }

    /**
     * Example: the locale is changed in another activity while this one is paused. On return the
     * default differs from the value saved in onPause, so this activity recreates.
     */
    override fun onResume() {
        super.onResume()
        if (stateBus.locale != Locale.getDefault()) {
            recreate()
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine launched on appScope or through this activity's scope.
        coroutineContext[Job]?.cancel()
        super.onDestroy()
    }

    /**
     * The delegate is cached in stateBus, so every call returns the same instance. The locale
     * reaches it through the contexts attachBaseContext wraps.
     */
    final override fun getDelegate(): AppCompatDelegate {
        // super.getDelegate runs on every call, but only the first result is stored and returned
        // afterwards.
        val baseDelegate = super.getDelegate()
        return stateBus.delegate ?: baseDelegate.also {
            stateBus.delegate = it
        }
    }

    fun getBinding(): BindingHolder = vb.value as BindingHolder
}

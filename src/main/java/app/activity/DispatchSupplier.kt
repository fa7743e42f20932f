package app.activity

import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Y_2
import androidx.lifecycle.c0_2
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.ViewBindingHolder
import app.ui.binding.ActivityImagePreviewBinding
import app.ui.binding.FragmentHostBinding
import app.ui.binding.PlaceholderBinding
import app.ui.binding.TimeChangeBinding
import app.ui.binding.ToggleOptionBinding
import com.example.ads_module.consent.AdConsentManager
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AnalyticsUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb_Impl
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import java.io.File
import androidx.viewbinding.ViewBindings
import androidx.core.os.BundleCompat

/**
 * Zero-argument function that does one fixed job chosen by kind; target is cast to the type that
 * job expects, so a mismatched pair throws ClassCastException when invoked.
 */
class DispatchSupplier(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val target = target
        return when (kind) {
            0 -> {
                (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockSetupFragment).activity?.finish()
                Unit
            }
            1 -> FragmentHostBinding.inflate((target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity).layoutInflater)
            2 -> FragmentHostBinding.inflate((target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenWidgetActivity).layoutInflater)
            3 -> {
                (target as TimeChangeBinding).timeSwitch.isChecked = true
            }
            4 -> target
            5 -> {
                // The SavedStateHandle is only readable while the entry is on the back stack:
                // after it reaches CREATED and before it is DESTROYED.
                val backStackEntry = target as C0.g_2
                val entryImpl = backStackEntry.u
                if (!entryImpl.b) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                            "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                            "reaches the CREATED state).",
                    )
                }
                if ((entryImpl.l as androidx.lifecycle.x_2).d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.",
                    )
                }
                (Y3.e_2.n(entryImpl.c as C0.g_2, (entryImpl.n as Lazy<*>).value as Y_2).a(F0.c_2::class) as F0.c_2).a
            }
            6 -> {
                val activity = target as FeedbackActivity
                com.bumptech.glide.d_2.P(activity, activity.getString(2131952056))
                Unit
            }
            7 -> {
                // Creates the fragment's NavHostController, registers its navigators and restores saved navigation state.
                val frag = target as androidx.navigation.fragment.NavHostFragment
                // The controller needs the host fragment's context, so this job fails if it runs
                // before the fragment is attached.
                val context = frag.context ?: throw IllegalStateException(
                    "NavController cannot be created before the fragment is attached",
                )
                val controller: NavController = NavHostController(context)
                val impl = controller.b
                val lifecycleObserver = impl.q
                val navigatorProvider = impl.r
                // The lifecycle observer is moved only when the owner changes, so the old owner
                // stops sending events and the new one never gets the observer twice.
                if (frag != impl.m) {
                    impl.m?.lifecycle?.b(lifecycleObserver)
                    impl.m = frag
                    frag.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = frag.viewModelStore
                // The ViewModelStore can only be swapped while the back stack is empty; once a
                // graph is set, entries already depend on the old store.
                if (impl.n != k1.v_2.K(viewModelStore)) {
                    if (!impl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    impl.n = k1.v_2.K(viewModelStore)
                }
                navigatorProvider.a(E0.f_2(frag.requireContext(), frag.childFragmentManager))
                val containerContext = frag.requireContext()
                val containerFragmentManager = frag.childFragmentManager
                val containerId = frag.id
                // A fragment without an id (0 or -1) falls back to a fixed container id, so
                // fragment navigation still has a container to target.
                navigatorProvider.a(
                    E0.k_2(
                        containerContext,
                        containerFragmentManager,
                        if (containerId == 0 || containerId == -1) 2131362702 else containerId,
                    ),
                )
                // Saved state exists only after a recreation; on first creation this whole block
                // is skipped.
                val navState = frag.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    // The class loader is set before any nested bundle is read so parcelables in
                    // it can be rebuilt.
                    navState.setClassLoader(controller.a.getClassLoader())
                    val lastNavigatorStates = impl.l_2
                    val classToNavigatorBundle = if (navState.containsKey("android-support-nav:controller:navigatorState"))
                        navState.getBundle("android-support-nav:controller:navigatorState")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:navigatorState'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                    else
                        null
                    impl.d = classToNavigatorBundle
                    impl.e = if (navState.containsKey("android-support-nav:controller:backStack"))
                        (BundleCompat.getParcelableArrayList(navState, "android-support-nav:controller:backStack", Bundle::class.java) ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStack'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")).map { it as Bundle }.toTypedArray()
                    else
                        null
                    // Old navigator back stacks are cleared before restoring, so nothing from an
                    // earlier state survives.
                    lastNavigatorStates.clear()
                    if (navState.containsKey("android-support-nav:controller:backStackDestIds") &&
                        navState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackDestIds'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                        val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackIds'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                        var index = 0
                        // These are parallel lists matched by index. For example, dest ids [3, 7]
                        // with ids ["a", ""] map 3 to "a" and 7 to null; the empty string stands
                        // for no id.
                        for (destId in backStackDestIds) {
                            impl.k[destId] = if (backStackIds[index] != "") backStackIds[index] else null
                            index++
                        }
                    }
                    if (navState.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackStates = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackStates'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                        // Each saved back stack id has its own key; ids without a stored entry are
                        // skipped, not restored as empty.
                        for (id in backStackStates) {
                            val key = "android-support-nav:controller:backStackStates:" + id
                            if (navState.containsKey(key)) {
                                val states = (BundleCompat.getParcelableArrayList(navState, "${"android-support-nav:controller:backStackStates:$id"}", Bundle::class.java) ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackStates:$id'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."))
                                val backStack = ArrayDeque<C0.h_2>(states.size)
                                for (state in states) {
                                    backStack.addLast(C0.h_2(state as Bundle))
                                }
                                lastNavigatorStates[id] = backStack
                            }
                        }
                    }
                    // Reading the flag with default false and again with default true tells a
                    // stored false from an absent key. Both cases end up as false below.
                    val handledFlag = navState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val deepLinkHandled: Boolean? = if (!handledFlag &&
                        navState.getBoolean("android-support-nav:controller:deepLinkHandled", true)
                    ) {
                        null
                    } else {
                        handledFlag
                    }
                    controller.e = deepLinkHandled ?: false
                }
                // Registered after the restore so the next save writes the controller's current
                // state under the same key.
                frag.savedStateRegistry.c(
                    "android-support-nav:fragment:navControllerState",
                    E0.o_2(controller, 0),
                )
                // A graph id saved across recreation overrides the one given at construction.
                val savedStartGraph = frag.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (savedStartGraph != null) {
                    frag.p = savedStartGraph.getInt("android-support-nav:fragment:graphId")
                }
                frag.savedStateRegistry.c(
                    "android-support-nav:fragment:graphId",
                    E0.o_2(frag, 1),
                )
                val explicitGraphId = frag.p
                val inflater = controller.h
                // An explicit graph id wins over the arguments. If both are 0, no graph is set and
                // the controller is returned without one.
                if (explicitGraphId != 0) {
                    val graph = (inflater.value as C0.z_2).b(explicitGraphId)
                    impl.q(graph, null)
                } else {
                    val args = frag.arguments
                    val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        val graph = (inflater.value as C0.z_2).b(graphId)
                        impl.q(graph, startDestinationArgs)
                    }
                }
                controller
            }
            8 -> {
                (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneFragment).context?.let {
                    com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneAdapter(
                        it,
                    )
                }
            }
            9 -> C0.r(target as String, null, null)
            10 -> {
                (target as ToggleOptionBinding).optionSwitch.isChecked = false
            }
            11 -> (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AppWidgetFragment).activity?.applicationContext as com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
            // ":memory:" names an in-memory database, not a file.
            12 -> (target as t1.r).g(":memory:")
            13 -> {
                // Attaches the recreation observer to the owner's lifecycle.
                val owner = target as T0.g_2
                owner.lifecycle.a(T0.b_2(owner, 0))
                Unit
            }
            14 -> {
                (target as MainApp).widgetUpdater?.update()
                Unit
            }
            15 -> {
                // Opens the framework helper, in the no-backup directory when requested.
                val config = target as X0.e_2
                val context = config.n
                val name = config.o
                // The file goes in the no-backup directory only when it has a name and config.q is
                // set. A null name gives an in-memory helper.
                val delegate: SQLiteOpenHelper = if (name != null && config.q) {
                    val path = File(context.getNoBackupFilesDir(), name).getAbsolutePath()
                    androidx.sqlite.db.framework.a_2(context, path, F1.b_2(12), config.p, config.r)
                } else {
                    androidx.sqlite.db.framework.a_2(context, config.o, F1.b_2(12), config.p, config.r)
                }
                // Write-ahead logging is set before the helper is returned, so it applies when the
                // database is first opened.
                delegate.setWriteAheadLoggingEnabled(config.t)
                delegate
            }
            16 -> androidx.lifecycle.v_2.f(target as c0_2)
            17 -> target as androidx.appcompat.app.AppCompatActivity
            18 -> androidx.lifecycle.LifecycleRegistry(target as androidx.lifecycle.LifecycleOwner)
            19 -> AppDb_Impl.createDao(target as AppDb_Impl)
            20 -> {
                val holder = target as ViewBindingHolder<*>
                holder.bindingInflater.invoke(LayoutInflater.from(holder.context))
            }
            21 -> {
                // Rejects cyclic continuations, stores the work in one transaction and schedules it if needed.
                val cont = target as l1.j_2
                val workManagerImpl = cont.b
                // A continuation is cyclic when any of its own ids also appears among its
                // prerequisite ids.
                val hasCycles = run {
                    val idSet = HashSet<String>()
                    idSet.addAll(cont.d)
                    val prerequisiteIds = l1.j_2.q0(cont)
                    var cyclic = false
                    for (id in idSet) {
                        if (prerequisiteIds.contains(id)) {
                            cyclic = true
                            break
                        }
                    }
                    if (!cyclic) {
                        idSet.removeAll(cont.d)
                    }
                    cyclic
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($cont)")
                }
                val configuration = workManagerImpl.c
                val enqueueRunnable = kotlin.run {
                    val workDatabase = workManagerImpl.d
                    // Inserting the work and checking it share one transaction. If either throws,
                    // endTransaction runs without the success mark and everything rolls back.
                    workDatabase.beginTransaction()
                    try {
                        u1.e_2.a(workDatabase, configuration, cont)
                        val accepted = u1.b_2.a(cont)
                        workDatabase.setTransactionSuccessful()
                        accepted
                    } finally {
                        workDatabase.endTransaction()
                    }
                }
                // Scheduling runs only when the enqueue step reported that work was accepted.
                if (enqueueRunnable) {
                    l1.f_2.b(configuration, workManagerImpl.d, workManagerImpl.f)
                }
                Unit
            }
            22 -> {
                // Cancels all scheduled jobs, deletes all work in one transaction and reschedules eligible work.
                val wmImpl = target as androidx.work.impl.b_2
                kotlin.run {
                    val workDatabase = wmImpl.d
                    val context = wmImpl.b
                    // On API 34 and above a second scheduler is cleared as well as the job
                    // scheduler.
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        o1.a_2.b(context).cancelAll()
                    }
                    val jobScheduler = context.getSystemService("jobscheduler") as android.app.job.JobScheduler?
                    val jobInfos = o1.c_2.e(context, jobScheduler)
                    // A null or empty job list means there is nothing to cancel.
                    if (jobInfos != null && jobInfos.isNotEmpty()) {
                        for (jobInfo in jobInfos) {
                            o1.c_2.b(jobScheduler, jobInfo.id)
                        }
                    }
                    val workSpecDao = workDatabase.g()
                    val roomDatabase = workSpecDao.a
                    // Room forbids starting a blocking transaction from inside a suspending one.
                    roomDatabase.assertNotSuspendingTransaction()
                    val stmtPool = workSpecDao.l
                    val supportSQLiteStatement = stmtPool.a()
                    try {
                        roomDatabase.beginTransaction()
                        try {
                            supportSQLiteStatement.n()
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } finally {
                        // The statement goes back to the pool even when executing it throws.
                        stmtPool.c(supportSQLiteStatement)
                    }
                }
                // Rescheduling runs after the deletion has committed, so it sees the emptied
                // tables.
                l1.f_2.b(wmImpl.c, wmImpl.d, wmImpl.f)
                Unit
            }
            23 -> (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity).applicationContext as com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
            24 -> {
                (target as DueDateCalendarViewFragment).use24HourFormat = DateFormat.is24HourFormat((target as DueDateCalendarViewFragment).context)
            }
            25 -> AdConsentManager.create(target as AdConsentManager)
            26 -> {
                val frag = target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskMenuFragment
                // Any failure here is printed and swallowed, so a delete click never crashes the
                // menu.
                try {
                    AnalyticsUtils.logEvent("editor_delete_btn_click", "editor_delete_btn_click")
                    val mClickListener = frag.deleteListener
                    // With no listener set, the menu is still dismissed but nothing is deleted.
                    if (mClickListener != null) {
                        val taskFullData = frag.taskData
                        val editTaskFragment = mClickListener.o as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
                        editTaskFragment.onDelete?.invoke(taskFullData)
                        editTaskFragment.dismiss()
                    }
                    frag.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            27 -> (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.BottomSheetImageFragment).dismiss()
            28 -> {
                // Inflates the image preview layout and checks that every required view is present.
                val activity = target as ImagePreviewActivity
                val inflated = activity.layoutInflater.inflate(2131558434, null, false)
                // missingId always holds the id being checked, so the error names the first absent
                // view in this order.
                var missingId = 2131361919
                if ((ViewBindings.findChildViewById<View>(inflated, 2131361919) as MaterialTextView?) != null) {
                    missingId = 2131362144
                    if ((ViewBindings.findChildViewById<View>(inflated, 2131362144) as ConstraintLayout?) != null) {
                        missingId = 2131362196
                        if ((ViewBindings.findChildViewById<View>(inflated, 2131362196) as AppCompatImageView?) != null) {
                            missingId = 2131362198
                            val topView = ViewBindings.findChildViewById<View>(inflated, 2131362198) as View?
                            if (topView != null) {
                                missingId = 2131362413
                                val viewPager = ViewBindings.findChildViewById<View>(inflated, 2131362413) as ViewPager2?
                                if (viewPager != null) {
                                    missingId = 2131362427
                                    val rvThumbnails = ViewBindings.findChildViewById<View>(inflated, 2131362427) as RecyclerView?
                                    if (rvThumbnails != null) {
                                        missingId = 2131363143
                                        if ((ViewBindings.findChildViewById<View>(inflated, 2131363143) as AppCompatImageView?) != null) {
                                            missingId = 2131363144
                                            val bottomView = ViewBindings.findChildViewById<View>(inflated, 2131363144) as View?
                                            if (bottomView != null) {
                                                missingId = 2131363153
                                                if ((ViewBindings.findChildViewById<View>(inflated, 2131363153) as ConstraintLayout?) != null) {
                                                    val imgPreviewRoot = inflated as ConstraintLayout
                                                    return ActivityImagePreviewBinding(
                                                        imgPreviewRoot,
                                                        topView,
                                                        viewPager,
                                                        rvThumbnails,
                                                        bottomView,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is absent; the message includes that view's
                // resource name.
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
            }
            else -> {
                // Inflates the image show layout and checks that its fragment container is present.
                val activity = target as ImageShowActivity
                val inflated = activity.layoutInflater.inflate(2131558435, null, false)
                // The layout must contain the fragment container or building the binding fails
                // here.
                if ((ViewBindings.findChildViewById<View>(inflated, 2131362345) as FragmentContainerView?) == null) {
                    throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131362345))
                }
                PlaceholderBinding(inflated as ConstraintLayout)
            }
        }
    }
}

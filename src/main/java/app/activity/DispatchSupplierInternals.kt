// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from DispatchSupplier.kt: the imports only these branches used, then branches of
// DispatchSupplier.invoke (`when (kind)`): 5 NavBackStackEntry.savedStateHandle, 7 NavHostFragment's
// NavController setup, 9 navigation, 12 and 15 androidx.sqlite framework helper, 13 savedstate
// Recreator, 16 SavedStateHandlesProvider, 19 the Room-generated AppDb_Impl dao initializer (AppDb_Impl
// now holds it inline), 21 and 22 WorkManager enqueue / force-stop, 25 the ads module's consent
// initializer.
package app.activity

import androidx.lifecycle.Y_2
import androidx.lifecycle.c0_2

            5 -> {
                val backStackEntry = target as C0.g_2
                val entryImpl = backStackEntry.u
                // Kind 5 returns the SavedStateHandle of a back stack entry. Two checks come
                // first: the impl's b flag must be true, and its lifecycle state must not be
                // DESTROYED. So the handle is only reachable between joining the back stack and
                // being destroyed, and each failing case throws its own message.
                if (!entryImpl.b) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                            "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                            "reaches the CREATED state).",
                    )
                }
                // The lifecycle is cast to x_2 and its state field d is compared against DESTROYED
                // only; every other state passes this check.
                if ((entryImpl.l as androidx.lifecycle.x_2).d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.",
                    )
                }
                (Y3.e_2.n(entryImpl.c as C0.g_2, (entryImpl.n as Lazy<*>).value as Y_2).a(F0.c_2::class) as F0.c_2).a
            }

            7 -> {
                // Creates the fragment's NavHostController, registers its navigators and restores saved navigation state.
                val frag = target as androidx.navigation.fragment.NavHostFragment
                // An unattached fragment has no context, so building the controller that early
                // throws here.
                val context = frag.context ?: throw IllegalStateException(
                    "NavController cannot be created before the fragment is attached",
                )
                val controller: NavController = NavHostController(context)
                val impl = controller.b
                val lifecycleObserver = impl.q
                val navigatorProvider = impl.r
                // The observer moves from the previous owner m, if there is one, to this fragment.
                // The inequality check stops it being added twice when the owner is unchanged.
                if (frag != impl.m) {
                    impl.m?.lifecycle?.b(lifecycleObserver)
                    impl.m = frag
                    frag.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = frag.viewModelStore
                // The store may be swapped only while f is empty; this matches the message that it
                // must be set before setGraph. If f is not empty, a differing store throws, and an
                // equal store skips the whole block.
                if (impl.n != k1.v_2.K(viewModelStore)) {
                    if (!impl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    impl.n = k1.v_2.K(viewModelStore)
                }
                // Two navigators are added to the provider: f_2 with the child fragment manager,
                // then k_2, which also takes a container id.
                navigatorProvider.a(E0.f_2(frag.requireContext(), frag.childFragmentManager))
                val containerContext = frag.requireContext()
                val containerFragmentManager = frag.childFragmentManager
                val containerId = frag.id
                // A fragment id of 0 or -1 is not used as the container; the fixed id is passed in
                // its place.
                navigatorProvider.a(
                    E0.k_2(
                        containerContext,
                        containerFragmentManager,
                        if (containerId == 0 || containerId == -1) 2131362702 else containerId,
                    ),
                )
                val navState = frag.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                // Restoring runs only when a bundle was saved under this key. When navState is
                // null, none of the d, e, k or l_2 state below is touched.
                if (navState != null) {
                    // The class loader is set before any parcelable list is read, so the Bundles
                    // inside the back stack lists can be unparcelled.
                    navState.setClassLoader(controller.a.getClassLoader())
                    val lastNavigatorStates = impl.l_2
                    // Each optional key maps to null when it is absent. A key that is present but
                    // holds a null or wrongly typed value throws IllegalArgumentException instead.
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
                    // l_2 is emptied before it is refilled below, so only stacks from this bundle
                    // remain in it.
                    lastNavigatorStates.clear()
                    // Both arrays are required together and are read as parallel lists: the
                    // destination id at position i pairs with the string at position i. For
                    // example, dest ids [10, 20] and strings ["a", ""] give k[10] = "a" and k[20]
                    // = null, because an empty entry is stored as null.
                    if (navState.containsKey("android-support-nav:controller:backStackDestIds") &&
                        navState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackDestIds'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                        val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackIds'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                        var index = 0
                        // backStackIds is read by position, so this loop relies on that list being
                        // at least as long as the id array.
                        for (destId in backStackDestIds) {
                            impl.k[destId] = if (backStackIds[index] != "") backStackIds[index] else null
                            index++
                        }
                    }
                    if (navState.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackStates = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: throw IllegalArgumentException("No valid saved state was found for the key 'android-support-nav:controller:backStackStates'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
                        // Each saved id names its own key, formed from the prefix plus the id, and
                        // ids without such a key are skipped. Each Bundle in that key's list
                        // becomes an h_2 added at the end, so the deque keeps the saved order.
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
                    // The flag is read twice with opposite defaults to tell an absent key from a
                    // stored false. The results false (default false) and true (default true) mean
                    // the key is missing, which gives null. Any other pair means the first read is
                    // the stored value. Null then becomes false on the controller, so an absent
                    // key and a stored false end the same.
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
                // This registers under the same key that was just read, and it does so after the
                // restore above has used the old bundle.
                frag.savedStateRegistry.c(
                    "android-support-nav:fragment:navControllerState",
                    E0.o_2(controller, 0),
                )
                // A saved graph id overwrites p before the check below. After a save, the graph in
                // state is therefore chosen over the one in the fragment's arguments.
                val savedStartGraph = frag.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (savedStartGraph != null) {
                    frag.p = savedStartGraph.getInt("android-support-nav:fragment:graphId")
                }
                frag.savedStateRegistry.c(
                    "android-support-nav:fragment:graphId",
                    E0.o_2(frag, 1),
                )
                // A nonzero p inflates that graph with null start arguments. Otherwise the graph
                // id and start arguments come from the fragment's arguments. No arguments, or a
                // graph id of 0, sets no graph at all. Example: p = 0 and an argument graph id of
                // 5 inflate graph 5 with the start arguments.
                val explicitGraphId = frag.p
                val inflater = controller.h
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

            9 -> C0.r(target as String, null, null)

            /**
             * Kind 12 passes ":memory:", SQLite's name for an in-memory database, to g on the
             * target.
             */
            12 -> (target as t1.r).g(":memory:")

            13 -> {
                // Attaches the recreation observer to the owner's lifecycle.
                val owner = target as T0.g_2
                owner.lifecycle.a(T0.b_2(owner, 0))
                Unit
            }

            15 -> {
                // Opens the framework helper, in the no-backup directory when requested.
                val config = target as X0.e_2
                val context = config.n
                val name = config.o
                // The no-backup directory is used only when a name exists and q is true; the
                // absolute path is built from it. Otherwise config.o goes to the helper unchanged,
                // null included.
                val delegate: SQLiteOpenHelper = if (name != null && config.q) {
                    val path = File(context.getNoBackupFilesDir(), name).getAbsolutePath()
                    androidx.sqlite.db.framework.a_2(context, path, F1.b_2(12), config.p, config.r)
                } else {
                    androidx.sqlite.db.framework.a_2(context, config.o, F1.b_2(12), config.p, config.r)
                }
                // Write-ahead logging follows config.t and is set before the helper is returned.
                delegate.setWriteAheadLoggingEnabled(config.t)
                delegate
            }

            16 -> androidx.lifecycle.v_2.f(target as c0_2)

            19 -> AppDb_Impl.createDao(target as AppDb_Impl)

            21 -> {
                // Rejects cyclic continuations, stores the work in one transaction and schedules it if needed.
                val cont = target as l1.j_2
                val workManagerImpl = cont.b
                // The continuation's own ids d go into a set, and any of them found among q0's ids
                // marks a cycle. For example, d = {A} with A in the prerequisites makes this true,
                // and the code throws before anything is written.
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
                // Inserting the work and computing whether it was accepted share one transaction.
                // If either step throws, setTransactionSuccessful is skipped, and endTransaction
                // in finally then ends the transaction without marking it successful.
                val enqueueRunnable = kotlin.run {
                    val workDatabase = workManagerImpl.d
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
                // Scheduling runs only after the transaction has ended without an exception, and
                // only when the result was true.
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
                    // The SDK 34 branch runs only on API 34 and above. After it, each job returned
                    // by o1.c_2.e is passed by id to o1.c_2.b; a null or empty list skips the
                    // loop.
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        o1.a_2.b(context).cancelAll()
                    }
                    val jobScheduler = context.getSystemService("jobscheduler") as android.app.job.JobScheduler?
                    val jobInfos = o1.c_2.e(context, jobScheduler)
                    if (jobInfos != null && jobInfos.isNotEmpty()) {
                        for (jobInfo in jobInfos) {
                            o1.c_2.b(jobScheduler, jobInfo.id)
                        }
                    }
                    val workSpecDao = workDatabase.g()
                    val roomDatabase = workSpecDao.a
                    // The blocking statement is refused inside a suspending transaction. The
                    // statement borrowed from pool l is handed back in the outer finally, even
                    // when the transaction throws.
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
                        stmtPool.c(supportSQLiteStatement)
                    }
                }
                // Rescheduling runs after the delete, with the same three arguments that kind 21
                // uses for scheduling.
                l1.f_2.b(wmImpl.c, wmImpl.d, wmImpl.f)
                Unit
            }

            /**
             * Kind 25 passes the target, cast to AdConsentManager, to AdConsentManager.create and
             * returns its result.
             */
            25 -> AdConsentManager.create(target as AdConsentManager)

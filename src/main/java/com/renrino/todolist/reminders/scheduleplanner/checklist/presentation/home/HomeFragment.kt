package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.TaskActionRunner
import app.editor.listeners.HomeFragmentHandler
import app.editor.listeners.PopupController
import app.callbacks.MultiTypeCallback
import app.home.HomeActionHandler
import app.home.HomeAdCallback
import app.home.HomeListUpdateHandler
import app.home.HomeTaskActionHandler
import app.home.SwipeTouchListener
import app.main.PermissionHelper
import app.ui.binding.MainScreenBinding
import com.bumptech.glide.d_2
import com.example.ads_module.presentation.AdViewModel
import com.google.android.material.snackbar.Snackbar
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Sort
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus.SwipeRecyclerViewEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseSpInitializer
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler.SwipeLayout
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.CongratulationMsgFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import serialization.GsonSerializer

/**
 * The main screen: category chips on top, the open tasks of the chosen category below, sorted
 * by the saved order. The kind-numbered handlers in app.home and app.editor.listeners do the
 * work of each control.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<MainScreenBinding>(MainScreenBinding::inflate) {

    /** Injected by Hilt_HomeFragment. */
    lateinit var homeCategoryListAdapter: HomeCategoryListAdapter

    /** Injected by Hilt_HomeFragment. */
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository

    val adViewModel: AdViewModel by activityViewModels()

    val mainApp: MainApp
        get() = requireActivity().application as MainApp

    val categoryAdapter: HomeCategoryListAdapter
        get() = homeCategoryListAdapter

    val fragmentHomeCategoryListAdapter: HomeCategoryListAdapter
        get() = homeCategoryListAdapter

    /** The categories shown as chips, in adapter order. */
    val taskList: MutableList<Any> = ArrayList()

    var selectedCategory: CategoryTableEntity? = null

    /** The order of the task list; saved under SORT_BY. */
    var sortOrder: Sort = Sort.MOST_RECENT

    var sort: Sort
        get() = sortOrder
        set(value) {
            sortOrder = value
        }

    /** False once the notification banner was closed on this screen. */
    var isActivityReady: Boolean = true

    /** False once the enable-notifications banner was closed on this screen. */
    var isTaskListVisible: Boolean = true

    /** True for two seconds after the first back press, when a second one exits. */
    var isPendingRefresh: Boolean = false

    /** The menu popup's binding, built on first use. */
    val adLoaderLazy: Lazy<Any> = lazy { HomeActionHandler(this, 0).invoke() }

    /** The menu popup, built on first use around adLoaderLazy's binding. */
    val cacheLazy: Lazy<PopupController> = lazy { HomeActionHandler(this, 3).invoke() as PopupController }

    private var observingTasks = false

    override fun initViews() {
        val binding = binding
        // The category to show again when a screen brings the user back (BaseFragment.buildArguments).
        readArguments()
        sortOrder = readSortOrder()

        homeTaskListAdapter = HomeTaskListAdapter(requireContext())
        homeTaskListAdapter.onTaskClick = HomeFragmentHandler(this, 3)
        homeTaskListAdapter.onDoneClick = HomeListCallback(this, 0)
        homeTaskListAdapter.onPinClick = { task, position ->
            if (task != null) HomeTaskActionHandler(this, 0).invoke(task, position)
        }
        homeTaskListAdapter.onTaskLongClick = { task, position ->
            if (task != null) HomeTaskActionHandler(this, 1).invoke(task, position)
        }

        homeCategoryListAdapter.listener = HomeTaskActionHandler(this, 2)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = homeCategoryListAdapter

        binding.swipeList.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeList.adapter = homeTaskListAdapter
        // A fling to the right shows the previous category, one to the left the next.
        SwipeTouchListener(requireContext(), binding.swipeList, HomeActionHandler(this, 1), HomeActionHandler(this, 2))

        binding.progressBar.makeVisible()
        loadBanner()

        binding.toolbar.icon.setClickAction { HomeListUpdateHandler(this, binding, 1).invoke(it) }
        binding.headerItem.icon.setClickAction { HomeFragmentHandler(this, 1).invoke(it) }
        binding.thumbnail.setClickAction { HomeFragmentHandler(this, 2).invoke(it) }
        binding.completedTask.setClickAction { findNavController().navigate(R.id.completeTaskFragment, buildArguments()) }
        binding.iconStart.setClickAction { HomeFragmentHandler(this, 6).invoke(it) }
        binding.iconEnd.setClickAction { HomeFragmentHandler(this, 5).invoke(it) }
        binding.closeButton.setClickAction { HomeFragmentHandler(this, 4).invoke(true) }

        if (!isActivityReady || PermissionHelper.hasNotificationPermission(requireContext())) binding.notificationBanner.makeGone()
        if (!isTaskListVisible || settingsViewModel.isBannerDismissed()) {
            binding.enableNotificationsBanner.makeGone()
        }

        // The chips are Bookmark, All and the named categories (the empty slots stay out).
        taskViewModel.getAllCategoriesWithoutEmptyName.observe(viewLifecycleOwner) { categories ->
            HomeListUpdateHandler(this, binding, 0).invoke(categories.orEmpty().filterNotNull())
        }
        taskViewModel.completedTask.observe(viewLifecycleOwner) { completed ->
            HomeFragmentHandler(this, 9).invoke(completed)
        }
        addBackPressedCallback(BackPressHandler(this))
        // The intro's steps open and close the first row's swipe menu (onSwipeRecyclerViewEvent).
        d_2.registerEvents(this)
    }

    /**
     * The banner in the footer panel, through the ads module: a loaded one is shown there
     * (MultiTypeCallback 8); skipped (premium, offline, no consent, switched off) or failed, its
     * container hides (HomeAdCallback 2 and 3) and the list carries on.
     */
    private fun loadBanner() {
        val footer = binding.footerPanel
        val context = requireContext()
        val banner = mainApp.adsIds.homeBanner
        val config = adViewModel.remoteConfigModel.adConfigModel.homeBanner
        banner.canRequestAd = android.support.v4.media.session.a_2.hasNetwork(context)
        banner.remoteConfig = config.show
        config.id?.takeIf { it.isNotBlank() }?.let { banner.adUnitId = it }
        adViewModel.loadBanner(
            banner, context, footer.adViewContainer, settingsViewModel.isPremium(),
            HomeAdCallback(footer, 2),
            { id, ads -> MultiTypeCallback(footer, 8).invoke(id, ads) },
            HomeAdCallback(footer, 3)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observingTasks = false
        d_2.unregisterEvents(this)
    }

    /** The intro's delete step opens the first row's swipe menu (true); its pin step closes it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwipeRecyclerViewEvent(event: SwipeRecyclerViewEvent) {
        val row = binding.swipeList.findViewHolderForAdapterPosition(0)?.itemView as? SwipeLayout ?: return
        if (event.isDeletedClick) row.rightMenuView?.let { row.open(it, true) } else row.close(true)
    }

    private fun readSortOrder(): Sort {
        val json = context?.getSharedPreferences(requireContext().packageName, android.content.Context.MODE_PRIVATE)
            ?.getString("SORT_BY", null) ?: return Sort.MOST_RECENT
        return GsonSerializer().fromJson(Sort::class.java, json) ?: Sort.MOST_RECENT
    }

    /**
     * Starts listening to the open tasks once per view; each change refilters the list.
     */
    fun observeUncompletedTasks() {
        if (observingTasks) {
            selectedCategory?.let { filterTasksByCategory(it) }
            return
        }
        observingTasks = true
        val onTasks = HomeListCallback(this, 1)
        taskViewModel.uncompletedTasks.observe(viewLifecycleOwner) { onTasks(it) }
    }

    /**
     * Shows the open tasks of category in the saved order. "All" shows every task and "Bookmark"
     * the bookmarked ones.
     */
    fun filterTasksByCategory(category: CategoryTableEntity) {
        val tasks = items.filterIsInstance<TaskFullData>()
        val filtered = when (category.categoryName) {
            "All" -> tasks
            "Bookmark" -> tasks.filter { it.taskTableEntity.isBookmarked }
            else -> tasks.filter { it.taskTableEntity.categoryId == category.categoryId }
        }
        taskViewModel.updateTaskData(filtered, sortOrder) { sorted -> showTasks(sorted) }
    }

    fun filterByCategory(category: CategoryTableEntity) = filterTasksByCategory(category)

    fun showTasks(tasks: List<TaskFullData>) {
        if (!isAdded) return
        val binding = binding
        logMessage("HomeFragment->showTasks: ${tasks.size}")
        homeTaskListAdapter.setItems(tasks)
        binding.progressBar.makeGone()
        binding.countText.text = tasks.size.toString()
        // The list stays shown when empty: it still takes the fling that changes category.
        if (tasks.isEmpty()) {
            binding.emptyState.root.makeVisible()
        } else {
            binding.emptyState.root.makeGone()
        }
    }

    /**
     * Called when a chip is tapped or a swipe moves the selection.
     */
    fun selectCategory(category: CategoryTableEntity, position: Int) {
        logMessage("HomeFragment->selectCategory: ${category.categoryName} at $position")
        selectedCategory = category
        lastSelectedCategory = category
        isCategorySelected = true
        updateCategoryHeader(category)
        filterTasksByCategory(category)
    }

    fun updateCategoryHeader(category: CategoryTableEntity) {
        binding.titleText.text =
            if (category.categoryName == "All") getString(R.string.home_all) else category.categoryName
    }

    /**
     * A horizontal swipe on the list moves to the next (true) or previous (false) category.
     */
    fun onSwipeCategory(next: Boolean) {
        // The chips as shown: closing the filter bar takes Bookmark out of them.
        val chips = categoryAdapter.getItemList()
        if (chips.isEmpty()) return
        val current = chips.indexOfFirst { it.categoryName == selectedCategory?.categoryName }
        val target = (if (next) current + 1 else current - 1).coerceIn(0, chips.size - 1)
        if (target == current) return
        val category = chips[target]
        categoryAdapter.setSelectedPosition(target)
        binding.recyclerView.smoothScrollToPosition(target)
        selectCategory(category, target)
    }

    /**
     * Offers the notification permission when it is missing.
     */
    fun requestNotificationPermission() {
        HomeActionHandler(this, 4).invoke()
    }

    /**
     * The task was deleted: offers to undo it for a few seconds.
     */
    fun showDeleteDialog(task: TaskFullData) {
        val root = view ?: return
        Snackbar.make(root, getString(R.string.cf_deleted), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.undo)) { TaskActionRunner(8, task, this).invoke() }
            .show()
    }

    /**
     * After the list lost its last task, the ad moves back to its empty-list place.
     */
    fun updateAdPlacement() {
        val binding = binding
        if (homeTaskListAdapter.items.isEmpty()) {
            binding.actionPanel.root.makeVisible()
            binding.footerPanel.root.makeGone()
        } else {
            binding.actionPanel.root.makeGone()
            binding.footerPanel.root.makeVisible()
        }
    }

    /**
     * After a task is done: the first time, a short congratulation sheet.
     */
    suspend fun handleOnTaskDoneClick() {
        delay(300L)
        if (!isAdded || settingsViewModel.isCongratsShown()) return
        val sheet = CongratulationMsgFragment::class.java.newInstance()
        showBottomSheetSafely(sheet, sheet.javaClass.simpleName)
    }

    /**
     * Tasks have loaded. The first time (ShowcasePreferences), the intro spotlight opens over the
     * first task row, and back stays held until its last step; otherwise back is handled again.
     */
    suspend fun handleOnLoadSuccess() {
        delay(300L)
        val preferences = ShowcaseSpInitializer(requireContext()).invoke()
        val row = view?.let { binding.swipeList.findViewHolderForAdapterPosition(0)?.itemView }
        if (row == null || preferences.isIntroShown) {
            app.presentation.NotificationConstants.isActive = false
            return
        }
        preferences.isIntroShown = true
        // The row's bounds in the activity's content, where the showcase screen's content also lies.
        val target = Rect()
        row.getDrawingRect(target)
        requireActivity().findViewById<ViewGroup>(android.R.id.content)!!.offsetDescendantRectToMyCoords(row, target)
        val steps = arrayListOf(ShowcaseModel(getString(R.string.showcase_delete_step), target), ShowcaseModel(getString(R.string.showcase_pin_step), target))
        startActivity(Intent(requireContext(), ShowcaseActivity::class.java).putParcelableArrayListExtra("EXTRAS_SHOWCASES", steps))
    }
}

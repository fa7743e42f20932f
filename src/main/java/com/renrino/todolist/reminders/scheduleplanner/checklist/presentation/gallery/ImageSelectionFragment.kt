/*
 * Lets the user browse on-device images grouped by album and pick some. The host activity's
 * AlbumViewModel holds both the album list and the current picks. On each resume the fragment
 * either starts a cursor loader that posts albums into that view model, or it opens a permission
 * sheet whose grant callback starts the same loader. Album emissions go through selectAlbum, which
 * hands the chosen album's images and the existing picks to the injected adapter. Changes to the
 * picks go through updateUi, which switches the header between album mode and selected-count mode.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.Manifest
import android.content.res.ColorStateList
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import app.callbacks.MultiTypeCallback
import app.gallery.AlbumViewModel
import app.gallery.ImageSelectAdapter
import app.gallery.ImageSelectionActions
import app.loader.AlbumLoaderCallbacks
import app.main.PermissionHelper
import app.wrapper.TaggedDelegate

import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.PermissionType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.AlbumWithImages
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AlbumRepoImpl
import app.ui.binding.FragmentImageSelectionBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.permissions.GenericPermissionBottomFragment

import javax.inject.Inject
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class ImageSelectionFragment : Hilt_ImageSelectionFragment(0) {
    val binding by c_2.viewBinding(this, FragmentImageSelectionBinding::bind)

    @Inject
    lateinit var imageSelectionAdapter: ImageSelectAdapter

    /**
     * Mirrors the latest viewModel.albums emission; selectedIndex, the popup positions and
     * selectAlbum all index into it, so it is replaced whole rather than merged.
     */
    val albums = mutableListOf<AlbumWithImages>()
    /**
     * Scoped to the host activity, so the picks and album list outlive this fragment's view.
     */
    val viewModel: AlbumViewModel by activityViewModels()

    // The shown album's position, ticked in the album sheet
    var selectedIndex = 0
    /**
     * From Android 13 image reads need READ_MEDIA_IMAGES, and READ_EXTERNAL_STORAGE before that;
     * onResume and updateUi both check this one name.
     */
    private val permissionName =
        if (PermissionHelper.isAndroid13OrLater()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentStatusBarColor(R.color.background)
        binding.rvImages.adapter = imageSelectionAdapter
        logFirebaseEvent("all_photos_scr_shown", "all_photos_scr_shown")
        // Every change to the picks, including a value already held when observing starts,
        // rewrites the header and the Next button.
        viewModel.selectedImages.observe(viewLifecycleOwner) {
            updateUi(it)
        }
        // The spinner stays up until the first updateUi call, which is the only place that hides
        // it.
        binding.progressBar.makeVisible()
        // Every emission replaces the list and keeps the album the user chose while it is still
        // present, else jumps back to the first album.
        viewModel.albums.observe(viewLifecycleOwner) {
            // Read before clearing, because afterwards selectedIndex may point past the end of the
            // new list.
            val previous = albums.getOrNull(selectedIndex)
            albums.clear()
            albums.addAll(it)
            // Say "Camera" was second and the new list has it third: previous is "Camera" and
            // selectAlbum(2) runs. If it is gone, indexOfFirst gives -1 and coerceAtLeast turns
            // that into 0. A null name matches another null name.
            selectAlbum(
                if (previous == null) 0
                else albums.indexOfFirst { a -> a.albumName == previous.albumName }.coerceAtLeast(0)
            )
        }
        binding.apply {
            addBackPressedCallback {
                requireActivity().finish()
            }
            backArea.setClickAction {
                requireActivity().finish()
            }
            tvAlbumName.setClickAction {
                // With a single album there is nothing to switch to, so no popup opens.
                if (albums.size == 1) return@setClickAction Unit

                ListPopupWindow(requireContext()).apply {
                    // Rows follow the order of albums, so a clicked position is an index into
                    // albums; a null name shows as All Photos, as in the header.
                    setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_1,
                            albums.map { it.albumName ?: "All Photos" }
                        )
                    )
                    anchorView = tvAlbumName
                    // A modal popup takes outside touches to dismiss itself instead of passing
                    // them to the grid beneath.
                    isModal = true
                    setOnItemClickListener { _, _, position, _ ->
                        selectAlbum(position)
                        dismiss()
                    }
                }.show()
            }
            ivAlbumArrow.setClickAction {
                // The arrow re-dispatches a click to the album name, so both open the same popup.
                tvAlbumName.performClick()
            }
            // Next is the import: the actions' default kind finishes with the picks (at most 10).
            btnNext.setClickAction(ImageSelectionActions(8, this@ImageSelectionFragment))
            // Enters select mode: the select control hides, while the clear and cancel controls
            // and the image grid show.
            selectArea.setOnClickListener {
                it.isVisible = false
                clearSelectionArea.isVisible = true
                btnCancel.isVisible = true
                rvImages.isVisible = true
            }

            clearSelectionArea.setClickAction {
                // Unlike btnCancel, this also empties the view model's picks and passes an empty
                // list to updateUi, so the header and Next button go back to their empty state.
                ImageSelectionActions(0, this@ImageSelectionFragment)(it)
                selectArea.isVisible = true
                clearSelectionArea.isVisible = false
                btnCancel.isVisible = false
            }
            btnCancel.setClickAction {
                // Cancel touches only the adapter's picks; notifyDataSetChanged redraws every
                // cell, because any of them may have shown a tick.
                imageSelectionAdapter.selectedImages.clear()
                imageSelectionAdapter.notifyDataSetChanged()
                selectArea.isVisible = true
                clearSelectionArea.isVisible = false
                btnCancel.isVisible = false
            }
        }
    }

    fun updateUi(selected: List<*>) {
        // No picks means album mode (back, album name and arrow shown); otherwise selection mode
        // shows the clear control and a count, so three picks format selected_count with "3".
        val isEmpty = selected.isEmpty()
        binding.apply {
            progressBar.makeGone()
            context?.let {
                btnNext.setTextColor(getColorOrDefault(if (isEmpty) R.color.secondaryTextColor else R.color.white, it))
            }
            // When the fragment is detached, context is null and the tint is set to null instead
            // of a color.
            btnNext.backgroundTintList = context?.let {
                ColorStateList.valueOf(getColorOrDefault(if (isEmpty) R.color.muted_button_color else R.color.primaryColor, it))
            }
            backArea.isVisible = isEmpty
            ivBack.isVisible = isEmpty
            tvAlbumName.isVisible = isEmpty
            ivAlbumArrow.isVisible = isEmpty
            ivClearSelection.isVisible = !isEmpty
            clearSelectionArea.isVisible = !isEmpty
            tvSelectedCount.isVisible = !isEmpty
            if (isEmpty) tvSelectedCount.text = ""
            else tvSelectedCount.text = getString(R.string.selected_count, selected.size.toString())

            val hasPermission =
                context?.let { PermissionHelper.hasAllPermissions(it, listOf(permissionName)) }
            permissionLayout.isVisible = !hasPermission!!
            if (context?.let { PermissionHelper.hasAllPermissions(it, listOf(permissionName)) }!!) {
                // Only with the permission granted: an album whose adapter has no items hides Next
                // and shows the empty layout.
                if (imageSelectionAdapter.items.isEmpty()) {
                    btnNext.makeInvisible()
                    emptyLayout.makeVisible()
                } else {
                    btnNext.makeVisible()
                    emptyLayout.makeGone()
                }
            }
        }
    }

    /**
     * Expects i to be a valid index whenever albums is non-empty; callers pass a popup position,
     * 0, or an index already coerced. With no albums, only the visibility block runs: the empty
     * layout shows, and the grid and Next hide.
     */
    fun selectAlbum(i: Int) {
        if (albums.isNotEmpty()) {
            selectedIndex = i
            // The view model's picks are copied into the adapter before the items are swapped, so
            // ticks carry across albums.
            val existing = viewModel.selectedImages.value ?: ArrayList()
            imageSelectionAdapter.selectedImages.clear()
            imageSelectionAdapter.selectedImages.addAll(existing)
            imageSelectionAdapter.setItems(albums[i].images)
            binding.tvAlbumName.text = albums[i].albumName ?: "All Photos"
        }
        binding.apply {
            emptyLayout.isVisible = albums.isEmpty()
            permissionLayout.makeGone()
            rvImages.isVisible = albums.isNotEmpty()
            btnNext.isVisible = albums.isNotEmpty()
        }
        // Both handlers are assigned on every call, so the adapter gets them with the first album
        // emission rather than at view creation.
        imageSelectionAdapter.selectionListener = ImageSelectionActions(2, this)
        // Tapping an image opens the album sheet.
        imageSelectionAdapter.positionHandler = { showImageSheet() }
    }

    /**
     * Does nothing with no albums, since the sheet is handed selectedIndex as its position.
     */
    fun showImageSheet() {
        try {
            if (albums.isEmpty()) return
            // Reflective creation needs a public no-argument constructor; any exception here or
            // below is caught and only printed.
            val dialogFragment = BottomSheetImageFragment::class.java.newInstance()
            val existingFragment =
                childFragmentManager.findFragmentByTag(dialogFragment::class.java.simpleName)
            // Nothing is shown after state is saved, while detached or while the activity
            // finishes, because a fragment commit then can fail; each case only logs. Otherwise
            // the tag lookup stops a second copy while one is already added.
            when {
                isStateSaved -> {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                !isAdded -> {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                activity?.isFinishing == true -> {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                else -> {
                    existingFragment?.let {
                        if (it.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            showBottomSheetSafely(
                                dialogFragment,
                                dialogFragment::class.java.simpleName
                            )
                        }
                    } ?: run {
                        logMessage("showFragment:added once")
                        showBottomSheetSafely(
                            dialogFragment,
                            dialogFragment::class.java.simpleName
                        )
                    }
                }
            }
            (dialogFragment as BottomSheetImageFragment).apply {
                pos = selectedIndex
                multiTypeCallback = MultiTypeCallback(this@ImageSelectionFragment, 7)
                onImageSelect = {
                    imageSelectionAdapter.notifyDataSetChanged()
                    updateUi(imageSelectionAdapter.selectedImages)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPermissionSheet() {
        try {
            // Uses the same guard sequence as showImageSheet, with the permission sheet's class
            // name as the tag.
            val dialogFragment = GenericPermissionBottomFragment::class.java.newInstance()
            val existingFragment =
                childFragmentManager.findFragmentByTag(dialogFragment::class.java.simpleName)
            when {
                isStateSaved -> {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                !isAdded -> {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                activity?.isFinishing == true -> {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                else -> {
                    existingFragment?.let {
                        if (it.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            showBottomSheetSafely(
                                dialogFragment,
                                dialogFragment::class.java.simpleName
                            )
                        }
                    } ?: run {
                        logMessage("showFragment:added once")
                        showBottomSheetSafely(
                            dialogFragment,
                            dialogFragment::class.java.simpleName
                        )
                    }
                }
            }
            (dialogFragment as GenericPermissionBottomFragment).apply {
                permissionType = PermissionType.STORAGE
                notificationMode = false
                // A denial changes nothing here; only a grant loads the images.
                onDenied = {
                }
                onGranted = {
                    loadImages()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Starts the album cursor loader on the host activity
    fun loadImages() {
        // The host must be ImageShowActivity, or this cast throws ClassCastException, which
        // nothing here catches; the repository casts below likewise expect those exact types.
        val imageShowActivity = activity as ImageShowActivity
        val albumViewModel = imageShowActivity.viewModel
        val albumRepo = (albumViewModel.albumsUseCase.repository as TaggedDelegate).delegate as AlbumRepoImpl
        // Only onCreateLoader is overridden; every other callback goes to loaderCallbacks through
        // Kotlin delegation, whose onLoaded uses postValue, so the albums observer runs on the
        // main thread.
        val loaderCallbacks = AlbumLoaderCallbacks()
        loaderCallbacks.onLoaded = { albumViewModel.albums.postValue(it) }
        // initLoader reuses a live loader with this id and its data instead of requerying, so the
        // repeated calls from onResume are cheap. The first call builds a cursor over the
        // repository's uri and projection, with no selection or sort order.
        LoaderManager.getInstance(imageShowActivity).initLoader(
            378,
            null,
            object : LoaderManager.LoaderCallbacks<Cursor> by loaderCallbacks {
                override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
                    CursorLoader(albumRepo.context, albumRepo.uri, albumRepo.projection, null, null, null)
            }
        )
    }

    /**
     * Checked on every resume, so a permission granted elsewhere, for example in system settings,
     * loads images without showing the sheet again.
     */
    override fun onResume() {
        super.onResume()

        val context = context
        if (context != null && PermissionHelper.hasAllPermissions(context, listOf(permissionName))) {
            loadImages()
            return
        }
        showPermissionSheet()
    }
}

/**
 * Puts the color argument first over the Context extension, so updateUi can call it inside
 * binding.apply with the context last.
 */
private fun getColorOrDefault(colorResId: Int, context: android.content.Context): Int = context.getColorOrDefault(colorResId)

/*
 * Bottom sheet that lists album images to pick from. It shares AlbumViewModel with its host
 * activity, so the images it shows are the activity's. setupViews gives the recycler its adapter,
 * carries selectedPosition into it, observes images, routes picks and changes, and scrolls to the
 * selection. bottomSheetImagesAdapter is lateinit and must be assigned before setupViews runs.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import androidx.fragment.app.activityViewModels
import app.activity.ActionDispatcher
import app.activity.DispatchSupplier
import app.callbacks.MultiTypeCallback
import app.gallery.AlbumSelectAdapter
import app.gallery.AlbumViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentBottomSheetImageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetImageFragment : Hilt_BottomSheetImageFragment<FragmentBottomSheetImageBinding>(BottomSheetImageBindingInflater) {
    /**
     * Scoped to the activity, so this sheet and the activity see the same instance and the same
     * images.
     */
    private val albumViewModel: AlbumViewModel by activityViewModels()
    lateinit var bottomSheetImagesAdapter: AlbumSelectAdapter
    var multiTypeCallback: MultiTypeCallback? = null
    var selectedPosition: Int = 0
    /**
     * pos is another name for selectedPosition; writing either changes both.
     */
    var pos: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }
    /** Told after a choice was made in the sheet, before it closes. */
    var onImageSelect: (() -> Unit)? = null

    override fun setupViews() {
        // The sheet height comes from a dimension resource.
        setBehaviorHeight(R.dimen._375sdp)

        binding!!.recyclerView.apply {
            adapter = bottomSheetImagesAdapter
        }
        // The selection is copied into the adapter before images are observed, so the first bind
        // can already use it.
        bottomSheetImagesAdapter.selectedPosition = selectedPosition
        albumViewModel.images.observe(viewLifecycleOwner, ActionDispatcher(this, 26)::invoke)
        // A picked row goes to the caller's multiTypeCallback as (position, albums); then the
        // sheet closes.
        bottomSheetImagesAdapter.positionListener = MultiTypeCallback(this, 6)
        // onImageSelect runs first, then the dispatch that ends the sheet.
        bottomSheetImagesAdapter.changeListener = {
            onImageSelect?.invoke()
            DispatchSupplier<Unit>(this, 27)()
        }

        // With selectedPosition 5, row 5 is scrolled into view among whatever items the adapter
        // holds at this moment.
        binding!!.recyclerView.scrollToPosition(selectedPosition)
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import androidx.fragment.app.activityViewModels
import app.callbacks.MultiTypeCallback
import app.gallery.AlbumSelectAdapter
import app.gallery.AlbumViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentBottomSheetImageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetImageFragment : Hilt_BottomSheetImageFragment<FragmentBottomSheetImageBinding>(BottomSheetImageBindingInflater) {
    private val albumViewModel: AlbumViewModel by activityViewModels()
    lateinit var bottomSheetImagesAdapter: AlbumSelectAdapter
    var multiTypeCallback: MultiTypeCallback? = null
    var selectedPosition: Int = 0
    var pos: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }
    /** Told after a choice was made in the sheet, before it closes. */
    var onImageSelect: (() -> Unit)? = null

    override fun setupViews() {
        setBehaviorHeight(R.dimen._375sdp)

        binding!!.recyclerView.apply {
            adapter = bottomSheetImagesAdapter
        }
        // Passed before any items arrive, so the first bind already marks the current selection.
        bottomSheetImagesAdapter.selectedPosition = selectedPosition
        albumViewModel.images.observe(this@BottomSheetImageFragment.viewLifecycleOwner) {
            bottomSheetImagesAdapter.setItems(it)
        }
        // The caller is told type 1 with the adapter's selected position for a selection change.
        // Type 2 forwards a picked position. Both close the sheet.
        bottomSheetImagesAdapter.changeListener = {
            multiTypeCallback?.invoke(1, bottomSheetImagesAdapter.selectedPosition)
            onImageSelect?.invoke()
            dismiss()
        }
        bottomSheetImagesAdapter.positionListener = { position, _ ->
            multiTypeCallback?.invoke(2, position)
            onImageSelect?.invoke()
            dismiss()
        }

        binding!!.recyclerView.scrollToPosition(selectedPosition)
    }
}

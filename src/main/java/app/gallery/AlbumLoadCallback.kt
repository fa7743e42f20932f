package app.gallery

import android.view.View
import app.ui.binding.BottomSheetRecyclerLayoutBinding

/**
 * Album cover load result: kind 0 shows the loaded cover, any other kind hides the empty one.
 */
class AlbumLoadCallback(
    private val adapter: AlbumSelectAdapter,
    private val binding: BottomSheetRecyclerLayoutBinding,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        binding.albumCover.visibility = if (kind == 0) View.VISIBLE else View.INVISIBLE
    }
}

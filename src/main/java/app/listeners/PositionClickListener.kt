package app.listeners

import android.view.View
import app.gallery.AlbumSelectAdapter
import app.gallery.ImageSelectAdapter
import taskui.BaseBindingAdapter

/**
 * A row control tapped at position. Kind 1 picks that album in an AlbumSelectAdapter, kind 2
 * opens that image of an ImageSelectAdapter in the preview.
 */
class PositionClickListener(
    private val position: Int,
    private val kind: Int,
    private val adapter: BaseBindingAdapter<*, *>
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val albums = adapter as AlbumSelectAdapter
                albums.selectedPosition = position
                albums.positionListener?.invoke(position, albums.items)
                albums.changeListener?.invoke()
            }
            else -> (adapter as ImageSelectAdapter).positionHandler?.invoke(position)
        }
    }
}

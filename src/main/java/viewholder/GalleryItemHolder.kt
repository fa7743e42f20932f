package viewholder

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the attachment strip, as its click actions see it: only its adapter position is read.
 */
typealias GalleryItemHolder = RecyclerView.ViewHolder

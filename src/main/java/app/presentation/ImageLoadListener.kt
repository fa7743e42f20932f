package app.presentation

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.DataSource

class ImageLoadListener(
    val errorCallback: (() -> Unit)?,
    val imageView: ImageView,
    val successCallback: (() -> Unit)?
) {
    /**
     * resource must be a Drawable or null, otherwise the cast throws ClassCastException.
     */
    fun onImageLoaded(resource: Any?, model: Any, dataSource: DataSource) {
        // Validate resource type
        val drawable = resource as Drawable?

        // Configure image view
        imageView.apply {
            scaleType = ImageView.ScaleType.FIT_XY
            // The view's existing params are changed in place and assigned back, so layoutParams
            // must already be set.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // Execute success callback
        successCallback?.invoke()
    }
}

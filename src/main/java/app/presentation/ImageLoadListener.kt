package app.presentation

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    val errorCallback: (() -> Unit)?,
    val imageView: ImageView,
    val successCallback: (() -> Unit)?
) : RequestListener<Drawable> {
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
    /**
     * Runs errorCallback and returns false, so Glide still applies its error drawable.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        errorCallback?.invoke()
        return false
    }

    /**
     * Returns false so Glide still sets the drawable on the view after onImageLoaded.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onImageLoaded(resource, model, dataSource)
        return false
    }
}

package app.presentation

import android.widget.ImageView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Both option sets are built once and shared by every load.
 */
object ImageLoader {
    val centerCropOptions = RequestOptions()
        .centerCrop()

    val fitCenterOptions = RequestOptions()
        .fitCenter()

    /**
     * Loads an image into the provided ImageView using Glide with center crop strategy.
     *
     * @param imageView Target ImageView for image loading
     * @param data Source of the image
     * @param onLoadError Optional callback run when the load fails
     * @param onLoadSuccess Optional callback run once the image is ready
     */
    fun loadImage(
        imageView: ImageView,
        data: Any,
        onLoadError: (() -> Unit)?,
        onLoadSuccess: (() -> Unit)?
    ) {
        // Only this method passes an ImageLoadListener, so the fill-parent resize and
        // onLoadSuccess apply to these loads alone.
        Glide.with(imageView.context)
            .load(data)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(ImageLoadListener(onLoadError, imageView, onLoadSuccess))
            .apply(centerCropOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * Loads an image into the provided ImageView using Glide.
     *
     * @param imageView Target ImageView for image loading
     * @param data String source of the image
     */
    fun loadImageUrl(
        imageView: ImageView,
        data: String
    ) {
        // Same disk cache setting and transition as loadImage, but with fitCenterOptions and no
        // listener.
        Glide.with(imageView.context)
            .load(data)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(fitCenterOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

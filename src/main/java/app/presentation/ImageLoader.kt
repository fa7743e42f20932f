package app.presentation

import android.widget.ImageView

import com.bumptech.glide.Glide

import Z1.h_2
import Z1.l
import Z1.s_2
import i2.e_2

/**
 * Both option sets are built once and shared by every load.
 */
object ImageLoader {
    val centerCropOptions = e_2()
        .j()
        .e()
        .r(l.d, h_2()) as e_2

    val fitCenterOptions = e_2()
        .j()
        .e()
        .l( l.b , s_2(),true) as e_2

    /**
     * Loads an image into the provided ImageView using Glide with center crop strategy.
     *
     * @param imageView Target ImageView for image loading
     * @param data Source of the image
     * @param onLoadError Optional callback kept by the load listener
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
            .diskCacheStrategy(S1.i_2.b)
            .A(ImageLoadListener(onLoadError, imageView, onLoadSuccess))
            .apply(centerCropOptions)
            .transition(b2.b_2().apply { n = i4.c_2(22, false) })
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
            .diskCacheStrategy(S1.i_2.b)
            .apply(fitCenterOptions)
            .transition(b2.b_2().apply { n = i4.c_2(22, false) })
            .into(imageView)
    }
}

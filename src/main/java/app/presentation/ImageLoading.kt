package app.presentation

import android.widget.ImageView

/**
 * Loads path into this view, center-cropped. callback runs once the image is shown and onFail
 * when it cannot be loaded.
 */
fun ImageView.loadImage(path: Any?, callback: (() -> Any?)?, onFail: (() -> Any?)?) {
    ImageLoader.loadImage(
        this,
        path ?: "",
        onFail?.let { fail -> { fail(); Unit } },
        callback?.let { done -> { done(); Unit } }
    )
}

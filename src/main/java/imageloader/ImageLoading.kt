/*
 * Re-exports app.presentation.loadImage as this package's ImageView extension, arguments
 * unchanged.
 */
package imageloader

import android.widget.ImageView
import app.presentation.loadImage as load

fun ImageView.loadImage(path: Any?, callback: (() -> Any?)?, onFail: (() -> Any?)?) = load(path, callback, onFail)

/*
 * Java sees this as TimeFormats.loadTimeFormat, which forwards unchanged to prefs.checkTimeFormat.
 */
@file:JvmName("TimeFormats")

package timeformat

import android.content.Context
import prefs.checkTimeFormat

fun loadTimeFormat(
    context: Context,
    host: Any?,
    onSystemDefault: () -> Unit,
    onFormatSelected: (Boolean) -> Unit
) = checkTimeFormat(context, host, onSystemDefault, onFormatSelected)

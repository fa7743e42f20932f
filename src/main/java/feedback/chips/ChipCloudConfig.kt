package feedback.chips

import android.graphics.Color
import com.example.mychipcloud.ChipCloud.SelectMode

/**
 * Look and selection behaviour of the feedback chips. Sizes are in pixels, the text size in sp.
 */
class ChipCloudConfig {
    var backgroundColor: Int = Color.WHITE
    var textColor: Int = Color.BLACK
    var checkedTextColor: Int = Color.WHITE
    var uncheckedTextColor: Int = Color.BLACK
    var textSize: Float = 14f
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0
    var marginLeft: Int = 0
    var marginTop: Int = 0
    var selectMode: SelectMode = SelectMode.multi
}

/*
 * Applies results that arrive as two arguments to state captured at construction, and the kind
 * sets the types of the three captured values. Kinds 0 and 1 run the same steps: they show a
 * chosen reminder title on the add-task form and copy the date and time of a DateTimeSelect into
 * the activity's task entity. Any other kind fills a home-screen ad container with a native banner
 * and chooses the ad from a result map by index.
 */
package velvavo

import android.widget.FrameLayout
import com.example.ads_module.data.NativeAdInfo
import com.example.ads_module.enums.NativeAdType
import com.example.ads_module.populateNativeAdView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import app.ui.binding.AddTaskBinding
import app.ui.binding.AdContainerBinding

class ItemUpdateLambda(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int,
) : Function2<Any, Any, Unit> {

    /**
     * Only the ad branch reads p2, and kinds 0 and 1 ignore it.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            1 -> {
                val binding = first as AddTaskBinding
                val activity = second as AddTaskFromWidgetActivity
                val dateTimeModel = third as DateTimeSelect
                val reminderTitle = p1 as String
                binding.dateTimeText.setText(reminderTitle)
                // The entity takes the value that date.getTime() returns plus the separate hour
                // and minute, copied as they stand when the callback fires.
                activity.taskEntity.setTaskDateTime(dateTimeModel.date.getTime())
                activity.taskEntity.setHours(dateTimeModel.hour)
                activity.taskEntity.setMinutes(dateTimeModel.minute)
                // The tick icon marks that a date and time were chosen.
                binding.dateTimeIcon.setImageResource(R.drawable.ic_tick_custom)
            }
            0 -> {
                val binding = first as AddTaskBinding
                val activity = second as AddTaskFromWidgetActivity
                val dateTimeModel = third as DateTimeSelect
                val reminderTitle = p1 as String
                binding.dateTimeText.setText(reminderTitle)
                activity.taskEntity.setTaskDateTime(dateTimeModel.date.getTime())
                activity.taskEntity.setHours(dateTimeModel.hour)
                activity.taskEntity.setMinutes(dateTimeModel.minute)
                binding.dateTimeIcon.setImageResource(R.drawable.ic_tick_custom)
            }
            else -> {
                val fragment = first as HomeFragment
                val binding = second as AdContainerBinding
                val adSpecs = third as NativeAdInfo
                val i = p1 as Int
                val adsResultMap = p2 as HashMap<*, *>
                val context = fragment.activity
                // A fragment with no activity skips the ad, because populateNativeAdView needs a
                // context.
                if (context != null) {
                    // An empty map falls back to the captured ad; otherwise the entry for index i
                    // is used, which is null when the map has no key i, for example a map {0: ad}
                    // with i = 1.
                    populateNativeAdView(
                        context,
                        binding.nativeAdContainer as FrameLayout,
                        NativeAdType.NATIVE_BANNER,
                        if (adsResultMap.isEmpty()) adSpecs else (adsResultMap[i] as NativeAdInfo?),
                        fragment.adViewModel.remoteConfigModel.ctaButtonColor
                    )
                }
            }
        }
    }
}

/* The entity's fields under the setter names this handler uses. */
private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setTaskDateTime(value: Long) {
    taskDateTime = value
}

private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setHours(value: Int) {
    hours = value
}

private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setMinutes(value: Int) {
    minutes = value
}

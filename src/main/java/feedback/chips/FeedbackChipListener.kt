/*
 * Handles clicks on toggle chips in a FlexboxLayout and, for the feedback screen, keeps a
 * comma-joined text of the chosen reasons in step with the checked chips. onClick applies the
 * select mode, which may toggle a chip, keep a single chip checked or remove the chip, and it
 * passes every check change to selectChip. selectChip sets the chip's check state and text colour.
 * Once feedbackState is set and the change came from the user, it also edits the activity's
 * textBuilder, shows or hides the free-text input for the other reason and sets the feedback
 * button state. The chips list is read by child position, so it must stay in the same order as the
 * layout's children.
 */
package feedback.chips

import android.graphics.drawable.Drawable
import android.view.View
import com.example.mychipcloud.ChipCloud.SelectMode
import com.example.mychipcloud.ToggleChip
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.FlexInputBinding
import app.wrapper.ObjectHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class
FeedbackChipListener(
    val activity: FeedbackActivity,
    val chipGroup: FlexboxLayout, private val chipStyle: ChipCloudConfig
) : View.OnClickListener {

    private var checkedDrawable: Drawable? = null
    val chips: ArrayList<ChipItem>  = ArrayList(0)
    private val selectMode: SelectMode = chipStyle.selectMode
    // Until this is set, clicks only change check state and colour, and remove mode does not
    // shrink chips. Its value must be a FeedbackActivity, since selectChip casts it to one.
    @JvmField var feedbackState: ObjectHolder? = null

    /** The chip style this cloud was built with. */
    val config: ChipCloudConfig
        get() = chipStyle

    /** The layout the chips are added to. */
    val layout: FlexboxLayout
        get() = chipGroup

    /** The tinted close icon, made once and shared by every chip in close mode. */
    var closeIcon: Drawable?
        get() = checkedDrawable
        set(value) {
            checkedDrawable = value
        }

    override fun onClick(v: View) {
        val chip = v as ToggleChip
        // Branches on the enum's declaration position. 0 toggles freely, 1 toggles and clears the
        // others when checking, 2 ignores clicks on a checked chip so one stays checked, and 3
        // removes the chip.
        when (selectMode.ordinal) {
            1 -> {
                selectChip(chip, !chip.isChecked, true)
                if (chip.isChecked) {
                    val m = chipGroup.childCount
                    for (i in 0 until m) {
                        val c = chipGroup.getChildAt(i)
                        if (c !== chip) {
                            // Passing userClick false makes these calls only update check state
                            // and colour, skipping the feedback text work.
                            selectChip(c as ToggleChip, checked = false, userClick = false)
                        }
                    }
                }
            }

            0 -> {
                selectChip(chip, !chip.isChecked, true)
            }

            2 -> {
                if (!chip.isChecked) {
                    selectChip(chip, checked = true, userClick = true)
                    val m = chipGroup.childCount
                    for (i in 0 until m) {
                        val c = chipGroup.getChildAt(i)
                        if (c !== chip) {
                            selectChip(c as ToggleChip, checked = false, userClick = false)
                        }
                    }
                }
            }

            3 -> {
                // The position in the layout is read before removal because chips is indexed by
                // it.
                val index = chipGroup.indexOfChild(v)
                val chipItem = chips[index]
                if (feedbackState != null) {
                    chips.remove(chipItem)
                }
                chipGroup.removeView(chip)
            }
        }
    }

    fun selectChip(chip: ToggleChip, checked: Boolean, userClick: Boolean) {
        chip.isChecked = checked
        if (chipStyle != null) {
            // Colour is chosen from the state just assigned, so it always matches isChecked.
            if (chip.isChecked) {
                chip.setTextColor(chipStyle.checkedTextColor)
            } else {
                chip.setTextColor(chipStyle.uncheckedTextColor)
            }
        }
        if (feedbackState != null) {
            val index = chipGroup.indexOfChild(chip)
            val label: String? = chip.getLabel()
            // Only the log line below uses this item.
            val chipItem = chips[index]
            val activity = feedbackState!!.value as FeedbackActivity
            logMessage("onChipCheckChanged>> label: $label,, checked: $checked,, userClick: $userClick,, chip: $chipItem, index: $index")
            val labelText = "$label,"
            if (userClick) {
                val textBuilder = activity.textBuilder
                val items = arrayOf<String?>(activity.getString(R.string.crashes_or_freezes), activity.getString(R.string.can_not_add_tasks), activity.getString(R.string.ui_hard_to_use), activity.getString(R.string.bugs_and_errors), activity.getString(R.string.reminders_not_working), activity.getString(R.string.other))
                for (itemText in items) {
                    // Only a label equal to one of the six fixed reason strings changes the text.
                    // Checking appends the label and a comma, so checking A and then B gives A,B,.
                    if (checked && itemText == label || checked && itemText == label || checked && itemText == label ||
                        checked && itemText == label
                    ) {
                        textBuilder.append(itemText).append(",")
                    } else if (!checked && itemText == label || !checked && itemText == label ||
                        !checked && itemText == label ||
                        !checked && itemText == label
                    ) {
                        try {
                            // Unchecking deletes the first occurrence of the label plus its comma:
                            // from A,B, unchecking A leaves B,.
                            val indexOfText = textBuilder.indexOf(labelText)
                            if (indexOfText != -1) {
                                textBuilder.delete(indexOfText, indexOfText + labelText.length)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                val isOtherSelected = label == activity.getString(R.string.other)
                val binding = activity.binding as FlexInputBinding
                if (isOtherSelected && checked) {
                    FeedbackActivity.enableEditText(activity, binding.inputField)
                } else {
                    // When this change did not turn the other reason on, the input stays enabled
                    // only if the other chip is still checked, found by its label among the
                    // activity's chip cloud.
                    val chipCloud = activity.chipCloud
                    var isOtherChecked = false
                    if (chipCloud != null) {
                        val otherItemText = activity.getString(R.string.other)
                        for (i in 0 until chipCloud.chips.size) {
                            val chips = chipCloud.chipGroup.getChildAt(i) as ToggleChip
                            if (chips.label == otherItemText) {
                                isOtherChecked = chips.isChecked
                                break
                            }
                        }
                    }
                    if (isOtherChecked) {
                        FeedbackActivity.enableEditText(activity, binding.inputField)
                    } else {
                        val editText: TextInputEditText = binding.inputField
                        makeGone(editText)
                        makeGone(binding.titleText)
                        editText.isFocusable = false
                        editText.isEnabled = false
                        editText.isFocusableInTouchMode = false
                        editText.isCursorVisible = false
                        editText.clearFocus()
                        hideKeyboardFromView(editText)
                    }
                }

                // The button state follows whether any reason text remains, so unchecking the last
                // reason passes an empty message.
                if (textBuilder.isNotEmpty()) {
                    activity.updateButtonState("ENABLED the feedback button")
                } else {
                    activity.updateButtonState("")
                }
            }
        }
    }
}

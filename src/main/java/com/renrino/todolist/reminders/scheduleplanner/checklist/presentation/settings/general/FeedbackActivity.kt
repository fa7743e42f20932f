/*
 * Shows a feedback screen where the user types a message and picks reason chips, and hands the
 * submit tap to an ActionDispatcher. setupViews wires things in order: the status bar, the lock
 * check, closing on a background tap, the submit click, a length-limited text field whose content
 * drives the submit button through updateButtonState, and a FeedbackChipListener that receives one
 * inflated ToggleChip per string in the feedback_chips array. The listener is built before the
 * chips are added, because each chip reads its style from the listener's config and uses the
 * listener as its click handler. The listener gets its ObjectHolder only after every chip exists.
 * enableEditText is a companion helper that takes the activity as an argument and reveals, focuses
 * and scrolls to the text field.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general

import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import feedback.chips.ChipCloudConfig
import feedback.chips.ChipItem
import feedback.chips.FeedbackChipListener
import com.example.mychipcloud.ChipCloud.SelectMode
import com.example.mychipcloud.ToggleChip
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.focusAndShowKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setupEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taskui.BaseActivity
import app.wrapper.ObjectHolder
import app.activity.InjectableActivity
import app.activity.ActionDispatcher

/**
 * Lets back presses on this screen go through the app-lock check.
 */
private fun BaseActivity.launchLockScreen() = BaseActivity.launchLockScreen(this)

class FeedbackActivity :
    InjectableActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate, 1) {

    // Null until setupViews builds it, so the chip loop and the feedbackState assignment reach it
    // through safe calls.
    var chipCloud: FeedbackChipListener? = null

    /**
     * The screen's binding, inflated by the base activity, typed for this screen.
     */
    val binding: ActivityFeedbackBinding
        // The JVM name is set explicitly because this property's getter would otherwise be
        // getBinding(), which has the same signature as the inherited method it calls.
        @JvmName("getFeedbackBinding") get() = getBinding() as ActivityFeedbackBinding

    override fun setupViews() {
        setStatusBarColor(R.color.hintColor)

        launchLockScreen()

        binding.bgView.setOnClickListener {
            finish()
        }

        setClickAction(binding.rlSubmit) {
            ActionDispatcher(this, 5).invoke(it)
        }

        // Setup input field
        binding.etMultipleLines.apply {
            // Caps input at 200 characters. With minLength at 15, a message that enables submit
            // has 15 to 200 characters.
            filters = (arrayOf<InputFilter>(InputFilter.LengthFilter(200)))
            setupEditText()
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateButtonState(s.toString())
                }
            })
            // Runs once with the current text so the button starts in the right state before any
            // typing fires afterTextChanged. An empty field starts it disabled and grey.
            updateButtonState(text.toString())
        }

        binding.tagsLayout.apply {
            alignItems = AlignItems.CENTER
        }

        chipCloud = FeedbackChipListener(
            this,
            binding.tagsLayout,
            ChipCloudConfig().apply {
                backgroundColor = -1
                textColor = -1
                textSize = 13.0f
                paddingLeft = 9
                paddingTop = 0
                paddingRight = 9
                paddingBottom = 0
                marginLeft = 0
                marginTop = 0
                selectMode = SelectMode.multi
                // These later assignments replace the ones above. Each chip therefore ends up with
                // 16 sp text, 45 px horizontal and 20 px vertical padding, 8 px left and 10 px top
                // margins, and the unchecked background and main text colours.
                backgroundColor = getColorOrDefault(R.color.unCheckedChipBackGroundColor, this@FeedbackActivity)
                textColor = getColorOrDefault(R.color.mainTxtColor, this@FeedbackActivity)
                // A chip unpicked again reads in the same colour as before it was picked.
                uncheckedTextColor = textColor
                textSize = 16.0f
                paddingLeft = 45
                paddingTop = 20
                paddingRight = 45
                paddingBottom = 20
                marginLeft = 8
                marginTop = 10
            })

        // Each label adds one chip to tagsLayout and one ChipItem to the listener's chips list, so
        // both keep the string array's order and count.
        resources.getStringArray(R.array.feedback_chips).forEach { label ->
            chipCloud?.let { cloud ->
                val config = cloud.config
                Log.d("TAG", "addChip: else")
                val context = cloud.activity
                val chipGroup = cloud.layout
                // Inflated with attachToRoot false so that the FlexboxLayout params set below are
                // in place before addView attaches the chip.
                val chip = LayoutInflater.from(context).inflate(R.layout.toggle_chip, chipGroup, false) as ToggleChip
                val minHeight = context.resources.getDimensionPixelSize(R.dimen.feedback_chip_min_height)
                chip.setLabel(label)
                chip.textSize = config.textSize
                chip.setTextColor(config.textColor)
                chip.setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom)
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                // Only the left and top margins are set, which spaces chips apart within a row and
                // separates wrapped rows.
                layoutParams.setMargins(config.marginLeft, config.marginTop, 0, 0)
                chip.layoutParams = layoutParams
                // In close mode the close icon goes at the end of the chip. If the chip already
                // has a start drawable, that drawable is kept and the start padding is zeroed;
                // otherwise the start padding comes from feedback_chip_start_padding.
                if (config.selectMode == SelectMode.close) {
                    // The tinted close icon is created once and shared by all chips
                    if (cloud.closeIcon == null) {
                        // mutate() gives this drawable its own state, so the tint does not spread
                        // to other uses of close_chip_icon.
                        cloud.closeIcon = ContextCompat.getDrawable(context, R.drawable.close_chip_icon)?.mutate()?.apply {
                            setTint(-1)
                            setTintMode(PorterDuff.Mode.SRC_IN)
                        }
                    }
                    val closeIcon = cloud.closeIcon
                    if (chip.compoundDrawables[0] != null) {
                        chip.setCompoundDrawablesWithIntrinsicBounds(chip.compoundDrawables[0], null, closeIcon, null)
                        chip.setPadding(0, 0, chip.resources.getDimensionPixelOffset(R.dimen.feedback_chip_close_padding), 0)
                    } else {
                        chip.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null)
                        chip.setPadding(
                            chip.resources.getDimensionPixelOffset(R.dimen.feedback_chip_start_padding),
                            0,
                            chip.resources.getDimensionPixelOffset(R.dimen.feedback_chip_close_padding),
                            0
                        )
                    }
                }
                // Keeps every chip at least feedback_chip_min_height pixels tall, even where close
                // mode sets zero vertical padding.
                chip.minHeight = minHeight
                // Every chip sends its clicks to the same listener object.
                chip.setOnClickListener(cloud)
                chipGroup.addView(chip)
                if (chipGroup.childCount >= 0) {
                    cloud.chips.add(ChipItem())
                }
            }
        }

        // Assigned only after all chips have been added, giving the listener a holder of this
        // activity.
        chipCloud?.feedbackState = ObjectHolder(this)
    }


    // Enables submit and shows it in the primary colour once the text reaches minLength
    // characters. For example, 14 characters keeps the button disabled and in mainTxtColor60,
    // while 15 enables it.
    fun updateButtonState(text: String) {
        if (text.length < minLength) {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setTextColor(getColorOrDefault(R.color.mainTxtColor60, this))
        } else {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.setTextColor(getColorOrDefault(R.color.primaryColor, this))
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Makes the text field and its title visible and editable, focuses the field and shows the
         * keyboard, then scrolls sv to the bottom so the field comes into view.
         */
        fun enableEditText(activity: FeedbackActivity, editText: TextInputEditText) {
            editText.makeVisible()
            activity.binding.containerTitle.makeVisible()
            editText.isFocusable = true
            editText.isEnabled = true
            editText.isCursorVisible = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            editText.focusAndShowKeyboard()

            activity.lifecycleScope.launch {
                // Waits 300 ms and then posts the scroll to sv's queue, so the scroll comes after
                // the focus and keyboard calls above rather than alongside them.
                delay(300)
                // Scroll to the bottom after a short delay
                activity.binding.sv.post { activity.binding.sv.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }

    // The fewest characters that enable the submit button.
    val minLength = 15
    private val str = StringBuilder()

    /** The chosen reason tags, under the name the submit handler (ActionDispatcher kind 5) reads. */
    val textBuilder: StringBuilder
        get() = str
}

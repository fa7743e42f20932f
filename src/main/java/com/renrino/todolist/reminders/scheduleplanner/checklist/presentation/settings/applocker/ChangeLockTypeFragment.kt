package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import app.activity.ActionDispatcher
import app.activity.ChangeLockTypeClickListener
import android.content.res.ColorStateList
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentChangeLockTypeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/*
 * Bottom sheet that lets the user pick the kind of app lock. The caller sets the current
 * state through [setData] before the sheet is shown.
 */
class ChangeLockTypeFragment :
    BaseBottomSheetFragment<FragmentChangeLockTypeBinding>(
        FragmentChangeLockTypeBinding::inflate
    ) {

    /** Caller-supplied callback for the lock type chosen in this sheet. */
    var lockTypeListener: ((LockType) -> Unit)? = null

    /** Currently-displayed lock type — drives the border and icon swap in [setupViews]. */
    var lockType: LockType = LockType.FOUR_PIN

    /** Text shown in the sheet's subtitle view. */
    var subtitle: String? = ""

    /**
     * Codes 0, 1 and 2 are tied to the PIN, pattern and password rows in setupViews; the close
     * button uses 3.
     */
    val pinClickListener = ChangeLockTypeClickListener(this, 0)

    val patternClickListener = ChangeLockTypeClickListener(this, 1)

    val passwordClickListener = ChangeLockTypeClickListener(this, 2)

    /**
     * Relies on setData having run before the view is created; otherwise FOUR_PIN and an empty
     * subtitle are shown.
     */
    override fun setupViews() {
        logMessage("initView: lockType=== ${lockType.name}")
        // Branches follow the declaration order of LockType.
        when (lockType.ordinal) {
            // Ordinal 0 highlights the PIN card, 1 the pattern card and 2 the password card; a
            // fourth LockType constant would reach the throwing else branch when the sheet opens.
            0 -> {
                updateStrokeColors(binding.pinCard, binding.patternCard, binding.passwordCard)
                // Each icon has one drawable when its own card is chosen and another otherwise, so
                // only the chosen card's icon differs between branches.
                binding.passwordIcon.setImageResource(R.drawable.ic_pattern_unselected)
                binding.pinIcon.setImageResource(R.drawable.ic_pin4_selected)
                binding.patternIcon.setImageResource(R.drawable.ic_pin6_unselected)
            }

            1 -> {
                updateStrokeColors(binding.patternCard, binding.pinCard, binding.passwordCard)
                binding.passwordIcon.setImageResource(R.drawable.ic_pattern_unselected)
                binding.pinIcon.setImageResource(R.drawable.ic_pin4_unselected)
                binding.patternIcon.setImageResource(R.drawable.ic_pin6_selected)
            }

            2 -> {
                updateStrokeColors(binding.passwordCard, binding.pinCard, binding.patternCard)
                binding.passwordIcon.setImageResource(R.drawable.ic_pattern_selected)
                binding.pinIcon.setImageResource(R.drawable.ic_pin4_unselected)
                binding.patternIcon.setImageResource(R.drawable.ic_pin6_unselected)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        binding.closeButton.setOnClickListener(
            ChangeLockTypeClickListener(
                this,
                3
            )
        )
        binding.cancelButton.setClickAction(ActionDispatcher(this, 0))
        binding.pinLayout.setOnClickListener(pinClickListener)
        binding.patternLayout.setOnClickListener(patternClickListener)
        binding.passwordLayout.setOnClickListener(passwordClickListener)
        // A null subtitle leaves the text view empty.
        binding.subtitleText.text = subtitle
    }

    /**
     * Replaces [lockType] and [subtitle]; [setupViews] paints them when the view is set up.
     */
    fun setData(lockType: LockType, subtitle: String?) {
        // Only stores the values; a sheet already showing is not repainted until setupViews runs
        // again.
        this.lockType = lockType
        this.subtitle = subtitle
        logMessage("setData: lockType=== ${lockType.name}")
    }

    /**
     * Gives [selectedCardView] the highlighted border color and the two other cards the
     * idle border color. Without a context the stroke colors are cleared.
     */
    fun updateStrokeColors(
        selectedCardView: MaterialCardView,
        idleCardView1: MaterialCardView,
        idleCardView2: MaterialCardView,
    ) {
        selectedCardView.setStrokeColor(
            context?.let { ColorStateList.valueOf(getColorOrDefault(R.color.primaryColor, it)) }
        )
        idleCardView1.setStrokeColor(
            context?.let { ColorStateList.valueOf(getColorOrDefault(R.color.bg_light, it)) }
        )
        idleCardView2.setStrokeColor(
            context?.let { ColorStateList.valueOf(getColorOrDefault(R.color.bg_light, it)) }
        )
    }
}

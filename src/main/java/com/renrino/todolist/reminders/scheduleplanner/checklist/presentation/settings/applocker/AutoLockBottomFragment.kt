/*
 * Lets the user pick an auto-lock delay from five options, each offered by both a checkbox and its
 * surrounding row, and keeps the choice in shared preferences. setupViews attaches an
 * AutoLockAction carrying the matching AutoLock to every checkbox and row, then reads the stored
 * value back and checks the matching checkbox. saveAutoLock writes the value, then calls
 * settingAction and dismisses the sheet. Both methods open preferences through the injected
 * autoLockManager's context, so injection must finish before either runs.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import app.activity.AppLockerSettingAction
import app.activity.AutoLockAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.AutoLock
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAutoLockBottomBinding
import app.compat.UiCompatUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import json.GsonSerializer
import kotlin.reflect.KClass

/*
 * Bottom sheet for choosing the delay after which the app lock engages again. Both the
 * checkbox and its row react to clicks; the choice is stored under the "autoLock" preference.
 */
@AndroidEntryPoint
class AutoLockBottomFragment :
    Hilt_AutoLockBottomFragment<FragmentAutoLockBottomBinding>(
        FragmentAutoLockBottomBinding::inflate
    ) {

    @Inject
    lateinit var autoLockManager: AutoLockManager

    /** Notified after a new auto-lock value has been saved. */
    var settingAction: AppLockerSettingAction? = null

    override fun setupViews() {
        val itemChipList = arrayListOf(
            binding.immediatelyCheckBox to AutoLock.IMMEDIATELY,
            binding.oneMinCheckBox to AutoLock.ONE_MIN,
            binding.twoMinCheckBox to AutoLock.TWO_MIN,
            binding.fiveMinCheckBox to AutoLock.FIVE_MIN,
            binding.tenMinCheckBox to AutoLock.TEN_MIN,
        )
        // Each checkbox gets its own action bound to its AutoLock value; the last argument is 0
        // here and 1 for the rows below, which is the only thing that tells the two kinds of click
        // apart.
        val clickListener =
            itemChipList.map { (chip, value) -> chip to AutoLockAction(this, value, 0) }
        for ((chip, listener) in clickListener) {
            chip.setOnClickListener(listener)
        }

        val layoutItemList = arrayListOf(
            binding.immediatelyLayout to AutoLock.IMMEDIATELY,
            binding.oneMinLayout to AutoLock.ONE_MIN,
            binding.twoMinLayout to AutoLock.TWO_MIN,
            binding.fiveMinLayout to AutoLock.FIVE_MIN,
            binding.tenMinLayout to AutoLock.TEN_MIN,
        )
        val clickListener2 =
            layoutItemList.map { (chip, value) -> chip to AutoLockAction(this, value, 1) }
        for ((chip, listener) in clickListener2) {
            chip.setOnClickListener(listener)
        }

        val chipList = arrayListOf(
            binding.immediatelyCheckBox,
            binding.oneMinCheckBox,
            binding.twoMinCheckBox,
            binding.fiveMinCheckBox,
            binding.tenMinCheckBox,
        )
        // The saved value is JSON written by saveAutoLock; nothing saved means IMMEDIATELY.
        val savedLock = GsonSerializer().fromJson(
            AutoLock::class.java,
            UiCompatUtils.getPreferences(autoLockManager.context).getString("autoLock", null)
        ) as AutoLock? ?: AutoLock.IMMEDIATELY
        // The list index is compared with the enum ordinal, so chipList must stay in AutoLock
        // declaration order. For example, a saved value with ordinal 2 checks only twoMinCheckBox
        // and unchecks the other four.
        for ((index, chip) in chipList.withIndex()) {
            chip.isChecked = index == savedLock.ordinal
        }
    }

    /**
     * Persists [lock], notifies [settingAction] and closes the sheet.
     */
    fun saveAutoLock(lock: AutoLock) {
        val preferences =
            UiCompatUtils.getPreferences(autoLockManager.context)
        val editor = preferences.edit()
        // Typed preference write: primitives and strings natively, sets as string sets,
        // anything else as JSON.
        val lockClass: KClass<*> = AutoLock::class
        // lockClass is always AutoLock::class, so none of the primitive branches match. An
        // AutoLock is not a Set either, so the value reaches the JSON write, which is the form
        // setupViews parses back.
        when (lockClass) {
            Boolean::class -> editor.putBoolean("autoLock", lock as Boolean)
            Float::class -> editor.putFloat("autoLock", lock as Float)
            Int::class -> editor.putInt("autoLock", lock as Int)
            Long::class -> editor.putLong("autoLock", lock as Long)
            String::class -> editor.putString("autoLock", lock as String)
            else -> if ((lock as Any) is Set<*>) {
                editor.putStringSet("autoLock", lock as Set<String>)
            } else {
                editor.putString("autoLock", GsonSerializer().toJson(lock))
            }
        }
        // commit writes synchronously, so anything settingAction reads from preferences already
        // holds the new value.
        editor.commit()
        settingAction?.invoke()
        // Dismissal comes last, after the value is saved and the callback has run.
        dismiss()
    }
}

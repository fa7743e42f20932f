/*
 * Shows a bottom sheet that reads a saved lock type and lock code from preferences and displays
 * the code back, either as a pattern image or as plain text. All the work happens in setupViews,
 * in a fixed order: resolve lockType first, then fill the title, description and confirm label for
 * that type, then switch which of the pattern image and the code text is visible, and finally
 * attach the cancel and confirm click actions. Both display branches read the same LOCK_CODE
 * preference. The pattern branch hands the code to getPatternLockFile to find an image, while the
 * other branch shows the code itself.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getPatternLockFile
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentForgotLockShowBottomBinding

import dagger.hilt.android.AndroidEntryPoint

import app.activity.ForgotLockClickListener
import locker.LockerFragmentCallback

import serialization.GsonSerializer

import storage.getPreferences

import kotlin.reflect.KClass

@AndroidEntryPoint
class ForgotLockShowBottomFragment :
    Hilt_ForgotLockShowBottomFragment<FragmentForgotLockShowBottomBinding>(FragmentForgotLockShowBottomBinding::inflate) {
    var onConfirmListener: LockerFragmentCallback? = null
    var onCancelListener: LockerFragmentCallback? = null
    /**
     * Starts as FOUR_PIN and is replaced in setupViews by the type stored under LOCK_TYPE. If
     * there is no context, the value it held before setupViews stays in place.
     */
    var lockType = LockType.FOUR_PIN

    /** The sheet's binding, under the name the setup code reads it by. */
    private val viewBinding: FragmentForgotLockShowBottomBinding?
        get() = binding

    /**
     * Must run while the view binding exists, since every branch dereferences viewBinding with !!
     * and would throw a NullPointerException otherwise.
     */
    override fun setupViews() {
        setBehaviorHeight(R.dimen.height_forgot_lock)
        context?.let {
            val convertJsonToObject = GsonSerializer().deserialize(
                LockType::class.java, getPreferences(it).getString("LOCK_TYPE", null)
            )
            // A null result from deserializing the stored JSON, for example when LOCK_TYPE was
            // never written, falls back to FOUR_PIN. Any non-null LockType is kept as is.
            if (convertJsonToObject == null) this.lockType = LockType.FOUR_PIN else this.lockType = convertJsonToObject
        }
        // Only PATTERN takes the image path. Every other LockType, including FOUR_PIN, falls
        // through to the text path below.
        if (this.lockType == LockType.PATTERN) {
            val viewFragmentBinding = viewBinding!!
            viewFragmentBinding.tvTitle.setText(getString(R.string.your_pattern_lock))
            viewFragmentBinding.tvDescription.setText(getString(R.string.pattern_your_lock_desc))
            viewFragmentBinding.btnConfirm.setText(getString(R.string.unlock_btn_pattern))
            // The pattern image and the code text are mutually exclusive: this branch shows the
            // image and hides the text, and the other branch does the reverse.
            makeVisible(viewFragmentBinding.ivPatternLock)
            makeGone(viewFragmentBinding.tvLockCode)
            val context1 = this.context
            val lockCode: String?
            if (context1 != null) {
                val preferences = getPreferences(context1)
                // Typed preference read; only the String branch applies to this key
                val valueType: KClass<*> = String::class
                lockCode = if (valueType == Boolean::class) {
                    preferences.getBoolean("LOCK_CODE", false) as String
                } else if (valueType == Float::class) {
                    preferences.getFloat("LOCK_CODE", 0.0f) as String
                } else if (valueType == Int::class) {
                    preferences.getInt("LOCK_CODE", 0) as String
                } else if (valueType == Long::class) {
                    preferences.getLong("LOCK_CODE", 0L) as String
                } else if (valueType == String::class) {
                    preferences.getString("LOCK_CODE", "") as String
                } else {
                    if (("" as Any) !is Set<*>) {
                        throw Error("Unable to get shared preference with value type 'String'. Use getObject")
                    }
                    @Suppress("UNCHECKED_CAST")
                    preferences.getStringSet("LOCK_CODE", ("" as Any) as Set<String>) as String
                }
            } else {
                // Without a context no preference can be read, so the code stays null.
                lockCode = null
            }
            val context = this.context
            if (context != null) {
                // lockCode.toString() turns a null code into the literal text "null" before the
                // file lookup. DiskCacheStrategy.DATA keeps only the unmodified source data in
                // Glide's disk cache.
                Glide.with(context).asDrawable().load(getPatternLockFile(context, lockCode.toString()))
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(viewFragmentBinding.ivPatternLock)
            }
        } else {
            val viewFragmentBinding2 = viewBinding!!
            viewFragmentBinding2.tvTitle.setText(getString(R.string.your_pin_lock))
            viewFragmentBinding2.tvDescription.setText(getString(R.string.pin_your_lock_desc))
            viewFragmentBinding2.btnConfirm.setText(getString(R.string.unlock_btn_pin))
            // The PIN path repeats the same LOCK_CODE read as the pattern path, but shows the
            // result as text instead of looking up a file.
            val context1 = this.context
            val lockCode: String?
            if (context1 != null) {
                val preferences = getPreferences(context1)
                // Typed preference read; only the String branch applies to this key
                val valueType: KClass<*> = String::class
                lockCode = if (valueType == Boolean::class) {
                    preferences.getBoolean("LOCK_CODE", false) as String
                } else if (valueType == Float::class) {
                    preferences.getFloat("LOCK_CODE", 0.0f) as String
                } else if (valueType == Int::class) {
                    preferences.getInt("LOCK_CODE", 0) as String
                } else if (valueType == Long::class) {
                    preferences.getLong("LOCK_CODE", 0L) as String
                } else if (valueType == String::class) {
                    preferences.getString("LOCK_CODE", "") as String
                } else {
                    if (("" as Any) !is Set<*>) {
                        throw Error("Unable to get shared preference with value type 'String'. Use getObject")
                    }
                    @Suppress("UNCHECKED_CAST")
                    preferences.getStringSet("LOCK_CODE", ("" as Any) as Set<String>) as String
                }
            } else {
                lockCode = null
            }
            // Assigning a null code leaves the text view empty. An empty stored string also shows
            // as blank.
            viewFragmentBinding2.tvLockCode.text = lockCode
            makeGone(viewFragmentBinding2.ivPatternLock)
            makeVisible(viewFragmentBinding2.tvLockCode)
        }
        // Click actions are attached after the type-specific branch, so both lock types share one
        // set of cancel and confirm wiring.
        val viewFragmentBinding3 = viewBinding!!
        // Cancel and confirm get the same listener class, told apart only by the second argument:
        // 0 here and 1 for confirm.
        viewFragmentBinding3.btnCancel.setClickAction(
            ForgotLockClickListener(this, 0)
        )
        viewFragmentBinding3.btnConfirm.setClickAction(
            ForgotLockClickListener(this, 1)
        )
    }
}

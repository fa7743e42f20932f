/*
 * Shows a bottom sheet that asks the user to allow either storage or notification access, with the
 * icon, texts and Android permission name chosen from permissionType. The host sets the callbacks
 * and fields before showing it. Each button marks that a choice was made, dismisses the sheet and
 * calls onGranted or onDenied, and logs an analytics event unless that callback is null. If the
 * sheet detaches without a button press, onDetach checks the permission and calls onDenied when it
 * is missing. notificationMode goes through settingsViewModel on save and is read in onCreate, so
 * a recreated sheet keeps the notification type.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.permissions

import android.app.Dialog
import android.os.Bundle
import app.gallery.PermissionCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.PermissionType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import databinding.GenericPermissionBottomLayoutBinding
import helpers.hasAllPermissions
import helpers.isAndroid13OrLater

class GenericPermissionBottomFragment : MainBaseBottomSheetFragment() {

    var permissionName: String? = null
    var onGranted: PermissionCallback? = null
    var onDenied: PermissionCallback? = null

    var notificationMode: Boolean = false

    /**
     * Set by either button so that onDetach does not report a second denial after an explicit
     * choice.
     */
    private var choiceMade = false

    /**
     * Inflated once, on first use in onCreateDialog, and reused for every later access.
     */
    private val binding by lazy {
        GenericPermissionBottomLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Defaults to STORAGE and is not saved itself; onCreate restores NOTIFICATION from
     * settingsViewModel.
     */
    var permissionType: PermissionType = PermissionType.STORAGE

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation this flag, written in onSaveInstanceState, is the only source that
        // brings back the notification type.
        if (settingsViewModel.notificationMode) {
            permissionType = PermissionType.NOTIFICATION
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context ?: requireContext(), theme)
        dialog.setContentView(binding.root)
        when (permissionType) {
            PermissionType.STORAGE -> {
                // Android 13 and later use READ_MEDIA_IMAGES, and earlier versions use
                // READ_EXTERNAL_STORAGE. onDetach checks this name later.
                permissionName = if (isAndroid13OrLater()) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
                binding.apply {
                    icon.setImageResource(R.drawable.file_perm_icon)
                    titleView.setText(getString(R.string.allow_storage_permission))
                    messageView.setText(getString(R.string.please_allow_the_app_to_save_the_backup_files_in_your_storage_folder))

                    logFirebaseEvent("gall_perm_pop_up_shown", "gall_perm_pop_up_shown")
                }
            }
            PermissionType.NOTIFICATION -> {
                permissionName = if (isAndroid13OrLater()) "android.permission.POST_NOTIFICATIONS" else ""
                binding.apply {
                    icon.setImageResource(R.drawable.notification_permission_icon)
                    titleView.setText(getString(R.string.allow_notification_permission))
                    messageView.setText(getString(R.string.allow_the_app_to_permission_to_send_you_reminders_and_updates))
                    logFirebaseEvent("noti_perm_pop_up_shown", "noti_perm_pop_up_shown")
                }
            }
        }

        // choiceMade is set before dismiss so that onDetach sees the choice and does not also call
        // onDenied.
        binding.positiveButton.setOnClickListener {
            choiceMade = true
            dismiss()
            // The event name comes from the enum name, so STORAGE logs storage_perm_sec_given.
            onGranted?.invoke()?.also {
                logFirebaseEvent(
                    "${permissionType.name.lowercase()}_perm_sec_given",
                    "${permissionType.name.lowercase()}_perm_sec_given"
                )
            }
        }
        binding.negativeButton.setOnClickListener {
            choiceMade = true
            dismiss()
            onDenied?.invoke()?.also {
                logFirebaseEvent(
                    "${permissionType.name.lowercase()}_perm_sec_denied",
                    "${permissionType.name.lowercase()}_perm_sec_denied"
                )
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both branches are empty, so destroying the view does nothing beyond the base class.
        when (permissionType) {
            PermissionType.STORAGE -> {

            }
            PermissionType.NOTIFICATION -> {

            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        logMessage("GenericPermissionBottomFragment->onDetach")
        // Report a denial if the sheet goes away without a choice and the permission is still missing
        val granted = context?.let { hasAllPermissions(it, listOf(permissionName.toString())) }
        if (!choiceMade && !granted!!) {
            onDenied?.invoke()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a true value is written, so saving with false never clears a true value already
        // held by settingsViewModel.
        if (notificationMode) {
            settingsViewModel.notificationMode = notificationMode
        }
    }
}

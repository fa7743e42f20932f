/*
 * Gives Java code static entry points to view, context, fragment and activity helpers, all without
 * any state of their own, so they may be called in any order. The JvmName annotation fixes the
 * class these functions compile into as ExtensionCallsKt, so Java call sites keep resolving even
 * if the file is renamed. Each return value is exactly what the matching extension returns.
 */
@file:JvmName("ExtensionCallsKt")

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import java.io.File

/*
 * The helpers of AppExtensionsKt in the form many screens call them: the receiver passed as the
 * first argument. Each one runs the extension of the same name. The colour lookups take the colour
 * first and the context second.
 */

fun makeVisible(view: View) = view.makeVisible()

fun makeGone(view: View) = view.makeGone()

fun makeInvisible(view: View) = view.makeInvisible()

fun getColorOrDefault(colorResId: Int, context: Context): Int = context.getColorOrDefault(colorResId)

fun getColorSafe(colorResId: Int, context: Context): Int = context.getColorSafe(colorResId)

/**
 * The listener returns Any?, so a Java lambda that yields a value fits here. setClickListener
 * below needs one that returns Unit.
 */
fun setClickAction(view: View, onClickAction: (View) -> Any?) = view.setClickAction(onClickAction)

fun setClickListener(view: View, onSafeClick: (View) -> Unit) = view.setClickListener(onSafeClick)

fun hideKeyboardFromView(view: View) = view.hideKeyboardFromView()

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun setImageTint(view: ImageView, resourceId: Int) = view.setImageTint(resourceId)

/**
 * Both arguments are resource ids: the drawable to set as background first, then the colour to
 * tint it with.
 */
fun setBackgroundTinted(view: View, drawableResId: Int, colorResId: Int) =
    view.setBackgroundTinted(drawableResId, colorResId)

fun setChildrenEnabled(group: ViewGroup, enabled: Boolean) = group.setChildrenEnabled(enabled)

/**
 * Pairs with showDialogSafely below. This one takes a Fragment as host, that one an
 * AppCompatActivity, and both pass the tag on unchanged.
 */
fun showBottomSheetSafely(fragment: Fragment, dialog: DialogFragment, tag: String) =
    fragment.showBottomSheetSafely(dialog, tag)

fun showDialogSafely(activity: AppCompatActivity, dialog: DialogFragment, tag: String) =
    activity.showDialogSafely(dialog, tag)

fun setFragmentStatusBarColor(fragment: Fragment, colorResId: Int) =
    fragment.setFragmentStatusBarColor(colorResId)

fun isDarkTheme(fragment: Fragment): Boolean = fragment.isDarkTheme()

fun handleDeepLinkNavigation(fragment: Fragment) = fragment.handleDeepLinkNavigation()

/**
 * The Any? return type lets a Java lambda return a value as well.
 */
fun addBackPressedCallback(fragment: Fragment, onBackPressed: () -> Any?) =
    fragment.addBackPressedCallback(onBackPressed)

fun isDestinationCurrent(fragment: Fragment, destinationId: Int): Boolean =
    fragment.isDestinationCurrent(destinationId)

/**
 * args may be null and is handed over as is.
 */
fun navigateToWithArgs(fragment: Fragment, destinationId: Int, args: Bundle?) =
    fragment.navigateToWithArgs(destinationId, args)

/**
 * The callback gets three nullable values, Int?, Int? and Long?, so a Java caller must be ready
 * for null in each.
 */
fun showMonthSelection(fragment: Fragment, longDate: Long, onSelected: (Int?, Int?, Long?) -> Unit) =
    fragment.showMonthSelection(longDate, onSelected)

fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

fun isActivityOnTop(context: Context, targetActivity: Class<out Activity>): Boolean =
    context.isActivityOnTop(targetActivity)

fun getPatternLockFile(context: Context, lockCode: String): File = context.getPatternLockFile(lockCode)

fun exitApp(activity: Activity) = activity.exitApp()

/**
 * Unlike the others this is itself an extension. Its two-argument call resolves to a separate
 * applyEdgeToEdgeInsets(activity, view), not back to itself, because this one takes a single View.
 */
fun AppCompatActivity.applyEdgeToEdgeInsets(targetView: View) = applyEdgeToEdgeInsets(this, targetView)

/**
 * The repository comes from the caller and is passed straight on with the enabled flag.
 */
fun showAddTaskNotification(
    activity: Activity,
    isEnabled: Boolean,
    addTaskNotificationRepository: AddTaskNotificationRepository
) = activity.showAddTaskNotification(isEnabled, addTaskNotificationRepository)

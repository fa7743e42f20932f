package app.activity

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.biometric.BiometricFragment
import androidx.core.os.bundleOf
import app.presentation.BiometricAuthCallback
import app.presentation.BiometricAuthResult
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenFragment

class BiometricClickListener(val fragment: LockScreenFragment, val kind: Int) : (View) -> Unit {
        override fun invoke(it: View) {
            when (kind) {
                0 -> {
            val activity = fragment.locksetViewModel
            val title = fragment.getString(R.string.biometric_authentication)
            val negativeText = fragment.getString(
                if (fragment.lockType == LockType.PATTERN) R.string.unlock_with_pattern else R.string.unlock_with_pin
            )
            val authResults = activity.authResults
            val hostActivity = activity.hostActivity
            val sdkInt = Build.VERSION.SDK_INT
            // Strong biometrics, plus device credential from API 30
            val status = k4.k_2(S.b_2(hostActivity)).g(if (sdkInt >= 30) 32783 else 15)
            when (status) {
                1 -> authResults.i(BiometricAuthResult.HardwareUnavailable)
                11 -> authResults.i(BiometricAuthResult.NoneEnrolled)
                12 -> authResults.i(BiometricAuthResult.NoHardware)
                else -> {
                    val callback = BiometricAuthCallback(activity)
                    val fragmentManager = hostActivity.v()
                    val viewModelStore = hostActivity.viewModelStore
                    val viewModelFactory = hostActivity.defaultViewModelProviderFactory
                    val creationExtras = hostActivity.defaultViewModelCreationExtras
                    val viewModelProvider = com.google.firebase.messaging.v_2(viewModelStore, viewModelFactory, creationExtras)
                    val viewModelClass = t.r::class
                    val className = viewModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    (viewModelProvider.i(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as t.r).a = callback
                    if (TextUtils.isEmpty(title)) {
                        throw IllegalArgumentException("Title must be set and non-empty.")
                    }
                    if (!k1.v_2.W(0)) {
                        throw IllegalArgumentException("Authenticator combination is unsupported on API $sdkInt: " + 0.toString())
                    }
                    if (TextUtils.isEmpty(negativeText)) {
                        throw IllegalArgumentException("Negative text must be set and non-empty.")
                    }
                    TextUtils.isEmpty(negativeText)
                    val promptInfo = t1.c_2(25, title, negativeText)
                    if (fragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
                    } else if (fragmentManager.M()) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
                    } else {
                        var biometricFragment = fragmentManager.C("androidx.biometric.BiometricFragment") as BiometricFragment?
                        if (biometricFragment == null) {
                            // Attach the prompt fragment if it is not there yet
                            biometricFragment = BiometricFragment()
                            val transaction = androidx.fragment.app.a_2(fragmentManager)
                            transaction.d(0, biometricFragment, "androidx.biometric.BiometricFragment", 1)
                            transaction.g(true)
                            fragmentManager.x(true)
                            fragmentManager.D()
                        }
                        val clientActivity = biometricFragment.activity
                        if (clientActivity == null) {
                            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
                        } else {
                            val viewModel = biometricFragment.o
                            viewModel.b = promptInfo
                            viewModel.c = null
                            if (biometricFragment.j()) {
                                biometricFragment.o.g = biometricFragment.getString(2131951787)
                            } else {
                                biometricFragment.o.g = null
                            }
                            if (biometricFragment.j() && k4.k_2(S.b_2(clientActivity)).g(255) != 0) {
                                biometricFragment.o.j = true
                                biometricFragment.m()
                            } else if (biometricFragment.o.l) {
                                biometricFragment.n.postDelayed(t.l(biometricFragment), 600L)
                            } else {
                                biometricFragment.r()
                            }
                        }
                    }
                }
            }
    }
                else -> fragment.navigateToWithArgs(
        R.id.trashFragmentForResetPasswordFragment,
        bundleOf("IS_CONFIRM" to true)
    )
            }
        }
    }

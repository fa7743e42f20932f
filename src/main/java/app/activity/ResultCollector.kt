/*
 * Reacts to values emitted from a flow, with kind selecting both the handler that runs and what
 * target is cast to. Kind 0 treats each value as a BiometricAuthResult for a LockScreenFragment:
 * success notifies the lock listener and then finishes the host activity, while other results are
 * only logged. Any other kind treats the value as a purchase list for a PremiumActivity. A
 * non-empty list logs an event for the chosen plan, stores IS_USER_PREMIUM as true, destroys ads
 * through MainApp and moves on to the next screen.
 */
package app.activity

import android.view.animation.PathInterpolator
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.presentation.BiometricAuthResult
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenFragment
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (kind) {
                0 -> {
        val result = value as BiometricAuthResult
        val lockScreenFragment = target as LockScreenFragment
        when (result) {
            is BiometricAuthResult.Success -> {
                logMessage("biometric authentication success")
                // The listener runs before finish; a null listener, or a fragment whose activity
                // is null, just skips that step.
                lockScreenFragment.lockSuccessListener?.onLockSuccess()
                lockScreenFragment.activity?.finish()
            }
            else ->{
                logMessage("Unexpected result")
            }
        }
    }
                else ->{
                    // A null or empty list leaves the screen unchanged; a value of any other type
                    // throws ClassCastException.
                    val purchases = value as List<*>?
                    purchases?.let { purchaseList ->
                        val premiumActivity = target as PremiumActivity
                        if (purchaseList.isNotEmpty()) {

                            // Only "month" and "year" log an event; for example, "month" gives
                            // prem_monthly_purchased. Any other plan skips logging but still
                            // grants premium.
                            when (premiumActivity.selectedPlan) {
                                "month" -> {
                                    PremiumActivity.logEvent("${"prem_"}${"monthly"}${"_purchased"}")
                                }
                                "year" -> {
                                    PremiumActivity.logEvent("${"prem_"}${"yearly"}${"_purchased"}")
                                }
                            }

                            // Preference write dispatched on the value's type
                            val isPremium = true
                            val editor = J3.u0_2.x(premiumActivity).edit()
                            // valueClass is fixed to Boolean, so the first branch runs and writes
                            // true under IS_USER_PREMIUM.
                            val valueClass: KClass<*> = Boolean::class
                            when {
                                valueClass == Boolean::class -> editor.putBoolean("IS_USER_PREMIUM", true)
                                valueClass == Float::class -> editor.putFloat("IS_USER_PREMIUM", isPremium as Float)
                                valueClass == Int::class -> editor.putInt("IS_USER_PREMIUM", isPremium as Int)
                                valueClass == Long::class -> editor.putLong("IS_USER_PREMIUM", isPremium as Long)
                                valueClass == String::class -> editor.putString("IS_USER_PREMIUM", isPremium as String)
                                (isPremium as Any) is Set<*> -> {
                                    @Suppress("UNCHECKED_CAST")
                                    editor.putStringSet("IS_USER_PREMIUM", isPremium as Set<String>)
                                }
                                else -> editor.putString("IS_USER_PREMIUM", com.google.gson.Gson().toJson(isPremium))
                            }
                            // commit writes synchronously, so the flag is stored before ads are
                            // destroyed and the next screen is shown.
                            editor.commit()
                            (premiumActivity.application as MainApp).destroyAds()
                            premiumActivity.proceedToNextScreen()
                        }

                    }
                }
            }
        }
    }

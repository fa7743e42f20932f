/*
 * Gives a callable whose effect depends on its fixed index. Event indexes log an event, some also
 * toggle the shared AppOpenController.adsEnabled flag, and all of them return Unit. The remaining
 * indexes return a new ObjectHolder or a Locale, so the return value matters only in those cases.
 */
package app.navigation

import ads.AppOpenController
import app.wrapper.ObjectHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import java.util.Locale

// Supplies a value or runs an event action selected by [index].
class ValueSupplier(val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // Showing an interstitial clears the shared flag and dismissing it sets the flag
            // again; index 12 also clears it, and only indexes 4 and 5 set it back.
            2 -> {
                logFirebaseEvent("widget_int_shown", "widget_int_shown")
                AppOpenController.adsEnabled = false
                Unit
            }
            3 -> {
                logFirebaseEvent("widget_int_clicked", "widget_int_clicked")
                Unit
            }
            4 -> {
                logFirebaseEvent("widget_int_dismissed", "widget_int_dismissed")
                AppOpenController.adsEnabled = true
                Unit
            }
            5 -> {
                AppOpenController.adsEnabled = true
                Unit
            }
            // Each call builds a new holder, so two calls never share one.
            6 -> ObjectHolder()
            7 -> ObjectHolder()
            8 -> ObjectHolder()
            9 -> {
                logFirebaseEvent("lang_native_no_ad_found", "lang_native_no_ad_found")
                Unit
            }
            10 -> {
                logFirebaseEvent("lang_native_failed", "lang_native_failed")
                Unit
            }
            11 -> {
                logFirebaseEvent("lang_native_clicked", "lang_native_clicked")
                Unit
            }
            12 -> {
                logFirebaseEvent("splash_int_shown", "splash_int_shown")
                AppOpenController.adsEnabled = false
                Unit
            }
            13 -> {
                logFirebaseEvent("splash_int_clicked", "splash_int_clicked")
                Unit
            }
            // Indexes 0 and 1, and any value outside 2 to 28, fall through to the last branch and
            // yield Locale mg_MG.
            14 -> Locale("af", "ZA")
            15 -> Locale("hu", "HU")
            16 -> Locale("sq", "AL")
            17 -> Locale("is", "IS")
            18 -> Locale("id", "ID")
            19 -> Locale("ga", "IE")
            20 -> Locale("it", "IT")
            21 -> Locale("ja", "JP")
            22 -> Locale("ko", "KR")
            23 -> Locale("lv", "LV")
            24 -> Locale("lt", "LT")
            25 -> Locale("fil", "PH")
            26 -> Locale("luo", "KE")
            27 -> Locale("mk", "MK")
            28 -> Locale("ar", "SA")
            else -> Locale("mg", "MG")
        }
    }
}

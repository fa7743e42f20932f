/*
 * Performs one language-screen action, chosen by mode, and returns its result. Mode 0 builds a
 * LanguageScreenAdapter for the activity. Mode 1 logs lang_bp_clicked, stores the LANG_SET
 * preference, opens MainActivity and finishes. Other modes pass the native ad container to
 * manageFrameLayoutView. Only mode 0 returns something other than Unit.
 */
package app.language

import android.content.Intent
import app.ui.binding.ActivityLanguageScreenBinding
import com.example.ads_module.manageFrameLayoutView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenAdapter

internal class LanguageScreenAction(
    private val activity: LanguageScreenActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when(mode){
            0 -> {
                with(activity) { return LanguageScreenAdapter(activity) }
            }
            1 -> {
                with(activity) {
                    logFirebaseEvent("lang_bp_clicked", "lang_bp_clicked")
                    settingsViewModel.separatePreferences("LANG_SET")
                    startActivity(Intent(activity, MainActivity::class.java))
                    // Finishing after starting MainActivity removes the language screen from the
                    // back stack.
                    finish()
                }
            }
            2 -> {
                manageFrameLayoutView((activity.binding as ActivityLanguageScreenBinding).nativeAdContainerLanguage)
            }
            else -> {
                manageFrameLayoutView((activity.binding as ActivityLanguageScreenBinding).nativeAdContainerLanguage)
            }
        }
        return Unit
    }
}

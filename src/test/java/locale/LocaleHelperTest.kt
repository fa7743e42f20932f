/*
 * Checks that LocaleHelper.wrap applies a language and country saved in its own SharedPreferences
 * file. It expects the returned context to use Arabic with a right-to-left layout. The helper's
 * initialized flag is reset by reflection first, so the stored choice is read on this call.
 */
package locale

import android.app.Application
import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {

    @Test
    fun wrapAppliesTheStoredLanguageAndItsDirection() {
        val app: Context = RuntimeEnvironment.getApplication()
        // The preferences file is named after the helper class, and the two keys hold the language
        // and the country separately.
        app.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE).edit()
            .putString("Locale.Helper.Selected.Language", "ar")
            .putString("Locale.Helper.Selected.Country", "SA")
            .commit()

        // A new process: the helper reads the stored choice on its first call only.
        LocaleHelper::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(LocaleHelper, false)
        val wrapped = LocaleHelper.wrap(app)

        // The first locale of the wrapped configuration is the one the helper applied.
        assertEquals("ar", wrapped.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, wrapped.resources.configuration.layoutDirection)
        // The app name reads the same under the Arabic configuration, and resources still resolve
        // through the wrapped context.
        assertEquals("To Do List", wrapped.getString(R.string.app_name))
    }
}

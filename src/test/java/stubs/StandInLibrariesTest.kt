package stubs

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.loper7.date_time_picker.controller.DateTimeController
import com.loper7.date_time_picker.number_picker.NumberPicker
import com.wx.wheelview.adapter.BaseWheelAdapter
import com.wx.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The stand-ins in stubs/ for libraries the registry does not serve behave as their callers expect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInLibrariesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.layoutAt(width: Int, height: Int) {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, width, height)
    }

    @Test
    fun interstitialLoadFailsWithNoFillOnTheMainThread() {
        var error: LoadAdError? = null
        var loadedOn: Thread? = null
        InterstitialAd.load(app, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                error = loadAdError
                loadedOn = Thread.currentThread()
            }
        })
        assertNull("the failure arrives later, not inside load", error)
        idleMain()
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, error!!.code)
        assertEquals(MobileAds.ERROR_DOMAIN, error!!.domain)
        assertSame(Looper.getMainLooper().thread, loadedOn)
    }

    @Test
    fun bannerListenerSetAfterLoadAdStillHearsTheFailure() {
        val adView = AdView(app)
        adView.adUnitId = "unit"
        adView.loadAd(AdRequest.Builder().build())
        var failed = false
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                failed = true
            }
        }
        idleMain()
        assertTrue(failed)
        assertEquals(0, adView.childCount)
    }

    @Test
    fun mobileAdsInitialisationCompletesWithNoAdapters() {
        var status: InitializationStatus? = null
        MobileAds.initialize(app) { status = it }
        idleMain()
        assertTrue(status!!.adapterStatusMap.isEmpty())
    }

    @Test
    fun consentIsNeverRequiredAndEveryRequestSucceeds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = UserMessagingPlatform.getConsentInformation(activity)
        assertTrue(info.canRequestAds())
        var updated = false
        var failure: FormError? = null
        info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(),
            { updated = true }, { failure = it })
        var dismissed = false
        var formError: FormError? = FormError(1, "not called yet")
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            dismissed = true
            formError = it
        }
        idleMain()
        assertTrue(updated)
        assertNull(failure)
        assertTrue(dismissed)
        assertNull(formError)
    }

    @Test
    fun calendarScrollSelectsTheDayAndReportsTheMonthChange() {
        val calendarView = CalendarView(app)
        val selected = mutableListOf<Pair<Calendar, Boolean>>()
        val months = mutableListOf<Pair<Int, Int>>()
        val years = mutableListOf<Int>()
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                selected += calendar!! to isClick
            }
        })
        calendarView.setOnMonthChangeListener { year, month -> months += year to month }
        calendarView.setOnYearChangeListener { years += it }

        val nextYear = calendarView.curYear + 1
        calendarView.scrollToCalendar(nextYear, 2, 14)

        assertEquals(listOf(nextYear to 2), months)
        assertEquals(listOf(nextYear), years)
        val (day, isClick) = selected.single()
        assertEquals(listOf(nextYear, 2, 14), listOf(day.year, day.month, day.day))
        assertFalse(isClick)

        // February has no 30th: nothing happens.
        calendarView.scrollToCalendar(nextYear, 2, 30)
        assertEquals(1, selected.size)
    }

    @Test
    fun calendarTapSelectsTheTappedDayUnlessIntercepted() {
        val calendarView = CalendarView(app)
        calendarView.scrollToCalendar(2030, 5, 1)
        val selected = mutableListOf<Calendar>()
        val refused = mutableListOf<Calendar>()
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                assertTrue(isClick)
                selected += calendar!!
            }
        })
        calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar?): Boolean = calendar!!.day == 15
            override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
                refused += calendar!!
            }
        })
        calendarView.setDates(mutableListOf(Date()))
        calendarView.SetNoDate(true)
        calendarView.layoutAt(700, 700)

        // Cells are 100 x 100 under a 100 px weekday row; the first week's middle cell is on the
        // first row, and 1 May 2030 is a Wednesday, so the weeks hold whole days of May below.
        val cell = 100f
        fun tap(row: Int, column: Int) {
            val x = column * cell + cell / 2
            val y = (row + 1) * cell + cell / 2
            val time = SystemClock.uptimeMillis()
            calendarView.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            calendarView.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        }
        tap(2, 3)
        tap(3, 3)
        val firstDayOfWeek = java.util.Calendar.getInstance().firstDayOfWeek
        val leading = (java.util.Calendar.WEDNESDAY - firstDayOfWeek + 7) % 7
        val dayInRow2 = 2 * 7 + 3 - leading + 1
        val tapped = (selected + refused).map { it.day }.sorted()
        assertEquals(listOf(dayInRow2, dayInRow2 + 7), tapped)
        assertTrue(refused.all { it.day == 15 })
    }

    private class Labels : BaseWheelAdapter<String>() {
        override fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
            val text = (convertView ?: TextView(parent.context)) as TextView
            text.text = mList[position]
            text.textSize = 16f
            return text
        }
    }

    @Test
    fun wheelReportsTheItemItWasMovedTo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wheel = WheelView(activity)
        activity.setContentView(wheel)
        wheel.setWheelAdapter(Labels())
        wheel.setSkin(WheelView.Skin.Holo)
        wheel.setWheelData((1..10).map { "item $it" })
        wheel.setStyle(WheelView.WheelViewStyle().apply {
            selectedTextColor = 0xFF000000.toInt()
            selectedTextZoom = 1.3f
        })
        val picked = mutableListOf<Pair<Int, Any?>>()
        wheel.setSelection(4)
        wheel.setOnWheelItemSelectedListener { position, item -> picked += position to item }
        idleMain()
        assertEquals(listOf(4 to ("item 5" as Any?)), picked)
        // The same position is not reported twice.
        WheelView.a(wheel, 4)
        assertEquals(1, picked.size)
    }

    @Test
    fun dateControllerKeepsTheDayWithinTheChosenMonth() {
        val controller = DateTimeController()
        val year = NumberPicker(app)
        val month = NumberPicker(app)
        val day = NumberPicker(app)
        controller.bindPicker(DateTimeController.YEAR, year)
            .bindPicker(DateTimeController.MONTH, month)
            .bindPicker(DateTimeController.DAY, day)
        val start = java.util.Calendar.getInstance().apply {
            clear()
            set(2025, java.util.Calendar.MARCH, 31, 10, 0)
        }
        controller.setDefaultMillisecond(start.timeInMillis)
        assertEquals(3, month.value)
        assertEquals(31, day.value)
        var reported = 0L
        controller.setOnDateTimeChangedListener { reported = it }

        month.value = 4
        DateTimeController.a(controller, month, 3, 4)

        assertEquals(30, day.value)
        assertEquals(30, day.maxValue)
        val now = java.util.Calendar.getInstance().apply { timeInMillis = reported }
        assertEquals(java.util.Calendar.APRIL, now.get(java.util.Calendar.MONTH))
        assertEquals(30, now.get(java.util.Calendar.DAY_OF_MONTH))
        assertEquals(reported, controller.millisecond)
    }

    @Test
    fun numberPickerTapBelowTheMiddleStepsForwardAndWraps() {
        val picker = NumberPicker(app)
        picker.minValue = 0
        picker.maxValue = 59
        picker.value = 59
        val changes = mutableListOf<Pair<Int, Int>>()
        picker.setOnValueChangedListener { _, oldVal, newVal -> changes += oldVal to newVal }
        picker.layoutAt(100, 300)
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50f, 280f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 50f, 280f, 0))
        assertEquals(listOf(59 to 0), changes)
        assertEquals(0, picker.value)
    }
}

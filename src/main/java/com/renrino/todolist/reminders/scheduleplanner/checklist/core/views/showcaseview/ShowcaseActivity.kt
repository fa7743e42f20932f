package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.IntentExtras
import app.activity.ViewClickDispatcher
import app.main.MultiActionClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * The intro spotlight over the home list: a dimmed screen whose two steps (EXTRAS_SHOWCASES) stand
 * under the first task row. The delete step's Next opens that row's swipe menu and shows the pin
 * step (MultiActionClickListener 1); the pin step's button closes the menu and ends the intro with
 * RESULT_OK (ViewClickDispatcher 12).
 */
class ShowcaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showcase)
        val steps = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getShowcases(intent.extras!!)
            else intent.getParcelableArrayListExtra<ShowcaseModel>("EXTRAS_SHOWCASES")!!) as List<ShowcaseModel>
        val deleteStep = findViewById<ConstraintLayout>(R.id.showcase_delete_step)!!
        val pinStep = findViewById<ConstraintLayout>(R.id.showcase_pin_step)!!
        findViewById<TextView>(R.id.showcase_delete_text)!!.text = steps[0].text
        findViewById<TextView>(R.id.showcase_pin_text)!!.text = steps[1].text
        deleteStep.translationY = steps[0].target.bottom.toFloat()
        pinStep.translationY = steps[1].target.bottom.toFloat()

        val recycler = ShowcaseViewRecycler()
        recycler.showcaseTarget = this
        val onDeleteNext = MultiActionClickListener(recycler, deleteStep, pinStep, 1)
        recycler.deleteListener = onDeleteNext
        findViewById<View>(R.id.showcase_delete_next)!!.setOnClickListener(onDeleteNext)
        findViewById<View>(R.id.showcase_pin_done)!!.setOnClickListener(ViewClickDispatcher(recycler, 12))
        // Back is held until the pin step ends the intro, as home holds it meanwhile.
        onBackPressedDispatcher.addCallback(this) { }
    }
}

/*
 * A bottom sheet that pages through three widget help steps, each with an image, a step label and
 * text, in a ViewPager with three indicator dots. initViews caps the sheet height, fills the page
 * list, attaches the adapter and registers a page-change dispatcher that is given this fragment.
 * It then marks the first dot, because the pager starts on page 0.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import velvavo.ItemBinder
import velvavo.PageChangeDispatcher
import velvavo.WidgetInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.FragmentWidgetInfoBottomBinding

class WidgetInfoBottomFragment :
    Hilt_WidgetInfoBottomFragment<FragmentWidgetInfoBottomBinding>(FragmentWidgetInfoBottomBinding::inflate) {

    val list = ArrayList<WidgetInfo>()
    /**
     * This is lateinit, so it must be assigned before initViews runs or the adapter assignment
     * below throws.
     */
    lateinit var widgetInfoAdapter: ItemBinder

    override fun initViews() {

        // to set height change collapse and expand

        val behavior = (dialog as BottomSheetDialog).behavior
        // Max height and peek height get the same value, so the sheet opens at its full capped
        // height.
        behavior.maxHeight = resources.getDimension(R.dimen._350sdp).toInt()
        behavior.setPeekHeight(resources.getDimension(R.dimen._350sdp).toInt())


        val img1 = R.drawable.img_widget_helper_1
        val txt1_1 = getString(R.string.step_1)
        val txt1_2 = getString(R.string.step_1_text)

        // Pages are appended in display order, and a page's index in this list is its pager
        // position.
        list.add(WidgetInfo(img1, txt1_1, txt1_2))

        val img2 = R.drawable.img_widget_helper_2
        val txt2_1 = getString(R.string.step_2)
        val txt2_2 = getString(R.string.step_2_text)


        list.add(WidgetInfo(img2, txt2_1, txt2_2))

        val img3 = R.drawable.img_widget_helper_3
        val txt3_1 = getString(R.string.step_3)
        val txt3_2 = getString(R.string.step_3_text)

        list.add(WidgetInfo(img3, txt3_1, txt3_2))


        binding!!.viewPager.adapter = widgetInfoAdapter
        widgetInfoAdapter.setItems(list)

        var velvaVoOperator = PageChangeDispatcher(this, 0)

        binding!!.viewPager.registerOnPageChangeCallback(velvaVoOperator)

        updateIndicators(0)

    }

    /**
     * Highlights one dot per call. Only positions 0, 1 and 2 match a dot, so any other position
     * leaves all three grey.
     */
    fun updateIndicators(position: Int) {
        binding!!.layoutIndicator.dotOne.setBackgroundResource(if (position == 0) R.drawable.bg_round_primary else R.drawable.bg_round_light_grey)
        binding!!.layoutIndicator.dotTwo.setBackgroundResource(if (position == 1) R.drawable.bg_round_primary else R.drawable.bg_round_light_grey)
        binding!!.layoutIndicator.dotThree.setBackgroundResource(if (position == 2) R.drawable.bg_round_primary else R.drawable.bg_round_light_grey)
    }

}

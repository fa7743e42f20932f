/*
 * Shows a share preview of one pending task, loaded by the id passed in the intent, in two forms:
 * a plain-text panel and an image card with a subtask list, tag chips and a QR code for the store
 * listing. Three tabs switch between them: the first shows the text panel and the other two show
 * the image card. bindTaskViews fills the title, description and date for both forms, and in text
 * mode it also writes the subtask and tag lines. buildShareText reads those text views back, so
 * the text panel has to be filled first, and initView does this on start. The primary button hands
 * the share work to MultiActionListener, which can use the file paths that initView sets.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask

import velvavo.ItemBinder
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import taskui.BaseActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textview.MaterialTextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorSafe
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setStatusBarColor2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityShareTaskBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import common.launchLockScreen
import dagger.hilt.android.AndroidEntryPoint
import datetime.formatDate
import datetime.formatDateTime
import datetime.formatTime
import app.compat.UiCompatUtils
import java.util.Date
import javax.inject.Inject
import app.activity.InjectableActivity
import app.activity.MultiActionListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat

@AndroidEntryPoint
class ShareTaskActivity :
    InjectableActivity<ActivityShareTaskBinding>(ActivityShareTaskBinding::inflate, 4) {
    /**
     * Set once in initView and used only to build imageFileName.
     */
    lateinit var now: Date
    /**
     * External cache when it is available, otherwise internal storage, and the parent folder of
     * pdfFilePath.
     */
    var cacheDirectory: String = ""
    var pdfFilePath: String = ""
    var imageFileName: String = ""
    /**
     * Null when no pending task matches the id, and then every binder below leaves its views
     * unfilled.
     */
    var taskData: TaskFullData? = null
    /**
     * The tab clicked last; initView sets it to the text tab before any click can happen.
     */
    lateinit var activeTabLayout: LinearLayoutCompat

    @Inject
    lateinit var shareSubTaskAdapter: ItemBinder

    /**
     * Read by bindTaskViews whenever it formats the due time, so each preview uses the value the
     * flag holds at that moment.
     */
    private var use24HourFormat: Boolean = false
    private val taskViewModel: TaskViewModel by viewModels()
    val itemList = arrayListOf<java.io.File>()

    val requestCode = 1300

    /**
     * This screen's views. Named apart on the JVM from BaseActivity.getBinding, which returns the
     * same object untyped.
     */
    @get:JvmName("getScreenBinding")
    val binding: ActivityShareTaskBinding
        get() = getBinding() as ActivityShareTaskBinding

    /** The file shared by the PDF button: the PDF written by the share job. */
    val sharedFilePath: String
        get() = pdfFilePath

    /** The 24-hour flag under the name the share callbacks use. */
    var isFormat24Hour: Boolean
        get() = use24HourFormat
        set(value) {
            use24HourFormat = value
        }

    /**
     * Without this JVM name the getter would compile to getPlayStoreLink(), which clashes with the
     * method of the same signature below.
     */
    @get:JvmName("playStoreLinkText")
    val playStoreLink: String
        get() = getPlayStoreLink()


    /**
     * Loads the time format before initView, because initView builds the first preview and that
     * preview formats times.
     */
    override fun setupViews() {
        launchLockScreen(this)
        setStatusBarColor2(this, R.color.common_1)

        UiCompatUtils.loadTimeFormat(
            this,
            null,
            {
                use24HourFormat = DateFormat.is24HourFormat(this@ShareTaskActivity)
            },
            { use24HourFormat = it == TimeFormat.TWENTY_FOUR_HOUR }
        )


        initView()


    }


    private fun initView() {
        // Falls back to 0 when the extra is missing, and the view model is asked for that id
        // anyway.
        val getTaskDataId = intent.getLongExtra("ARG_TASK_DATA", 0L)

        taskData = taskViewModel.getSingleUnCompleteTask(getTaskDataId)

        now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        // externalCacheDir is null while external storage is unavailable, which is when the files
        // directory is used.
        cacheDirectory = externalCacheDir?.toString() ?: filesDir.absolutePath

        // Built from Date.toString of now, so the name changes each time the screen opens.
        imageFileName = "To Do List_($now).png"

        val s = taskData?.taskTableEntity?.taskTitle.toString()
        // Uses the first 10 characters of the title: "Buy groceries today" gives "Buy grocer.pdf".
        // With no task the title is the string "null", which gives "null.pdf".
        pdfFilePath = cacheDirectory + "/${s.substring(0, minOf(s.length, 10))}.pdf"

        binding.apply {
            setClickAction(dividerOne) { finish() }
            // Initialize tabs: each tab, its label and the views to reset when it is selected
            val tabs = listOf(
                Triple(footerRowOne, footerItemOne, listOf(bottomLabelOne, bottomValueOne, headerLabel, mainTitleValue)),
                Triple(headerLabel, mainTitleValue, listOf(footerRowOne, footerItemOne, bottomLabelOne, bottomValueOne)),
                Triple(bottomLabelOne, bottomValueOne, listOf(footerRowOne, footerItemOne, headerLabel, mainTitleValue))
            )

            tabs.forEach { (mainTab, mainText, relatedTabs) ->
                mainTab.setOnClickListener {
                    activeTabLayout = mainTab
                    applyHighlightStyle(mainTab, mainText, relatedTabs)
                    // The identity check picks the text panel only for the first tab and the image
                    // card for the other two.
                    if (mainTab === footerRowOne) {
                        bindTextPreview()
                    } else {
                        populateSharePreview()
                    }
                }
            }

            // Initialize the initial tab state
            activeTabLayout = footerRowOne
            // Gives the same styling as a click on the first tab, so the screen opens on the text
            // tab.
            applyHighlightStyle(
                footerRowOne,
                footerItemOne,
                listOf(bottomLabelOne, bottomValueOne, headerLabel, mainTitleValue)
            )

            // Fills the text panel at start, so buildShareText has content even if the user never
            // leaves the image tabs.
            bindTextPreview()
            setClickAction(primaryButton) {
                MultiActionListener(23, this@ShareTaskActivity, this).invoke(it)
            }

        }
    }


    fun getPlayStoreLink(): String {
        return "https://play.google.com/store/apps/details?id=$packageName"
    }

    /**
     * Encodes the store link as a 120×120 QR code. The margin hint of 1 keeps a one-module quiet
     * zone.
     */
    fun createQrCodeBitmap(): Bitmap {
        val hintMap = hashMapOf<EncodeHintType, Any>(
            EncodeHintType.MARGIN to 1
        )

        val bitMatrix = QRCodeWriter().encode(
            getPlayStoreLink(), BarcodeFormat.QR_CODE, 120, 120, hintMap
        )
        val qrBitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565)
        // Copies the matrix pixel by pixel: set modules become black and all others white. The
        // loops assume the matrix is exactly 120×120, which is the size requested from the
        // encoder.
        for (x in 0 until 120) {
            for (y in 0 until 120) {
                qrBitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return qrBitmap
    }

    /**
     * Builds the shared text only from the text panel's views, so it reflects whatever
     * bindTextPreview wrote last.
     */
    fun buildShareText(): String {
        val taskDetails: StringBuilder
        with(binding.detailPanel) {
            // The date view holds "kotlin.Unit" when the task has no date
            val categoryText = dueDate.text.toString()
            val categoryAndDateSection = if (categoryText != Unit.toString()) dueDate.text else ""

            // Order: title, description, category and date, then subtask lines, then tag line,
            // each separated by blank lines.
            taskDetails = StringBuilder()
                .append(titleText.text).append("\n\n ")
                .append(titleDescription.text).append("\n\n ")
                .append(categoryAndDateSection).append("\n\n")
                .append(headerLabel.text).append(" \n ")
                .append(bottomLabelOne.text)

            // App link section
            val appLinkText = "${getString(R.string.app_link)}App Link:\n${
                getString(
                    R.string.app_share_details, getPlayStoreLink()
                )
            }\n"

            taskDetails.append(" \n\n").append(appLinkText)
        }

        return taskDetails.toString()
    }

    /**
     * Rebuilds the whole image card on each tab click, including a new tag adapter and a new QR
     * bitmap. When a task has no subtasks or no tags, those sections are left in whatever state
     * they were in before.
     */
    fun populateSharePreview() {
        binding.detailPanel.shareTextLayout.makeGone()
        val sideMenuBinding = binding.sideMenu
        sideMenuBinding.shareImageLayout.makeVisible()
        bindTaskViews(
            sideMenuBinding.titleText,
            sideMenuBinding.titleDescription,
            sideMenuBinding.dueDate,
            null,
            null,
            true
        )
        sideMenuBinding.bottomLabelTwo.text = taskData?.categoryInfo?.categoryName
        // The stored colour, or R.color.black_2 when there is no task or category.
        val colorValue = taskData?.categoryInfo?.categoryColor ?: R.color.black_2
        sideMenuBinding.bottomValueTwo.imageTintList = ColorStateList.valueOf(getColorSafe(colorValue))

        val taskList = taskData?.subTaskList
        if (taskList?.isNotEmpty() == true) {
            // Done subtasks come first, then newer ids within each group: pending A(5), done B(3),
            // done C(9) gives C, B, A.
            val sortedList =
                taskList.sortedWith(compareByDescending<SubTask> { it.isSubTaskDone }.thenByDescending {
                    it.subTaskDateTime
                }).toMutableList()
            sideMenuBinding.secondarySubtitle.makeVisible()
            sideMenuBinding.headerLabel.makeVisible()
            val recyclerView = sideMenuBinding.headerValue
            recyclerView.adapter = shareSubTaskAdapter
            shareSubTaskAdapter.setItems(sortedList)
        }
        val tagRecyclerView = sideMenuBinding.bottomValueOne
        val tagList = taskData?.tagList
        if (tagList?.isNotEmpty() == true) {
            tagRecyclerView.makeVisible()
            // Tags are shown newest-added first if the list is stored in insertion order; this
            // matches the text mode's order.
            val sortedTags = tagList.toList().reversed().toMutableList() as ArrayList<TaskTag>
            val shareTagAdapter = ShareTagsAdapter(this)
            shareTagAdapter.tags.clear()
            shareTagAdapter.tags.addAll(sortedTags)
            val layoutManager = FlexboxLayoutManager(this)
            // 0 is Flexbox's row direction, so the chips flow left to right.
            layoutManager.setFlexDirection(0)
            tagRecyclerView.layoutManager = layoutManager
            tagRecyclerView.adapter = shareTagAdapter
        }
        val qrCodeBitmap = createQrCodeBitmap()
        sideMenuBinding.secondaryValue.setImageBitmap(qrCodeBitmap)
        sideMenuBinding.labelTag.makeVisible()
        sideMenuBinding.labelSubtask.makeVisible()
        // Hides parts of the card that the image form does not use.
        sideMenuBinding.primaryLabel.makeGone()
        sideMenuBinding.mainSubtitleValue.makeGone()
        sideMenuBinding.dividerTwo.makeGone()
        sideMenuBinding.dividerOne.makeGone()
    }


    /**
     * Fixed labels and the store link go into the text panel's own views, which are separate from
     * the tab views of the same names.
     */
    fun bindTextPreview() {
        val binding1 = binding.detailPanel
        binding1.shareTextLayout.makeVisible()
        binding.sideMenu.shareImageLayout.makeGone()
        bindTaskViews(
            binding1.titleText,
            binding1.titleDescription,
            binding1.dueDate,
            binding1.headerLabel,
            binding1.bottomLabelOne,
            false
        )
        binding1.typeLabel.text = "TO-DO"
        binding1.appLinkLabel.text = "App Link:"
        binding1.bottomValueOne.text = getPlayStoreLink()
    }

    /**
     * The two nullable views are used only when isImageMode is false, and they receive the subtask
     * and tag lines.
     */
    private fun bindTaskViews(
        titleViewID: MaterialTextView,
        descriptionViewID: MaterialTextView,
        dateViewID: MaterialTextView,
        subtaskViewID: MaterialTextView?,
        labelViewID: MaterialTextView?,
        isImageMode: Boolean
    ) {

        taskData?.let { data ->
            titleViewID.text = data.taskTableEntity.taskTitle
            descriptionViewID.text = data.taskTableEntity.taskDescription

            // Date and time both selected gives date and time; only one selected gives that part
            // alone; neither gives null.
            val dateTimeString = if (data.taskTableEntity.isDateSelect && data.taskTableEntity.isTimeSelect) {
                data.taskTableEntity.taskDateTime.formatDateTime(use24HourFormat)
            } else if (data.taskTableEntity.isTimeSelect) {
                data.taskTableEntity.taskDateTime.formatTime(use24HourFormat)
            } else if (data.taskTableEntity.isDateSelect) {
                data.taskTableEntity.taskDateTime.formatDate()
            } else {
                null
            }
            // The image card shows only the date. The text panel puts the category name before it,
            // and that name becomes "null" when the task has no category.
            val formattedDate = if (isImageMode) {
                getString(R.string.task_pdf_date_label, dateTimeString)
            } else {
                getString(
                    R.string.task_and_date_pdf,
                    data.categoryInfo?.categoryName.toString(),
                    dateTimeString
                )
            }

            // When there is no date, the view is hidden, and its text becomes the string of the
            // Unit that makeGone returns. buildShareText checks for that string.
            dateViewID.text = (dateTimeString?.let { formattedDate } ?: dateViewID.makeGone()).toString()

            if (!isImageMode) {
                // Handle subtasks
                data.subTaskList?.let { subtasks ->
                    if (subtasks.isNotEmpty()) {
                        subtaskViewID?.makeVisible()
                        val subtaskTitle = StringBuilder()

                        // Sort subtasks by completion status and date
                        subtasks.sortedWith(compareByDescending<SubTask> {
                            it.isSubTaskDone
                        }.thenByDescending { it.subTaskDateTime }).forEachIndexed { index, item ->
                            if (index < subtasks.size) {
                                val subTaskPrefix = if (item.isSubTaskDone) "* " else "- "
                                subtaskTitle.append(subTaskPrefix)
                            }
                            subtaskTitle.append(item.subTaskName).append("\n") // Append subtask name and newline
                        }

                        subtaskViewID?.text = subtaskTitle.toString()
                    }
                }

                // Handle tags
                data.tagList?.let { tags ->
                    if (tags.isNotEmpty()) {
                        labelViewID?.makeVisible()

                        // Reversed in the same way as the image card's chips.
                        val sortedTags = tags.toList().reversed().toMutableList() as ArrayList<TaskTag>

                        labelViewID?.text = buildTagLabelText(sortedTags)
                    }
                }
            }
        }
    }

    /**
     * Puts "#" before each tag and two tabs after it: [work, home] reversed gives
     * "#home\t\t#work\t\t". The !! requires taskData.tagList to be non-null, which holds for the
     * only caller.
     */
    private fun buildTagLabelText(tags: ArrayList<TaskTag>?): String {
        val tagLabelText = StringBuilder()
        tags?.forEachIndexed { index, item ->
            if (index < taskData?.tagList?.size!!) {
                tagLabelText.append("#")
            }
            tagLabelText.append(item.tagName).append("\t\t") // Append tag name and a separator
        }
        return tagLabelText.toString()
    }


    /**
     * The tab's row gets the highlighted background and its label turns black_2. The other rows
     * get the top-free background and their labels turn common_2.
     */
    fun applyHighlightStyle(
        activeView: LinearLayoutCompat, activeSubLayout: MaterialTextView, restoreViews: List<View>
    ) {
        val highlightTextColor = ContextCompat.getColor(this, R.color.black_2)
        val inactiveTextColor = ContextCompat.getColor(this, R.color.common_2)
        // Update the primary layout appearance
        activeView.setBackgroundResource(R.drawable.bg_items_path)
        activeSubLayout.setTextColor(highlightTextColor)

        // Reset styles for inactive views
        restoreViews.forEach { inactiveView ->
            when (inactiveView) {
                is LinearLayoutCompat -> inactiveView.setBackgroundResource(R.drawable.bg_items_topfree_path)
                is MaterialTextView -> inactiveView.setTextColor(inactiveTextColor)
            }
        }
    }


    companion object {
        /**
         * Adds one single-space paragraph per count, so a count of zero or less adds nothing.
         */
        fun addEmptyLines(document: Document, count: Int) {
            repeat(count) {
                document.add(Paragraph(" ")) // Adds an empty line
            }
        }
    }

}

/**
 * File-level helper, so calls inside binding.apply pass the view as an argument to the View
 * extension.
 */
private fun setClickAction(view: View, onClickAction: (View) -> Unit) = view.setClickAction(onClickAction)

/** When the subtask was added: its id is the creation time in milliseconds (plus 2). */
private val SubTask.subTaskDateTime: Long
    get() = subTaskId

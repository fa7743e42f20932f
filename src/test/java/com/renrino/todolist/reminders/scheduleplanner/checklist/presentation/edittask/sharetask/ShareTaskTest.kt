package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfImageObject
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcasePreferences
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskMenuFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import kotlinx.coroutines.runBlocking
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The device renders PDF pages natively; Robolectric has no such library. This stand-in gives a
 * document as many blank A4 pages (595 x 842 points) as it has, for the image share to draw and save.
 */
@Implements(PdfRenderer::class)
class StandInPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer

    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) { pages = PdfReader(java.io.FileInputStream(input.fileDescriptor)).numberOfPages }

    @Implementation
    protected fun getPageCount(): Int = pages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {}
}

@Implements(PdfRenderer.Page::class)
class StandInPdfPage {
    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {}

    @Implementation
    protected fun getWidth(): Int = 595

    @Implementation
    protected fun getHeight(): Int = 842

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}

    @Implementation
    protected fun close() {}
}

/** Edit sheet -> menu -> Share: the task shared as text, as a PDF and as an image through a chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInPdfRenderer::class, StandInPdfPage::class])
class ShareTaskTest {

    /**
     * Room and the share job work on background threads: run the looper until they are done, its
     * clock kept with the real one (the duplicate reads its new row back after a 200 ms delay).
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(3000) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
    }

    /** From the app's start: a Work task with a subtask and a tag, its sheet, its menu's Share row. */
    private fun openShareScreen(dated: Boolean = true): ShareTaskActivity {
        // FileProvider keeps the storage roots it first saw, and each test here has its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val act = AppLaunch.main().get()
        val home = act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        val work = home.taskList.map { it as CategoryTableEntity }.first { it.categoryName == "Work" }
        // A returning user: the first-run intro over home's first task was shown before (ShowcaseTest).
        ShowcasePreferences(act).isIntroShown = true
        runBlocking { vm.insertTask(TaskTableEntity(taskId = 2001, taskTitle = "Pack bags", taskDescription = "For the trip", categoryId = work.categoryId, taskDateTime = if (dated) 1_900_000_000_000L else 0L, isDateSelect = dated)) }
        vm.insertSingleSubTask(SubTask(3001, "Passport", 2001, false, 0))
        // Enough steps after it for a second PDF page.
        (1..25).forEach { vm.insertSingleSubTask(SubTask(2900L + it, "Step $it", 2001, false, it)) }
        vm.insertSingleTag(TaskTag(4001, 2001, "travel"))
        waitFor { vm.uncompletedTasks.value?.singleOrNull()?.let { it.tagList?.size == 1 && it.subTaskList?.size == 26 } == true && home.homeTaskListAdapter.items.size == 1 }

        val list = home.binding.swipeList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        AppLaunch.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card)!!)
        AppLaunch.idle()
        val edit = home.childFragmentManager.fragments.filterIsInstance<EditTaskFragment>().single()
        AppLaunch.tap(edit.binding.menuButton)
        AppLaunch.idle()
        AppLaunch.tap(edit.childFragmentManager.fragments.filterIsInstance<EditTaskMenuFragment>().single().binding!!.shareLayout)
        AppLaunch.idle()
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(ShareTaskActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ShareTaskActivity::class.java, intent).setup().get().also { AppLaunch.idle() }
    }

    /** Taps Share on the current tab and returns the shared intent inside the chooser. */
    private fun share(screen: ShareTaskActivity): Intent {
        AppLaunch.tap(screen.binding.primaryButton)
        var started: Intent? = null
        waitFor { started = shadowOf(screen).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /** The PDF text of [screen]'s task, shared from its PDF tab. */
    private fun sharedPdfText(screen: ShareTaskActivity): String {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        AppLaunch.tap(screen.binding.sharePdfButton)
        AppLaunch.idle()
        share(screen)
        val reader = PdfReader(File(screen.pdfFilePath).absolutePath)
        return (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }.also { reader.close() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTaskWithoutADueDateKeepsItsTitleInThePdf() {
        val pdfText = sharedPdfText(openShareScreen(dated = false))
        assertTrue(pdfText, "Pack bags" in pdfText)
        assertFalse(pdfText, "Due: " in pdfText)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharesTheTaskAsTextPdfAndImage() {
        val screen = openShareScreen()
        // No progress shows before any sharing work starts.
        assertFalse(screen.binding.progressBar.isShown)

        // Text tab (the first shown): the text holds title, description, subtask and tag.
        val text = share(screen)
        assertEquals(Intent.ACTION_SEND, text.action)
        val body = text.getStringExtra(Intent.EXTRA_TEXT)!!
        listOf("Pack bags", "For the trip", "- Passport", "#travel").forEach { assertTrue(body, it in body) }

        // PDF tab: a PDF in the cache whose text holds the title and the subtask. (The device's
        // extension table gives its type; Robolectric's starts empty.)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        AppLaunch.tap(screen.binding.sharePdfButton)
        // Its preview, on a phone-sized screen, lists the subtask.
        AppLaunch.idle()
        assertTrue("Passport" in AppLaunch.visibleTexts(screen.binding.sideMenu.root))
        // Its category dot shows in Work's colour (orange), not black.
        val dot = screen.binding.sideMenu.bottomValueTwo
        assertTrue(dot.isShown && dot.width > 0)
        assertEquals(ContextCompat.getColor(screen, R.color.colorB3), dot.imageTintList!!.defaultColor)
        val pdf = share(screen)
        val pdfFile = File(screen.pdfFilePath)
        assertTrue(pdfFile.exists())
        assertEquals("application/pdf", pdf.type)
        val reader = PdfReader(pdfFile.absolutePath)
        val pdfText = (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }
        reader.close()
        listOf("Pack bags", "Passport", "#travel").forEach { assertTrue(pdfText, it in pdfText) }
        // Beside the title stands the due date.
        assertTrue(pdfText, "Due: " in pdfText)
        // Its category icon is drawn in Work's colour (one of the PDF's images holds it).
        val images = PdfReader(pdfFile.absolutePath).let { r -> (1 until r.xrefSize).mapNotNull { r.getPdfObject(it) as? PRStream }.filter { it.get(PdfName.SUBTYPE) == PdfName.IMAGE } }
        val colours = images.map { PdfImageObject(it).bufferedImage.let { i -> (0 until i.width * i.height).map { i.getRGB(it % i.width, it / i.width) }.toSet() } }
        assertTrue(colours.any { ContextCompat.getColor(screen, R.color.colorB3) in it })

        // Image tab: the PDF's pages as PNG files in the cache, shared together.
        AppLaunch.tap(screen.binding.shareImageButton)
        val image = share(screen)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, image.action)
        val pngs = screen.itemList
        assertTrue(pngs.all { it.name.endsWith(".png") && it.length() > 0 })
        assertEquals(pngs.map { it.name }, image.getParcelableArrayListExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.map { it.lastPathSegment })
        // A file for each of the two pages.
        assertEquals(2, pngs.map { it.name }.toSet().size)
    }
}

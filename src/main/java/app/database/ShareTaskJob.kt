/*
 * Builds an A4 PDF of one task from a ShareTaskActivity's bound views and task data, then
 * optionally rasterises its pages to PNG files. invoke adds content in a fixed order: a header
 * with title and date, a category row, the description, any sub-tasks, and a tag line. A
 * PdfHeaderPageEvent holding the QR bitmap, playStoreLink and saveImages is attached before the
 * document opens, so it receives every page event. When saveImages is true, the closed file at
 * pdfFilePath is read back by PdfRenderer, and each page is saved under cacheDirectory and listed
 * in itemList.
 */
package app.database

import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap

import app.presentation.NotificationConstants

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Font.FontFamily
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.drawableToBitmap
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorSafe
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity

import app.comparators.SubTaskComparator
import app.sharetask.PdfHeaderPageEvent
import app.ui.binding.PdfLayoutBinding
import app.ui.binding.ProgressButtonBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

// For kind 0 the flag selects a reader (true) or writer (false) connection message.
class ShareTaskJob(val kind: Int, val payload: Any, val saveImages: Boolean) : () -> Unit {
    /**
     * Runs entirely on the calling thread: PDF writing, bitmap compression and page rendering all
     * happen synchronously inside this call, and exceptions from the PDF-building part propagate
     * to the caller.
     */
    override fun invoke() {
        // The when has only an else branch, so for every kind the payload is cast to
        // ShareTaskActivity; any other payload type throws ClassCastException here.
        when(kind){
            else -> with(payload as ShareTaskActivity){
                // The activity's binding must be a ProgressButtonBinding; its sideMenu is the
                // layout whose text views supply the text copied into the PDF.
                val pdfLayout: PdfLayoutBinding = (getBinding() as ProgressButtonBinding).sideMenu

                // PDF And QR Code
                val document = Document()
                val margin = 24f
                // iText order is left, right, top, bottom: 24-pt sides leave 595 - 48 = 547 pt of
                // usable width on A4, with 32 pt above and 60 pt below the content.
                document.setMargins(margin, margin, 32f, 60f)
                document.setPageSize(PageSize.A4)
                // Opening the stream truncates any earlier file at pdfFilePath; the writer has to
                // exist before document.open so that pages are written through it.
                val pdfWriter = PdfWriter.getInstance(document, FileOutputStream(pdfFilePath))
                pdfWriter.setFullCompression()

                val qrCodeBitmap = createQrCodeBitmap()
                val headerEvent = PdfHeaderPageEvent(qrCodeBitmap, this, playStoreLink,saveImages)
                // The page event must be registered before document.open, because opening starts
                // the first page and iText fires page events from then on.
                pdfWriter.setPageEvent(headerEvent)
                document.open()
                document.addCreationDate()
                document.addAuthor("Todo List")
                document.addCreator("Todo List")
                document.addHeader("Todo", "Share Task")

                // Header table (blank cells, title, due date)
                val headerTable = PdfPTable(2).apply {
                    widthPercentage = 100f
                    // A 2:1 split of the full 547-pt width gives the title column about 364.7 pt
                    // and the date column about 182.3 pt.
                    setWidths(floatArrayOf(2f, 1f))
                    // The first row, made of the two blank cells, repeats at the top if the table
                    // breaks across pages. Title and due date fill the second row.
                    headerRows = 1
                    // Only cells iText builds itself use defaultCell; here that is the filler from
                    // completeRow, so the no-border setting keeps an empty date slot invisible.
                    defaultCell.border = Rectangle.NO_BORDER
                    defaultCell.borderColor = BaseColor.WHITE
                    defaultCell.verticalAlignment = Element.ALIGN_CENTER
                    defaultCell.horizontalAlignment = Element.ALIGN_CENTER
                }
                val disableUnderline = NotificationConstants.notificationFont
                val blankPhrase = Phrase(
                    "",
                    disableUnderline
                )
                val linkcellHeader = PdfPCell(blankPhrase)
                linkcellHeader.horizontalAlignment = Element.ALIGN_CENTER
                linkcellHeader.verticalAlignment = Element.ALIGN_MIDDLE
                linkcellHeader.setPadding(4f)
                linkcellHeader.border = Rectangle.NO_BORDER
                headerTable.addCell(linkcellHeader)

                val appPhrase = Phrase(
                    "",
                    disableUnderline
                )
                val appCellHeader = PdfPCell(appPhrase)
                appCellHeader.horizontalAlignment = Element.ALIGN_CENTER
                appCellHeader.verticalAlignment = Element.ALIGN_MIDDLE
                appCellHeader.setPadding(4f)
                appCellHeader.border = Rectangle.NO_BORDER
                headerTable.addCell(appCellHeader)

                // Title Cell with left alignment
                val titleFont = Font(FontFamily.HELVETICA, 20f, Font.BOLD, BaseColor(39, 47, 52))
                // The title comes from the on-screen view rather than the task model, so the PDF
                // shows whatever text the activity is displaying.
                val titleText = pdfLayout.tvTitle.text.toString()
                val titlePhrase = Phrase(titleText, titleFont)
                val titleCell = PdfPCell(titlePhrase).apply {
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = Element.ALIGN_MIDDLE
                    paddingLeft=4f
                    paddingRight=4f
                    paddingTop=8f
                    paddingBottom=8f
                    border = Rectangle.NO_BORDER
                }
                headerTable.addCell(titleCell)

                // The date view of an undated task holds "kotlin.Unit" (Unit.toString()), so its
                // cell is left blank then.
                if (pdfLayout.tvDesc.text.toString() != Unit.toString()) {
                    val descriptionFont =
                        Font(FontFamily.HELVETICA, 14f, Font.BOLD, BaseColor(30, 150, 241))
                    val descriptionText = pdfLayout.tvDesc.text.toString()
                    val descriptionPhrase = Phrase(descriptionText, descriptionFont)
                    val descriptionCell = PdfPCell(descriptionPhrase).apply {
                        horizontalAlignment = Element.ALIGN_CENTER
                        verticalAlignment = Element.ALIGN_MIDDLE
                        paddingLeft=4f
                        paddingRight=4f
                        paddingTop=8f
                        paddingBottom=8f
                        border = Rectangle.NO_BORDER
                    }
                    headerTable.addCell(descriptionCell)
                } else {
                    // Without a date the second row has only the title; completeRow pads it with a
                    // default cell, since iText drops an unfinished last row when the table is
                    // added.
                    headerTable.completeRow()
                }
                document.add(headerTable)

                ShareTaskActivity.addEmptyLines(document, 1)
                // Category icon and name
                val categoryTable = PdfPTable(2).apply {
                    // Locked at 527 pt, the 2:24 widths give the icon column 527 × 2 / 26 ≈ 40.5
                    // pt and the name column ≈ 486.5 pt; the table is 20 pt narrower than the
                    // 547-pt body.
                    setWidths(intArrayOf(2, 24))
                    totalWidth = 527f
                    isLockedWidth = true
                    defaultCell.fixedHeight = 40f
                    defaultCell.border = Rectangle.NO_BORDER
                }
                val categoryFont =
                    Font(FontFamily.HELVETICA, 17f, Font.NORMAL, BaseColor(39, 47, 52))
                val categoryIcon = ContextCompat.getDrawable(this, R.drawable.ic_category_image)

                // Kotlin's toString on a null receiver returns the text "null", so a missing task
                // or category prints that word rather than failing.
                val categoryText = taskData?.categoryInfo?.categoryName.toString()
                val categoryPhrase = Phrase(categoryText, categoryFont)
                // to store the value if it used
                var categoryColorDraw: Bitmap? = null
                // The filter is set before the icon is drawn into the bitmap, so the PNG carries
                // the category colour (the stored colour value, or R.color.black). SRC_IN keeps
                // the icon's shape and replaces its colour.
                categoryIcon?.setColorFilter(
                    getColorSafe(taskData?.categoryInfo?.categoryColor ?: R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                // -------- category color ----------------
                if (categoryIcon != null) {
                     // The bitmap takes the drawable's intrinsic size; Bitmap.createBitmap throws
                     // if either dimension is zero or negative, as it is for drawables without an
                     // intrinsic size.
                     categoryColorDraw = Bitmap.createBitmap(
                        categoryIcon.intrinsicWidth, categoryIcon.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(categoryColorDraw)
                    categoryIcon.setBounds(0, 0, canvas.width, canvas.height)
                    categoryIcon.draw(canvas)
                }

                // When the icon is null, categoryColorDraw stays null, nothing is compressed and
                // Image.getInstance receives an empty byte array.
                val byteArrayOutputStream = ByteArrayOutputStream()
                categoryColorDraw?.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    byteArrayOutputStream
                )
                val imageCategory =
                    Image.getInstance(byteArrayOutputStream.toByteArray())
                imageCategory.setWidthPercentage(30f)
                // scaleToFit keeps the aspect ratio inside a 25 × 25 box: a 48 × 24 icon becomes
                // 25 × 12.5.
                imageCategory.scaleToFit(25f, 25f)

                val imageCell = PdfPCell(imageCategory).apply {
                    paddingLeft = 10f
                    paddingTop = 10f
                    fixedHeight = 30f
                    border = Rectangle.NO_BORDER
                }
                categoryTable.addCell(imageCell)

                // addElement puts the cell into composite mode, where layout follows the added
                // element and the cell's own alignment properties are ignored.
                val categoryCell = PdfPCell().apply {
                    paddingBottom = 10f
                    border = Rectangle.NO_BORDER
                    addElement(categoryPhrase)
                }
                categoryTable.addCell(categoryCell)
                document.add(categoryTable)
                ShareTaskActivity.addEmptyLines(document, 1)

                // Description text
                val descPhrase = pdfLayout.tvDescription.text.toString()
                val descFont = Font(FontFamily.HELVETICA, 16.5f, Font.NORMAL, BaseColor(39, 47, 52))

                // requestCode is used as the maximum characters per paragraph: with requestCode
                // 100, a 250-character text becomes three paragraphs of 100, 100 and 50
                // characters, while text of 100 or fewer, including empty text, stays one
                // paragraph.
                if (descPhrase.length <= requestCode) {
                    // Create a Paragraph with the description text
                    val paragraph = Paragraph(descPhrase, descFont)
                    document.add(paragraph)  // Add paragraph directly
                } else {
                    // Case 2: Description is longer than requestCode, split into parts
                    val part1 = mutableListOf<String>()
                    // If requestCode is zero or negative, step throws IllegalArgumentException,
                    // which is caught here, so part1 stays empty and no description is written.
                    try {
                        // Split the text into parts with max length of requestCode
                        for (i in descPhrase.indices step requestCode) {
                            part1.add(
                                descPhrase.substring(
                                    i,
                                    minOf(i + requestCode, descPhrase.length)
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    logMessage("titleDescription->part1: " + part1.size)

                    // Add each part as a separate Paragraph
                    for (part in part1) {
                        logMessage("titleDescription::part " + part.length)
                        val partParagraph = Paragraph(part, descFont)
                        document.add(partParagraph)
                    }
                }

                ShareTaskActivity.addEmptyLines(document, 1)

                // first check the sub task size  if grater than 0 then to added this data to pdf
                if (taskData?.subTaskList?.isNotEmpty() == true) {
                    val subTaskFont =
                        Font(FontFamily.HELVETICA, 17f, Font.NORMAL, BaseColor(39, 47, 52))
                    val subTaskTable = PdfPTable(2).apply {
                        setWidths(intArrayOf(2, 24))
                        totalWidth = 527f
                        isLockedWidth = true
                        defaultCell.fixedHeight = 40f
                        defaultCell.border = Rectangle.NO_BORDER
                    }
                    val drawIcon = drawableToBitmap(R.drawable.ic_task, this)
                    val stream = ByteArrayOutputStream()
                    drawIcon.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val image = Image.getInstance(stream.toByteArray())
                    // Added as plain content, the icon takes the defaultCell settings: no border
                    // and a fixed 40-pt height.
                    subTaskTable.addCell(image)
                    val cell = PdfPCell().apply {
                        paddingLeft = 10f
                        border = Rectangle.NO_BORDER
                    }
                    val subTaskCategoryFont =
                        Font(FontFamily.HELVETICA, 16f, Font.BOLD, BaseColor(143, 167, 186))
                    val subTaskCategoryPhrase = Phrase("Sub Tasks", subTaskCategoryFont)
                    cell.addElement(subTaskCategoryPhrase)
                    subTaskTable.addCell(cell)

                    document.add(subTaskTable)
                    ShareTaskActivity.addEmptyLines(document, 1)

                    // add all sub task data
                    val subTaskLists =
                        taskData?.subTaskList?.sortedWith(SubTaskComparator(17))?.toMutableList()
                    val taskTable = PdfPTable(3).apply {
                        // Of 527 pt, 2:2:24 gives about 37.6, 37.6 and 451.7 pt; the first column
                        // always holds a blank cell, which shifts each sub-task's icon and name to
                        // the right.
                        setWidths(intArrayOf(2, 2, 24))
                        totalWidth = 527f
                        isLockedWidth = true
                        defaultCell.fixedHeight = 40f
                        defaultCell.border = Rectangle.NO_BORDER
                    }
                    // Each sub-task adds exactly three cells (blank, status icon, name), so every
                    // row is complete; done sub-tasks get ic_closed and the rest get ic_open.
                    subTaskLists?.forEach { item ->

                        val dataTemp = Phrase(item.subTaskName, subTaskFont)
                        val imageTask = drawableToBitmap(
                            if (item.isSubTaskDone) R.drawable.ic_closed
                            else R.drawable.ic_open, this
                        )
                        val streamSubTask = ByteArrayOutputStream()
                        imageTask.compress(Bitmap.CompressFormat.PNG, 100, streamSubTask)
                        val cellTask = PdfPCell().apply {
                            paddingBottom = 10f
                            border = Rectangle.NO_BORDER
                            addElement(Phrase(""))
                        }
                        taskTable.addCell(cellTask)
                        val imageSubTask = Image.getInstance(streamSubTask.toByteArray())
                        imageSubTask.setWidthPercentage(30f)
                        imageSubTask.scaleToFit(25f, 25f)
                        val subImageCell = PdfPCell(imageSubTask).apply {
                            paddingLeft = 10f
                            paddingTop = 10f
                            fixedHeight = 30f
                            border = Rectangle.NO_BORDER
                        }
                        taskTable.addCell(subImageCell)
                        val taskInnerCell = PdfPCell().apply {
                            paddingBottom = 10f
                            border = Rectangle.NO_BORDER
                            addElement(dataTemp)
                        }
                        taskTable.addCell(taskInnerCell)
                    }
                    document.add(taskTable)
                }

                ShareTaskActivity.addEmptyLines(document, 2)

                val tagFont =
                    Font(FontFamily.HELVETICA, 15f, Font.NORMAL, BaseColor(30, 150, 241))
                // Reversing before distinct keeps each tag's last occurrence by equals and prints
                // the list backwards: a, b, c, a becomes a, c, b.
                val taskTags = taskData?.tagList?.reversed()?.distinct()?.toMutableList()
                if (taskTags != null && taskTags.isNotEmpty()) {
                    val string = joinTagNames(taskTags)
                    // The tags go in as one Phrase, so they run on and wrap at the right margin
                    // rather than forming a table.
                    document.add(Phrase(string, tagFont))
                }
                // Close the document
                document.close()
                // Both closes happen before rendering, since PdfRenderer reads the finished file
                // back from pdfFilePath.
                pdfWriter.close()

                // Render each PDF page to a PNG file
                if (saveImages) {
                    // itemList is cleared first so it lists only this run's files; if rendering
                    // fails outright it ends empty.
                    itemList.clear()
                    val imageBitmaps = mutableListOf<Bitmap>()

                    // A failure opening or rendering stops the loop and is only printed; pages
                    // rendered before it are still saved below.
                    try {
                        val fileDescriptor = ParcelFileDescriptor.open(
                            File(pdfFilePath),
                            ParcelFileDescriptor.MODE_READ_ONLY
                        )

                        val pdfRenderer = PdfRenderer(fileDescriptor)
                        for (i in 0 until pdfRenderer.pageCount) {
                            val page = pdfRenderer.openPage(i)

                            // page.width and page.height are in points, so an A4 page becomes 2380
                            // × 3368 pixels, about 32 MB in ARGB_8888; every page's bitmap stays
                            // in memory until the save loop.
                            val bitmap = createBitmap(
                                page.width * 4,  // Scale width for better resolution
                                page.height * 4, // Scale height
                                Bitmap.Config.ARGB_8888
                            )

                            // Render page into the bitmap at the higher resolution
                            val canvas = Canvas(bitmap)
                            // A new ARGB_8888 bitmap is transparent and render draws only the page
                            // content, so without this fill the PNG background would be
                            // transparent.
                            canvas.drawColor(android.graphics.Color.WHITE) // Optional background color
                            // With no clip and no transform the page is mapped onto the whole
                            // bitmap, which is what applies the 4× scale.
                            page.render(
                                bitmap,
                                null,
                                null,
                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                            )

                            imageBitmaps.add(bitmap)
                            // PdfRenderer allows one open page at a time; openPage throws
                            // IllegalStateException if the previous page is still open.
                            page.close()
                        }

                        pdfRenderer.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    imageBitmaps.forEachIndexed { page, image ->
                        try {
                            // One file per page, numbered from 1.
                            imageFileName = "To Do List_($now)_${page + 1}.png"

                            // 1. Create the File object first
                            val imageFile = File("$cacheDirectory/$imageFileName")

                            // 2. Pass the File object directly to FileOutputStream
                            val fos = FileOutputStream(imageFile)

                            try {
                                // PNG is lossless, so quality 100 has no effect; a file is listed
                                // only when compress, flush and close all return without throwing.
                                image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                                fos.flush()
                                fos.close()
                                itemList.add(imageFile)

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            } finally {
                                // Runs on every path; after the close above, a second close on a
                                // FileOutputStream does nothing.
                                fos.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The tags line at the end of the PDF, the same text the share screen shows: each name after a
 * "#", each followed by two tabs.
 */
private fun joinTagNames(tags: List<com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag>): String =
    tags.joinToString("") { "#" + it.tagName + "\t\t" }

/*
 * Draws a footer row at the bottom of each PDF page as iText finishes it: the app icon, a sender
 * text block, and the supplied logo bitmap, laid out as a three-column table. The table is rebuilt
 * on every onEndPage call and written straight onto the page's direct content at a fixed spot, not
 * into the document flow. fromApp picks the text layout, and appLink is shown as a clickable link
 * only when fromApp is false. An exception from any step is printed and logged, and that page then
 * gets no footer row, because the table is only written at the very end.
 */
package app.sharetask

import android.content.Context
import android.graphics.Bitmap
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.drawableToBitmap
import logging.AppLogger
import java.io.ByteArrayOutputStream
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class PdfHeaderPageEvent(
    val logo: Bitmap?,
    val context: Context?,
    val appLink: String,
    val fromApp: Boolean,
) : PdfPageEventHelper() {

    override fun onEndPage(writer: PdfWriter, document: Document) {
        // Three-column row at the bottom of the page: icon, sender text, logo.
        try {
            val table = PdfPTable(3)
            // The widths are relative: of 527pt, the icon and logo columns each get 527×2/28 ≈
            // 37.6pt and the text column 527×24/28 ≈ 451.7pt.
            val columnWidths = intArrayOf(2, 24, 2)
            table.setWidths(columnWidths)
            table.setTotalWidth(527.0f)
            // writeSelectedRows has no document column to size against, so the table needs a
            // locked total width.
            table.setLockedWidth(true)
            // These defaults shape only the cells that addCell builds for the two images; the text
            // cell below is a ready-made PdfPCell and sets its own border.
            table.defaultCell.fixedHeight = 40.0f
            table.defaultCell.border = Rectangle.TOP
            table.defaultCell.borderColor = BaseColor.LIGHT_GRAY

            val icon = drawableToBitmap(R.drawable.ic_app_logo, context!!)

            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value has no effect; the bytes are only needed so
            // iText can build an Image from them.
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val image = Image.getInstance(stream.toByteArray())
            table.addCell(image)

            val greyColor = BaseColor(185, 201, 211)
            val blueColor = BaseColor(30, 150, 241)

            val fromAppCell = PdfPCell().apply {
                paddingBottom = 15.0f
                paddingLeft = 10.0f
                setBorder(Rectangle.TOP)
                setBorderColor(BaseColor.LIGHT_GRAY)
            }

            // Two lines, "From:" and "TO-DO", when fromApp is true; otherwise the sender line, a
            // link label and the link itself.
            if (fromApp) {
                fromAppCell.addElement(
                    Phrase(
                        "From:",
                        Font(Font.FontFamily.HELVETICA, 10.0f, Font.NORMAL, greyColor)
                    )
                )
                fromAppCell.addElement(
                    Phrase(
                        "TO-DO",
                        Font(Font.FontFamily.HELVETICA, 12.0f, Font.BOLD, blueColor)
                    )
                )
            } else {
                fromAppCell.addElement(
                    Phrase(
                        "From: TO-DO",
                        Font(Font.FontFamily.HELVETICA, 9.5f, Font.BOLD, blueColor)
                    )
                )
                fromAppCell.addElement(
                    Phrase(
                        "App Link:",
                        Font(Font.FontFamily.HELVETICA, 8.3f, Font.NORMAL, greyColor)
                    )
                )
                val link = Chunk(
                    appLink,
                    Font(Font.FontFamily.HELVETICA, 11.0f, Font.BOLD, blueColor)
                )
                // Makes the chunk a clickable link to the same URL it shows.
                link.setAnchor(appLink)
                fromAppCell.addElement(link)
            }

            table.addCell(fromAppCell)

            val stream2 = ByteArrayOutputStream()
            logo!!.compress(Bitmap.CompressFormat.PNG, 100, stream2)
            val image2 = Image.getInstance(stream2.toByteArray())
            table.addCell(image2)

            // Rows 0 to -1 means every row; (34, 50) is the table's top-left corner measured from
            // the page's bottom-left, so the 40pt row reaches down to y = 10.
            table.writeSelectedRows(0, -1, 34.0f, 50.0f, writer.directContent)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log(e.toString())
        }
    }
}

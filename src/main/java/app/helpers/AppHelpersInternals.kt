// Copies of library internals (XMPCore's RDF parser, Glide's image header parsing, TextViewCompat,
// Room and SQLite statement helpers, Navigation's bundle comparison, emoji2's font request,
// WorkManager's enqueue, Material's date formatting) that were pasted beside the app's own helpers
// in AppHelpers.kt. Nothing in the app calls them and they name obfuscated library classes, so this
// file stays out of the build (see README).
package app.helpers

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.database.SQLException
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.j_2
import androidx.lifecycle.b0_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.material.datepicker.z_2
import com.itextpdf.xmp.XMPError
import com.itextpdf.xmp.XMPException
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.printLog
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.AlarmReceiver
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.DailyTaskNotificationReceiver
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.InActiveUserReceiver
import common.ContextUtils
import compat.ContextDrawables
import compat.TextViewApi28
import coroutines.DeferredResult
import emoji.EmojiFontConfig
import emoji.EmojiFontLoader
import emoji.PackageSignaturesApi28
import extras.ViewModelExtras
import fonts.ProviderFontRequest
import futures.ResultFuture
import json.JsonConverter
import pairs.ValuePair
import parsers.HeaderParser
import pm.PackageSignatures
import pools.ByteArrayPool
import reflection.ReflectedMethods
import reminders.ReminderContext
import runtime.JavaVersion
import schema.SchemaRegistry
import spans.ReadMoreSpan
import sqlite.SQLiteConnection
import sqlite.SQLiteStatement
import tasks.DispatchRunnable
import text.TextLayoutParams
import themes.ThemedContextWrapper
import utils.CommonUtils
import utils.WorkTaskExecutor
import viewmodel.AppViewModel
import viewmodel.ViewModelFactories
import work.WorkChain
import xmp.XmpContext
import xmp.XmpNode
import xmp.XmpUtils
import xmpoptions.PropertyFlags
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import org.w3c.dom.Attr
import org.w3c.dom.Node

/**
 * Despite the name, this never returns null: it passes on the Int from getColumnIndexOrNull, which
 * is -1 when no column matches even after the backquote and suffix fallbacks.
 */
fun SQLiteStatement.getColumnIndex(name: String): Int {
    return this.getColumnIndexOrNull(name)
}
/**
 * Resolves the column with the same lenient lookup as getColumnIndex, so backquoted names and, on
 * API 25 and lower, table-qualified names also count. On a miss it throws IllegalArgumentException
 * naming every column in statement order. For example, asking for title on a statement with
 * columns id and body gives "Column 'title' does not exist. Available columns: [id, body]".
 */
public fun SQLiteStatement.getColumnIndexOrThrow(name: String): Int {
    val index = this.getColumnIndexOrNull(name)
    if (index >= 0) return index
    // The column names are gathered only on the failure path, so a successful lookup costs nothing
    // beyond the scans findColumnIndex already did.
    val columns = buildList {
        val columnCount = this@getColumnIndexOrThrow.getColumnCount()
        for (i in 0 until columnCount) {
            add(this@getColumnIndexOrThrow.getColumnName(i))
        }
    }
    throw IllegalArgumentException("Column '$name' does not exist. " +
        "Available columns: ${columns.joinToString(prefix = "[", postfix = "]")}")
}
/**
 * Turns an optional start and end time in epoch milliseconds into two display labels held in a
 * ValuePair, start first and end second, with null for a missing side. A lone start or a lone end
 * goes through formatDateSmart, so it shows the year only when it falls outside the current year.
 * When both are present, the year rule below looks at the pair together.
 */
fun formatDateRange(startMillis: Long?, endMillis: Long?): ValuePair {
    // Returning empty date

    if (startMillis == null && endMillis == null) {
        return ValuePair(null, null)
    }

    // Only end date
    if (startMillis == null) {
        // The !! cannot fail here: the case with both values null has already returned, so
        // endMillis is non-null whenever startMillis is null.
        return ValuePair(null, formatDateSmart(endMillis!!))
    }

    // Only start date
    if (endMillis == null) {
        return ValuePair(formatDateSmart(startMillis), null)
    }

    // Both dates present
    val today = z_2.f()

    // Each end gets its own calendar from z_2.g(null), with its time set from the millis, so the
    // two YEAR fields can be compared independently.
    val startCalendar = z_2.g(null)
    startCalendar.timeInMillis = startMillis

    val endCalendar = z_2.g(null)
    endCalendar.timeInMillis = endMillis

    val sameYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
    // Only the start is compared with the year of today; the end's year counts only through
    // sameYear. So a range lying wholly in the current year never shows a year, while a range
    // lying wholly in another year shows it once, on the end label.
    val isCurrentYear = startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)

    // There are three outcomes. Both ends in the current year give month-day on both sides. Both
    // ends in one other year give month-day for the start and month-day-year for the end, so the
    // shared year appears once. Ends in different years give month-day-year on both sides. The
    // casts to Long only restate the type the null checks already proved.
    return when {
        sameYear && isCurrentYear -> {
            ValuePair(
                formatMonthDay(startMillis as Long, Locale.getDefault()),
                formatMonthDay(endMillis, Locale.getDefault())
            )
        }

        sameYear -> {
            ValuePair(
                formatMonthDay(startMillis as Long, Locale.getDefault()),
                formatDateWithYear(endMillis, Locale.getDefault())
            )
        }

        else -> {
            ValuePair(
                formatDateWithYear(startMillis as Long, Locale.getDefault()),
                formatDateWithYear(endMillis, Locale.getDefault())
            )
        }
    }
}

/**
 * Picks the label for a single time: month-day when its calendar year equals the year of today,
 * otherwise month-day-year, both in the default locale. The two calendars come from z_2.f() and
 * z_2.g(null), and only their YEAR fields are compared.
 */
fun formatDateSmart(millis: Long): String {
    val today = z_2.f()
    val dateCal = z_2.g(null).apply { timeInMillis = millis }

    val isCurrentYear = dateCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)

    return if (isCurrentYear) {
        formatMonthDay(millis, Locale.getDefault())
    } else {
        formatDateWithYear(millis, Locale.getDefault())
    }
}



/**
 * The skeleton MMMd asks for an abbreviated month and a day with no year. The formatter comes from
 * z_2.b with the skeleton and the given locale and is built anew on every call, so nothing is kept
 * between calls.
 */
fun formatMonthDay(millis: Long, locale: Locale): String {
    val skeleton = "MMMd"
    val instant = Date(millis)
    val formatter = z_2.b(skeleton, locale)

    return formatter.format(instant)
}

/**
 * Same as formatMonthDay except for the y in the skeleton, which adds the year; both helpers share
 * the Date conversion from epoch milliseconds.
 */
fun formatDateWithYear(millis: Long, locale: Locale): String {
    val skeleton = "yMMMd" // Year + Month + Day
    val instant = Date(millis)
    val formatter = z_2.b(skeleton, locale)

    return formatter.format(instant)
}
/**
 * Loads a drawable in three tiers. While the flag useDrawableCompat is true it tries
 * getDrawableWithTheme. A NoClassDefFoundError clears that flag, so later calls skip straight to
 * the last tier. For an IllegalStateException, the receiver's package decides between rethrowing
 * and a themeless lookup. A missing resource falls through to appContext.resources, with the given
 * theme or, when that is null, appContext's own theme.
 */
fun Context.getDrawableCompat(appContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    try {
        if (useDrawableCompat) {
            return getDrawableWithTheme(appContext, resId, theme)
        }
    } catch (e: NoClassDefFoundError) {
        // Clearing the flag lasts for the rest of the process: later calls no longer attempt the
        // themed path at all.
        useDrawableCompat = false
    } catch (e: IllegalStateException) {
        // The comparison is between the receiver's package and appContext's package; only when
        // they differ does the call return the themeless lookup instead of propagating the
        // exception.
        if (packageName == appContext.packageName) {
            // Loading from the same package: rethrow
            throw e
        }
        // Loading from another package: fall back to the drawable lookup without the theme
        @Suppress("DEPRECATION")
        return ContextDrawables.getDrawable(appContext, resId)
    } catch (e: Resources.NotFoundException) {
        // Fall back to the context's resources below
    }
    // Reached after the flag is off or after a NotFoundException. A NotFoundException raised here
    // is not caught and goes to the caller.
    val targetTheme = theme ?: appContext.theme
    return appContext.resources.getDrawable(resId, targetTheme)
}

/**
 * With a theme, the context is wrapped in a ThemedContextWrapper whose overrideTheme is that theme
 * and whose override configuration is the one from the theme's resources. The id is then resolved
 * under the caller's theme and configuration rather than the context's own. With a null theme the
 * context is used unchanged. ContextUtils.getDrawable does the lookup in both cases.
 */
fun getDrawableWithTheme(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    val finalContext = if (theme != null) {
        val wrapper = ThemedContextWrapper(context)
        wrapper.overrideTheme = theme
        wrapper.applyOverrideConfiguration(theme.resources.configuration)
        wrapper
    } else {
        context
    }

    return ContextUtils.getDrawable(finalContext, resId)
}

/**
 * Returns the AppViewModel for this receiver, built through ViewModelFactories.factory with empty
 * extras. The key is androidx's default key prefix followed by the class's qualified name. The
 * throw only applies to local or anonymous classes, which have no qualified name.
 */
fun b0_2.getViewModel(): AppViewModel {
    val factory = ViewModelFactories.factory
    val extras = ViewModelExtras.EMPTY
    val provider = com.google.firebase.messaging.v_2(this, factory, extras)
    val modelClass = AppViewModel::class
    val className = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.i(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as AppViewModel
}
/**
 * Asks each parser in list order for the orientation of the image in the stream and returns the
 * first value other than -1. A null stream, an empty list, or parsers that all answer -1 give -1.
 * A stream without mark support is first wrapped with a_2 together with the array pool, so every
 * parser can be handed the same starting position.
 */
fun getImageOrientation(parsers: List<HeaderParser>, `is`: InputStream?, arrayPool: ByteArrayPool): Int {
    if (`is` == null) {
        return -1
    }

    var markStream: InputStream = `is`
    if (!markStream.markSupported()) {
        markStream = com.bumptech.glide.load.resource.bitmap.a_2(markStream, arrayPool)
    }
    // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract, a
    // parser that reads further than this before the reset may leave the stream unable to return
    // to the mark.
    val MARK_LIMIT: Int = 5 * 1024 * 1024
    markStream.mark(MARK_LIMIT)

    // Ask each parser and return the first valid orientation
    for (parser in parsers) {
        // The reset sits in finally so the next parser starts at the marked byte even if this one
        // threw. The exception itself still propagates and ends the search.
        val orientation = try {
            parser.getOrientation(markStream, arrayPool)
        } finally {
            markStream.reset()
        }

        if (orientation != -1) {
            return orientation
        }
    }

    return -1
}

/**
 * Returns the RDF term type of a node, or 0 if it is not an RDF term.
 */
fun getRdfTermType(node: Node): Int {
    // The node's local name is matched only when its namespace resolves to the RDF namespace.
    // Examples: rdf:RDF gives 1, rdf:about 3, rdf:Description 8 and rdf:li 9. rdf:value, any
    // unlisted RDF name and any name in another namespace give 0. The parse functions below use
    // these codes to decide whether an element or attribute is syntax or a property.
    val name = node.localName

    val uri = node.namespaceURI

    // An about or ID attribute written without a prefix has no namespace. It is still treated as
    // RDF when its owner element is in the RDF namespace. Every other node, including an attribute
    // on a foreign element, is judged by its own namespace URI.
    val rdf = "http://www.w3.org/1999/02/22-rdf-syntax-ns#".takeIf { ((uri == null) && (("about" == name) || ("ID" == name))) && (node is Attr && node.ownerElement.namespaceURI == "http://www.w3.org/1999/02/22-rdf-syntax-ns#") } ?: uri

    return if ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" == rdf) {
        if ("li" == name) {
            9
        } else if ("parseType" == name) {
            4
        } else if ("Description" == name) {
            8
        } else if ("about" == name) {
            3
        } else if ("resource" == name) {
            5
        } else if ("RDF" == name) {
            1
        } else if ("ID" == name) {
            2
        } else if ("nodeID" == name) {
            6
        } else if ("datatype" == name) {
            7
        } else if ("aboutEach" == name) {
            10
        } else if ("aboutEachPrefix" == name) {
            11
        } else if ("bagID" == name) {
            12
        } else {
            0
        }
    } else {
        0
    }
}
/**
 * Gathers the parameters that describe how this view lays out text. On API 28 and above they come
 * straight from TextViewApi28.getTextMetricsParams. Below that they are assembled from a copy of
 * the paint, a text direction heuristic, and the view's break strategy and hyphenation frequency.
 */
fun AppCompatTextView.getTextLayoutParams(): TextLayoutParams {
    return if (Build.VERSION.SDK_INT >= 28) {
        TextLayoutParams(TextViewApi28.getTextMetricsParams(this))
    } else {
        // TextPaint(paint) copies the paint, so later changes to the view's paint do not alter the
        // returned parameters.
        val textPaint = TextPaint(paint)
        // First need to derive the text direction
        var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy: Int = breakStrategy
        val hyphenationFrequency: Int = hyphenationFrequency
        // A password transformation forces left-to-right whatever the layout or text direction,
        // and it is checked before any other rule.
        if (transformationMethod is PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR
        } else if (Build.VERSION.SDK_INT >= 28 && inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE) {
            // Input type is phone: direction follows the locale's digits
            val digitString = TextViewApi28.getDigitStrings(DecimalFormatSymbols.getInstance(textLocale))[0]
            val digit = digitString.codePointAt(0)
            val directionality = Character.getDirectionality(digit)
            textDir =
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    TextDirectionHeuristics.RTL
                } else {
                    TextDirectionHeuristics.LTR
                }
        } else {
            // Layout direction only matters for TEXT_DIRECTION_INHERIT and for unlisted values.
            // Both switch to FIRSTSTRONG_RTL in a right-to-left layout and otherwise keep the
            // FIRSTSTRONG_LTR default. Example: an inherited direction in a left-to-right layout
            // gives FIRSTSTRONG_LTR. ANY_RTL maps to ANYRTL_LTR.
            val isRtlCompat = layoutDirection == View.LAYOUT_DIRECTION_RTL
            when (textDirection) {
                View.TEXT_DIRECTION_LTR -> textDir = TextDirectionHeuristics.LTR
                View.TEXT_DIRECTION_RTL -> textDir = TextDirectionHeuristics.RTL
                View.TEXT_DIRECTION_LOCALE -> textDir = TextDirectionHeuristics.LOCALE
                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                View.TEXT_DIRECTION_ANY_RTL -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                View.TEXT_DIRECTION_INHERIT -> if (isRtlCompat) {
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
                else -> if (isRtlCompat) {
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
        TextLayoutParams(
            textPaint, textDir, breakStrategy, hyphenationFrequency
        )
    }
}

/**
 * Uses the same mark-and-reset scheme as getImageOrientation, with ImageType.UNKNOWN as the
 * no-answer value. Parsers are asked in order and the first type that is not UNKNOWN wins. A null
 * stream gives UNKNOWN without consulting any parser.
 */
fun getImageType(
    parsers: List<HeaderParser>,
    `is`: InputStream?,
    arrayPool: ByteArrayPool
): ImageType {
    if (`is` == null) {
        return ImageType.UNKNOWN
    }

    var markStream: InputStream = `is`
    if (!markStream.markSupported()) {
        markStream = com.bumptech.glide.load.resource.bitmap.a_2(markStream, arrayPool)
    }
    markStream.mark(5 * 1024 * 1024)

    for (parser in parsers) {
        val type: ImageType = try {
            parser.getStreamType(markStream)
        } finally {
            markStream.reset()
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }

    return ImageType.UNKNOWN
}

/**
 * No mark is needed: the position is set back to 0 after each parser, even when that parser
 * throws, so every parser reads from the start of the buffer. Calling position through Buffer
 * binds the call to the Buffer method signature present on every Java runtime.
 */
fun getImageTypeFromBuffer(
    parsers: List<HeaderParser>,
    byteBuffer: ByteBuffer?
): ImageType {
    if (byteBuffer == null) {
        return ImageType.UNKNOWN
    }

    for (parser in parsers) {
        val type: ImageType = try {
            parser.getBufferType(byteBuffer)
        } finally {
            (byteBuffer as Buffer).position(0)
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }

    return ImageType.UNKNOWN
}
/**
 * True when bit 0x8000, that is 32768, is set; for example 32783 gives true and 255 gives false.
 */
fun Int.hasHighBitFlag():Boolean= (this and 0x8000) !=0
/**
 * Accepts a fixed set of values, some only on certain API levels: 0, 15, 255 and 33023 always;
 * 32768 only from API 30 on; 32783 on every level except 28 and 29. Every other value returns
 * false, including other combinations of the same bits. As numbers, 32783 is 32768 plus 15 and
 * 33023 is 32768 plus 255.
 */
fun Int.isSupportedFlags():Boolean{
    return when(this){
        15,255->true
        32768->Build.VERSION.SDK_INT>=30
        32783->Build.VERSION.SDK_INT<28 || Build.VERSION.SDK_INT>29
        33023->true
        0->true
        else->false
    }
}
/**
 * True only for a text node whose every character is whitespace. An empty text node also counts,
 * since the loop has nothing to reject. Elements, comments and other node types always give false,
 * however empty.
 */
fun isWhitespaceText(node: Node): Boolean {
    if (node.nodeType != Node.TEXT_NODE) {
        return false
    }
    val value = node.nodeValue
    for (i in 0 until value.length) {
        if (!Character.isWhitespace(value[i])) {
            return false
        }
    }
    return true
}
/**
 * Handles a property element with no content, whose meaning lives in its attributes, in two passes
 * over the same attributes. The first pass classifies them, rejects forbidden combinations and
 * picks the attribute whose text becomes the value. Then a leaf node with an empty value is added.
 * The second pass turns the remaining attributes into qualifiers or, for a struct, into child
 * properties.
 */
fun XmpContext.parseEmptyPropertyElement(parentNode:XmpNode,xmlNode:Node,isTopLevel:Boolean){


    // Any child node at all is rejected here, even whitespace text, so this path only accepts
    // elements whose value is given entirely by attributes.
    if (xmlNode.hasChildNodes()) {
        throw XMPException(
            "Nested content not allowed with rdf:resource or property attributes",
            XMPError.BADRDF
        )
    }

    // Pick up any attributes that will be qualifiers
    var hasRdfResourceAttr = false
    var hasRdfNodeIdAttr = false
    var hasValueAttr = false
    var hasExtraAttrs = false
    var rdfValueAttr: Node? = null
    for (i in 0 until xmlNode.attributes.length) {
        val attribute = xmlNode.attributes.item(i)
        // Ignore all xmlns attributes
        if (!"xmlns".equals(attribute.prefix) && (attribute.prefix != null || !"xmlns".equals(attribute.nodeName))) {
            val attrType = getRdfTermType(attribute)
            when (attrType) {
                // Code 2 is rdf:ID, accepted and ignored. Code 6 is rdf:nodeID, which cannot
                // appear together with rdf:resource.
                2 -> {}
                6 -> {
                    if (hasRdfResourceAttr) {
                        throw XMPException(
                            "Empty property element can't have both rdf:resource and rdf:nodeID",
                            XMPError.BADRDF
                        )
                    }
                    hasRdfNodeIdAttr = true
                }

                // rdf:resource cannot appear with rdf:nodeID or rdf:value in either order, because
                // each branch checks the flag the other one sets. The resource attribute becomes
                // the value source.
                5 -> {
                    if (hasRdfNodeIdAttr) {
                        throw XMPException(
                            "Empty property element can't have both rdf:resource and rdf:nodeID",
                            XMPError.BADRDF
                        )
                    }
                    if (hasValueAttr) {
                        throw XMPException(
                            "Empty property element can't have both rdf:value and rdf:resource",
                            XMPError.BADXMP
                        )
                    }
                    if (!hasValueAttr) {
                        rdfValueAttr = attribute
                    }
                    hasRdfResourceAttr = true
                }

                // rdf:value has no code of its own, so it arrives here with code 0 and is
                // recognised by local name and namespace. xml:lang is left for the second pass,
                // where it becomes a qualifier. Any other foreign attribute sets hasExtraAttrs,
                // which can turn the node into a struct.
                0 -> {
                    if ("value" == attribute.localName && "http://www.w3.org/1999/02/22-rdf-syntax-ns#" == attribute.namespaceURI) {
                        if (hasRdfResourceAttr) {
                            throw XMPException(
                                "Empty property element can't have both rdf:value and rdf:resource",
                                XMPError.BADXMP
                            )
                        }
                        rdfValueAttr = attribute
                        hasValueAttr = true
                    } else if ("xml:lang" != attribute.nodeName) {
                        hasExtraAttrs = true
                    }
                }

                else -> throw XMPException("Unrecognized attribute of empty property element", XMPError.BADRDF)
            }
        }
    }

    // Add a leaf node with an empty string value
    val leafNode = this.addPropertyNode(
        parentNode, xmlNode, "",
        isTopLevel
    )

    // Process the rdf:value, rdf:resource, and non-qualifier attributes
    var isStruct = false
    // Example: an empty element carrying only rdf:resource gets the resource text as its value and
    // option 2 set; one carrying rdf:value gets that text and no option 2. The value attribute
    // wins over extra attributes, so with rdf:value present the other attributes become qualifiers
    // rather than struct fields.
    if (hasValueAttr || hasRdfResourceAttr) {
        leafNode.value = if (rdfValueAttr != null) rdfValueAttr.nodeValue else ""

        if (!hasValueAttr) {
            leafNode.options.setOption(2, true)
        }
    } else if (hasExtraAttrs) {
        leafNode.options.setStruct(true)
        isStruct = true
    }

    // Add qualifiers for all of the leftover attributes
    for (i in 0 until xmlNode.attributes.length) {
        val attribute = xmlNode.attributes.item(i)

        // The attribute already used as the value is skipped by reference identity, so its text is
        // not stored a second time as a qualifier.
        if ((attribute !== rdfValueAttr) && !"xmlns".equals(attribute.prefix) && (attribute.prefix != null || !"xmlns".equals(
                attribute.nodeName
            ))
        ) {
            val attrType = getRdfTermType(attribute)
            when (attrType) {
                2, 6 -> {}
                5 -> leafNode.addQualifier(
                    "rdf:resource",
                    attribute.nodeValue
                )

                // Outside a struct, every foreign attribute, xml:lang included, becomes a
                // qualifier named by its full node name. Inside a struct, xml:lang still becomes a
                // qualifier, while every other attribute becomes a child property through
                // addPropertyNode, never as top level.
                0 -> {
                    if (!isStruct) {
                        leafNode.addQualifier(
                            attribute.nodeName,
                            attribute.nodeValue
                        )
                    } else {
                        if ("xml:lang" == attribute.nodeName) {
                            leafNode.addQualifier(
                                "xml:lang",
                                attribute.nodeValue
                            )
                        } else {
                            this.addPropertyNode(
                                leafNode, attribute, attribute.nodeValue,
                                false
                            )
                        }
                    }
                }

                else -> throw XMPException("Unrecognized attribute of empty property element", XMPError.BADRDF)
            }
        }
    }
}
/**
 * Appends a qualifier node holding the name and value, with no options. Only for the name xml:lang
 * is the value first passed through XmpUtils.normalizeLangValue; other values are stored as given,
 * null included.
 */
fun XmpNode.addQualifier(name:String,value:String?){
    // add a qualifier to node, normalizing language values
    var finalValue=value
    if ("xml:lang" == name) {
        finalValue = XmpUtils.normalizeLangValue(value)
    }
    appendQualifier(XmpNode(name,finalValue,null))
}


/**
 * Creates the node for one property and attaches it to the right parent. The name is the schema
 * prefix followed by the local name, and the checks below compare it against full strings such as
 * rdf:li. A node without a namespace is rejected at once. The old Dublin Core namespace is
 * replaced by the current one before the prefix is looked up.
 */
fun XmpContext.addPropertyNode(
    parentNode: XmpNode,
    xmlNode: Node,
    value: String?,
    isTopLevel: Boolean
): XmpNode {
    val namespace = SchemaRegistry.instance

    var xmlSchemaNs = xmlNode.namespaceURI?:throw XMPException("XML namespace required for all elements and attributes",XMPError.BADRDF)

    // Replace the legacy Dublin Core namespace
    if ("http://purl.org/dc/1.1/" == xmlSchemaNs) {
        xmlSchemaNs = "http://purl.org/dc/elements/1.1/"
    }

    // The prefix comes from the registry's g for the namespace. When that is null, o is called
    // with the namespace and a suggested prefix: the node's own, or _dflt when it has none.
    var xmlSchemaPrefix = namespace.g(xmlSchemaNs)
    if (xmlSchemaPrefix == null) {
        val suggestedPrefix: String? = if (xmlNode.prefix != null) xmlNode.prefix else "_dflt"
        xmlSchemaPrefix = namespace.o(xmlSchemaNs, suggestedPrefix)
    }

    // Create the qualified name
    val propName = buildString {
        append(xmlSchemaPrefix).append(xmlNode.localName)
    }
    val options = PropertyFlags()

    // Get the global form name for declared aliases, ignore undeclared aliases
    var isAlias = false
    var effectiveParent = parentNode
    // At top level, the given parent is replaced by the schema node that
    // CommonUtils.findSchemaNode returns for the namespace under this context's root, and that
    // node's implicit flag is cleared. When the registry's d gives a non-null result for the
    // property name, the root, the schema node and the new node are all marked for aliases.
    if (isTopLevel) {
        // Lookup the schema node, adding if necessary
        effectiveParent = CommonUtils.findSchemaNode(this.root, xmlSchemaNs, "_dflt", true)
        effectiveParent.implicit = false

        if (namespace.d(propName) != null) {
            this.root.hasAliases = true
            effectiveParent.hasAliases = true
            isAlias = true
        }
    }
    // Add the property node.
    val isArrayItem = ("rdf:li" == propName)
    val isValueNode = ("rdf:value" == propName)
    val newPropNode =
        XmpNode(propName,value,options)
    newPropNode.alias = isAlias

    // rdf:value is inserted at child position 1 rather than appended, because mergeRdfValue later
    // reads the value node from getChild(1).
    if (!isValueNode) {
        effectiveParent.addChild(newPropNode)
    } else {
        effectiveParent.insertChild(1, newPropNode)
    }

    // Some special processing for interior nodes.
    if (isValueNode) {
        // rdf:value is rejected at top level and under a parent without option 256. Otherwise the
        // parent's hasValueChild flag is set, so the caller runs mergeRdfValue after the parent's
        // children are parsed.
        if (isTopLevel || !effectiveParent.options.getOption(256)) {
            throw XMPException("Misplaced rdf:value element", XMPError.BADRDF)
        }

        effectiveParent.hasValueChild = true
    }
    // rdf:li is rejected unless the parent has option 512, which parsePropertyElements sets for
    // rdf:Bag, rdf:Seq and rdf:Alt before the container is parsed. Accepted items are renamed to
    // [], so all array items share that name.
    if (isArrayItem) {
        if (!effectiveParent.options.getOption(512)) {
            throw XMPException("Misplaced rdf:li element", XMPError.BADRDF)
        }
        newPropNode.name = "[]"
    }

    return newPropNode
}



/**
 * Stores the text of an element whose content is plain text. The node is added with a null value
 * first. Among the attributes, xml:lang becomes a qualifier, rdf:ID and rdf:datatype are accepted
 * without effect, and anything else throws. Every child must be a text node, and their values are
 * joined in order: text nodes ab and c give abc, and an element with no children gives the empty
 * string.
 */
fun XmpContext.parseLiteralPropertyElement(
    parentNode: XmpNode,
    xmlNode: Node,
    isTopLevel: Boolean
){
    // Add a node for a literal value property element and check for illegal attributes.
    val leafNode = this.addPropertyNode( parentNode, xmlNode, null, isTopLevel)


    for (index in 0 until xmlNode.attributes.length) {
        val attribute = xmlNode.attributes.item(index)
        if (
            "xmlns".equals(attribute.prefix) ||
            (attribute.prefix == null && "xmlns".equals(attribute.nodeName))
        ) {
            continue
        }
        val attrNs = attribute.namespaceURI
        val attrLocal = attribute.localName
        if ("xml:lang" == attribute.nodeName) {
            leafNode.addQualifier("xml:lang", attribute.nodeValue)
        } else if ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" != attrNs ||
            ("ID" != attrLocal && "datatype" != attrLocal)
        ) {
            throw XMPException("Invalid attribute for literal property element", XMPError.BADRDF)
        }
    }

    var textValue: String = ""
    for (i in 0 until xmlNode.childNodes.length) {
        val child = xmlNode.childNodes.item(i)
        if (child.nodeType != Node.TEXT_NODE) {
            throw XMPException("Invalid child of literal property element", XMPError.BADRDF)
        }

        // accept & concat all children
        textValue = buildString { append(textValue).append(child.nodeValue) }
    }

    leafNode.value = textValue

}
/**
 * Handles an rdf:Description or typed node element. Its properties, written either as attributes
 * or as child elements, attach directly to parentNode rather than to a new node. Code 8
 * (rdf:Description) and code 0 (a non-RDF element name) pass, but code 0 is refused at top level.
 */
fun XmpContext.parseNodeElement(parentNode: XmpNode, xmlNode: Node, isTopLevel: Boolean){

    val nodeTermKind = getRdfTermType(xmlNode)

    if ( nodeTermKind != 8 && nodeTermKind != 0) {
        throw XMPException(
            "Node element must be rdf:Description or typed node",
            XMPError.BADRDF
        )
    } else if (isTopLevel && nodeTermKind == 0) {
        throw XMPException("Top level typed node not allowed", XMPError.BADXMP)
    }


    // Counts the identifying attributes rdf:ID, rdf:about and rdf:nodeID, so a second one of any
    // of them throws.
    var nodeAttrCount: Int = 0
    for (index in 0 until xmlNode.attributes.length) {
        val attribute = xmlNode.attributes.item(index)

        // Ignore all xmlns attributes
        if ( "xmlns".equals(attribute.prefix) || (attribute.prefix==null && "xmlns".equals(attribute.nodeName))) {
            continue
        } else {

            val attrType = getRdfTermType(attribute)

            when (attrType) {
                2, 3, 6 -> {
                    if (0 < nodeAttrCount) {
                        throw XMPException(
                            "Mutally exclusive about, ID, nodeID attributes",
                            XMPError.BADRDF
                        )
                    }
                    nodeAttrCount += 1

                    // At top level, rdf:about names the parent. While parentNode's name is null or
                    // empty, the value is stored as the name; once the name is non-empty, every
                    // later value must equal it. Example: a Description with about a sets the name
                    // to a, and a second top-level Description with about b throws.
                    if (isTopLevel && (attrType == 3)) {
                        val currentName = parentNode.name
                        if (currentName != null && currentName.length > 0) {
                            if (parentNode.name != attribute.nodeValue) {
                                throw XMPException(
                                    "Mismatched top level rdf:about values",
                                    XMPError.BADXMP
                                )
                            }
                        } else {
                            parentNode.name = attribute.nodeValue
                        }
                    }
                }

                // Any other attribute with code 0 is shorthand for a simple property, so it
                // becomes a property node whose value is the attribute text.
                0 -> this.addPropertyNode( parentNode, attribute, attribute.nodeValue, isTopLevel)

                else -> throw XMPException("Invalid nodeElement attribute", XMPError.BADRDF)
            }
        }
    }
    // Process the property elements of the node element
    this.parsePropertyElements( parentNode, xmlNode, isTopLevel)

}
/**
 * Dispatches each child element of xmlNode, by its attributes and content, to one of four paths:
 * empty property, literal, parseType Resource, or resource property holding a single nested node
 * element. Whitespace text between elements is skipped, and any other non-element child throws.
 * Deeper levels are reached through parseNodeElement and this function, always with isTopLevel
 * false.
 */
@Throws(XMPException::class)
 fun XmpContext.parsePropertyElements(parentNode: XmpNode, xmlNode: Node, isTopLevel: Boolean) {
    children@ for (index in 0 until xmlNode.childNodes.length) {
        val currChild: Node = xmlNode.childNodes.item(index)

        // ignore all-whitespace text nodes in RDF container
        if (isWhitespaceText(currChild)) {
            continue
        }

        if (currChild.nodeType != Node.ELEMENT_NODE) {
            throw XMPException("Expected property element node not found", XMPError.BADRDF)
        }

        val currChildTerm = getRdfTermType(currChild)

        // only rdf:li and non-RDF names may be property elements
        val isPropertyElement = currChildTerm != 8 && (currChildTerm < 10 || currChildTerm > 12) &&
            !(currChildTerm in 1..7)
        // Allowed names are code 0, a non-RDF name, and code 9, rdf:li. Codes 1 to 8 and 10 to 12
        // name RDF syntax and are rejected as property elements.
        if (!isPropertyElement) {
            throw XMPException("Invalid property element name", XMPError.BADRDF)
        }

        val attrs = currChild.attributes
        // Namespace declarations are collected first and removed from the DOM afterwards, because
        // removing while iterating the attribute map would shift its indexes. The removal changes
        // the input document, and every later step here sees the element without them.
        var xmlnsAttrs: ArrayList<String>? = null
        for (i in 0 until attrs.length) {
            val currAttr: Node = attrs.item(i)
            if (("xmlns".equals(currAttr.prefix)) || ((currAttr.prefix == null) && ("xmlns".equals(
                    currAttr.nodeName
                )))
            ) {
                if (xmlnsAttrs == null) {
                    xmlnsAttrs = ArrayList<String>()
                }
                xmlnsAttrs.add(currAttr.nodeName)
            }
        }

        if (xmlnsAttrs != null) {
            for (attrName in xmlnsAttrs) {
                attrs.removeNamedItem(attrName)
            }
        }

        // With more than three attributes left after the declarations are removed, the element
        // goes straight to parseEmptyPropertyElement, skipping the per-attribute checks below.
        if (attrs.length > 3) {
            // Too many attributes: treat it as an empty property element
            parseEmptyPropertyElement( parentNode, currChild, isTopLevel)
            continue
        }
        // Only the first attribute other than xml:lang decides the path: rdf:datatype leads to the
        // literal path, rdf:parseType to the checks below, and anything else to the empty path.
        // Every branch leaves the loop. Example: an element whose only attribute is rdf:resource
        // takes the empty path.
        for (i in 0 until attrs.length) {
            val currAttr = attrs.item(i)
            val attrLocal = currAttr.localName
            val attrNS = currAttr.namespaceURI
            val attrValue = currAttr.nodeValue

            // xml:lang alone never decides the path; an element carrying only xml:lang falls
            // through to the content checks after the loop.
            if (("xml:lang" == currAttr.nodeName) &&
                !(("ID" == attrLocal) && ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" == attrNS))
            ) {
                continue
            }
            if (("datatype" == attrLocal) && ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" == attrNS)) {
                parseLiteralPropertyElement( parentNode, currChild, isTopLevel)
                // skip to next child
                continue@children
            }
            // Only parseType Resource is accepted. It builds a struct node with an empty value and
            // checks its attributes as the literal path does, but allows rdf:parseType in place of
            // rdf:datatype. It then parses the children into that node and merges an rdf:value
            // child when one was seen. Literal, Collection and any other value throw.
            if (("parseType" == attrLocal) && ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" == attrNS)) {
                if ("Literal" == attrValue) {
                    throw XMPException(
                        "ParseTypeLiteral property element not allowed",
                        XMPError.BADXMP
                    )
                } else if ("Resource" == attrValue) {
                    // found rdf:parseType="Resource"
                    val currParent =
                        this.addPropertyNode( parentNode, currChild, "", isTopLevel)
                    currParent.options.setStruct(true)
                    for (j in 0 until currChild.attributes.length) {
                        val resourceAttr = currChild.attributes.item(j)
                        if ("xmlns".equals(resourceAttr.prefix) ||
                            (resourceAttr.prefix == null && "xmlns".equals(resourceAttr.nodeName))
                        ) {
                            continue
                        }
                        val resourceAttrLocal = resourceAttr.localName
                        val resourceAttrNS = resourceAttr.namespaceURI

                        if (("xml:lang" == resourceAttr.nodeName)) {
                            currParent.addQualifier(
                                "xml:lang",
                                resourceAttr.nodeValue
                            )
                        }else if ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" != resourceAttrNS || ("ID" != resourceAttrLocal && "parseType" != resourceAttrLocal)
                            ){
                            throw XMPException(
                                "Invalid attribute for ParseTypeResource property element",
                                XMPError.BADRDF
                            )
                        }

                    }

                    // The recursion passes currParent as parent, so the element's children become
                    // fields of the new struct rather than its siblings.
                    this.parsePropertyElements( currParent, currChild, false)
                    if (currParent.hasValueChild) {
                        mergeRdfValue(currParent)
                    }

                    // continue for property elements
                    continue@children
                } else if ("Collection" == attrValue) {
                    throw XMPException(
                        "ParseTypeCollection property element not allowed",
                        XMPError.BADXMP
                    )
                } else {
                    throw XMPException(
                        "ParseTypeOther property element not allowed",
                        XMPError.BADXMP
                    )
                }
            }
            // any other attribute makes it an empty property element
            parseEmptyPropertyElement( parentNode, currChild, isTopLevel)
            continue@children
        }

        // An element with no children, and with no attributes or only xml:lang, is an empty
        // property with an empty value.
        if (!currChild.hasChildNodes()) {
            // restructure empty property element
            parseEmptyPropertyElement( parentNode, currChild, isTopLevel)
            continue
        }

        // The first child that is not text switches to the resource property path. If every child
        // is text, the loop ends and the literal path at the bottom handles the element. At top
        // level, an iX:changes element with element content is skipped entirely and adds no node.
        for (j in 0 until currChild.childNodes.length) {
            if (currChild.childNodes.item(j).nodeType != Node.TEXT_NODE) {
                if (isTopLevel && ("iX:changes" == currChild.nodeName)) {
                    continue@children
                }
                // The property node is created with an empty value before its single node element
                // is parsed. Its own attributes may only be xml:lang, which becomes a qualifier,
                // and rdf:ID.
                val newProp = addPropertyNode( parentNode, currChild, "", isTopLevel)
                for (a in 0 until currChild.attributes.length) {
                    val currAttr = currChild.attributes.item(a)

                    if (("xmlns".equals(currAttr.prefix)) || ((currAttr.prefix == null) && ("xmlns".equals(
                            currAttr.nodeName
                        )))
                    ) {
                        // skip these
                    } else {
                        val currAttrNS = currAttr.namespaceURI
                        val currAttrLocal = currAttr.localName

                        if (("xml:lang" == currAttr.nodeName)) {
                            newProp.addQualifier( "xml:lang", currAttr.nodeValue)
                        } else if (("ID" != currAttrLocal) || ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" != currAttrNS)) {
                            throw XMPException(
                                "Invalid attribute for resource property element",
                                XMPError.BADRDF
                            )
                        }
                    }
                }
                // Ensures exactly one element child, ignoring whitespace text. A second element
                // throws the invalid child error, other non-element content throws the XML
                // elements error, and none at all throws the missing child error.
                var found = false

                for (b in 0 until currChild.childNodes.length) {
                    val currNode = currChild.childNodes.item(b)

                    if (isWhitespaceText(currNode)) {
                        // don't check whitespace text nodes
                        continue
                    }
                    if (currNode.nodeType != Node.ELEMENT_NODE || found) {
                        if (found) {
                            throw XMPException(
                                "Invalid child of resource property element",
                                XMPError.BADRDF
                            )
                        }
                        throw XMPException(
                            "Children of resource property element must be XML elements",
                            XMPError.BADRDF
                        )
                    }

                    val isRdfNode = "http://www.w3.org/1999/02/22-rdf-syntax-ns#" == currNode.namespaceURI
                    val currNodeLocal = currNode.localName

                    // The nested element sets the container shape before it is parsed: rdf:Bag
                    // sets option 512, rdf:Seq sets 512 and 1024, and rdf:Alt sets 512, 1024 and
                    // 2048. rdf:Description or any other element makes a struct. A non-RDF element
                    // not named Description also gets an rdf:type qualifier of its namespace, a
                    // colon and its local name.
                    if (isRdfNode && "Bag" == currNodeLocal) {
                        // found rdf:Bag
                        newProp.options.setOption(512, true)
                    } else if (isRdfNode && "Seq" == currNodeLocal) {
                        // found rdf:Seq
                        val opts = newProp.options

                        opts.setOption(512, true)
                        opts.setOption(1024, true)
                    } else if (isRdfNode && "Alt" == currNodeLocal) {
                        // found rdf:Alt
                        val opts = newProp.options

                        opts.setOption(512, true)
                        opts.setOption(1024, true)
                        opts.setOption(2048, true)
                    } else {
                        // found 'normal' property
                        newProp.options.setStruct(true)
                        if (!isRdfNode && "Description" != currNodeLocal) {
                            val currNodeNS = currNode.namespaceURI
                            if (currNodeNS == null) {
                                throw XMPException(
                                    "All XML elements must be in a namespace",
                                    XMPError.BADXMP
                                )
                            }
                            newProp.addQualifier(
                                "rdf:type",
                                currNodeNS + ":" + currNodeLocal
                            )
                        }
                    }

                    // This call must come after the option settings above: addPropertyNode only
                    // accepts the container's rdf:li children when option 512 is already set on
                    // newProp.
                    this.parseNodeElement( newProp, currNode, false)

                    // After parsing, an rdf:value child is merged into the node. Otherwise, for a
                    // node with option 2048, which rdf:Alt sets, and at least one child, a single
                    // child with option 64 is enough. The node then gets option 4096 and is passed
                    // to CommonUtils.normalizeLangArray.
                    if (newProp.hasValueChild) {
                        mergeRdfValue(newProp)
                    } else if (newProp.options
                            .getOption(2048) && newProp.options
                            .getOption(2048) && newProp.hasChildren()
                    ) {
                        // detect AltText: any child with a language qualifier
                        var isAltText = false
                        val iterator = newProp.iterateChildren()
                        while (iterator.hasNext()) {
                            if ((iterator.next() as XmpNode).options.getOption(64)) {
                                isAltText = true
                                break
                            }
                        }
                        if (isAltText) {
                            newProp.options.setOption(4096, true)
                            CommonUtils.normalizeLangArray(newProp)
                        }
                    }
                    found = true
                }
                if (!found) {
                    throw XMPException("Missing child of resource property element", XMPError.BADRDF)
                }
                continue@children
            }
        }
        // only text children: literal property element
        parseLiteralPropertyElement( parentNode, currChild, isTopLevel)
    }
}
/**
 * Folds the rdf:value child, found at position 1 where addPropertyNode inserts it, into its
 * parent. Example: a struct with children rdf:value holding Hi and ex:note holding n ends as a
 * simple node with value Hi and ex:note as a qualifier. The value node's qualifiers move to the
 * parent and its option flags are merged in. Its children replace the parent's children.
 */
fun mergeRdfValue(node: XmpNode) {
    // remove the value node from the current node and adopt its value and children
    val valueNode = node.getChild(1)
    // When both the value node and the parent have option 64, this throws the redundant xml:lang
    // error. When only the value node has it, its first qualifier is detached and appended to the
    // parent before the remaining qualifiers.
    if (valueNode.options.getOption(64)) {
        if (node.options.getOption(64)) {
            throw XMPException("Redundant xml:lang for rdf:value element", XMPError.BADXMP)
        }
        val langQual = valueNode.getQualifier(1)
        valueNode.removeQualifier(langQual)
        node.appendQualifier(langQual)
    }
    for (i in 1..(valueNode.qualifiers?.size ?: 0)) {
        node.appendQualifier(valueNode.getQualifier(i))
    }
    // must do this after adopting children, so did not lose numbered children
    for (i in 2..node.getChildrenLength()) {
        node.appendQualifier(node.getChild(i))
    }
    node.hasValueChild = false

    node.options.setStruct(false)

    val options = node.options
    val valueOptions = valueNode.options
    // The flags are combined with a bitwise or and checked by assertValid before they are stored,
    // so an invalid combination throws before the node's options change.
    if (valueOptions != null) {
        val merged = valueOptions.flags or options.flags
        options.assertValid(merged)
        options.flags = merged
    }

    node.value = valueNode.value
    // Clearing the children before the loop leaves the parent with exactly the value node's
    // children, in their order.
    node.children = null

    val iterator = valueNode.iterateChildren()
    while (iterator.hasNext()) {
        node.addChild(iterator.next() as XmpNode)
    }
}

/**
 * Closes a statement after a block ended without hiding the block's error. A null statement is
 * ignored. With no cause, close() runs and its exceptions propagate. With a cause, the statement
 * goes to a_2.r, and anything thrown there is attached to the cause as suppressed, so the cause
 * stays the exception the caller rethrows.
 */
fun SQLiteStatement?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                com.google.android.gms.ads.internal.client.a_2.r(this)
            } catch (closeException: Throwable) {
                cause.addSuppressedCompat(closeException)
            }
    }
}

/**
 * Skips adding an exception to itself, which Throwable.addSuppressed rejects with
 * IllegalArgumentException. When JavaVersion.majorVersion is below 19, the call goes through the
 * reflected method, and nothing happens if that method is null. With a null version, or 19 and
 * above, it calls addSuppressed directly.
 */
fun Throwable.addSuppressedCompat(exception: Throwable) {

    if (this !== exception) {
        val javaVersion = JavaVersion.majorVersion
        if (javaVersion != null && javaVersion < 19) {
            ReflectedMethods.addSuppressed?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

/**
 * Builder-specific extension for appending a value to this string directly after transforming it to
 * a character sequence by using the [transform] lambda given.
 */
public fun StringBuilder.appendWithTransform(
    value: Any?, transform: ((Any?) -> CharSequence)?
) {
    // The transform, when given, wins for every value, null included. Without it, null and
    // CharSequence go through append(CharSequence?), which writes null as the four letters null. A
    // Char is appended as one character, and anything else through toString, so 5 becomes the text
    // 5.
    when {
        transform != null -> append(transform(value))
        value == null || value is CharSequence -> append(value as CharSequence?)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

fun toFuture(deferred: DeferredResult): ResultFuture {
    return ContextUtils.getFuture(androidx.privacysandbox.ads.adservices.java.internal.a_2(deferred))
}

/**
 * Only a j_2 on API 26 or later is unwrapped, to its a. Any other callback, null included, is
 * returned unchanged.
 */
fun ActionMode.Callback?.unwrapActionModeCallback(): ActionMode.Callback? {
    return if (this !is j_2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        this
    } else {

        this.a
    }
}

/**
 * Wraps only on API 26 and 27, and never wraps null or a callback that already is a j_2, so
 * repeated calls do not nest wrappers. On every other level the callback is returned as given.
 */
fun ActionMode.Callback?.wrapActionModeCallback(view: TextView): ActionMode.Callback? {
    return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 && this !is j_2 && this != null) {
        j_2(this, view)
    } else {
        this
    }
}

/**
 * A case-sensitive scan over the statement's columns in order: the first exact name match wins,
 * and -1 means no match.
 */
fun SQLiteStatement.findColumnIndex(name: String): Int {
    val columnCount = getColumnCount()
    for (i in 0 until columnCount) {
        if (name == getColumnName(i)) {
            return i
        }
    }
    return -1
}
/**
 * Looks the name up in three steps: exact match, then the name in backquotes, then, on API 25 and
 * lower, a suffix match. Example for name id: a column t.id matches by suffix, and so does a
 * column that starts with a backquote and ends in .id and a backquote. The first matching column
 * in statement order wins, and a miss gives -1, not null.
 */
fun SQLiteStatement.getColumnIndexOrNull(name: String): Int {


    val index = findColumnIndex(name)
    if (index >= 0) return index

    val aliasedIndex = findColumnIndex("`$name`")
    if (aliasedIndex >= 0) return aliasedIndex


    if (Build.VERSION.SDK_INT <= 25) {
        // The empty name is kept out of the suffix search, where its suffix of a single dot would
        // match any column ending in a dot.
        if (name.isNotEmpty()) {
            val columnCount = getColumnCount()
            val suffix1 = ".$name"
            val suffix2 = ".$name`"
            for (i in 0 until columnCount) {
                val currentColumnName = getColumnName(i)

                // lenient fallback
                // check for:         "name" <-> ".name"         or "`name`" <-> ".name`"
                if (currentColumnName.length >= name.length + 2) {
                    // The length test above requires at least one character before the dot. So for
                    // name id, the column .id with three characters fails the minimum of four and
                    // does not match.
                    if (currentColumnName.endsWith(suffix1) || (currentColumnName[0] == '`' && currentColumnName.endsWith(
                            suffix2
                        ))
                    ) {
                        return i
                    }
                }
            }
        }
    }

    return -1;
}

/**
 * Compares two bundles by content and recurses into nested bundles. Arrays are compared element by
 * element: contentDeepEquals for object arrays, Arrays.equals for primitive arrays. So two
 * distinct IntArray values holding 1 and 2 are equal. Sizes must match, and a value that is null
 * on only one side makes the bundles unequal.
 */
fun bundlesEqual(bundle: Bundle, other: Bundle): Boolean {
    if (bundle === other) {
        return true
    }

    if (bundle.size() != other.size()) {
        return false
    }

    for (key in bundle.keySet()) {
        val thisValue = bundle[key]
        val otherValue = other[key]

        // This fast path accepts identical references and values equal by equals. A pair that
        // fails it and is not two bundles or two arrays of one type reaches the else branch, which
        // then returns false; an IntArray against a LongArray is one such pair.
        if (thisValue === otherValue || thisValue == otherValue) {
            continue
        }

        if (thisValue == null || otherValue == null) {
            return false
        }

        when {
            thisValue is Bundle && otherValue is Bundle -> {
                if (!bundlesEqual(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.Array<*> && otherValue is kotlin.Array<*> -> {
                if (!thisValue.contentDeepEquals(otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.ByteArray && otherValue is kotlin.ByteArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.ShortArray && otherValue is kotlin.ShortArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.IntArray && otherValue is kotlin.IntArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.LongArray && otherValue is kotlin.LongArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.FloatArray && otherValue is kotlin.FloatArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.DoubleArray && otherValue is kotlin.DoubleArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.CharArray && otherValue is kotlin.CharArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            thisValue is kotlin.BooleanArray && otherValue is kotlin.BooleanArray -> {
                if (!Arrays.equals(thisValue, otherValue)) {
                    return false
                }
            }
            else -> return thisValue == otherValue
        }
    }
    return true
}
/**
 * Hashes by the same content rules as bundlesEqual: nested bundles recurse and arrays hash by
 * content. Keys are folded in keySet iteration order as 31 * result + hash. Example: a single key
 * holding the IntArray [1] gives 31 * 1 + 32 = 63, since Arrays.hashCode of [1] is 32. A null
 * value hashes to 0 through Kotlin's nullable hashCode.
 */
fun bundleHashCode(bundle: Bundle): Int {
    var result = 1
    for (key in bundle.keySet()) {
        val thisValue = bundle[key]
        result = 31 * result +
            when (thisValue) {
                is Bundle -> {
                    bundleHashCode(thisValue)
                }
                is kotlin.Array<*> -> {
                    java.util.Arrays.deepHashCode(thisValue)
                }
                is kotlin.ByteArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.ShortArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.IntArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.LongArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.FloatArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.DoubleArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.CharArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                is kotlin.BooleanArray -> {
                    java.util.Arrays.hashCode(thisValue)
                }
                else -> {
                    thisValue.hashCode()
                }
            }
    }
    return result
}

/**
 * Looks for an emoji font served by a system content provider and returns a config that loads it,
 * or null. Providers answering the action androidx.content.action.LOAD_EMOJI_FONT are checked in
 * query order. The first whose application has FLAG_SYSTEM set is used. With no such provider, or
 * when its package cannot be found, the result is null. From API 28 on, the signature helper is
 * the API 28 variant.
 */
fun Context.createEmojiFontRequest(): EmojiFontConfig? {
    val signatureHelper: PackageSignatures =
        if (Build.VERSION.SDK_INT >= 28) PackageSignaturesApi28(14) else PackageSignatures(14)
    val packageManager: PackageManager = packageManager
    android.support.v4.media.session.a_2.j(packageManager, "Package manager required to locate emoji font provider")

    // Look for a system content provider that serves the emoji font
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var info: ProviderInfo? = null
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val providerInfo = resolveInfo.providerInfo ?: continue
        val applicationInfo = providerInfo.applicationInfo
        // Testing the FLAG_SYSTEM bit keeps only providers from system applications, so a provider
        // from a user-installed app is never chosen.
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            info = providerInfo
            break
        }
    }

    var fontRequest: ProviderFontRequest? = null
    if (info != null) {
        try {
            val providerAuthority = info.authority
            val providerPackage = info.packageName
            val signatures = signatureHelper.getSignatures(packageManager, providerPackage)
            val signatureList = ArrayList<ByteArray>()
            // Every signature of the provider package becomes a byte array in one list, and
            // singletonList wraps that list, so the request carries exactly one set of
            // certificates.
            for (signature in signatures) {
                signatureList.add(signature.toByteArray())
            }
            fontRequest = ProviderFontRequest(
                providerAuthority, providerPackage, "emojicompat-emoji-font",
                Collections.singletonList(signatureList)
            )
        } catch (pne: PackageManager.NameNotFoundException) {
            // If the provider's package cannot be found during the signature lookup, the
            // NameNotFoundException is logged with Log.wtf and the result is null.
            Log.wtf("emoji2.text.DefaultEmojiConfig", pne)
            fontRequest = null
        }
    }
    return if(fontRequest!==null){ EmojiFontConfig(EmojiFontLoader(this, fontRequest))} else {null}
}

/**
 * The suffix goes first, despite its name: ("x", "Bad") gives "Bad value: x".
 */
fun formatValueMessage(value: Any, messageSuffix: String): String {
    return "$messageSuffix value: $value"
}

fun threadId(): Long {
    return Thread.currentThread().id
}
/**
 * Prepares sql, steps it exactly once and closes it. If step fails, the statement is closed with
 * that error as cause, so an error from closing is attached as suppressed, and the original error
 * is rethrown. On success, the close runs with no cause and its errors propagate.
 */
fun executeSql(sql: String, db: SQLiteConnection) {
    val statement = db.prepare(sql)
    try {
        statement.step()
    } catch (e: Throwable) {
        statement.closeFinally(e)
        throw e
    }
    statement.closeFinally(null)
}

/**
 * Always throws android.database.SQLException and never returns. The message is "Error code: 1"
 * for code 1 with a null message, and "Error code: 1, message: x" when the message is x.
 */
fun throwSQLiteException(errorCode: Int, message: String?) {
    val builder = StringBuilder()
    builder.append("Error code: $errorCode")
    if (message != null) {
        builder.append(", message: $message")
    }
    throw SQLException(builder.toString())
}
/**
 * Builds the text for an index that failed a range check, assuming the index is either negative or
 * above size. A negative index is reported first, even when size is also negative. A negative size
 * with a non-negative index throws IllegalArgumentException instead of returning text. The
 * templates take desc, index and size in that order.
 */
fun checkIndexMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}
/**
 * Valid indexes are 0 to size - 1. Example with size 3: index 2 passes, index 3 fails with the
 * less-than-size message, and -1 fails with the must-not-be-negative message. A non-negative index
 * with a negative size throws IllegalArgumentException instead of IndexOutOfBoundsException.
 */
fun checkIndex(index: Int, size: Int) {
    if (index in 0 until size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}


/**
 * Sets the distance from the view's top to the first baseline, handing off to TextViewApi28 on API
 * 28 and later. Before that, the top padding is set from the font's top, or its ascent when font
 * padding is off, which is negative above the baseline. Example: height 40 with ascent -30 gives
 * top padding 10. When the wanted height is not larger than that metric's magnitude, the padding
 * is left unchanged.
 */
fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
    android.support.v4.media.session.a_2.i(firstBaselineToTopHeight)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TextViewApi28.setFirstBaselineToTopHeight(this, firstBaselineToTopHeight)
    } else {
        val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
        val origTop: Int = if (includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
        if (firstBaselineToTopHeight > origTop.absoluteValue) {
            setPadding(paddingLeft, firstBaselineToTopHeight + origTop, paddingRight, paddingBottom)
        }
    }
}

/**
 * Has no API branch. Descent, or bottom when font padding is on, is positive below the baseline,
 * so the padding is the wanted height minus it. Example: height 20 with descent 8 gives bottom
 * padding 12, and a height of 8 or less leaves the padding unchanged.
 */
fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
    android.support.v4.media.session.a_2.i(lastBaselineToBottomHeight)

    val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
    val origBottom: Int = if (includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
    if (lastBaselineToBottomHeight > origBottom.absoluteValue) {
        setPadding(paddingLeft, paddingTop, paddingRight, lastBaselineToBottomHeight - origBottom)
    }
}

/**
 * getFontMetricsInt(null) returns the font's recommended line spacing in pixels, and the
 * difference from the wanted height is added as extra spacing with multiplier 1. Example: wanted
 * 60 with spacing 47 adds 13, and a negative difference tightens the lines. When the two are equal
 * nothing is called, so any earlier spacing stays.
 */
fun TextView.setLineHeight(lineHeight: Int) {
    android.support.v4.media.session.a_2.i(lineHeight)

    val fontMetrics: Int = paint.getFontMetricsInt(null)

    if (lineHeight != fontMetrics) {
        setLineSpacing((lineHeight - fontMetrics).toFloat(), 1.0f)
    }
}
/**
 * Allows index == size, the position just past the end: with size 3, indexes 0 to 3 pass and 4
 * fails.
 */
fun checkIndexInclusive(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
    }
}

/**
 * Accepts 0 <= start <= end <= size. The message names the first rule broken: start outside
 * 0..size gives the start index message, then end outside 0..size gives the end index message, and
 * otherwise the order message. Example with size 3: start 2 and end 1 report that end index 1 must
 * not be less than start index 2.
 */
fun checkIndexRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start in 0..size) {
                if (end in 0..size) {
                    CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    checkIndexMessage(end, size, "end index")
                }
            } else {
                checkIndexMessage(start, size, "start index")
            }
        )
    }
}
abstract class AppHelpers {

    /**
     * Turns the request into a list with T and rejects an empty list. The instance is cast to b_2
     * before that check, so any other subclass fails with ClassCastException. A continuation not
     * yet enqueued is handed to G with a DispatchRunnable and the serial executor. One already
     * enqueued is only logged with its ids, and nothing is scheduled.
     */
    open fun enqueue(request: EnqueueRequest) {
        val requests = android.support.v4.media.session.a_2.T(request)
        val workManager = this as androidx.work.impl.b_2
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = WorkChain(workManager, requests)
        if (!continuation.enqueued) {
            com.google.android.play.core.appupdate.c_2.G(
                workManager.c.m, "EnqueueRunnable_KEEP",
                (workManager.e as WorkTaskExecutor).serialExecutor as androidx.appcompat.app.k_2,
                DispatchRunnable(continuation, 21)
            )
        } else {
            WorkLogger.get().warning(
                WorkChain.TAG,
                "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")"
            )
        }
    }

    abstract fun getAccessor(type: Class<*>, field: Field): Method

    abstract fun getCanonicalConstructor(type: Class<*>): Constructor<*>

    abstract fun getComponentNames(type: Class<*>): Array<String>

    abstract fun isRecord(type: Class<*>): Boolean

    abstract fun withEntry(name: String, block: (Any?) -> Any?): AppHelpers

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(hostname: String, chain: List<*>): List<*>

    abstract fun provide(): Any?
}

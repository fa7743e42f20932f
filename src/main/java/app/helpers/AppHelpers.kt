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
 * Volatile so that a disable made on one thread is seen by the others. Nothing sets it back to
 * true.
 */
@Volatile
var useDrawableCompat = true
/**
 * Follows baseContext links until an Application turns up. A null base, or a context that isn't a
 * ContextWrapper, ends the walk with IllegalStateException.
 */
fun Context.findApplication(): Application {
    var context: Context? = this

    // Check if the current context is already an instance of Application
    if (context is Application) {
        return context
    }

    // Traverse the base contexts until an Application instance is found
    while (context is ContextWrapper) {
        // Move to the base context
        context = (context as Context).baseContext
        if (context is Application) {
            return context // Return the Application instance
        }
    }

    // If no Application instance is found, throw an exception
    throw IllegalStateException("Could not find an Application in the given context: $this")
}
fun SQLiteStatement.getColumnIndex(name: String): Int {
    return this.getColumnIndexOrNull(name)
}
/**
 * The message lists every column, for example "Column 'x' does not exist. Available columns: [id,
 * title]".
 */
public fun SQLiteStatement.getColumnIndexOrThrow(name: String): Int {
    val index = this.getColumnIndexOrNull(name)
    if (index >= 0) return index
    val columns = buildList {
        val columnCount = this@getColumnIndexOrThrow.getColumnCount()
        for (i in 0 until columnCount) {
            add(this@getColumnIndexOrThrow.getColumnName(i))
        }
    }
    throw IllegalArgumentException("Column '$name' does not exist. " +
        "Available columns: ${columns.joinToString(prefix = "[", postfix = "]")}")
}
fun getSnoozeTime(context: ReminderContext):Long{
    val prefs = ContextUtils.getPreferences(context)
    // Defaults to 10 * 60 * 1000 = 600,000 ms when the key has never been written.
    return prefs.getLong("CUSTOM_SNOOZE_TIME", 10 * 60 * 1000L)
}

fun saveSnoozeTime(wrapper: ContextWrapper, snoozeTime: Long) {
    val editor = ContextUtils.getPreferences(wrapper).edit()
    editor.putLong("SNOOZE_TIME", snoozeTime)
    // commit() writes synchronously on the calling thread.
    editor.commit()
}

/**
 * Only whole minutes count and seconds are dropped. 5,400,000 ms gives onHourMinute(1, 30) and
 * 1,800,000 ms gives onHour(30), so onHour receives minutes.
 */
fun formatDuration(onHour:(Long)->Unit,onHourMinute:(Long,Long)->Unit, millis: Long) {
    val seconds = millis / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val remainingMinutes = minutes % 60
    println("$millis milliseconds is equal to $hours hours and $remainingMinutes minutes")
    if(hours==0L){
        onHour(remainingMinutes)

    }else{
        onHourMinute(hours,remainingMinutes)
    }
}


/**
 * Both ends null gives a pair of nulls, and a single end is formatted with formatDateSmart.
 */
fun formatDateRange(startMillis: Long?, endMillis: Long?): ValuePair {
    // Returning empty date

    if (startMillis == null && endMillis == null) {
        return ValuePair(null, null)
    }

    // Only end date
    if (startMillis == null) {
        return ValuePair(null, formatDateSmart(endMillis!!))
    }

    // Only start date
    if (endMillis == null) {
        return ValuePair(formatDateSmart(startMillis), null)
    }

    // Both dates present
    val today = z_2.f()

    val startCalendar = z_2.g(null)
    startCalendar.timeInMillis = startMillis

    val endCalendar = z_2.g(null)
    endCalendar.timeInMillis = endMillis

    val sameYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
    val isCurrentYear = startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)

    // Only the start's year is compared with today. A range inside a past year shows the year on
    // the end only, and a range crossing years shows it on both.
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
 * The year is shown only when millis falls outside the current year.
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



fun formatMonthDay(millis: Long, locale: Locale): String {
    val skeleton = "MMMd"
    val instant = Date(millis)
    val formatter = z_2.b(skeleton, locale)

    return formatter.format(instant)
}

fun formatDateWithYear(millis: Long, locale: Locale): String {
    val skeleton = "yMMMd" // Year + Month + Day
    val instant = Date(millis)
    val formatter = z_2.b(skeleton, locale)

    return formatter.format(instant)
}
fun Context.getDrawableCompat(appContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    try {
        // After one NoClassDefFoundError the themed path is switched off for the whole process and
        // never tried again.
        if (useDrawableCompat) {
            return getDrawableWithTheme(appContext, resId, theme)
        }
    } catch (e: NoClassDefFoundError) {
        useDrawableCompat = false
    } catch (e: IllegalStateException) {
        // An IllegalStateException is rethrown when the receiver and appContext share a package.
        // For another package the drawable is loaded without the theme.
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
    // Reached after NotFoundException, after the first NoClassDefFoundError, and whenever the flag
    // is off. A null theme falls back to appContext's own.
    val targetTheme = theme ?: appContext.theme
    return appContext.resources.getDrawable(resId, targetTheme)
}

/**
 * With a theme, a wrapper carrying that theme and its resources' configuration is used. A null
 * theme uses context unchanged.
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

fun b0_2.getViewModel(): AppViewModel {
    val factory = ViewModelFactories.factory
    val extras = ViewModelExtras.EMPTY
    val provider = com.google.firebase.messaging.v_2(this, factory, extras)
    val modelClass = AppViewModel::class
    // Local and anonymous classes have no qualified name, so no key can be built for them.
    val className = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key is the same on every call for this owner, and changing the string changes which
    // stored instance is returned.
    return provider.i(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as AppViewModel
}
fun getImageOrientation(parsers: List<HeaderParser>, `is`: InputStream?, arrayPool: ByteArrayPool): Int {
    if (`is` == null) {
        return -1
    }

    var markStream: InputStream = `is`
    if (!markStream.markSupported()) {
        markStream = com.bumptech.glide.load.resource.bitmap.a_2(markStream, arrayPool)
    }
    val MARK_LIMIT: Int = 5 * 1024 * 1024
    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A parser that reads past it before the reset
    // can make reset() fail.
    markStream.mark(MARK_LIMIT)

    // Ask each parser and return the first valid orientation
    for (parser in parsers) {
        val orientation = try {
            parser.getOrientation(markStream, arrayPool)
        } finally {
            // Resetting in finally puts the stream back at the mark even when a parser throws. The
            // next parser, and the caller after a return, read from the same start.
            markStream.reset()
        }

        // Parsers are asked in list order and the first answer other than -1 wins. -1 also covers
        // a null stream or no parser knowing the orientation.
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
    val name = node.localName

    val uri = node.namespaceURI

    // An unprefixed about or ID attribute on an element in the RDF namespace is treated as if it
    // were in that namespace.
    val rdf = "http://www.w3.org/1999/02/22-rdf-syntax-ns#".takeIf { ((uri == null) && (("about" == name) || ("ID" == name))) && (node is Attr && node.ownerElement.namespaceURI == "http://www.w3.org/1999/02/22-rdf-syntax-ns#") } ?: uri

    // Codes are RDF 1, ID 2, about 3, parseType 4, resource 5, nodeID 6, datatype 7, Description
    // 8, li 9, aboutEach 10, aboutEachPrefix 11 and bagID 12. Any other name or namespace gives 0,
    // and callers switch on these numbers.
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
 * onSuccess is called synchronously exactly once, with TEN_MINUTE when the converter returns null.
 */
fun getSnoozeOption(context: Context, onSuccess:(Snooze)->Unit){
    val pref = ContextUtils.getPreferences(context)
    val data = JsonConverter().fromJson(Snooze::class.java, pref.getString("SNOOZE_BY", null)) as Snooze?
    if(data == null){
        return onSuccess(Snooze.TEN_MINUTE)
    }
   return onSuccess(data)
}

/**
 * From API 28 the params come from the view. Below that they are rebuilt from a copy of the paint,
 * so later paint changes don't reach the result.
 */
fun AppCompatTextView.getTextLayoutParams(): TextLayoutParams {
    return if (Build.VERSION.SDK_INT >= 28) {
        TextLayoutParams(TextViewApi28.getTextMetricsParams(this))
    } else {
        val textPaint = TextPaint(paint)
        // First need to derive the text direction
        var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy: Int = breakStrategy
        val hyphenationFrequency: Int = hyphenationFrequency
        // Password fields always lay out left to right.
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
            // INHERIT and unknown values keep FIRSTSTRONG_LTR unless the layout direction is RTL,
            // in which case they use FIRSTSTRONG_RTL. ANY_RTL maps to ANYRTL_LTR.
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
    // Same mark limit and reset-per-parser rule as getImageOrientation, with UNKNOWN in the place
    // of -1.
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

fun getImageTypeFromBuffer(
    parsers: List<HeaderParser>,
    byteBuffer: ByteBuffer?
): ImageType {
    if (byteBuffer == null) {
        return ImageType.UNKNOWN
    }

    for (parser in parsers) {
        // After every parser, even one that throws, the position goes back to 0, not to where it
        // was on entry. Calling through Buffer links to Buffer.position(int), which every Java
        // runtime has; ByteBuffer's own override exists only from Java 9.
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
 * Tests bit 15 (0x8000, 32768).
 */
fun Int.hasHighBitFlag():Boolean= (this and 0x8000) !=0
/**
 * Only these exact values pass. 32768 needs API 30 or later, and 32783 is refused on API 28 and
 * 29.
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
 * A text node with an empty value counts as whitespace, and nodes of any other type never do.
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
 * Handles a property element with no content. Its value comes from rdf:value or rdf:resource, and
 * other attributes become qualifiers, or fields when the node turns into a struct.
 */
fun XmpContext.parseEmptyPropertyElement(parentNode:XmpNode,xmlNode:Node,isTopLevel:Boolean){


    // Any child at all, even whitespace text, is rejected here.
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
    // The first pass only classifies attributes. rdf:ID is ignored, rdf:resource excludes both
    // rdf:nodeID and rdf:value, and any other RDF term throws.
    for (i in 0 until xmlNode.attributes.length) {
        val attribute = xmlNode.attributes.item(i)
        // Ignore all xmlns attributes
        if (!"xmlns".equals(attribute.prefix) && (attribute.prefix != null || !"xmlns".equals(attribute.nodeName))) {
            val attrType = getRdfTermType(attribute)
            when (attrType) {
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
                        // xml:lang is not counted here, so on its own it never turns the node into
                        // a struct.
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
    if (hasValueAttr || hasRdfResourceAttr) {
        // rdf:value supplies the text when present. With only rdf:resource, the node gets the
        // resource string and option 2.
        leafNode.value = if (rdfValueAttr != null) rdfValueAttr.nodeValue else ""

        if (!hasValueAttr) {
            leafNode.options.setOption(2, true)
        }
    } else if (hasExtraAttrs) {
        // Without rdf:value or rdf:resource, extra attributes make the node a struct whose fields
        // are built in the second pass.
        leafNode.options.setStruct(true)
        isStruct = true
    }

    // Add qualifiers for all of the leftover attributes
    for (i in 0 until xmlNode.attributes.length) {
        val attribute = xmlNode.attributes.item(i)

        // The attribute already used as the value is skipped so it isn't added a second time.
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

                0 -> {
                    // For a plain leaf every leftover attribute, xml:lang included, becomes a
                    // qualifier. For a struct only xml:lang does, and the rest become child
                    // property nodes.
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
 * xml:lang values are normalized before storing so later comparisons see one form. Other names
 * keep the value as given.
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
 * Creates the XmpNode for one element or attribute and attaches it. At top level the parent passed
 * in is replaced by the schema node for the element's namespace.
 */
fun XmpContext.addPropertyNode(
    parentNode: XmpNode,
    xmlNode: Node,
    value: String?,
    isTopLevel: Boolean
): XmpNode {
    val namespace = SchemaRegistry.instance

    // Elements and attributes without a namespace are rejected.
    var xmlSchemaNs = xmlNode.namespaceURI?:throw XMPException("XML namespace required for all elements and attributes",XMPError.BADRDF)

    // Replace the legacy Dublin Core namespace
    if ("http://purl.org/dc/1.1/" == xmlSchemaNs) {
        xmlSchemaNs = "http://purl.org/dc/elements/1.1/"
    }

    // An unregistered namespace is registered with the node's own prefix, or "_dflt" when it has
    // none. The prefix the registry returns is the one used.
    var xmlSchemaPrefix = namespace.g(xmlSchemaNs)
    if (xmlSchemaPrefix == null) {
        val suggestedPrefix: String? = if (xmlNode.prefix != null) xmlNode.prefix else "_dflt"
        xmlSchemaPrefix = namespace.o(xmlSchemaNs, suggestedPrefix)
    }

    // Create the qualified name
    val propName = buildString {
        // The "rdf:li" and "rdf:value" tests below only match if this prefix ends with a colon.
        append(xmlSchemaPrefix).append(xmlNode.localName)
    }
    val options = PropertyFlags()

    // Get the global form name for declared aliases, ignore undeclared aliases
    var isAlias = false
    var effectiveParent = parentNode
    if (isTopLevel) {
        // Lookup the schema node, adding if necessary
        effectiveParent = CommonUtils.findSchemaNode(this.root, xmlSchemaNs, "_dflt", true)
        // The schema node found or created above counts as explicit from here on.
        effectiveParent.implicit = false

        // A top-level name found in the alias table marks the node, its schema node and the root
        // as having aliases.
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

    // rdf:value goes in at index 1, the index mergeRdfValue reads it from. The node is attached
    // before the checks below run.
    if (!isValueNode) {
        effectiveParent.addChild(newPropNode)
    } else {
        effectiveParent.insertChild(1, newPropNode)
    }

    // Some special processing for interior nodes.
    if (isValueNode) {
        // rdf:value is allowed only under a struct parent (option 256) and never at top level.
        if (isTopLevel || !effectiveParent.options.getOption(256)) {
            throw XMPException("Misplaced rdf:value element", XMPError.BADRDF)
        }

        effectiveParent.hasValueChild = true
    }
    if (isArrayItem) {
        // rdf:li needs an array parent (option 512) and is stored under the name "[]".
        if (!effectiveParent.options.getOption(512)) {
            throw XMPException("Misplaced rdf:li element", XMPError.BADRDF)
        }
        newPropNode.name = "[]"
    }

    return newPropNode
}



/**
 * Only xml:lang, rdf:ID and rdf:datatype are allowed as attributes, and the last two are ignored.
 * Every child must be text; the texts are joined in order, giving "" when there are no children.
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
 * With readMoreText null the text is returned without a span. Otherwise a space and the label are
 * appended and covered by a ReadMoreSpan.
 */
fun buildReadMoreText(
    textView: TextView,
    headerTitle: String?,
    originalText: Spanned,
    readMoreText: String?,
    expandVal: Boolean,
    checkValue: (Boolean, Boolean) -> Unit
): Spannable {
    val finalText = SpannableStringBuilder(originalText.toString())
    readMoreText?.let {
        finalText.append(" $it")
        val context = textView.context
        val readMoreSpan = ReadMoreSpan(expandVal, checkValue, textView, headerTitle, context)
        finalText.setSpan(
            readMoreSpan,
            finalText.indexOf(it),
            finalText.indexOf(it) + it.length,
            0
        )
    }
    return finalText
}


/**
 * Checks an rdf:Description or typed node element and turns its plain attributes into properties.
 * It then parses its property elements into parentNode.
 */
fun XmpContext.parseNodeElement(parentNode: XmpNode, xmlNode: Node, isTopLevel: Boolean){

    val nodeTermKind = getRdfTermType(xmlNode)

    // Only code 8 (rdf:Description) or 0 (a typed node) is accepted, and a typed node is never
    // accepted at top level.
    if ( nodeTermKind != 8 && nodeTermKind != 0) {
        throw XMPException(
            "Node element must be rdf:Description or typed node",
            XMPError.BADRDF
        )
    } else if (isTopLevel && nodeTermKind == 0) {
        throw XMPException("Top level typed node not allowed", XMPError.BADXMP)
    }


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
                    // rdf:about, rdf:ID and rdf:nodeID may appear only once between them, and
                    // nodeAttrCount counts all three.
                    if (0 < nodeAttrCount) {
                        throw XMPException(
                            "Mutally exclusive about, ID, nodeID attributes",
                            XMPError.BADRDF
                        )
                    }
                    nodeAttrCount += 1

                    // Every top-level rdf:about must match the name the first one stored in
                    // parentNode. A null or empty name is overwritten.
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

                0 -> this.addPropertyNode( parentNode, attribute, attribute.nodeValue, isTopLevel)

                else -> throw XMPException("Invalid nodeElement attribute", XMPError.BADRDF)
            }
        }
    }
    // Process the property elements of the node element
    this.parsePropertyElements( parentNode, xmlNode, isTopLevel)

}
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

        // Term codes come from getRdfTermType. The test below lets only 0 and 9 through and
        // rejects 1 to 8 and 10 to 12.
        val currChildTerm = getRdfTermType(currChild)

        // only rdf:li and non-RDF names may be property elements
        val isPropertyElement = currChildTerm != 8 && (currChildTerm < 10 || currChildTerm > 12) &&
            !(currChildTerm in 1..7)
        if (!isPropertyElement) {
            throw XMPException("Invalid property element name", XMPError.BADRDF)
        }

        val attrs = currChild.attributes
        var xmlnsAttrs: ArrayList<String>? = null
        // xmlns declarations are collected and then removed from the DOM element itself, so the
        // input document is changed. The attribute count and every later pass over currChild's
        // attributes no longer see them.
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

        // The limit of 3 counts only the attributes left after the xmlns removal above.
        if (attrs.length > 3) {
            // Too many attributes: treat it as an empty property element
            parseEmptyPropertyElement( parentNode, currChild, isTopLevel)
            continue
        }
        // The first attribute that isn't xml:lang decides the form. rdf:datatype gives a literal,
        // rdf:parseType is checked below, and anything else makes an empty property element; later
        // attributes are not looked at here.
        for (i in 0 until attrs.length) {
            val currAttr = attrs.item(i)
            val attrLocal = currAttr.localName
            val attrNS = currAttr.namespaceURI
            val attrValue = currAttr.nodeValue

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
            if (("parseType" == attrLocal) && ("http://www.w3.org/1999/02/22-rdf-syntax-ns#" == attrNS)) {
                // Only parseType="Resource" is accepted. Literal, Collection and any other value
                // throw BADXMP.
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

                    // Nested properties of a parseType="Resource" element are parsed with
                    // isTopLevel false. An rdf:value among them is then folded into currParent.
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

        // An element with no children and no deciding attribute still becomes an empty property
        // element.
        if (!currChild.hasChildNodes()) {
            // restructure empty property element
            parseEmptyPropertyElement( parentNode, currChild, isTopLevel)
            continue
        }

        // The first non-text child makes this a resource property element and ends the work
        // through continue@children. If every child is text, control falls through to the literal
        // case below.
        for (j in 0 until currChild.childNodes.length) {
            if (currChild.childNodes.item(j).nodeType != Node.TEXT_NODE) {
                // At top level an element named exactly iX:changes with element content is dropped
                // without creating a node.
                if (isTopLevel && ("iX:changes" == currChild.nodeName)) {
                    continue@children
                }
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
                var found = false

                for (b in 0 until currChild.childNodes.length) {
                    val currNode = currChild.childNodes.item(b)

                    if (isWhitespaceText(currNode)) {
                        // don't check whitespace text nodes
                        continue
                    }
                    // Whitespace text was skipped above, so any other non-element child, or a
                    // second element child, is an error. found is tested first so that a second
                    // child reports "Invalid child".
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

                    // The container kind is kept in option bits: Bag sets 512, Seq adds 1024, and
                    // Alt adds 2048 on top of those.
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
                        // Elements other than rdf:Description get an rdf:type qualifier made of
                        // the namespace URI, a colon and the local name.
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

                    this.parseNodeElement( newProp, currNode, false)

                    if (newProp.hasValueChild) {
                        mergeRdfValue(newProp)
                    } else if (newProp.options
                            .getOption(2048) && newProp.options
                            .getOption(2048) && newProp.hasChildren()
                    ) {
                        // detect AltText: any child with a language qualifier
                        var isAltText = false
                        // One child carrying option 64 is enough to set 4096 on the whole node and
                        // run normalizeLangArray on it.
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
 * Folds the rdf:value child into its parent. node takes the value, flags, qualifiers and children
 * of child 1, and its other children become qualifiers.
 */
fun mergeRdfValue(node: XmpNode) {
    // remove the value node from the current node and adopt its value and children
    val valueNode = node.getChild(1)
    // Child 1 is the value node because addPropertyNode inserts rdf:value at index 1. An xml:lang
    // on it (option 64) is moved over before its other qualifiers, and one already on node is
    // rejected.
    if (valueNode.options.getOption(64)) {
        if (node.options.getOption(64)) {
            throw XMPException("Redundant xml:lang for rdf:value element", XMPError.BADXMP)
        }
        val langQual = valueNode.getQualifier(1)
        valueNode.removeQualifier(langQual)
        node.appendQualifier(langQual)
    }
    // Qualifier and child indices are 1-based, so 1..size covers them all. A null or empty
    // qualifier list adds nothing.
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
    if (valueOptions != null) {
        val merged = valueOptions.flags or options.flags
        // The combined flags are validated before being assigned, so an invalid mix throws before
        // flags changes.
        options.assertValid(merged)
        options.flags = merged
    }

    node.value = valueNode.value
    // The old children, already copied into qualifiers, are dropped and replaced by the value
    // node's children.
    node.children = null

    val iterator = valueNode.iterateChildren()
    while (iterator.hasNext()) {
        node.addChild(iterator.next() as XmpNode)
    }
}

/**
 * With no cause, an exception from close() propagates. With a cause, a close failure is attached
 * to it as suppressed, so the original error stays the one thrown.
 */
fun SQLiteStatement?.closeFinally(cause: Throwable?) {
    // Returns -1, not null, when no column matches.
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

fun Throwable.addSuppressedCompat(exception: Throwable) {

    // Throwable.addSuppressed throws IllegalArgumentException when asked to suppress itself, so
    // that case is skipped.
    if (this !== exception) {
        val javaVersion = JavaVersion.majorVersion
        // Below major version 19 the call goes through reflection, and when that method is null
        // nothing is recorded. An unknown version takes the direct call.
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
    when {
        transform != null -> append(transform(value))
        // A null value appends the text "null", which is what StringBuilder.append does with a
        // null CharSequence.
        value == null || value is CharSequence -> append(value as CharSequence?)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

fun toFuture(deferred: DeferredResult): ResultFuture {
    return ContextUtils.getFuture(androidx.privacysandbox.ads.adservices.java.internal.a_2(deferred))
}

/**
 * On API 26 and later a j_2 is replaced by its field a. Anything else, null included, comes back
 * unchanged.
 */
fun ActionMode.Callback?.unwrapActionModeCallback(): ActionMode.Callback? {
    return if (this !is j_2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        this
    } else {

        this.a
    }
}

fun ActionMode.Callback?.wrapActionModeCallback(view: TextView): ActionMode.Callback? {
    // Wrapping happens only on API 26 and 27, never for null and never twice.
    return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 && this !is j_2 && this != null) {
        j_2(this, view)
    } else {
        this
    }
}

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
 * Lookup order is the exact name, then the name wrapped in backquotes, then a suffix match on API
 * 25 and lower. It returns -1 when all fail, and an empty name skips the suffix pass.
 */
fun SQLiteStatement.getColumnIndexOrNull(name: String): Int {


    val index = findColumnIndex(name)
    if (index >= 0) return index

    val aliasedIndex = findColumnIndex("`$name`")
    if (aliasedIndex >= 0) return aliasedIndex


    if (Build.VERSION.SDK_INT <= 25) {
        if (name.isNotEmpty()) {
            val columnCount = getColumnCount()
            val suffix1 = ".$name"
            val suffix2 = ".$name`"
            for (i in 0 until columnCount) {
                val currentColumnName = getColumnName(i)

                // lenient fallback
                // check for:         "name" <-> ".name"         or "`name`" <-> ".name`"
                if (currentColumnName.length >= name.length + 2) {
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
 * Values are compared deeply: nested bundles recursively, object arrays with contentDeepEquals,
 * and primitive arrays element by element.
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

        // Identical or equals()-equal values move on to the next key. A key missing from other
        // reads as null here.
        if (thisValue === otherValue || thisValue == otherValue) {
            continue
        }

        if (thisValue == null || otherValue == null) {
            return false
        }

        when {
            // A pair that is neither two Bundles nor two arrays of one type reaches the else
            // branch only after equals() failed, so it returns false.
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
 * Content-based like bundlesEqual: arrays hash by their elements and nested bundles recursively. A
 * null value adds 0.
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
 * Returns null when no system app serves the emoji font action or its package can't be found. The
 * first system provider in query order wins.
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
        // Providers from non-system apps are skipped.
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
            // All signatures go into one list, which is passed as the single certificate set.
            for (signature in signatures) {
                signatureList.add(signature.toByteArray())
            }
            fontRequest = ProviderFontRequest(
                providerAuthority, providerPackage, "emojicompat-emoji-font",
                Collections.singletonList(signatureList)
            )
        } catch (pne: PackageManager.NameNotFoundException) {
            // A missing package is logged with Log.wtf and yields null.
            Log.wtf("emoji2.text.DefaultEmojiConfig", pne)
            fontRequest = null
        }
    }
    return if(fontRequest!==null){ EmojiFontConfig(EmojiFontLoader(this, fontRequest))} else {null}
}

/**
 * formatValueMessage(5, "Width") gives "Width value: 5".
 */
fun formatValueMessage(value: Any, messageSuffix: String): String {
    return "$messageSuffix value: $value"
}

fun threadId(): Long {
    return Thread.currentThread().id
}
/**
 * Steps the statement once. On failure it is closed with the error as cause and the error is
 * rethrown; otherwise it is closed normally.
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
 * Always throws. For errorCode 7 and a null message the text is just "Error code: 7"; a message is
 * added after ", message: ".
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
 * Only descendants are searched, not this view itself. The first match in child order wins, and a
 * view that isn't a ViewGroup yields null.
 */
fun View.findViewByIdRecursive(id: Int): View? {
    if (this is ViewGroup) {
        val thisGroup = this as ViewGroup
        val count = thisGroup.childCount

        for (i in 0..<count) {
            val view = thisGroup.getChildAt(i)
            val v = view.findViewById<View>(id)
            if (v != null) {
                return v
            }
        }
    }

    return null
}
/**
 * Schedules the task alarm under requestId and an optional earlier reminder under
 * reminderRequestId. Each id is cancelled before it is set again.
 */
fun scheduleTaskAlarm(
    context: Context,
    taskInfo: TaskTableEntity,
    reminder: TaskReminder?,
    requestId: Int,
    reminderRequestId: Int
) {
    // No time or no selected date cancels only the alarm under requestId; an alarm under
    // reminderRequestId stays.
    if (taskInfo.taskDateTime == 0L) {
        cancelAlarm(requestId, context)
        return
    }
    if (!taskInfo.isDateSelect) {
        cancelAlarm(requestId, context)
        return
    }
    val current = System.currentTimeMillis()
    // A time at or before now changes nothing, and existing alarms are kept.
    if (taskInfo.taskDateTime > current) {
        "alarm will set".printLog()
        cancelAlarm(requestId, context)
        scheduleAlarm(
            context,
            requestId,
            taskInfo,
            taskInfo.taskDateTime,
            false
        )
        reminder?.let {
            if (it.isReminderAdded.not())
                return@let
            // reminderDateTime is an offset before the task time. A task at T with 900000 gets a
            // reminder at T minus 15 minutes, and one that would already be past is skipped.
            val dateTimeWithReminder = taskInfo.taskDateTime - it.reminderDateTime
            if(dateTimeWithReminder<current){
                "no reminder is set on low time".printLog()
                return@let
            }
            "reminder is set".printLog()
            cancelAlarm(reminderRequestId, context)
            scheduleAlarm(
                context,
                reminderRequestId,
                taskInfo,
                dateTimeWithReminder,
                true
            )
        }
    } else {
        "alarm will not set".printLog()
    }
}
/**
 * Builds the message for an index outside 0..size. A negative index is reported before size is
 * looked at, and a negative size throws IllegalArgumentException instead.
 */
fun checkIndexMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}
/**
 * setAlarmClock fires at the exact time and gives the system homeIntent as the alarm's show
 * intent. task_info and REMINDER_ADDED travel as broadcast extras.
 */
fun scheduleAlarm(
    context: Context,
    reqId: Int,
    modelClass: TaskTableEntity,
    triggerTime: Long,
    isReminderAdded: Boolean = false
) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Create the PendingIntent using the unique request code
    val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
        putExtra("task_info", modelClass)
        putExtra("REMINDER_ADDED", isReminderAdded)
    }
    // Without FLAG_UPDATE_CURRENT, an existing PendingIntent for the same reqId and receiver is
    // handed back with its old extras. That is why callers cancel first when task_info must
    // change. The broadcast and activity PendingIntents can share reqId because they are different
    // kinds.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        reqId, // Use reqId to allow canceling specific alarms
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val home = Intent(context, MainActivity::class.java)
    val homeIntent =
        PendingIntent.getActivity(context, reqId, home, PendingIntent.FLAG_IMMUTABLE)
    val alarmOptions = AlarmManager.AlarmClockInfo(triggerTime, homeIntent)

    val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val currentapiVersion =  Build.VERSION.SDK_INT

     // The exact-alarm check runs only on API 31, and every other level calls setAlarmClock
     // directly. On API 31 without the permission no alarm is set, only a log line is written.
     val status:Boolean =if(currentapiVersion ==31){
         alarmService.canScheduleExactAlarms()
     }else{
         true
     }
    if(status){
        "alarm permission is granted".printLog()
        alarmManager.setAlarmClock(alarmOptions, pendingIntent)
    }else{
        "alarm permission is not granted".printLog()
    }

}

fun cancelAlarm(reqId: Int, context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val alarmIntent = Intent(context, AlarmReceiver::class.java)
    // Extras play no part in PendingIntent matching, so this bare intent finds the one
    // scheduleAlarm built for the same reqId. FLAG_NO_CREATE makes the call return null instead of
    // creating one when nothing is scheduled.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        reqId,
        alarmIntent,
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    )

    if(pendingIntent!=null && alarmManager!=null){
        "alarm is cancel from requestId: $reqId".printLog()
        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent itself as well makes later FLAG_NO_CREATE lookups for this
        // reqId return null.
        pendingIntent.cancel()
    }else{
        "alarm is not cancel because there is no alarm".printLog()
    }
}

/**
 * Sets a one-shot alarm for the next 5:58 local time. A call at 07:00 lands on tomorrow, and a
 * call at exactly 5:58:00.000 keeps today.
 */
fun scheduleDailyTaskAlarm(context: Context) {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis
    calendar.apply {
        set(Calendar.HOUR_OF_DAY, 5)  // 5:58 AM
        set(Calendar.MINUTE, 58)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // If the time has already passed today, schedule for tomorrow
    if (currentTime > calendar.timeInMillis) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    "setDailyTaskReceiveAlarm: ${Date(calendar.timeInMillis)}".printLog()

    val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val requestId = 33002 // Unique ID for this alarm
    val alarmIntent =
        Intent(context, DailyTaskNotificationReceiver::class.java)

    // The PendingIntent for 33002 is reused between calls. setAlarmClock with an equal
    // PendingIntent replaces the earlier alarm, so repeated calls leave a single alarm.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        requestId,
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val home = Intent(context, MainActivity::class.java)
    val homeIntent =
        PendingIntent.getActivity(context, requestId, home, PendingIntent.FLAG_IMMUTABLE)
    val alarmOptions = AlarmManager.AlarmClockInfo(calendar.timeInMillis, homeIntent)

    val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val currentapiVersion =  Build.VERSION.SDK_INT

    val status:Boolean =if(currentapiVersion ==31){
        alarmService.canScheduleExactAlarms()
    }else{
        true
    }
    if(status){
        "alarm permission is granted".printLog()
        alarmManager.setAlarmClock(alarmOptions, pendingIntent)
    }else{
        "alarm permission is not granted".printLog()
    }
}

fun cancelInactiveAlarm(context: Context){
    val reqId = 9300
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val alarmIntent = Intent(context, InActiveUserReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        reqId,
        alarmIntent,
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    )

    if(pendingIntent!=null && alarmManager!=null){
        "scheduleInactiveCheck: alarm is cancel from requestId: $reqId".printLog()
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }else{
        "scheduleInactiveCheck: alarm is not cancel because there is no alarm".printLog()
    }
}

/**
 * Sets a one-shot alarm for the next 10:00 local time after clearing the earlier one.
 */
fun scheduleInactiveCheck(context: Context) {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis
    calendar.apply {
        set(Calendar.HOUR_OF_DAY, 10)  // 10 AM
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // If the time has already passed today, schedule for tomorrow
    if (currentTime > calendar.timeInMillis) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    "scheduleInactiveCheck: ${Date(calendar.timeInMillis)}".printLog()

    // cancel previous known alarm first

    cancelInactiveAlarm(context)


    val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // 9300 must stay equal to the id in cancelInactiveAlarm, or the cancel above stops finding
    // this alarm.
    val requestId = 9300 // Unique ID for this alarm
    val alarmIntent =
        Intent(context, InActiveUserReceiver::class.java)

    val pendingIntent = PendingIntent.getBroadcast(
        context,
        requestId,
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val home = Intent(context, MainActivity::class.java)
    val homeIntent =
        PendingIntent.getActivity(context, requestId, home, PendingIntent.FLAG_IMMUTABLE)
    val alarmOptions = AlarmManager.AlarmClockInfo(calendar.timeInMillis, homeIntent)

    val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val currentapiVersion =  Build.VERSION.SDK_INT

    val status:Boolean =if(currentapiVersion ==31){
        alarmService.canScheduleExactAlarms()
    }else{
        true
    }
    if(status){
        "alarm permission is granted".printLog()
        alarmManager.setAlarmClock(alarmOptions, pendingIntent)
    }else{
        "alarm permission is not granted".printLog()
    }
}
/**
 * Accepts 0 <= index < size. checkIndex(5, 5) throws "index (5) must be less than size (5)", and a
 * negative size with a non-negative index throws IllegalArgumentException.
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


fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
    android.support.v4.media.session.a_2.i(firstBaselineToTopHeight)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TextViewApi28.setFirstBaselineToTopHeight(this, firstBaselineToTopHeight)
    } else {
        // Below API 28 only the top padding changes. top (with font padding) or ascent is
        // negative, so a wish of 40 with top -30 gives padding 10, and a wish of 30 or less leaves
        // it alone.
        val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
        val origTop: Int = if (includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
        if (firstBaselineToTopHeight > origTop.absoluteValue) {
            setPadding(paddingLeft, firstBaselineToTopHeight + origTop, paddingRight, paddingBottom)
        }
    }
}

fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
    android.support.v4.media.session.a_2.i(lastBaselineToBottomHeight)

    val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
    // bottom or descent is positive, so a wish of 30 with bottom 8 gives bottom padding 22.
    // Nothing changes when the wish is 8 or less.
    val origBottom: Int = if (includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
    if (lastBaselineToBottomHeight > origBottom.absoluteValue) {
        setPadding(paddingLeft, paddingTop, paddingRight, lastBaselineToBottomHeight - origBottom)
    }
}

fun TextView.setLineHeight(lineHeight: Int) {
    android.support.v4.media.session.a_2.i(lineHeight)

    // getFontMetricsInt(null) returns the font's recommended line spacing. A height of 60 against
    // 47 adds 13, and a smaller height gives negative spacing.
    val fontMetrics: Int = paint.getFontMetricsInt(null)

    if (lineHeight != fontMetrics) {
        setLineSpacing((lineHeight - fontMetrics).toFloat(), 1.0f)
    }
}
/**
 * Unlike checkIndex, index == size is allowed, so checkIndexInclusive(5, 5) passes.
 */
fun checkIndexInclusive(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
    }
}

/**
 * Checks 0 <= start <= end <= size and reports start first. (2, 1, 5) gives "end index (1) must
 * not be less than start index (2)", and (0, 7, 5) gives "end index (7) must not be greater than
 * size (5)".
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
/**
 * Cuts headerTitle to two lines with a read-more label when it wraps to more than two at the
 * current width. headerTitle must not be null.
 */
fun applyReadMore(
    textView: TextView,
    headerTitle: String?,
    isCanExpand: Boolean,
    checkValue: (Boolean, Boolean) -> Unit
) {
    val viewWidth = textView.width

    // Wait until the view has been measured
    if (viewWidth <= 0) {
        // Until the view is laid out its width is 0, so the call keeps re-posting itself until the
        // width is positive.
        textView.post {
            applyReadMore(textView, headerTitle, isCanExpand, checkValue)
        }
        return
    }

    textView.movementMethod = LinkMovementMethod.getInstance()
    var text = headerTitle!!.replace("\r\n", "\n")
    // The wrap width leaves out the horizontal padding, matching the area the view draws text
    // into.
    val staticLayout = StaticLayout(
        text,
        textView.paint,
        viewWidth - textView.paddingLeft - textView.paddingRight,
        Layout.Alignment.ALIGN_NORMAL,
        textView.lineSpacingMultiplier,
        textView.lineSpacingExtra,
        textView.includeFontPadding
    )
    if (staticLayout.lineCount > 2 && text.isNotEmpty()) {
        // endIndex is the end of the second line, and the first guess for the cut sits half the
        // label's length before it. For example, 120 and a 10-character label give 115.
        val endIndex = staticLayout.getLineEnd(1)
        val readMoreTextFromArray = if (isCanExpand) textView.resources.getString(R.string.read_more_text) else ""
        var previousLineEndLimit = endIndex - readMoreTextFromArray.length / 2
        // A cut at or before 0 shows the whole text without a label, and checkValue is not called.
        if (previousLineEndLimit <= 0) {
            val htmlText = Html.fromHtml(text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
            textView.text =
                buildReadMoreText(textView, headerTitle, htmlText, null, isCanExpand, checkValue)
            return
        }

        // With expansion off the full text is shown followed by an empty label, and checkValue
        // gets (false, false).
        if (!isCanExpand) {
            val htmlText = Html.fromHtml(text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
            textView.text = buildReadMoreText(
                textView,
                headerTitle,
                htmlText,
                readMoreTextFromArray,
                isCanExpand,
                checkValue
            )
            checkValue(false, false)
            return
        }
        val secondLine = text.substring(
            staticLayout.getLineStart(1),
            staticLayout.getLineEnd(1)
        )

        if (secondLine.contains("\n")) {
            // Replace line breaks in the second line with non-breaking spaces
            val firstLineCharCapacity =
                staticLayout.getLineWidth(0) / staticLayout.ellipsizedWidth
            val spaces = (staticLayout.getLineEnd(0) / firstLineCharCapacity).roundToInt()
            val spaceReplaceText = "\u00a0".repeat(spaces)
            previousLineEndLimit += spaceReplaceText.length - 1
            text = text.take(staticLayout.getLineStart(1)) + text.substring(
                staticLayout.getLineStart(1),
                staticLayout.getLineEnd(1)
            )
                .replace("\n", spaceReplaceText) + text.substring(
                staticLayout.getLineEnd(
                    1
                )
            )
        }

        val readMoreCandidate =
            text.take(previousLineEndLimit) + "... " + readMoreTextFromArray
        val isRemoveExtraSpace: Int
        // If the cut text plus "... " and the label still fits in two lines, the search grows the
        // cut; otherwise it shrinks it.
        if (
            StaticLayout(
                readMoreCandidate,
                textView.paint,
                viewWidth - textView.paddingLeft - textView.paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            ).getLineEnd(1) >= readMoreCandidate.length
        ) {
            // Stepping back one here makes the first loop pass retest the starting cut.
            previousLineEndLimit--
            isRemoveExtraSpace = 1
        } else {
            isRemoveExtraSpace = -1
        }

        // Move the cut point until the text just fits into two lines
        do {
            // The loop tests the bare prefix without the label. It stops when shrinking makes it
            // fit in two lines or growing makes it spill, and after growing the final cut backs
            // off by one.
            previousLineEndLimit += isRemoveExtraSpace
            val candidate = text.take(previousLineEndLimit)
            val staticLayoutTest = StaticLayout(
                candidate,
                textView.paint,
                viewWidth - textView.paddingLeft - textView.paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            )
        } while (isRemoveExtraSpace < 0 && staticLayoutTest.getLineEnd(1) < candidate.length ||
            isRemoveExtraSpace > 0 && staticLayoutTest.getLineEnd(1) >= candidate.length)
        val a = text.take(
            if (isRemoveExtraSpace > 0) previousLineEndLimit - 1 else previousLineEndLimit
        ).replace("\n", "<br/>") + " " + if (isCanExpand) "..." else ""
        val htmlText = Html.fromHtml(a, Html.FROM_HTML_MODE_COMPACT)
        textView.text = buildReadMoreText(
            textView,
            headerTitle,
            htmlText,
            readMoreTextFromArray,
            isCanExpand,
            checkValue
        )
        // checkValue receives (true, false) after a cut and (false, true) below when the text fits
        // in two lines.
        checkValue(true, false)
        return
    }
    // Text of two lines or fewer is shown in full, with newlines turned into <br/> for
    // Html.fromHtml.
    val originalText = Html.fromHtml(text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
    textView.text = buildReadMoreText(textView, headerTitle,originalText, null, isCanExpand, checkValue)
    checkValue(false, true)
}

abstract class AppHelpers {

    /**
     * An empty request list is rejected. A chain already marked enqueued only logs its ids and is
     * not scheduled again.
     */
    open fun enqueue(request: EnqueueRequest) {
        val requests = android.support.v4.media.session.a_2.T(request)
        // The cast throws ClassCastException unless this instance is also an
        // androidx.work.impl.b_2.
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

// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut from ObjectHolder.kt: Glide's stream and buffer readers and loader factory, NestedScrollView
// fling, DrawerLayout's accessibility action, CoordinatorLayout insets, Material's font callback,
// lifecycle's initializer view-model factory, Tasks continuation, Firebase encoders, sessions
// transport and event subscribers, Lottie's network fetch and Play's app-update provider. Also
// here: the lock screen's PIN input and clear callbacks, which no screen builds an ObjectHolder for.
package app.wrapper

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.ViewCommand
import app.component.ContextModule
import app.context.ContextHolder
import app.drag.DragCallback
import app.encoding.JsonEncoder
import app.encoding.JsonEncoderContext
import app.events.EventSubscriber
import app.font.FontCallback
import app.function.InitializerBlock
import app.image.ByteReader
import app.initializer.InitializerEntry
import app.inject.LazyProvider
import app.layout.BehaviorLayoutParams
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loading.CachedLoader
import app.lock.LockCallback
import app.logging.AnimationLogger
import app.play.InstanceProvider
import app.presentation.LockInputTask
import app.presentation.SubTaskTouchListener
import viewmodel.ViewModelFactory
import app.sessions.SessionEvent
import app.transformer.EventTransformer
import app.transport.EncodingName
import app.transport.TransportEvent
import app.transport.TransportSource
import app.transportimpl.TransportSourceImpl
import app.view.FlingTarget
import app.view.InsetsListener
import app.view.InsetsSnapshot
import app.view.ViewHelper
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.y_2
import com.bumptech.glide.load.data.g_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.h_2
import com.google.android.play.core.appupdate.zzc
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.runWithDelay
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Holds one untyped value and implements many unrelated callback interfaces. Each method casts
 * value to the one type it needs, so a method can run only on an instance whose value holds that
 * type; any other call fails with ClassCastException.
 */
class ObjectHolder : ByteReader, Continuation<Any?, Any?>, InsetsListener, LoaderFactory, FontCallback, g_2,
    FlingTarget, InstanceProvider, DragCallback, ViewCommand, LockCallback {

    /**
     * Set once by the constructor and never reassigned; every method reads it through its own
     * unchecked cast.
     */
    private val value: Any

    /**
     * kind only picks the starting value: 10 gives a SubTaskTouchListener built with 6, 21 an
     * empty ArrayList, 27 an empty LinkedHashMap, and any other number an empty LinkedHashSet.
     */
    constructor(kind: Int) {
        value = when (kind) {
            10 -> SubTaskTouchListener(6)
            21 -> ArrayList<Any?>()
            27 -> LinkedHashMap<Any?, Any?>()
            else -> LinkedHashSet<Any?>()
        }
    }

    /**
     * Rewinds the held ByteBuffer to position 0 before returning it, so the caller reads from the
     * first byte whatever was read before; the limit stays as it was.
     */
    override fun a(): Any {
        val buffer = value as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun b() {
    }

    /**
     * A zero velocity returns false and leaves any running animation alone. Otherwise stopFling
     * runs first so the new motion starts from rest, and the velocity, truncated toward zero
     * (1234.9f becomes 1234), is passed to the scroll view's k.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopFling()
        (value as NestedScrollView).k(velocity.toInt())
        return true
    }

    /**
     * Does not handle the text at once: it wraps it with the fragment in a LockInputTask and has
     * the fragment run it after 300 ms.
     */
    override fun onInput(text: String) {
        val fragment = value as AppLockTypeFragment
        fragment.runWithDelay(300L, LockInputTask(0, text, fragment))
    }

    /**
     * Acts only when DrawerLayout.j accepts the view and the layout's f(view) is not 2; then it
     * calls b(view, true) and reports success. In every other case it returns false and changes
     * nothing.
     */
    override fun perform(view: View): Boolean {
        val drawerLayout = value as DrawerLayout
        if (DrawerLayout.j(view) && drawerLayout.f(view) != 2) {
            drawerLayout.b(view, true)
            return true
        }
        return false
    }

    /**
     * Reads two bytes in big-endian order, since the left getUInt8 call runs first and becomes the
     * high byte: bytes 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either read
     * throws.
     */
    @Throws(DefaultImageHeaderParser.Reader.EndOfFileException::class)
    override fun getUInt16(): Int = (getUInt8().toInt() shl 8) or getUInt8().toInt()

    /**
     * Calls i(false) on the helper only when its o accepts the typeface; otherwise it does
     * nothing.
     */
    override fun onFontApplied(typeface: Typeface) {
        val helper = value as com.google.android.material.internal.b_2
        if (helper.o(typeface)) {
            helper.i(false)
        }
    }


    /**
     * Passes a fixed drawable resource id to the fragment's updateLockIcon.
     */
    override fun onClear() {
        (value as AppLockTypeFragment).updateLockIcon(2131231060)
    }

    /**
     * InputStream.read already returns 0..255, so no masking is needed; its -1 end marker becomes
     * EndOfFileException instead of a negative short.
     */
    @Throws(DefaultImageHeaderParser.Reader.EndOfFileException::class)
    override fun getUInt8(): Short {
        val read: Int = (value as InputStream).read()
        if (read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Returns the scroll view's vertical scroll factor with its sign flipped.
     */
    override fun scrollFactor(): Float {
        return -(value as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun stopFling() {
        (value as NestedScrollView).q.abortAnimation()
    }

    /**
     * Each clazz may be added once: an equal key already in the map makes require throw
     * IllegalArgumentException, naming clazz.b(), and keeps the old entry. The LinkedHashMap keeps
     * insertion order, which createFactory passes on.
     */
    fun addInitializer(clazz: kotlin.jvm.internal.b_2, initializer: InitializerBlock) {
        val initializers = value as LinkedHashMap<Any?, Any?>
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: " + clazz.b() + "."
        }
        initializers.put(clazz, InitializerEntry(clazz, initializer))
    }


    /**
     * Loops because one InputStream.read may return fewer bytes than asked. Example: asking for 10
     * from a stream holding 6 reads 6, then gets -1 and returns 6. It throws only when end of
     * stream comes before any byte; a byteCount of 0 returns 0 without reading.
     */
    @Throws(DefaultImageHeaderParser.Reader.EndOfFileException::class)
    override fun readBytes(byteCount: Int, buffer: ByteArray): Int {
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (value as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return total
    }

    /**
     * Wraps the held SubTaskTouchListener in a CachedLoader; the registry argument is not read.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return CachedLoader(value as SubTaskTouchListener)
    }


    /**
     * Passes the registered InitializerEntry values to ViewModelFactory in insertion order; with
     * none added, it gets an empty array.
     */
    fun createFactory(): ViewModelFactory {
        val initializers = (value as LinkedHashMap<*, InitializerEntry>).values
        return ViewModelFactory(*initializers.toTypedArray())
    }

    /**
     * Synchronized on this holder, so the removal cannot interleave with other synchronized calls
     * on the same instance; removing a subscriber that is not in the set changes nothing.
     */
    @Synchronized
    fun removeSubscriber(subscriber: EventSubscriber) {
        (value as LinkedHashSet<Any?>).remove(subscriber)
    }

    /**
     * A negative total skips nothing and returns 0. InputStream.skip may return 0 before the end,
     * so one byte is then read instead: -1 stops the loop, any other byte counts as one skipped.
     * Example: total 5, skip gives 3, then 0 and a byte is read, then 1, so 5 is returned.
     */
    override fun skip(total: Long): Long {
        val inputStream = value as InputStream
        if (total < 0L) return 0L
        var remaining: Long = total
        while (remaining > 0L) {
            var skipped = inputStream.skip(remaining)
            if (skipped <= 0L) {
                if (inputStream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    /**
     * Does work only when the insets differ from those stored in A. It stores them, records in B
     * whether the top inset is positive, and allows drawing when there is a top inset or a
     * background. The child loop stops at the first child that fits system windows, has a behavior
     * and sees the insets consumed. The same insets object is returned.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val state = insets.state
        val coordinatorLayout = value as CoordinatorLayout
        if (!Objects.equals(coordinatorLayout.A, insets)) {
            coordinatorLayout.A = insets
            // Example: a top inset of 24 makes B true and setWillNotDraw(false) even with no
            // background; a top inset of 0 with no background sets willNotDraw to true.
            val hasTopInset: Boolean = insets.topInset() > 0
            coordinatorLayout.B = hasTopInset
            coordinatorLayout.setWillNotDraw(
                !(hasTopInset || coordinatorLayout.background != null)
            )
            if (!state.isConsumed()) {
                val childCount: Int = coordinatorLayout.getChildCount()
                var i: Int = 0
                while (i < childCount) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    val viewMap = ViewHelper.viewMap
                    if (child.getFitsSystemWindows()
                        && (child.getLayoutParams() as BehaviorLayoutParams).behavior != null
                        && state.isConsumed()
                    ) {
                        break
                    }
                    i++
                }
            }
            // Layout is requested only when the insets changed; equal insets return with no layout
            // pass.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * Ignores the finished task and returns whatever the held Callable returns; an exception from
     * call is thrown out of then.
     */
    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }

    /**
     * Encodes [object] as JSON text; an encoding error leaves the text written so far.
     */
    fun serialize(`object`: Any?): String {
        val output = StringWriter()
        try {
            val encoder = value as JsonEncoder
            // The context takes the encoder's indent, type references, key quoting and
            // special-double settings, so the output follows that encoder's configuration.
            val context = JsonEncoderContext(
                output,
                encoder.indent,
                encoder.typeRefs,
                encoder.unquotedKeys,
                encoder.allowSpecialDoubleValues
            )
            context.transformInstance(`object`)
            context.close()
            // The flush moves any text still buffered in the JSON writer into output before output
            // is read below.
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return output.toString()
    }

    /**
     * Picks the format from contentType, which is treated as application/json when null, or from
     * the URL with its query cut off. With a cacheKey, the stream is first copied to a temp cache
     * file and parsed from that file; without one, it is parsed directly and no file is written.
     */
    @Throws(IOException::class)
    fun parseLottieJson(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): y_2 {
        // value must be a TaggedDelegate that can resolve its network cache directory; it writes
        // and names the cache files.
        val instance = value as TaggedDelegate
        val type: String = contentType ?: "application/json"
        val extension: FileExtension
        val composition: y_2
        // The content type is checked before the URL. A URL ending in a.lottie?v=2 is split at the
        // question mark, so the test sees a.lottie and takes the zip branch.
        if (type.contains("application/zip") || type.contains("application/x-zip")
            || type.contains("application/x-zip-compressed") || url.split("?")[0].endsWith(".lottie")
        ) {
            AnimationLogger.debug()
            extension = FileExtension.ZIP
            if (cacheKey != null) {
                // writeTempCacheFile closes inputStream after copying, so parsing reads only from
                // the new file.
                val cacheFile: File = instance.writeTempCacheFile(url, inputStream, extension)
                composition = com.airbnb.lottie.l.g(
                    context,
                    ZipInputStream(FileInputStream(cacheFile)),
                    url
                )
            } else {
                composition = com.airbnb.lottie.l.g(
                    context,
                    ZipInputStream(inputStream),
                    null
                )
            }
        } else if (type.contains("application/gzip") || type.contains("application/x-gzip")
            || url.split("?")[0].endsWith(".tgs")
        ) {
            AnimationLogger.debug()
            extension =
                FileExtension.GZIP
            if (cacheKey != null) {
                val cacheFile: File = instance.writeTempCacheFile(url, inputStream, extension)
                composition = com.airbnb.lottie.l.d(
                    GZIPInputStream(FileInputStream(cacheFile)),
                    url
                )
            } else {
                composition = com.airbnb.lottie.l.d(
                    GZIPInputStream(inputStream),
                    null
                )
            }
        } else {
            AnimationLogger.debug()
            // Assume json by default.
            extension =
                FileExtension.JSON
            if (cacheKey != null) {
                val cacheFile: File = instance.writeTempCacheFile(url, inputStream, extension)
                composition = com.airbnb.lottie.l.d(
                    FileInputStream(cacheFile.absolutePath),
                    url
                )
            } else {
                composition = com.airbnb.lottie.l.d(
                    inputStream,
                    null
                )
            }
        }
        // Renames only when there is a cacheKey and the composition's a is non-null. The temp name
        // is rebuilt from the same url and extension, so it matches the file written above.
        // Dropping .temp gives the final name that getCachedFile looks for, such as
        // lottie_cache_abc.json.
        if (cacheKey != null && composition.a != null) {
            val tempCacheName: String = TaggedDelegate.cacheFileName(url, extension, true)
            val tempFile = File(instance.cacheDir(), tempCacheName)
            val destPath: String = tempFile.absolutePath.replace(".temp", "")
            val destFile = File(destPath)
            val renamed: Boolean = tempFile.renameTo(destFile)
            destFile.toString()
            AnimationLogger.debug()
            // A failed rename only logs a warning; the composition is still returned and the temp
            // file stays where it is.
            if (!renamed) {
                AnimationLogger.warning(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + destFile.absolutePath + "."
                )
            }
        }
        return composition
    }

    /**
     * Gets the transport source from the held LazyProvider only when an event is sent. It asks for
     * the named transport with JSON encoding and a transformer bound to this holder, then
     * schedules the event at default priority.
     */
    fun sendSessionEvent(event: SessionEvent) {
        val transportSource = (value as LazyProvider).get() as TransportSource
        val encoding = EncodingName("json")
        val transformer = EventTransformer(this, 27)
        (transportSource as TransportSourceImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(event, Priority.DEFAULT, null), h_2(27))
    }

    /**
     * Builds a new zzc on each call from the context held by the module's ContextHolder.
     */
    override fun zza(): Any {
        val context: Context = ((value as ContextModule).contextHolder as ContextHolder).context
        return zzc(context)
    }
}

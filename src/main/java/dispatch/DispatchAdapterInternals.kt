// Copies of library internals that nothing in the app reaches; left out of the build.
// The whole of DispatchAdapter.kt as first written: Firebase sessions, datatransport (CCT backend,
// SQLite event store, uploader), Crashlytics and Remote Config hooks, the native-ad and in-app
// update callbacks, the IME content commit, insets, the date picker's number wheel and
// BottomSheetDragHandleView. Also here: app branches no screen builds a DispatchAdapter for
// (snooze wheel, battery-optimisation and attachment results); those screens use their own
// listeners. Modes 19 and 21, which the app builds, stay in DispatchAdapter.kt.
package dispatch

import accessibility.ViewCommand
import activityresult.ActivityResultHandler
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import backend.BackendClient
import backend.BackendResponse
import com.example.ads_module.data.AdsRepoImpl
import com.example.ads_module.data.NativeAdInfo
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.encoders.EncodingException
import com.loper7.date_time_picker.controller.DateTimeController
import com.loper7.date_time_picker.number_picker.NumberPicker
import com.belrivio.firebase.remoteconfig.RemoteConfigRepo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.CustomTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification.NotificationSettingFragment
import com.wx.wheelview.widget.WheelViewDialog
import compat.ContentInfoBuilderApi31
import compat.SuccessAction
import configstore.ConfigContainer
import configstore.ConfigResult
import configstore.RequestParams
import crashlytics.NativeComponentProxy
import crashlytics.RolloutsListener
import deferred.DeferredHandler
import deferred.DependencyProvider
import events.DeliveryContext
import fetch.FetchCallback
import graphics.InsetsValue
import helpers.Support
import holders.ContentInfoHolder
import imagepicker.UrisHandler
import inputmethod.InputContentInfoImpl
import insets.InsetsEntry
import insets.InsetsState
import json.EncoderConfig
import json.JsonEncoderContext
import logger.LogHolder
import logging.Logging
import metrics.ClientMetrics
import model.LogBatch
import model.LogResponse
import persistence.SqlEventStore
import remoteconfig.RemoteConfigComponent
import retry.RetryFunction
import scheduling.Uploader
import scheduling.WorkInitializer
import sessions.SessionEvent
import sessions.SessionEvents
import snooze.SnoozeOption
import support.FieldBundle
import synchronization.CriticalSection
import taskeditor.AttachmentResultHandler
import text.TextCharsets
import transport.PayloadTransformer
import app.main.InAppUpdateManager
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilderLegacy
import viewcompat.InsetsListener
import viewcompat.ViewHelper
import viewcompat.WindowInsetsWrapper
import wheel.WheelItemListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback adapter; mode selects which captured behaviour runs on target.
class DispatchAdapter(val target: Any?, val mode: Int) :
    ComponentFactory,
    CriticalSection,
    WheelItemListener,
    DeferredHandler,
    ActivityResultHandler,
    Continuation<Any?, Any?>,
    ViewCommand,
    NumberPicker.OnValueChangeListener,
    OnFailureListener,
    OnSuccessListener<Any?>,
    RetryFunction,
    InsetsListener,
    NativeAd.OnNativeAdLoadedListener,
    SuccessContinuation<Any?, Any?>,
    PayloadTransformer {

    /**
     * Mode 5 stores the chosen wheel item on the snooze fragment as its selected SnoozeOption,
     * after logging the position and the item; every other mode stores the item on the
     * WheelViewDialog target instead.
     */
    override fun onItemSelected(position: Int, item: Any?) {
        when (mode) {
            5 -> {
                val fragment = target as CustomTimeFragment
                AppUtils.log("onWheelItemSelectedListener->position: $position")
                AppUtils.log("onWheelItemSelectedListener->t: $item")
                // A null item passes the nullable cast and clears the selection; a non-null item
                // of another type throws ClassCastException.
                fragment.selectedSnooze = item as SnoozeOption?
            }
            else -> {
                (target as WheelViewDialog).t = item
            }
        }
    }

    /**
     * Turns a SessionEvent into transport bytes: it is encoded to a string with the session-event
     * encoder, logged at debug level, then converted with TextCharsets.DEFAULT; any other value
     * type fails the cast.
     */
    override fun apply(value: Any?): Any? {
        val event = value as SessionEvent
        val encoded: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        val bytes = encoded.toByteArray(TextCharsets.DEFAULT)
        return bytes
    }

    /**
     * The mode picks both the target's type and how the result is read. Mode 8 only acts on an OK
     * result; modes 17 and 18 read a Parcelable list from different extras; mode 20 and every
     * other mode pass the value on as a list.
     */
    override fun onActivityResult(value: Any?) {
        when (mode) {
            8 -> {
                val fragment = target as NotificationSettingFragment
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled result (0) leaves the battery-optimisation
                // row shown.
                if (result.resultCode == -1) {
                    AppUtils.log("Battery optimization is enabled")
                    val batteryOptimization: ConstraintLayout = fragment.requireBinding().batteryOptimization
                    AppUtils.hide(batteryOptimization)
                }
            }
            17 -> {
                val handler = target as AttachmentResultHandler
                val result = value as ActivityResult
                val data: Intent? = result.data
                // Only a missing Intent yields the empty list; an Intent without the
                // "IMAGE_PATH_LIST" extra makes getParcelableArrayListExtra return null, so the
                // handler can receive null.
                handler.invoke(
                    if (data != null) data.getParcelableArrayListExtra<Parcelable>("IMAGE_PATH_LIST")
                    else ArrayList<Parcelable>()
                )
            }
            18 -> {
                val handler = target as AttachmentResultHandler
                val result = value as ActivityResult
                val data: Intent? = result.data
                // Same rule as mode 17, keyed on "TASK_ATTACHMENT_LIST": no Intent gives an empty
                // list, and an Intent without that extra gives null.
                handler.invoke(
                    if (data != null) data.getParcelableArrayListExtra<Parcelable>("TASK_ATTACHMENT_LIST")
                    else ArrayList<Parcelable>()
                )
            }
            20 -> {
                val handler = target as AttachmentResultHandler
                // The value must already be a List; its elements reach the handler unchecked.
                val uris = value as List<*>
                handler.invoke(uris)
            }
            else -> {
                val handler = target as UrisHandler
                val uris = value as List<*>
                handler.invoke(uris)
            }
        }
    }

    /**
     * Posts the log batch as gzip-compressed JSON and reports the outcome as
     * BackendResponse(status, redirect URL, next-request delay). Connection and encoding failures
     * while writing become synthetic 500 or 400 responses instead of exceptions, but reading the
     * status or body can still throw IOException to the caller.
     */
    @Throws(IOException::class)
    override fun send(request: RequestParams): BackendResponse {
        val backend = target as BackendClient
        val url = request.url as URL
        val tag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // 30000 ms is a 30-second connect timeout; the read timeout comes from the backend client.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here so that a 301, 302 or 307 reaches the redirect branch
        // below with its Location header.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // This header matches the GZIPOutputStream that wraps the body below; Accept-Encoding lets
        // the server compress the reply, which is unwrapped only when it says so.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API-key header is sent only when the request carries a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException are subclasses of IOException, so they must be
        // caught before it; otherwise an unreachable host would be reported as 400 instead of 500.
        try {
            // Closing the gzip stream, which use does on exit, writes its trailer before the
            // connection stream closes; the body must be complete before responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.dataEncoder
                    val body = request.body as LogBatch
                    // The writer is never closed, so its buffer must be flushed before the gzip
                    // stream closes, or the end of the JSON would be lost.
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as EncoderConfig
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    context.encode(body)
                    // finish completes the encoding before the flush pushes the buffered text into
                    // the gzip stream.
                    context.finish()
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // Reading responseCode sends the request and waits for the server's status line.
        val responseCode = connection.responseCode
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // A status outside 301, 302 and 307 is never treated as a redirect. Any non-200 status,
        // for example 503, returns BackendResponse(503, null, 0) without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream)
                    else inputStream
                stream.use {
                    val nextRequestMillis =
                        LogResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestMillis
                    // Returning from inside both use blocks closes the decoded stream and the raw
                    // stream; the delay comes from the parsed LogResponse.
                    return BackendResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Redirects carry the new target in the Location header.
        val location = connection.getHeaderField("Location")
        // A redirect returns its own status code, the Location target as the new URL and a delay
        // of 0.
        return BackendResponse(responseCode, URL(location), 0L)
    }

    /**
     * Returns the captured target as the component, whatever the container holds.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    /**
     * The mode picks the database job. 1 reads dropped-event metrics, 2 purges old events, 3
     * clears the metrics and stamps the upload time, and every other mode reschedules pending
     * deliveries. Modes 1 to 3 each run inside one transaction.
     */
    override fun execute(): Any? {
        when (mode) {
            1 -> {
                val store = target as SqlEventStore
                // The bundle starts with null, an empty list and empty slots; it and the map are
                // filled through the MultiCallback while the cursor is read.
                val builder = FieldBundle()
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    // The dropped-event rows are read through a MultiCallback (mode 3), together
                    // with the store, the map and the bundle; whatever it returns must be
                    // ClientMetrics or the cast throws.
                    metrics = SqlEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            emptyArray<String>()
                        ),
                        MultiCallback(store, map, builder, 3)
                    ) as ClientMetrics
                    // The transaction is marked successful only after the read and the cast
                    // succeed; if either throws, endTransaction rolls it back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            2 -> {
                val store = target as SqlEventStore
                // The cutoff is the current time minus the maximum event age. For example, a time
                // of 1,000,000 and a maxAgeMs of 600,000 give 400,000, so every event stamped
                // before 400,000 is purged.
                val cutoff = store.clock.getTime() - store.config.maxAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counting per transport before deleting lets each expired event be recorded
                    // as a MESSAGE_TOO_OLD drop. The count and the delete use the same args in one
                    // transaction, so the counted rows are the deleted rows.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count, Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed even if recording a drop throws, before the
                        // transaction ends.
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Returns the number of deleted event rows, which is 0 when none were older than
                // the cutoff.
                return deleted
            }
            3 -> {
                // The metrics store of the Uploader target must be a SqlEventStore for this cast
                // to pass.
                val store = (target as Uploader).metricsStore as SqlEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping last_metrics_upload_ms share
                    // one transaction, so either both apply or neither does; the clock value is
                    // joined into the SQL as a number.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Each DeliveryContext returned by the store's transaction function
                // (DispatchFunction mode 5) is passed to the scheduler with 1 and false; an empty
                // result schedules nothing.
                for (context in (initializer.store as SqlEventStore).inTransaction(DispatchFunction(5)) as Iterable<DeliveryContext>) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun perform(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        return handleView.a()
    }

    /**
     * Mode 6 runs once the native Crashlytics component is provided and stores it in the proxy's
     * available holder. Every other mode registers the target as a Remote Config rollouts
     * subscriber. Log level 3 is Log.DEBUG.
     */
    override fun handle(provider: DependencyProvider) {
        when (mode) {
            6 -> {
                val proxy = target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                proxy.available.set(provider.get() as NativeComponentProxy)
            }
            else -> {
                val subscriber = target as RolloutsListener
                val rollouts = (provider.get() as RemoteConfigComponent).getInstance().rollouts
                (rollouts.fourth as MutableSet<Any?>).add(subscriber)
                val task = (rollouts.first as ConfigContainer).getAsync()
                // The success callback (MultiCallback mode 7) runs on the rollouts executor and
                // receives the rollouts, the task and the subscriber.
                task.addOnSuccessListener(rollouts.third as Executor, MultiCallback(rollouts, task, subscriber, 7))
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    /**
     * Turns content committed by the input method into a receive-content call on the edit text. It
     * returns false when the permission request fails, and true only when performReceiveContent
     * returns null.
     */
    fun onCommitContent(inputContentInfo: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean {
        val editText = target as AppCompatEditText
        var bundle = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Flag 1: the IME asks for a read-permission grant on the content URI.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.impl as InputContentInfoImpl).getInputContentInfo() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val contentInfo = inputContentInfo.impl as InputContentInfoImpl
        // The clip holds the content's description and a single item with its content URI.
        val clip = ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.getContentUri()))
        val builder: ContentInfoBuilder
        // API 31 and newer use the API-31 builder; older versions fill the legacy builder's clip
        // and source fields directly, with the same values.
        if (sdkInt >= 31) {
            builder = ContentInfoBuilderApi31(clip, 2)
        } else {
            val legacyBuilder = ContentInfoBuilderLegacy()
            builder = legacyBuilder
            legacyBuilder.clip = clip
            legacyBuilder.source = 2
        }
        builder.setLinkUri(contentInfo.getLinkUri())
        builder.setExtras(bundle)
        return ViewHelper.performReceiveContent(editText, builder.build()) == null
    }

    /**
     * Mode 12 hands the failure to RemoteConfigRepo's fetch handling. Every other mode logs the
     * message under the InAppUpdateManager tag and calls onUpdateFailed only when a listener is
     * set; with none, the failure is only logged.
     */
    override fun onFailure(exception: Exception) {
        when (mode) {
            12 -> RemoteConfigRepo.onFetchFailure(target as FetchCallback, exception)
            else -> {
                val manager = target as InAppUpdateManager
                val tree = LogHolder.tree
                tree.tag("InAppUpdateManager")
                tree.debug(Support.concat("Exception: ", exception.message))
                val listener = manager.listener
                if (listener != null) {
                    listener.onUpdateFailed()
                }
            }
        }
    }

    /**
     * Passes the loaded ad, with the ad info it was requested for, to AdsRepoImpl.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        AdsRepoImpl.handleAdLoaded(target as NativeAdInfo, ad)
    }

    /**
     * Hands the success value unchanged to the captured action.
     */
    override fun onSuccess(value: Any?) {
        (target as SuccessAction).invoke(value)
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        DateTimeController.a(target as DateTimeController, picker, oldVal, newVal)
    }

    /**
     * Combines two inset types, both for the current insets and for the insets that ignore
     * visibility. The stored state changes only when either value differs, so repeated identical
     * insets change nothing. The insets are returned unchanged, so they are not consumed here.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val state = target as InsetsState
        val entries = state.entries
        val impl = insets.impl
        val systemInsets = InsetsValue.combine(impl.getInsets(519), impl.getInsets(64))
        val ignoringVisibilityInsets = InsetsValue.combine(
            impl.getInsetsIgnoringVisibility(519),
            impl.getInsetsIgnoringVisibility(64)
        )
        if (systemInsets != state.systemInsets || ignoringVisibilityInsets != state.ignoringVisibilityInsets) {
            state.systemInsets = systemInsets
            state.ignoringVisibilityInsets = ignoringVisibilityInsets
            for (i in entries.size - 1 downTo 0) {
                val items = (entries[i] as InsetsEntry).items
                val last = items.size - 1
                if (last >= 0) {
                    throw Support.unexpectedElement(items, last)
                }
            }
        }
        return insets
    }

    /**
     * Counts the latch down once for each completed task, whether it succeeded or failed. With a
     * latch of 1, the first completion releases every waiter.
     */
    override fun then(task: Task<Any?>): Any? {
        val countdown: CountDownLatch = target as CountDownLatch
        countdown.countDown()
        return null
    }

    /**
     * Ignores the incoming result and returns a task that has already completed with the captured
     * ConfigResult.
     */
    override fun then(result: Any?): Task<Any?> {
        val configResult = target as ConfigResult
        return Tasks.forResult<Any?>(configResult)
    }
}

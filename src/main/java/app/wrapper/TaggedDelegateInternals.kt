// Copies of library internals that nothing in the app reaches; left out of the build.
// The whole of TaggedDelegate.kt as first written: Glide's model loaders and byte-buffer reader,
// the WebView boundary proxies, an accessibility node provider, Material's rail insets and font
// callbacks, the Tasks-to-coroutine bridge, Gson's constructor lookup and Lottie's network cache.
// Also here: app handlers that no screen builds a TaggedDelegate for (pattern lock, widget subtask
// drag, billing setup); those screens use their own listeners. TaggedDelegate.kt keeps the holder
// (delegate and kind) that the app builds with kinds 24 and 26.
package app.wrapper

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import actions.FragmentAction
import actions.TaggedBuilder
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import billing.PurchaseQuery
import boundary.BoundaryProxies
import callbacks.FontApplyCallback
import callbacks.TaggedCallback
import com.airbnb.lottie.network.FileExtension
import com.android.billingclient.api.BillingResult
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.m
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.B_2
import com.google.android.material.internal.E_2
import com.google.android.material.internal.F_2
import com.google.android.material.internal.h_2
import com.google.android.material.navigationrail.NavigationRailView
import com.google.gson.internal.LinkedTreeMap
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.Helpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingClientWrapper
import common.Strings
import common.TaggedTriple
import compat.ResourceHelper
import constructors.EnumCollectionFactory
import constructors.FailingFactory
import constructors.ObjectFactory
import constructors.ReflectiveFactory
import coroutines.TaskContinuation
import databinding.AppLockTypeBinding
import deps.DependencySource
import di.Providers
import factories.TaggedFactory
import functions.DataProducer
import imageheader.ByteReader
import inputcontent.ContentInfoApi25
import model.DefaultOpener
import model.LoaderFactory
import model.LocalUriFetcherFactory
import model.Loader
import model.MultiLoaderFactory
import model.ResourceLoader
import model.ResourceOpener
import model.UriLoader
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import patternlock.PatternLockListener
import products.ProductBuilder
import purchases.PurchaseResultHandler
import reflect.ReflectionHelpers
import reflect.TypeInfo
import registry.TypeEntry
import support.TaggedPair
import support.TaggedValue
import touch.ItemMoveCallback
import viewcompat.InsetsCompat
import viewcompat.ViewCompatShim
import webview.WebViewFactoryBridge
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Holds a mutable delegate and a fixed kind. Each interface method casts delegate to the type it
 * expects, so only the methods matching the delegate's actual type can run. kind changes behaviour
 * only in build and toString.
 */
open class TaggedDelegate constructor(
    var delegate: Any?,
    val kind: Int
) : WebViewFactoryBridge, PatternLockListener, OnCompleteListener<Any?>, LoaderFactory,
    ResourceOpener, LocalUriFetcherFactory, ItemMoveCallback, ByteReader, E_2, FontApplyCallback {

    /**
     * Builds a chain of providers from source, each wrapped by Providers.cached. The pair, params
     * and triple providers take the ones made before them, so the order of these lines is
     * required. delegate ends as the cached TaggedCallback over the triple, with kind 20.
     */
    constructor(source: DependencySource) : this(null, 20) {
        val factory = TaggedFactory(source, 18)
        val first = Providers.cached(TaggedValue(factory, 21))
        val second = Providers.cached(TaggedPair(19, factory, first))
        val third = Providers.cached(ParamsHolder(factory))
        val combined = Providers.cached(TaggedTriple(second, third, factory, 24))
        delegate = Providers.cached(TaggedCallback(combined, 16))
    }

    /**
     * Keeps the DataProducer itself as delegate, with kind 22.
     */
    constructor(produceNewData: DataProducer) : this(produceNewData, 22)

    /**
     * The argument becomes kind and picks delegate. 12 leaves it null; 14 picks the node provider
     * by API level (26 and above or older); 17 gives an empty HashMap and 21 an empty ArrayList.
     * 27 gives the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException; any other number gives an empty ArrayDeque.
     */
    constructor(i: Int) : this(null, i) {
        delegate = when (i) {
            12 -> null
            14 -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    NodeProviderApi26(this)
                } else {
                    NodeProviderLegacy(this)
                }
            }
            17 -> {
                HashMap<Any?, Any?>()
            }
            21 -> {
                ArrayList<Any?>()
            }
            27 -> {
                @Suppress("UNUSED_VARIABLE")
                val map = Collections.EMPTY_MAP
                Collections.EMPTY_LIST
            }
            else -> ArrayDeque<Any?>()
        }
    }

    /**
     * On API 25 and above, delegate is a ContentInfoApi25; below that, it is a TaggedTriple of the
     * same three values with tag 22. kind is 16 either way, and linkUri may be null.
     */
    constructor(uri: Uri, paramClipDescription: ClipDescription, linkUri: Uri?) :
            this(
                if (Build.VERSION.SDK_INT >= 25) ContentInfoApi25(uri, paramClipDescription, linkUri) else {
                    TaggedTriple(
                        uri,
                        paramClipDescription,
                        linkUri,
                        22
                    )
                }, 16
            )

    /**
     * Sets the order on the caller's own buffer, so the change is also seen by anyone else holding
     * it. The byte readers below put bytes together by hand, high byte first.
     */
    constructor(paramByteBuffer: ByteBuffer) : this(paramByteBuffer, 13) {
        paramByteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    override fun readInt(uri: Uri): e_2 {
        return m(1, uri, delegate as ContentResolver)
    }

    /**
     * Always returns false, so no accessibility action is ever reported as handled.
     */
    fun handleCommand(
        i: Int,
        action: Int,
        paramBundle: Bundle?
    ): Boolean {
        return false
    }

    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * kind picks the loader. 9 gives a ResourceLoader over the delegate Context with this holder
     * as opener, and 10 one over the delegate Resources with the shared DefaultOpener. Any other
     * kind gives a UriLoader over this holder; the factory argument is not read.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        when (kind) {
            9 -> {
                return ResourceLoader(delegate as Context, this)
            }
            10 -> {
                return ResourceLoader(delegate as Resources, DefaultOpener.instance)
            }
            else -> {
                return UriLoader(this)
            }
        }
    }

    /**
     * Copies at most the remaining bytes into the start of buffer and moves the position forward.
     * Example: asking for 10 with 4 left copies 4, and the next call returns -1. A byteCount of 0
     * also returns -1, as if the data had ended.
     */
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        val paramByteBuffer = delegate as ByteBuffer
        val count = Math.min(byteCount, paramByteBuffer.remaining())
        if (count == 0) {
            return -1
        }
        paramByteBuffer.get(buffer, 0, count)
        return count
    }

    /**
     * Reports Drawable as the type produced, which matches the drawable that open returns.
     */
    override fun getDataClass(): Class<*> {
        return Drawable::class.java
    }

    /**
     * For the top, bottom and start edges, rail.t, u and v decide when non-null; otherwise the
     * rail's fitsSystemWindows decides. The matching system inset is added to the padding held in
     * insets, and the end edge is never adjusted. The total becomes relative padding, and
     * themeAttributes is returned unchanged.
     */
    @Suppress("UNUSED_VARIABLE")
    override fun l(view: View, themeAttributes: InsetsCompat, insets: F_2): InsetsCompat {
        val systemInsets = themeAttributes.impl.getInsets(519)
        val rail = delegate as NavigationRailView
        val topOverride = rail.t
        val applyTop: Boolean
        if (topOverride != null) {
            applyTop = topOverride
        } else {
            val viewMap = ViewCompatShim.viewMap
            applyTop = rail.fitsSystemWindows
        }
        if (applyTop) {
            // Example: a top system inset of 63 px added to a b of 8 gives 71 px of top padding.
            insets.b += systemInsets.top
        }
        val bottomOverride = rail.u
        val applyBottom: Boolean
        if (bottomOverride != null) {
            applyBottom = bottomOverride
        } else {
            val viewMap = ViewCompatShim.viewMap
            applyBottom = rail.fitsSystemWindows
        }
        if (applyBottom) {
            insets.d += systemInsets.bottom
        }
        val startOverride = rail.v
        val applyStart: Boolean
        if (startOverride != null) {
            applyStart = startOverride
        } else {
            val viewMap = ViewCompatShim.viewMap
            applyStart = rail.fitsSystemWindows
        }
        if (applyStart) {
            // In RTL layouts the start edge is the right edge.
            insets.a += if (B_2.n(view)) systemInsets.right else systemInsets.left
        }
        val start = insets.a
        val top = insets.b
        val end = insets.c
        val bottom = insets.d
        val viewMap = ViewCompatShim.viewMap
        view.setPaddingRelative(start, top, end, bottom)
        return themeAttributes
    }

    /**
     * Masking with 0xFF turns a stored byte of -1 into 255 rather than -1. With nothing left, it
     * throws EndOfFileException instead of letting ByteBuffer.get throw BufferUnderflowException.
     */
    @Throws(EndOfFileException::class)
    override fun getUInt8(): Short {
        val paramByteBuffer = delegate as ByteBuffer
        if (paramByteBuffer.remaining() < 1) {
            throw EndOfFileException()
        }
        return (paramByteBuffer.get().toInt() and 0xFF).toShort()
    }

    /**
     * Runs a two-step setup. A pattern of fewer than 4 points shows an error text and queues
     * FragmentAction 1 after 700 ms. The first valid pattern is saved as lockCode and starts
     * confirming, and a matching second one saves an image and calls onLockSaved. Only accepted
     * patterns return true.
     */
    override fun onPatternDetected(pattern: ArrayList<*>): Boolean {
        val fragment = delegate as AppLockTypeFragment
        if (pattern.size < 4) {
            (fragment.binding!! as AppLockTypeBinding).statusText.setText(fragment.getString(2131952108))
            val context = fragment.context
            if (context != null) {
                val color = Helpers.colorOf(2131100676, context)
                (fragment.binding!! as AppLockTypeBinding).statusText.setTextColor(color)
            }
            Helpers.runDelayed(fragment, 700L, FragmentAction(fragment, 1))
            return false
        }
        if (!fragment.isConfirming) {
            fragment.lockCode = Helpers.patternToString(pattern)
            fragment.isConfirming = true
            (fragment.binding!! as AppLockTypeBinding).statusText.setText(fragment.getString(2131951788))
            return true
        }
        // Patterns are compared by their patternToString form. A mismatch leaves isConfirming and
        // lockCode unchanged, so the next try is checked against the same first pattern.
        if (fragment.lockCode == Helpers.patternToString(pattern)) {
            fragment.isConfirming = false
            val context = fragment.context
            if (context != null) {
                val patternView = (fragment.binding!! as AppLockTypeBinding).patternView
                val lockCode = fragment.lockCode
                // Saves a snapshot of the drawn pattern as a PNG.
                val bitmap = Bitmap.createBitmap(patternView.width, patternView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Colour 0 is fully transparent, so the saved PNG has a transparent background
                // behind the drawn pattern.
                canvas.drawColor(0)
                patternView.draw(canvas)
                // Any failure here, including a context that is not a BaseActivity, is printed and
                // ignored; onLockSaved still runs after it.
                try {
                    val stream = FileOutputStream(Helpers.lockImageFile(context as BaseActivity, lockCode))
                    try {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                    } finally {
                        stream.close()
                    }
                    Helpers.lockImageFile(context as BaseActivity, lockCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fragment.onLockSaved()
            return true
        }
        (fragment.binding!! as AppLockTypeBinding).statusText.setText(fragment.getString(2131952097))
        val context = fragment.context
        if (context != null) {
            val color = Helpers.colorOf(2131100676, context)
            (fragment.binding!! as AppLockTypeBinding).statusText.setTextColor(color)
        }
        // After a mismatch, FragmentAction 2 is queued after 700 ms and false is returned.
        Helpers.runDelayed(fragment, 700L, FragmentAction(fragment, 2))
        return false
    }

    /**
     * Every new drawing first resets the fragment's pattern.
     */
    override fun onPatternStarted() {
        (delegate as AppLockTypeFragment).resetPattern()
    }

    override fun onPatternProgress(pattern: ArrayList<*>?) {}

    /**
     * Calls i(false) on the helper only when its m accepts the typeface.
     */
    override fun g(typeface: Typeface) {
        val textHelper = delegate as com.google.android.material.internal.b_2
        if (textHelper.m(typeface)) {
            textHelper.i(false)
        }
    }

    /**
     * Loads the drawable with record as the resource id, passing the delegate context as both
     * context arguments; resources is not read.
     */
    override fun open(record: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        val context = delegate as Context
        return ResourceHelper.getDrawable(context, context, record, theme)
    }

    /**
     * Wraps the raw object from the delegate factory in a proxy for the boundary interface through
     * BoundaryProxies.castTo.
     */
    override fun createWebView(viewGroup: WebView?): WebViewProviderBoundaryInterface {
        return BoundaryProxies.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(viewGroup)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryProxies.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * The exception is checked first, so a failed task always resumes with that failure. Only a
     * task with no exception can count as cancelled, and it then cancels the continuation with no
     * cause. Otherwise it resumes with the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = delegate as TaskContinuation
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * Tries ways to make instances in a fixed order: enum collections, an accessible no-argument
     * constructor, a default collection or map class, and an error for interfaces and abstract
     * classes. Other types get a FailingFactory when paramBoolean is false, or reflective creation
     * when it is true.
     */
    fun createTypeAdapter(a: TypeInfo, paramBoolean: Boolean): ObjectFactory {
        val type = a.type
        val rawType = a.rawType
        val instanceCreators = Collections.EMPTY_MAP
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        // Any EnumSet type gets mode 0; mode 1 is used only when the raw type is exactly EnumMap.
        val enumFactory: EnumCollectionFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumCollectionFactory(type, 0)
        } else if (rawType == EnumMap::class.java) {
            EnumCollectionFactory(type, 1)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }
        @Suppress("UNUSED_VARIABLE")
        val filters = Collections.EMPTY_LIST
        android.support.v4.media.session.a_2.D()
        var defaultConstructor: ObjectFactory? = null
        // Abstract types skip the constructor lookup, and a class with no no-argument constructor
        // falls through to the collection checks.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                @Suppress("UNUSED_VARIABLE")
                val helper = ReflectionHelpers.sharedHelper
                // If making the constructor accessible throws, the message is kept in a
                // FailingFactory that is returned, and nothing is thrown here.
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelpers.describeConstructor(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + ReflectionHelpers.troubleshootingSuffix(e)
                }
                defaultConstructor = if (failure != null) {
                    FailingFactory(failure, 1)
                } else {
                    ReflectiveFactory(declaredConstructor, 1)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        var collectionFactory: h_2? = null
        // The first default class the requested type can hold wins. List or Collection accepts
        // ArrayList (21); Set first matches LinkedHashSet (22); SortedSet first matches TreeSet
        // (23); Queue first matches ArrayDeque (24).
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionFactory = h_2(21)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionFactory = h_2(22)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionFactory = h_2(23)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionFactory = h_2(24)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // LinkedTreeMap is only used for maps with String keys.
            var useTreeMap = rawType.isAssignableFrom(LinkedTreeMap::class.java)
            // A raw Map is not a ParameterizedType, so it keeps useTreeMap and gets 25. For
            // Map<Integer, V> the key resolves to Integer, so useTreeMap is dropped and
            // LinkedHashMap (17) is used. SortedMap reaches TreeMap (18).
            if (useTreeMap && type is ParameterizedType) {
                val actualTypeArguments = type.actualTypeArguments
                if (actualTypeArguments.isEmpty() ||
                    com.google.gson.internal.a_2.e(actualTypeArguments[0]) != String::class.java
                ) {
                    useTreeMap = false
                }
            }
            if (useTreeMap) {
                collectionFactory = h_2(25)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionFactory = h_2(17)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionFactory = h_2(18)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionFactory = h_2(19)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionFactory = h_2(20)
            }
        }
        if (collectionFactory != null) {
            return collectionFactory
        }
        // Only reached when nothing above matched. Interfaces and abstract classes get a
        // FailingFactory with the message from checkInstantiable.
        val problem = checkInstantiable(rawType)
        if (problem != null) {
            return FailingFactory(problem, 0)
        }
        if (!paramBoolean) {
            val message = "Unable to create instance of " + rawType +
                    "; Register an InstanceCreator or a TypeAdapter for this type."
            return FailingFactory(message, 2)
        }
        return ReflectiveFactory(rawType, 0)
    }

    /**
     * Looks for the final, non-temp file name of url, trying JSON, then ZIP, then GZIP; the first
     * that exists wins, and null means none is cached. Each networkCacheDir call may create the
     * directory.
     */
    fun getCachedFile(url: String): File? {
        val jsonFile = File(networkCacheDir(), cacheFileName(url, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(networkCacheDir(), cacheFileName(url, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(networkCacheDir(), cacheFileName(url, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * If toClass can already hold fromClass, only toClass is returned and the list in delegate is
     * not read; Integer to Object gives [Object] at once. Otherwise it collects, in list order and
     * once each, every entry's toClass whose fromClass accepts fromClass and that is a subtype of
     * toClass.
     */
    @Synchronized
    fun findMatchingTypes(fromClass: Class<*>, toClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        if (toClass.isAssignableFrom(fromClass)) {
            list.add(toClass)
            return list
        }
        val entries = delegate as ArrayList<*>
        val size = entries.size
        var i = 0
        while (i < size) {
            val entry = entries[i] as TypeEntry
            i++
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass) &&
                !list.contains(entry.toClass)
            ) {
                list.add(entry.toClass)
            }
        }
        return list
    }

    /**
     * A response code of 0 queries subscription and in-app purchases, then product details. Any
     * other code clears productDetails and logs the debug message. reconnectCount is reset to 0
     * unless something throws first.
     */
    fun onBillingSetupFinished(billingResult: BillingResult) {
        val wrapper = delegate as BillingClientWrapper
        val client = wrapper.billingClient
        if (billingResult.responseCode == 0) {
            Log.d("BillingClient", "Billing response OK")
            // A client that is not ready is only logged; the queries below are still sent.
            if (!client.isReady) {
                Log.e("BillingClient", "queryPurchases: BillingClient is not ready")
            }
            val subsQuery = TaggedBuilder(13)
            subsQuery.value = "subs"
            client.f(PurchaseQuery(subsQuery), PurchaseResultHandler(wrapper, 0))
            val inAppQuery = TaggedBuilder(13)
            inAppQuery.value = "inapp"
            client.f(PurchaseQuery(inAppQuery), PurchaseResultHandler(wrapper, 1))
            val paramsBuilder = TaggedValue(17, false)
            val productList = ArrayList<com.android.billingclient.api.l>()
            ArrayList<Any?>()
            // One product is added per pass, and a details request goes out each time with the
            // list built so far. For ids a and b, the first request carries [a] and the second [a,
            // b]. A null id is logged, then throws IllegalArgumentException, which ends the method
            // before reconnectCount is reset.
            @Suppress("UNCHECKED_CAST")
            for (productId in BillingClientWrapper.productIds as List<String?>) {
                Log.e("BillingClient", "product: $productId")
                val productBuilder = ProductBuilder()
                productBuilder.productId = productId
                if (productId == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                productList.add(com.android.billingclient.api.l(productBuilder))
                if (productList.isEmpty()) {
                    throw IllegalArgumentException("Product list cannot be empty.")
                }
                val productTypes = HashSet<String>()
                repeat(productList.size) {
                    productTypes.add("subs")
                }
                if (productTypes.size > 1) {
                    throw IllegalArgumentException("All products should be of the same product type.")
                }
                paramsBuilder.value = zzco.zzk(productList)
                Log.i("BillingClient", "queryProductDetailsAsync")
                if ((paramsBuilder.value as zzco<*>?) == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                val params = ParamsHolder()
                params.productList = paramsBuilder.value as zzco<*>
                client.e(params, wrapper)
            }
        } else {
            wrapper.productDetails.update(emptyList<Any?>())
            Log.e("BillingClient", billingResult.debugMessage)
        }
        wrapper.reconnectCount = 0
    }

    /**
     * Returns lottie_network_cache under the cache directory of the delegate's context n. A plain
     * file of that name is deleted first, and the directory is created if it is missing.
     */
    fun networkCacheDir(): File {
        val context = (delegate as com.airbnb.lottie.c_2).n
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Copies the stream into the temp-named file in chunks of 1024 bytes, overwriting any file of
     * that name. The nested finally blocks close the output, and also the input even if opening or
     * writing the output fails.
     */
    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(networkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * The order is fixed by the two reads, whatever the buffer's byte order: bytes 0x01 then 0x02
     * give 258.
     */
    @Throws(EndOfFileException::class)
    override fun getUInt16(): Int {
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    /**
     * Only casts jsonData to Drawable and releases nothing; a null or any other type makes the
     * cast fail.
     */
    override fun close(jsonData: Any?) {
        @Suppress("UNUSED_VARIABLE")
        val drawable = jsonData as Drawable
    }

    /**
     * Always returns null, so no node is ever produced for any record.
     */
    fun createChild(record: Int): NodeInfo? {
        return null
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Swaps the two items' subTaskPos values and their places in the list, then tells the adapter,
     * so stored positions follow the order on screen. A null target or bad index is caught, and
     * only its stack trace is printed.
     */
    override fun onItemMove(viewHolder: RecyclerView.ViewHolder, c0_2: RecyclerView.ViewHolder?) {
        val self = delegate as AddExpandedWidgetTaskActivity
        val adapter = self.subTaskAdapter
        val subTaskList = adapter.itemList
        try {
            Helpers.logDebug("before->subTaskAdapter.itemList: $subTaskList")
            self.vibrate(viewHolder)
            self.vibrate(c0_2)
            val fromPosition = viewHolder.adapterPosition
            val toPosition = c0_2!!.adapterPosition

            // The positions are swapped before Collections.swap because both steps read items by
            // the same two indices; after the list swap, those indices point at the other items.
            val subTaskPos = (subTaskList[toPosition]).subTaskPos
            (subTaskList[toPosition]).subTaskPos = (subTaskList[fromPosition]).subTaskPos
            (subTaskList[fromPosition]).subTaskPos = subTaskPos
            Collections.swap(subTaskList, fromPosition, toPosition)
            adapter.notifyItemMoved(fromPosition, toPosition)
            Helpers.logDebug("after->itemList: $subTaskList")
        } catch (execption: Exception) {
            execption.printStackTrace()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onViewCleared(viewHolder: RecyclerView.ViewHolder) {
        Helpers.logDebug("subTaskAdapter->onViewCleared")
    }

    /**
     * Skips no more than what remains and returns the count. Example: with 100 bytes left, n of
     * 300 moves the position to the limit and returns 100.
     */
    override fun skip(n: Long): Long {
        val paramByteBuffer = delegate as ByteBuffer
        val count = Math.min(paramByteBuffer.remaining().toLong(), n).toInt()
        (paramByteBuffer as Buffer).position(paramByteBuffer.position() + count)
        return count.toLong()
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 27 prints the empty map, which is {}.
            27 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Null means the modifiers raise no objection. Interfaces are checked first because their
         * modifiers also include abstract, so they would otherwise get the abstract-class message.
         */
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                        type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                        type.name + "\nSee " +
                        "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        /**
         * Removes every non-word character from url, leaving letters, digits and underscores; for
         * example ab-c.d becomes abcd. Temp names put .temp before the extension's n string, and
         * the 242-character limit includes that suffix.
         */
        @JvmStatic
        fun cacheFileName(url: String, extension: FileExtension, temp: Boolean): String {
            var suffix = extension.n
            if (temp) {
                suffix = ".temp" + suffix
            }
            var name = url.replace(Regex("\\W+"), "")
            val maxLength = 242 - suffix.length
            // A name longer than the limit becomes the 32-character hex MD5 of the stripped name.
            // If MD5 is unavailable, the name is cut to the limit instead.
            if (name.length > maxLength) {
                // Names that are too long are replaced by their MD5 hash.
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return Strings.concat("lottie_cache_", name, suffix)
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in bytes) {
                    // %02x formats a negative byte as unsigned, so -1 becomes ff and 5 becomes 05;
                    // every byte adds exactly two characters.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return Strings.concat("lottie_cache_", name, suffix)
        }
    }
}

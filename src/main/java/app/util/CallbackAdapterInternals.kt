// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut from CallbackAdapter.kt: AppCompat's menu and cascading-popup callbacks, ViewPager2's
// accessibility action, Glide's asset and URI loaders, Material's insets listeners, the billing
// proxy activity result, a Tasks latch, WorkManager's database hook, Crashlytics' settings
// parser, Play's app-update provider and an accessibility collection item.
package app.util

import accessibility.ViewCommand
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.w_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.A0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import appctx.ContextHolder
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.LogUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import common.SettingsHelper
import coreview.InsetsControllerImpl
import coreview.InsetsListener
import coreview.SubmenuHoverTask
import coreview.ViewStore
import coreview.WindowInsetsWrapper
import dragging.ItemDragCallback
import fallback.DefaultSettingsTransform
import holder.ValueHolder
import listeners.DateTimeSelectedListener
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.RawResourceOpener
import loader.ResourceLoader
import loader.UriFetcherFactory
import loader.UriModelLoader
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.PresenterCallback
import menu.ShownMenu
import org.json.JSONObject
import provider.InstanceProvider
import repeatdate.RepeatDateTimeHandler
import result.ResultCallback
import settings.ParsedSettings
import settings.SettingsTransform
import sheetinsets.InsetsSheetCallback
import state.StateHolder
import strings.StringChecks
import taskdate.DateTimeHandler
import java.io.InputStream
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CountDownLatch

// Shared callback object; what most callbacks do depends on kind and on the type held in target.
class CallbackAdapter : DateTimeSelectedListener, InsetsListener, LoaderFactory, RawResourceOpener,
    UriFetcherFactory, PresenterCallback, ViewCommand, ResultCallback,
    com.google.android.material.internal.f_2, MenuCallback, InstanceProvider, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, A0_2, ItemDragCallback {

    /**
     * Set by the constructor; build and onApplyInsets branch on it, so changing it without a
     * matching target makes their casts fail.
     */
    var kind: Int = 0

    /**
     * Its type depends on the constructor used, and each callback casts it to the one type it
     * needs, so calling a callback that does not match the held type throws ClassCastException.
     */
    var target: Any? = null

    /**
     * Kind 25 gets a one-count latch that the success, failure and cancel callbacks release; every
     * other kind gets an empty HashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> this.target = CountDownLatch(1)
            else -> {
                this.target = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
        }
    }

    /**
     * Leaves target null, so isTargetNull reports true until target is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.target = database
        EntityAdapter(database, 3)
    }

    /**
     * Kind 13 either way: from API 30 target is an InsetsControllerImpl tied to view, below it a
     * ValueHolder wrapping view.
     */
    constructor(view: View) {
        this.kind = 13
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerImpl(view, 11)
            controller.view = view
            this.target = controller
        } else {
            this.target = ValueHolder(view, 11)
        }
    }

    /**
     * Kind 13 with an InsetsControllerImpl that has no view and uses the given platform
     * controller.
     */
    constructor(insetsController: WindowInsetsController) {
        this.kind = 13
        val controller = InsetsControllerImpl(null, 11)
        controller.insetsController = insetsController
        this.target = controller
    }

    constructor(info: AccessibilityNodeInfo.CollectionItemInfo, kind: Int) {
        this.kind = kind
        this.target = info
    }

    /**
     * Pairs with open and close: resources are opened as AssetFileDescriptor, so that is the
     * reported data class.
     */
    override fun dataClass(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    /**
     * Needs target to be a ProxyBillingActivityV2; the activity is finished on every path, after
     * the response code and extras go to its K receiver when K is set.
     */
    override fun onResult(value: Any?) {
        val activity = target as ProxyBillingActivityV2
        val result = value as ActivityResult
        val data = result.o
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.K
        receiver?.send(responseCode, data?.extras)
        val resultCode = result.n
        // The message naming both codes is passed on unless resultCode is -1 and responseCode is
        // 0; resultCode 0 with responseCode 0 still produces it.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    /**
     * Needs target to be the delegate; when its Y array is null the count is 0 and nothing
     * happens.
     */
    override fun onCloseMenu(builder: MenuBuilder, allMenusAreClosing: Boolean) {
        val delegate = target as androidx.appcompat.app.x_2
        val rootMenu = builder.k()
        var index = 0
        // builder counts as a submenu when builder.k() returns another menu, and the search then
        // matches that menu instead of builder.
        val isSubMenu = rootMenu !== builder
        val searched = if (isSubMenu) rootMenu else builder
        val panels = delegate.Y
        val count = panels?.size ?: 0
        var panel: w_2? = null
        while (index < count) {
            val candidate = panels[index]
            if (candidate != null && candidate.h === searched) {
                panel = candidate
                break
            }
            index++
        }
        if (panel != null) {
            // A submenu's panel gets H with its a field and the root menu, then J with true
            // regardless of allMenusAreClosing; a top-level panel gets J with the caller's flag.
            if (isSubMenu) {
                delegate.H(panel.a, panel, rootMenu)
                delegate.J(panel, true)
                return
            }
            delegate.J(panel, allMenusAreClosing)
        }
    }

    override fun onMenuItemSelected(builder: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Needs target to be a PagerAccessibilityDelegate; always returns true, even when host.E is
     * false and no call is made.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val delegate = target as PagerAccessibilityDelegate
        // The page before the one shown by view, e.g. 3 gives 2; it goes to host.d, and host comes
        // from the delegate rather than from view.
        val item = pager.currentItem - 1
        val host = delegate.host as ViewPager2
        if (host.E) {
            host.d(item)
        }
        return true
    }


    /**
     * Removes only messages tagged with builder, which is the token o posts its hover task under.
     */
    override fun g(builder: MenuBuilder, item: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(builder)
    }


    override fun fetcherFor(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    override fun onMenuModeChange(builder: MenuBuilder) {
    }

    override fun open(resId: Int, theme: Resources.Theme?, resources: Resources): Any {
        return resources.openRawResourceFd(resId)
    }


    /**
     * Drops every pending message on the handler first, then finds builder among shownMenus; an
     * unknown builder returns with nothing posted.
     */
    override fun o(builder: MenuBuilder, item: MenuEntry) {
        val popup = target as CascadingPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (builder === (shownMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The menu shown after builder, or null when builder is last: with shownMenus A, B, C,
        // builder B gives C and builder C gives null.
        index++
        val next = if (index < shownMenus.size) shownMenus[index] as ShownMenu else null
        // Posted 200 ms ahead with builder as the token, so g can cancel it for that menu.
        handler.postAtTime(SubmenuHoverTask(this, next, item, builder), builder, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Each of onCanceled, onFailure and onSuccess counts the latch down once, so a waiter resumes
     * on any outcome; only the kind 25 constructor puts a latch in target.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }


    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kind 9 needs a Context target, kind 10 a Resources target plus a Uri to InputStream loader
     * from factory; any other kind wraps this in a UriModelLoader.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            9 -> ResourceLoader(target as Context, this)
            10 -> ResourceLoader(target as Resources, factory.create(Uri::class.java, InputStream::class.java))
            else -> UriModelLoader(this)
        }
    }


    override fun close(data: Any) {
        (data as AssetFileDescriptor).close()
    }

    /**
     * Kind 3 needs a CollapsingToolbarLayout target; every other kind takes the BottomSheetDialog
     * branch.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (kind) {
            3 -> {
                val toolbarLayout = target as CollapsingToolbarLayout
                val viewMap = ViewStore.map
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored.
                val newInsets: WindowInsetsWrapper? = if (toolbarLayout.fitsSystemWindows) {
                    insets
                } else {
                    null
                }
                // Objects.equals treats two nulls as equal, so layout is requested only when the
                // stored insets change.
                if (!Objects.equals(toolbarLayout.N_3, newInsets)) {
                    toolbarLayout.N_3 = newInsets
                    toolbarLayout.requestLayout()
                }
                // Returns insets.impl.consumed() rather than the insets received.
                return insets.impl.consumed()
            }
            else -> {
                // The earlier InsetsSheetCallback, if any, leaves the behavior's k0 list before
                // one built from these insets replaces it; the contains check stops a double add,
                // and the insets return unchanged.
                val dialog = target as BottomSheetDialog
                val current = dialog.z
                if (current != null) {
                    dialog.s.k0.remove(current)
                }
                val sheetCallback = InsetsSheetCallback(dialog.v, insets)
                dialog.z = sheetCallback
                sheetCallback.attach(dialog.window)
                val behavior = dialog.s
                val added = dialog.z
                val callbacks = behavior.k0
                if (!callbacks.contains(added)) {
                    callbacks.add(added)
                }
                return insets
            }
        }
    }

    /**
     * Needs target to be a ValueHolder whose value is a ContextHolder; each call builds a new j_2
     * from that context.
     */
    override fun get(): Any {
        val context = ((target as ValueHolder).value as ContextHolder).context
        return com.google.android.play.core.appupdate.j_2(context)
    }


    companion object {
        @JvmStatic
        fun fromCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            heading: Boolean,
            selected: Boolean,
            columnSpan: Int
        ): CallbackAdapter {
            // obtain takes columnSpan before heading, so the parameters are reordered here; the
            // result is kind 14 holding the item info.
            return CallbackAdapter(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                14
            )
        }
    }

    /**
     * getInt throws JSONException when settings_version is missing or cannot be read as an int;
     * target must be a SettingsHelper.
     */
    fun parseSettings(json: JSONObject): ParsedSettings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 uses SettingsHelper(12); any other, such as 2 or 4, logs an error and
        // falls back to DefaultSettingsTransform.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform()
        } else {
            transform = SettingsHelper(12)
        }
        return transform.parse(target as SettingsHelper, json)
    }

    /**
     * True only for a null target; a non-null target that is not a StateHolder throws
     * ClassCastException instead of returning false.
     */
    fun isTargetNull() = (target as StateHolder?) == null
}

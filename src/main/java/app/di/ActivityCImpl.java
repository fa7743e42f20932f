/*
 * Acts as the fragment-level component, a single object that implements each fragment, dialog,
 * sheet and entry-point interface listed below. It creates no bindings itself. It keeps references
 * to two parents: the singleton component, for app-wide providers and the context, and the owning
 * activity's component, for activity-level objects. View model creation is passed up to the
 * activity component, so a fragment resolves view models from the same keys as its activity. The
 * constructor needs both parents, the singleton first and then the activity component, and it
 * reads the singleton immediately.
 */
package app.di;

import velvavo.AppWidgetFragmentInjector;
import velvavo.WidgetInfoBottomFragmentInjector;
import app.activity.HostDialogInjector;
import app.activity.HostFragmentInjector;
import app.activity.HostListInjector;
import app.activity.HostMenuInjector;
import app.activity.HostPageInjector;
import app.activity.HostPanelInjector;
import app.activity.HostSheetInjector;
import app.component.ComponentMarker;
import app.detail.DetailFragmentInjector;
import app.detail.DetailSheetInjector;
import app.dialog.DialogFragmentInjector;
import app.dialog.DialogSheetInjector;
import app.edit.EditFragmentInjector;
import app.edit.EditSheetInjector;
import app.factory.FragmentFactoryAccess;
import app.listeners.ListenersDialogInjector;
import app.listeners.ListenersFragmentInjector;
import app.menu.MenuFragmentInjector;
import app.notice.NoticeFragmentInjector;
import app.picker.PickerFragmentInjector;
import app.search.SearchFragmentInjector;
import app.share.ShareFragmentInjector;
import app.sheet.SheetFragmentInjector;
import app.sort.SortBottomFragmentInjector;
import app.sound.SoundFragmentInjector;
import app.theme.ThemeFragmentInjector;

import app.gallery.AlbumDialogInjector;
import app.gallery.AlbumFragmentInjector;
import app.gallery.AlbumSheetInjector;
import app.provider.InstanceProvider;
import activity.FragmentComponent;
import app.activity.AppLockSetupComponent;
import app.activity.AppLockTypeComponent;
import app.activity.AppLockerSettingComponent;
import app.activity.AutoLockBottomComponent;
import app.activity.ForgotLockShowComponent;
import app.activity.LockScreenComponent;
import app.home.HomeComponent;
import app.language.LanguageComponent;
import app.listeners.DueDateCalendarViewFragmentInjector;
import app.listeners.ReminderFragmentInjector;
import app.settings.SettingsComponent;
import callbacks.MoveTaskEntryPoint;
import callbacks.ViewCategoriesEntryPoint;
import entrypoints.CompleteTaskEntryPoint;
import edittask.EditTaskFragmentInjector;
import edittask.EditTaskMenuFragmentInjector;
import gallery.BottomSheetImageFragmentInjector;
import gallery.ImagePreviewSelectFragmentInjector;
import gallery.ImageSelectionFragmentInjector;
import handlers.CalendarFullViewHandler;
import handlers.MonthSelectionHandler;
import notification.NotificationSettingComponent;
import ringtone.SystemRingtoneComponent;
import snooze.SnoozeChangeComponent;
import themes.ThemesComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component. It is final, so every abstract method of these interfaces must be
 * implemented here.
 */
public final class ActivityCImpl implements
        ListenersFragmentInjector,
        ListenersDialogInjector,
        DetailFragmentInjector,
        DetailSheetInjector,
        EditFragmentInjector,
        EditSheetInjector,
        PickerFragmentInjector,
        DialogFragmentInjector,
        DialogSheetInjector,
        AlbumFragmentInjector,
        AlbumSheetInjector,
        AlbumDialogInjector,
        SheetFragmentInjector,
        MenuFragmentInjector,
        SearchFragmentInjector,
        HostFragmentInjector,
        HostSheetInjector,
        HostDialogInjector,
        HostPageInjector,
        HostPanelInjector,
        HostListInjector,
        HostMenuInjector,
        NoticeFragmentInjector,
        ThemeFragmentInjector,
        ShareFragmentInjector,
        SoundFragmentInjector,
        AppWidgetFragmentInjector,
        WidgetInfoBottomFragmentInjector,
        SortBottomFragmentInjector,
        FragmentFactoryAccess,
        dagger.hilt.android.components.FragmentComponent,
        FragmentComponent,
        AppLockSetupComponent,
        AppLockTypeComponent,
        AppLockerSettingComponent,
        AutoLockBottomComponent,
        ForgotLockShowComponent,
        LockScreenComponent,
        HomeComponent,
        LanguageComponent,
        DueDateCalendarViewFragmentInjector,
        ReminderFragmentInjector,
        SettingsComponent,
        MoveTaskEntryPoint,
        ViewCategoriesEntryPoint,
        CompleteTaskEntryPoint,
        EditTaskFragmentInjector,
        EditTaskMenuFragmentInjector,
        BottomSheetImageFragmentInjector,
        ImagePreviewSelectFragmentInjector,
        ImageSelectionFragmentInjector,
        CalendarFullViewHandler,
        MonthSelectionHandler,
        injectors.SortBottomFragmentInjector,
        NotificationSettingComponent,
        SystemRingtoneComponent,
        SnoozeChangeComponent,
        ThemesComponent,
ComponentMarker {
  // Root component that injectors read to reach app-wide providers such as the cached task
  // repository and settings binding.
  public final SingletonComponentImpl singletonC;

  // Component of the owning activity. The view model factory lookup is forwarded to it, so a
  // fragment never has a key set of its own.
  public final ActivityComponentImpl activityC;

  /**
   * The same component as singletonC, under the name an injector reads it by.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * Read by NotificationSettingFragment's injector, which discards the value. It is the
   * singleton's cached AdConfig binding, so reading it has no further effect.
   */
  public final InstanceProvider dependencyProvider;

  // The singleton argument must be non-null, because the constructor reads its settingsProvider at
  // once. A null singleton therefore fails with NullPointerException here rather than later inside
  // an injector.
  public ActivityCImpl(SingletonComponentImpl singletonC,
      ActivityComponentImpl activityComponentImpl) {
    this.singletonC = singletonC;
    this.activityC = activityComponentImpl;
    this.singletonComponent = singletonC;
    // Copies the reference to the singleton's provider without calling get, so constructing this
    // component creates no binding; the AdConfig is only built when something calls get.
    this.dependencyProvider = singletonC.settingsProvider;


  }

  /**
   * A fragment's view models come from the same keys and builder as its activity's.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call goes through ActivityComponentImpl, which builds a new key map and a new factory
    // object every time rather than caching one.
    return activityC.getHiltInternalFactoryFactory();
  }
}

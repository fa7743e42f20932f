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

/**
 * Final and declares no methods, so none of these interfaces may add an abstract method without an
 * implementation being written here.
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
ComponentMarker {
  public final SingletonComponentImpl singletonC;

  public final ActivityComponentImpl activityC;

  /**
   * Fragment injection draws from these two components. Both references are fixed at construction.
   */
  public ActivityCImpl(SingletonComponentImpl singletonC,
      ActivityComponentImpl activityComponentImpl) {
    this.singletonC = singletonC;
    this.activityC = activityComponentImpl;


  }
}

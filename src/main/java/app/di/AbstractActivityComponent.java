/*
 * Gathers the activity-level injector and access interfaces into one abstract base, so that
 * ActivityComponentImpl, which extends it, is one object that satisfies all of them for an
 * activity.
 */
package app.di;

import velvavo.WidgetActivityInjector;
import velvavo.WidgetScreenInjector;
import app.activity.HostActivityInjector;
import app.activity.HostScreenInjector;
import app.activity.HostWindowInjector;
import app.builders.FragmentBuilderAccess;
import app.component.ComponentMarker;
import app.factory.ActivityFactoryAccess;
import app.launch.LaunchActivityInjector;
import app.listeners.ListenersActivityInjector;
import app.menu.MenuActivityInjector;
import app.notes.NotesActivityInjector;
import app.onboard.OnboardActivityInjector;
import app.premium.PremiumActivityInjector;
import app.theme.ThemeActivityInjector;

import app.gallery.AlbumActivityInjector;
import app.gallery.AlbumScreenInjector;

/**
 * Declares no members of its own. Every abstract method from these interfaces is left to the
 * concrete subclass, so a method added to any listed interface needs a matching implementation
 * there.
 */
public abstract class AbstractActivityComponent implements LaunchActivityInjector,ListenersActivityInjector,NotesActivityInjector,AlbumActivityInjector,AlbumScreenInjector,MenuActivityInjector,PremiumActivityInjector,HostActivityInjector,HostScreenInjector,HostWindowInjector,ThemeActivityInjector,WidgetActivityInjector,WidgetScreenInjector,OnboardActivityInjector,ActivityFactoryAccess,FragmentBuilderAccess,ComponentMarker {
}

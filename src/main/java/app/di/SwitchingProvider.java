/*
 * Creates one singleton binding per get call, chosen by the id fixed at construction; the
 * CachingProvider wrapping in SingletonComponentImpl makes that one instance per id. A binding
 * that needs another binding fetches it through the singleton component's providers rather than
 * building it here.
 */
package app.di;

import app.compat.UiCompatUtils;
import app.presentation.AdConfig;
import app.provider.InstanceProvider;

import android.content.Context;

import com.example.ads_module.di.AppModule_ProvideAdMobRepositoryFactory;
import com.example.ads_module.di.AppModule_ProvideApplicationContextFactory;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository.TaskDbRepoImpl;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.di.DatabaseModule_ProvideAppDbFactory;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.di.DatabaseModule_ProvideDbInstanceFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SwitchingProvider implements InstanceProvider {
  public final SingletonComponentImpl singletonC;

  /**
   * Valid ids are 0 to 4; get throws AssertionError for any other value.
   */
  public final int id;

  public SwitchingProvider(SingletonComponentImpl singletonC,
      int id) {
    this.singletonC = singletonC;
    this.id = id;
  }

  // Creates the singleton binding selected by id.
  @Override
  public final Object get() {
    AppContextModule contextModule = singletonC.contextModule;
    return switch (id) {
      case 0 -> new AdConfig();
      // Reads id 2's provider, so the ad repository is built on the application context returned
      // there.
      case 1 -> AppModule_ProvideAdMobRepositoryFactory.provideAdMobRepository((Context) singletonC.appContextProvider.get());
      case 2 -> {
          Context context = contextModule.context;
          UiCompatUtils.checkNotNull(context);
          yield AppModule_ProvideApplicationContextFactory.provideApplicationContext(context);
      }
      // Reads id 4's provider for the database, then wraps what provideDbInstance returns from it
      // in a TaskDbRepoImpl.
      case 3 -> new TaskDbRepoImpl(DatabaseModule_ProvideDbInstanceFactory.provideDbInstance((AppDb) singletonC.appDbProvider.get()));
      case 4 -> {
          Context context = contextModule.context;
          UiCompatUtils.checkNotNull(context);
          yield DatabaseModule_ProvideAppDbFactory.provideAppDb(context);
      }
      default -> throw new AssertionError(id);
    };
  }
}

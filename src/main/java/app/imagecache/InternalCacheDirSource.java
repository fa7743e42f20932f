/*
 * Provides a disk cache directory inside the app's private cache folder and starts emoji data
 * loading on a background thread. Kind 1 keeps the application context rather than the context it
 * was given.
 */
package app.imagecache;

import app.emoji.EmojiDataLoader;
import app.emoji.NamedThreadFactory;
import app.task.BackgroundTask;

import android.content.Context;

import app.util.ActivityHelper;

import java.io.File;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InternalCacheDirSource implements DiskCacheDirectory, EmojiDataLoader {
        public final Context context;

    public InternalCacheDirSource(Context context, int kind) {
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
        }
    }


    @Override
    public File getCacheDir() {
        File externalCacheDir = context.getCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        return new File(externalCacheDir, "image_manager_disk_cache");
    }
    @Override
    public void initialize(ActivityHelper context) {
        // Runs at most one thread, created on demand and named for the emoji initializer. Because
        // core timeout is allowed, the thread ends after 15 idle seconds, so none lingers once
        // loading is done.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L,TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory("EmojiCompatInitializer"));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new BackgroundTask(this, context,threadPoolExecutor,7));
    }


}

/*
 * Serves three roles for the image loader: a disk cache directory under the external cache folder,
 * a factory of loaders for integer resource ids, and an opener of raw resources as InputStreams
 * that it also closes. The kind given at construction decides how buildLoader gets its data.
 */
package app.imagecache;

import app.loader.DataLoader;
import app.loader.DataLoaderFactory;
import app.loader.MultiLoaderFactory;
import app.loader.RawResourceOpener;
import app.loader.ResourceDataLoader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ExternalCacheDirSource implements DiskCacheDirectory, DataLoaderFactory, RawResourceOpener {
    public final int kind;
        public final Context context;

    public ExternalCacheDirSource(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public File getCacheDir() {
        // getExternalCacheDir returns null when shared storage is unavailable, and then the cache
        // has no directory.
        File externalFilesDir = context.getExternalCacheDir();
        if (externalFilesDir == null) {
            return null;
        }

        return new File(externalFilesDir, "image_manager_disk_cache");
    }

    @Override
    public Object loadResource(int i, Resources.Theme theme, Resources resources) {
        return switch (kind) {
                default ->resources.openRawResource(i);
        };
    }

    // Kind 1 opens raw resources itself; any other kind wraps the asset file descriptor loader.
    @Override
    public DataLoader buildLoader(MultiLoaderFactory multiFactory) {
        return switch (kind) {
            case 1 -> {
                Context context = this.context;
                yield new ResourceDataLoader(context, this);
            }
            default -> {
            DataLoader loader =
                multiFactory.build(Integer.class, AssetFileDescriptor.class);
                Context context = this.context;
                yield new ResourceDataLoader(context, loader);
            }
        };
    }
    /**
     * The object must be an InputStream, as loadResource returns; any other type throws
     * ClassCastException.
     */
    @Override
    public void close(Object o) throws IOException {
        ((InputStream) o).close();
    }
}

/*
 * Holds a disk cache's size limit and the source of its directory, for subclasses to extend.
 */
package app.imagecache;

public abstract class DiskCacheConfig {
    public final long maxSize;
    public final DiskCacheDirectory directoryProvider;

    public DiskCacheConfig(DiskCacheDirectory directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }

}

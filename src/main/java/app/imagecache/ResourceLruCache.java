/*
 * Bounds cached resources by the size each one reports, and hands evicted ones to the engine for
 * recycling when an engine is set.
 */
package app.imagecache;

import app.lru.BoundedCache;
import app.resource.CachedResource;

public final class ResourceLruCache extends BoundedCache {
    public com.bumptech.glide.load.engine.Engine engine;

    @Override
    public final int getSize(Object o) {
        CachedResource item = (CachedResource) o;
        // A null entry counts as size 1, so it still takes space in the bound.
        return item == null ? 1 : item.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object o) {
        CachedResource oldValue = (CachedResource) o;
        if (this.engine != null && oldValue != null) {
            this.engine.e.recycle(oldValue,true);
        }
    }

    public ResourceLruCache(long size) {
        super(size);
    }
}

/*
 * Lets callers write data for a cache key and look up the file stored for it.
 */
package app.imagecache;

import app.key.CacheKey;
import app.writer.CacheWriter;

import java.io.File;

public interface DiskCache {

    void write(CacheKey key, CacheWriter request);

    File getResourceFile(CacheKey key);
}

/*
 * Supplies the folder a disk cache lives in; the implementations shown return null when the base
 * folder is missing.
 */
package app.imagecache;

import java.io.File;

public interface DiskCacheDirectory {
    File getCacheDir();
}

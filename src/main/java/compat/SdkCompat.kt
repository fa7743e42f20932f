/*
 * Answers SDK-version questions for the running device. baseLevel is set to 0, and on API 30 and
 * above the init block queries SdkExtensions for several extension levels. isCodenameAtLeast
 * compares preview build codenames.
 */
package compat

import N.SdkExtensions
import android.os.Build
import java.util.Locale

object SdkCompat {

    val baseLevel: Int

    init {
        baseLevel = 0
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(1_000_000)
        }
    }

    /**
     * Returns true when the device runs a preview build whose codename is at or after the given
     * one; for example, build "BAKLAVA" with argument "baklava" gives 0 and 0, which are not less,
     * so true.
     */
    fun isCodenameAtLeast(codename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        // Released builds always answer false, whatever codename is given.
        if (buildCodename == "REL") { // released SDK
            return false
        }
        var version1: Int? = null
        if (buildCodename.uppercase(Locale.ROOT) == "BAKLAVA") {
            version1 = 0
        }
        var version2: Int? = null
        if (codename.uppercase(Locale.ROOT) == "BAKLAVA") {
            version2 = 0
        }
        // Only BAKLAVA maps to a number, so for two unknown names the fallback is an uppercase
        // alphabetical comparison.
        if (version1 != null && version2 != null) {
            if (version1 < version2) {
                return false
            }
        } else if (version1 == null && version2 == null) {
            // Both not known versions.
            if (buildCodename.uppercase(Locale.ROOT)
                    .compareTo(codename.uppercase(Locale.ROOT)) < 0
            ) {
                // For example, build "TIRAMISU" against "VANILLA": T sorts before V, so false.
                return false
            }
        } else if (version1 == null) { // version2 != null
            // version2 (codename) is known, version1 (buildCodename) is not, so not released yet.
            return false
        }
        // Otherwise only version1 (buildCodename) is known, so it counts as released.

        return true
    }
}

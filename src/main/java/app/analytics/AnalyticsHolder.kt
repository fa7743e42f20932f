package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The FirebaseAnalytics instance shared by the loggers, created on first use under lock.
 */
object AnalyticsHolder {
    @Volatile
    var analytics: FirebaseAnalytics? = null
    val lock = Any()
}

package logging

/**
 * Logs label followed by index, e.g. "homeCategoryListAdapter: 2".
 */
fun logIndex(index: Int, label: String) {
    AppLogger.log("$label$index")
}

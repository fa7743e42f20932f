package locale

/**
 * Languages written right to left, by language code.
 */
object LocaleData {
    val rtlLanguages: Lazy<Set<String>> = lazy {
        setOf("ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi")
    }
}

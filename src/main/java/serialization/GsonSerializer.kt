package serialization

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Turns settings values (enums and small objects) into Gson JSON strings for the app's
 * SharedPreferences and back. Enums are stored by name, e.g. Themes.DARK as "\"DARK\"".
 */
class GsonSerializer {

    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun serialize(value: Any?): String = toJson(value)

    /**
     * A null or unreadable string gives null, so callers can fall back to their default.
     */
    fun <T> fromJson(type: Class<T>, json: String?): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun <T> deserialize(type: Class<T>, json: String?): T? = fromJson(type, json)

    inline fun <reified T> fromJson(json: String?): T? = fromJson(T::class.java, json)
}

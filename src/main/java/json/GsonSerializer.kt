package json

/**
 * The same Gson helper as serialization.GsonSerializer, under the names some callers import.
 */
typealias GsonSerializer = serialization.GsonSerializer

typealias JsonConverter = serialization.GsonSerializer

/*
 * Lets serializer code name serialization.GsonSerializer without importing that package.
 */
package serializer

typealias GsonSerializer = serialization.GsonSerializer

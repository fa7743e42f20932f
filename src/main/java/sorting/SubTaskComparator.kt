/*
 * Lets sorting code name comparators.SubTaskComparator without importing that package.
 */
package sorting

typealias SubTaskComparator = comparators.SubTaskComparator

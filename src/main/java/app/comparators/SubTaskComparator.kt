/*
 * Lets app.comparators code use comparators.SubTaskComparator under the same simple name.
 */
package app.comparators

typealias SubTaskComparator = comparators.SubTaskComparator

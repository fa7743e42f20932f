/*
 * Lets picker code name utils.PickerLauncher without importing that package.
 */
package picker

typealias PickerLauncher = utils.PickerLauncher

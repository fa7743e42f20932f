/*
 * Lets code in app.callbacks use results.ResultCallback under the same name.
 */
package app.callbacks

typealias ResultCallback = results.ResultCallback

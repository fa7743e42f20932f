/*
 * Gives receivers.WidgetBroadcaster a second name in this package.
 */
package broadcast

typealias WidgetBroadcaster = receivers.WidgetBroadcaster

/*
 * Makes receivers.WidgetBroadcaster reachable from the widget package under the same name.
 */
package widget

typealias WidgetBroadcaster = receivers.WidgetBroadcaster

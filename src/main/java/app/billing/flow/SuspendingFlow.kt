/*
 * Wraps a suspend block that receives a collector, as a subclass of a_2.
 */
package app.billing.flow

import kotlinx.coroutines.flow.a_2

class SuspendingFlow(val block: suspend (FlowCollector<Any?>) -> Unit) : a_2()

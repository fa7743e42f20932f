/*
 * Builds BaseActivity's lazy values: type 0 inflates the binding, and any other type reads
 * APP_LOCK_ENABLED, defaulting to false.
 */
package taskui

import app.compat.UiCompatUtils

class LazyInitializer(
    val ctx: BaseActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> ctx.bindingFactory(ctx.layoutInflater)
        else -> UiCompatUtils.getPreferences(ctx)
            .getBoolean("APP_LOCK_ENABLED", false)
    }
}

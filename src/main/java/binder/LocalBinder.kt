package binder

import android.os.Binder

/**
 * The binder a local client gets when it binds to the add-task notification service.
 */
class LocalBinder : Binder()

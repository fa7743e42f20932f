package app.gallery

/**
 * Runs after the permission sheet closed with the user's answer.
 */
typealias PermissionCallback = () -> Unit

package app.viewmodel.scope

/**
 * The monitor CloseableRegistry synchronizes on.
 */
internal class LockObject

package app.sync

/** Makes the objects that code here synchronizes on. */
object LockProvider {
    fun create(): Any = Any()
}

package app.giving.services

/** Signs the donor out of Google. */
interface GoogleSignOut {
    fun signOut()
}

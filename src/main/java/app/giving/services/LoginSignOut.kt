package app.giving.services

/** Signs the donor out of the Facebook login. */
interface LoginSignOut {
    fun signOut()
}

package app.invite

/**
 * What the invite form sends: the inviting donor's name, the organisation's name, city and state,
 * and an optional contact person and phone at the organisation.
 */
data class InviteDoneeFormData(
    val name: String,
    val organizationName: String,
    val city: String,
    val state: String,
    val contactName: String?,
    val contactNumber: String?,
)

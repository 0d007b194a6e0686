package app.auth.model

/**
 * The donor's name, non-null only for a confirmed returning donor, and whether they are one.
 */
data class NewDonorCheck(val donorName: String?, val isReturningDonor: Boolean)

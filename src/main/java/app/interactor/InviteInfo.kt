/*
 * Bundles five nullable strings: a donor name plus a donee's id, name, city and state.
 */
package app.interactor

data class InviteInfo(
  val donorName: String?,
  val doneeId: String?,
  val doneeName: String?,
  val doneeCity: String?,
  val doneeState: String?
)

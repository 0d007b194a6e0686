package app.activityresult

/**
 * An object representing the desired back press behavior.
 *
 * @param remove true if the caller wants the handler to be
 * removed from the dispatcher; false otherwise
 * @param consume true if the back press has been handled
 * so that no other handlers should be invoked; false otherwise
 */
data class PostBackPressBehavior(
  val consume: Boolean,
  val remove: Boolean,
)

typealias BackPressBehavior = PostBackPressBehavior

package observer

/**
 * Base of the observers bound to one collaborator type [T]; its subclasses add nothing and no
 * caller uses a member of it.
 */
abstract class BaseObserver<T>

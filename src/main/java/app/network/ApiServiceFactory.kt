package app.network

import dd.E_2

/**
 * Adds no members; it only gives ServiceFactory a concrete, instantiable type.
 */
class ApiServiceFactory(retrofit: E_2) : ServiceFactory(retrofit)

/*
 * Kodein type token capturing LocationPermissionService through the superclass generic argument,
 * named for the location prompt.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.permission.service.LocationPermissionService

class LocationPromptPermissionServiceToken : TypeReference<LocationPermissionService>()

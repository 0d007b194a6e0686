package app.di

import org.kodein.type.TypeReference
import ac.H_2

/**
 * The subclass keeps ac.H_2 as its superclass type argument at runtime.
 */
class ComponentTypeToken : TypeReference<H_2>()

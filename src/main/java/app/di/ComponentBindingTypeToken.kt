package app.di

import org.kodein.type.TypeReference
import ac.H_2

/**
 * Paired with ComponentTypeToken for the entry returning ac.b0_2.b().
 */
class ComponentBindingTypeToken : TypeReference<H_2>()

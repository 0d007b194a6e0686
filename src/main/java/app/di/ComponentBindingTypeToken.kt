package app.di

import Kc.o_2
import ac.H_2

/**
 * Paired with ComponentTypeToken for the entry returning ac.b0_2.b().
 */
class ComponentBindingTypeToken : o_2<H_2>()

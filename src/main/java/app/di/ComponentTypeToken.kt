package app.di

import Kc.o_2
import ac.H_2

/**
 * The subclass keeps ac.H_2 as its superclass type argument at runtime.
 */
class ComponentTypeToken : o_2<H_2>()

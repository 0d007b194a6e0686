/*
 * Kodein type token capturing CoreScheduler through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import core.CoreScheduler

class CoreSchedulerToken : TypeReference<CoreScheduler>()

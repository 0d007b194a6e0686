/*
 * The file-level suppressions silence visibility errors on extending TypeReference, and String is
 * the argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class BuildModelTypeToken : TypeReference<String>()

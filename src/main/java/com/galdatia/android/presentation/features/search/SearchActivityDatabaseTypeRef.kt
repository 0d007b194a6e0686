/*
 * Captures the app's local Database type as a Kodein TypeReference so its type argument survives
 * to runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import app.cache.local.AppDatabase as Database

class SearchActivityDatabaseTypeRef : TypeReference<Database>()

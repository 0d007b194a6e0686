/*
 * Subclasses TypeReference so its superType carries DRPTokenListViewModel for building a runtime
 * type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel
import org.kodein.type.TypeReference

class DRPTokenListViewModelToken : TypeReference<DRPTokenListViewModel>()

/*
 * Records BaseViewModel as this subclass's generic supertype, readable at runtime as a type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import org.kodein.type.TypeReference

class BaseViewModelToken2 : TypeReference<BaseViewModel>()

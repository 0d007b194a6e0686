@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.PostAccountMergeRequestInteractor
import org.kodein.type.TypeReference

/**
 * Captures PostAccountMergeRequestInteractor as superType, the same type
 * PostAccountMergeRequestInteractorTypeToken already records.
 */
internal class PostAccountMergeRequestInteractorTypeToken2 : TypeReference<PostAccountMergeRequestInteractor>()

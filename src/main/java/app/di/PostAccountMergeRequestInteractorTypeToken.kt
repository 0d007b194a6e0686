@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.PostAccountMergeRequestInteractor
import org.kodein.type.TypeReference

/**
 * Captures PostAccountMergeRequestInteractor as superType so Kodein keeps its exact type at
 * runtime.
 */
internal class PostAccountMergeRequestInteractorTypeToken : TypeReference<PostAccountMergeRequestInteractor>()

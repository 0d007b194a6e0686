@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.SubmitStoryOfGratitudeInteractor as StoryOfGratitudeInteractor
import org.kodein.type.TypeReference

/**
 * Captures SubmitStoryOfGratitudeInteractor, imported under the alias StoryOfGratitudeInteractor,
 * as this token's superType.
 */
internal class StoryOfGratitudeInteractorTypeToken : TypeReference<StoryOfGratitudeInteractor>()

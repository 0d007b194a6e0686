/*
 * Kodein type reference capturing PostUserProfileToAnalyticsUseCase so it can be resolved by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.analytics.PostUserProfileToAnalyticsUseCase
import org.kodein.type.TypeReference

class PostUserProfileToAnalyticsUseCaseToken : TypeReference<PostUserProfileToAnalyticsUseCase>()

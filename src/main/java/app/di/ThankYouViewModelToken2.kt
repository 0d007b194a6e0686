/*
 * Subclasses TypeReference so its superType carries ThankYouViewModel for runtime type-token use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel
import org.kodein.type.TypeReference

class ThankYouViewModelToken2 : TypeReference<ThankYouViewModel>()

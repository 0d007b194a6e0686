/*
 * Subclasses TypeReference so its superType carries GiftConfirmationViewModel, from which a
 * runtime type token can be built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.giving.donationbeforesignup.confirmation.GiftConfirmationViewModel
import org.kodein.type.TypeReference

class DonationConfirmationViewModelToken2 : TypeReference<GiftConfirmationViewModel>()

@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import i4.Card

/**
 * Fixes the TypeReference type argument to Card and adds no members.
 */
class CardTypeToken : TypeReference<Card>()

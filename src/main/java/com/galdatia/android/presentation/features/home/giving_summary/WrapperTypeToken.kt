@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import i4.Wrapper

/**
 * Fixes the TypeReference type argument to Wrapper and adds no members.
 */
class WrapperTypeToken : TypeReference<Wrapper>()

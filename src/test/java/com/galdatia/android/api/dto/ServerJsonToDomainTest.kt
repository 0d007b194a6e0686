package com.galdatia.android.api.dto

import com.galdatia.android.api.dto.gift.GiftDto
import com.galdatia.android.api.dto.home.DonorHomeDto
import com.galdatia.android.api.dto.payment.PaymentInstrumentDto
import com.galdatia.android.domain.data.type.DoneeType
import com.google.gson.Gson
import homemodule.HomeModuleType
import java.time.Instant
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServerJsonToDomainTest {
    private val gson = Gson()

    @Test
    fun giftDatesAndCardExpiryComeFromTheServerFields() {
        val gift = gson.fromJson("""{"uuid":"g1","amount":25.0,"iso_date":"2024-03-05T10:20:30.000000Z"}""", GiftDto::class.java)
        // The six-digit fraction is zero, so the gift's date equals the epoch milliseconds of the
        // whole second.
        assertEquals(Instant.parse("2024-03-05T10:20:30Z").toEpochMilli(), gift.toDomain().date)

        // Next year keeps the valid card unexpired whenever the test runs, where a fixed year
        // would lapse.
        val nextYear = LocalDate.now().year + 1
        val expired = gson.fromJson("""{"id":"c1","expiry_month":1,"expiry_year":2020}""", PaymentInstrumentDto::class.java)
        val valid = gson.fromJson("""{"id":"c2","expiry_month":1,"expiry_year":$nextYear}""", PaymentInstrumentDto::class.java)
        assertTrue(expired.toDomain().isExpired)
        assertFalse(valid.toDomain().isExpired)
    }

    @Test
    fun homeModulesFollowTheServerOrderingAndDoneeTypesAreRead() {
        val home = gson.fromJson(
            """{"ordering":["home_header","favorite_donees","nearby_orgs","other"],
               "nearby_orgs":[{"donee_id":"d1","type":"nonprofit"},{"donee_id":"d2","type":"church"}]}""",
            DonorHomeDto::class.java
        ).toDomain()
        // Modules come in the order the server sends them. A key with no module type of its own,
        // "other" here, becomes UNKNOWN in its place.
        assertEquals(
            listOf(HomeModuleType.HEADER, HomeModuleType.FAVORITES, HomeModuleType.NEARBY_ORGS, HomeModuleType.UNKNOWN),
            home.moduleListInOrder
        )
        assertEquals(listOf(DoneeType.NON_PROFIT, DoneeType.CHURCH), home.nearbyOrgs.map { it.doneeType })
    }
}

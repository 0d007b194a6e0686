/*
 * Gathers top-level helpers for showing payment cards, with Java callers seeing them on a
 * CardDisplayUtils class. CardBrand extensions map a brand to a color, an icon and a name, and
 * formatCardLabel joins the name with the last four digits of the masked number. Other helpers
 * check connectivity, test strings for JSON, open the app's settings, and read or write a stage
 * value in private SharedPreferences.
 */
@file:JvmName("CardDisplayUtils")

package app.ui2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.donation.model.NetworkStatus
import app.resources.CardBrandIcons
import app.resources.CardBrandResources
import com.galdatia.android.domain.data.payment.CardBrand
import com.galdatia.android.domain.data.payment.PaymentInstrument
import org.json.JSONObject

fun CardBrand.cardBrandColorRes(): Int =
    when (this) {
        CardBrand.VISA -> CardBrandResources.visaColor
        CardBrand.MASTERCARD -> CardBrandResources.mastercardColor
        CardBrand.AMERICAN_EXPRESS -> CardBrandResources.amexColor
        CardBrand.DISCOVER -> CardBrandResources.discoverColor
        else -> CardBrandResources.unknownBrand
    }

fun CardBrand.cardBrandIconRes(): Int =
    when (this) {
        CardBrand.VISA -> CardBrandIcons.visaIcon
        CardBrand.MASTERCARD -> CardBrandIcons.mastercardIcon
        CardBrand.AMERICAN_EXPRESS -> CardBrandIcons.amexIcon
        CardBrand.DISCOVER -> CardBrandIcons.discoverIcon
        else -> CardBrandIcons.unknownIcon
    }

/**
 * This when has no else branch and names UNKNOWN, so it compiles only while these five entries are
 * all that CardBrand has.
 */
fun CardBrand.cardBrandIconResAlt(): Int =
    when (this) {
        CardBrand.VISA -> CardBrandResources.visaIconAlt
        CardBrand.MASTERCARD -> CardBrandResources.mastercardIconAlt
        CardBrand.AMERICAN_EXPRESS -> CardBrandResources.amexIconAlt
        CardBrand.DISCOVER -> CardBrandResources.discoverIconAlt
        CardBrand.UNKNOWN -> CardBrandResources.unknownBrand
    }

fun CardBrand.cardBrandName(): String =
    when (this) {
        CardBrand.VISA -> "Visa"
        CardBrand.MASTERCARD -> "Mastercard"
        CardBrand.AMERICAN_EXPRESS -> "American Express"
        CardBrand.DISCOVER -> "Discover"
        else -> "Unknown"
    }

fun PaymentInstrument.formatCardLabel(): String {
    // Strips every non-digit first, so a Visa masked as "4111 1111 1111 1234" gives "Visa
    // ••••1234". Four or fewer digits are used whole.
    val digits = maskedNumber.replace(Regex("[^0-9]"), "")
    val last4 = if (digits.length > 4) digits.takeLast(4) else digits
    return cardBrand.cardBrandName() + " ••••$last4"
}

fun maskDigitsForDisplay(unformatted: String): String {
    val digits = unformatted.replace(Regex("[^0-9]"), "")
    // Both branches show the last four digits after "•••• "; a short input such as "12" gives
    // "•••• 12".
    return if (digits.length <= 4) {
        "•••• $digits"
    } else {
        val last4 = digits.takeLast(4)
        "•••• $last4"
    }
}

fun lastFourMasked(unformatted: String): String {
    val digits = unformatted.replace(Regex("[^0-9]"), "")
    val last4 = if (digits.length > 4) digits.takeLast(4) else digits
    // Uses the same last-four rule as formatCardLabel but with a single "*" prefix, so "1234 5678"
    // gives "*5678".
    return "*$last4"
}

/**
 * Unlike the masking helpers, this keeps dots, so "$1,234.50" becomes "1234.50".
 */
fun String.digitsOnly(): String =
    replace(Regex("[^0-9.]"), "")

@SuppressLint("MissingPermission")
fun isNetworkAvailable(context: Context): Boolean {
    val connectivity =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From Android Q the check uses activeNetwork, and older versions fall back to
    // activeNetworkInfo. Either way it tests only that an active network is present.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        connectivity.activeNetwork != null
    } else {
        @Suppress("DEPRECATION")
        connectivity.activeNetworkInfo != null
    }
}

fun isJson(str: String?): Boolean =
    str != null && runCatching { JSONObject(str) }.isSuccess

fun openAppSettings(activity: Activity) {
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:" + activity.packageName)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

fun getCurrentStage(context: Context): String {
    val sharedPref = context.getSharedPreferences("STAGE_STACK", Context.MODE_PRIVATE)
    // Reads CURRENT_STACK from the STAGE_STACK file and returns "none" when the key is absent.
    // saveCurrentStage writes the same key.
    return sharedPref.getString("CURRENT_STACK", "none") ?: "none"
}

fun saveCurrentStage(context: Context, stack: String) {
    val sharedPref = context.getSharedPreferences("STAGE_STACK", Context.MODE_PRIVATE)
    with(sharedPref.edit()) {
        putString("CURRENT_STACK", stack)
        apply()
    }
}

// "none" when a network is available, "network" otherwise
fun getNetworkType(context: Context): NetworkStatus =
    when (isNetworkAvailable(context)) {
        true -> NetworkStatus.fromValue("none")
        false -> NetworkStatus.fromValue("network")
    }

/*
 * Saves a single GivingPaymentAccount as Gson JSON in EncryptedSharedPreferences, under one key.
 * The encrypted file and its master key are created lazily on the first get or set. A null account
 * removes the entry. A read that fails with a JSON syntax error or an IOException returns null. A
 * write drops a FileNotFoundException.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.api.PaymentAccountStore as ApiPaymentAccountStore
import com.galdatia.android.domain.data.GivingPaymentAccount
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.FileNotFoundException
import java.io.IOException

class PaymentAccountStore(
    context: Context,
    private val gson: Gson
) : ApiPaymentAccountStore {

    /**
     * Because the file is opened lazily, errors from creating the key or the encrypted file show
     * up on the first access of prefs inside get or set.
     */
    private val prefsLazy = lazy(SecurePrefsProvider(context))
    private val prefs: SharedPreferences
        get() = prefsLazy.value

    override fun getPaymentAccount(): GivingPaymentAccount? {
        return try {
            val json = prefs.getString(KEY_PAYMENT_ACCOUNT, null)
            // When the key is missing, json is null and Gson returns null.
            gson.fromJson(json, GivingPaymentAccount::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: IOException) {
            null
        }
    }

    override fun setPaymentAccount(paymentAccount: GivingPaymentAccount?) {
        try {
            // A null value passed to putString works like remove, so clearing the account deletes
            // the key.
            val value = if (paymentAccount != null) gson.toJson(paymentAccount) else null

            prefs.edit {
                putString(KEY_PAYMENT_ACCOUNT, value)
            }

        } catch (ignored: FileNotFoundException) {

        }
    }

    /**
     * The master key uses AES256-GCM. Pref names are encrypted with deterministic AES256-SIV, so a
     * name can still be looked up. Values use AES256-GCM.
     */
    private class SecurePrefsProvider(private val context: Context) : () -> SharedPreferences {
        override fun invoke(): SharedPreferences = create()

        fun create(): SharedPreferences {
            val masterKey = MasterKey
                .Builder(/* context = */ context)
                .setKeyScheme(/* keyScheme = */ MasterKey.KeyScheme.AES256_GCM)
                .build()

            return EncryptedSharedPreferences.create(
                /* context = */ context,
                /* fileName = */ PREF_FILENAME,
                /* masterKey = */ masterKey,
                /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    companion object {
        private const val KEY_PAYMENT_ACCOUNT: String = "payment.account"
        private const val PREF_FILENAME: String = "galdatia.secure.preferences"
    }
}

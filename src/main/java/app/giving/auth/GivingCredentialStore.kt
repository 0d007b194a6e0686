/*
 * Keeps one GivingCredential in Google Play services Block Store under a single fixed key. backup
 * turns the credential into JSON, stores the bytes and asks for cloud backup. requestCredential
 * reads the same key back and decodes it, and clearBackup deletes that key. All three share one
 * lazily created BlockstoreClient, and each returns before its Block Store task finishes.
 */
package app.giving.auth

import android.content.Context
import com.google.android.gms.auth.blockstore.Blockstore
import app.format.fromJson
import app.format.toJson
import app.giving.services.BackupService
import com.galdatia.android.domain.data.credential.GivingCredential
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.google.android.gms.auth.blockstore.StoreBytesData

class GivingCredentialStore(context: Context) : BackupService {
    companion object {
        private const val GIVING_CREDENTIALS_KEY = "galdatia.giving.credentials"
    }

    private val appContext = context
    /**
     * Created on first use from the context passed in, so building the store makes no Block Store
     * call.
     */
    private val credentialsClient: BlockstoreClient by lazy {
        Blockstore.getClient(appContext)
    }

    override fun clearBackup() {
        credentialsClient.deleteBytes(
            DeleteBytesRequest.Builder().setKeys(
                listOf(GIVING_CREDENTIALS_KEY)
            ).build()
        )
    }

    override fun requestCredential(onComplete: (GivingCredential?) -> Unit) {
        val request = RetrieveBytesRequest.Builder().setKeys(
            listOf(GIVING_CREDENTIALS_KEY)
        ).build()

        // Success, failure and cancellation each end in exactly one onComplete call, and only
        // success can pass a non-null credential.
        credentialsClient.retrieveBytes(request)
            .addOnSuccessListener { response: RetrieveBytesResponse ->
                val map = response.blockstoreDataMap
                // A missing key or an entry without bytes gives null, so a first run with nothing
                // stored looks the same to the caller as a failure.
                val result = map.get(GIVING_CREDENTIALS_KEY)?.bytes?.let { bytes ->
                    val json = String(bytes, Charsets.UTF_8)
                    json.fromJson(GivingCredential::class.java)
                }
                onComplete(result)
            }
            .addOnFailureListener {
                onComplete(null)
            }
            .addOnCanceledListener {
                onComplete(null)
            }
    }


    override fun backup(backupInfo: GivingCredential) {
        // toByteArray() without a charset encodes as UTF-8, matching the UTF-8 decode in
        // requestCredential.
        val bytes = toJson(backupInfo).toByteArray()

        val request = StoreBytesData.Builder()
            .setShouldBackupToCloud(true) // Back up the data to the cloud
            .setBytes(bytes)
            .setKey(GIVING_CREDENTIALS_KEY)
            .build()

        // The returned task is not observed, so a failed store is not reported to the caller.
        credentialsClient.storeBytes(request)
    }

}

/*
 * Chooses the text for a failed GivingResult: the result's own specific message if it has one,
 * otherwise a localized string picked by its GivingError.
 */
package errors

import android.content.Context
import app.R
import com.galdatia.android.domain.data.error.GivingError
import app.model.GivingResult

class ErrorMessageProviderImpl(private val context: Context) : ErrorMessageProvider {

    override fun getErrorMessage(resource: GivingResult.Error<*>): String {
        // A blank message, or one equal to defaultError's message, counts as unspecific and falls
        // through to the category lookup.
        if (resource.message.isNotBlank() && resource.message != GivingResult.defaultError<Nothing>().message) {
            return resource.message
        }
        return when (resource.givingError) {
            GivingError.NO_INTERNET_CONNECTION -> context.getString(R.string.error_no_internet_connection)
            GivingError.SERVER_ERROR -> context.getString(R.string.error_server)
            GivingError.PAGE_NOT_FOUND -> context.getString(R.string.error_page_not_found)
            else -> context.getString(R.string.error_generic)
        }
    }
}

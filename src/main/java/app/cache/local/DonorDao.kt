/*
 * SQLDelight queries for the stored donor: insert one row, read rows or a count as Query objects,
 * and clear. Extending Transacter lets callers group these calls in one transaction.
 */
package app.cache.local

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DonorDao : Transacter {
    /**
     * Only id, name and email are required; the contact, address and image fields may be null.
     */
    fun insert(
        id: String,
        name: String,
        email: String,
        phone: String?,
        phoneCountry: String?,
        streetAddress: String?,
        city: String?,
        state: String?,
        zip: String?,
        addressCountry: String?,
        imageUrl: String?,
        initials: String?
    )

    fun get(): Query<DonorEntity>

    fun clear()

    fun getCount(): Query<Long>
}

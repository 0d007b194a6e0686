/*
 * Declares the donee table operations. These include filtered reads for favourites and home
 * donees, setting or clearing the home donee by id, and per-id counts returned as Query<Long>.
 */
package app.cache.local

import com.galdatia.android.domain.data.Donee
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DoneeQueries : Transacter {
    fun clear()
    fun insert(
        id: String,
        isFavorite: Boolean,
        isHome: Boolean,
        donee: Donee
    )
    fun selectFavorites(): Query<DoneeEntity>
    fun selectHomes(): Query<DoneeEntity>
    fun selectAll(): Query<DoneeEntity>
    fun setHomeDonee(id: String)
    fun clearHomeDonee()
    fun countFavorite(id: String): Query<Long>
    fun countHome(id: String): Query<Long>
}

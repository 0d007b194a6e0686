package app.cache.local

interface AnnualDonationSummaryDao : fa.f_2 {

    fun insert(year: Int?, count: Int, total: Double)

    fun getSummaries(): fa.b_2<AnnualDonationSummaryEntity>
    fun clear()
    /**
     * Same arguments as insert, with year nullable in both.
     */
    fun update(year: Int?, count: Int, total: Double)
    fun getAll(): fa.b_2<AnnualDonationSummaryEntity>
    /**
     * Unlike insert and update, this needs a non-null year.
     */
    fun getByYear(year: Int): fa.b_2<AnnualDonationSummaryEntity>

}

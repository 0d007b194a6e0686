package app.integrity

class PlayIntegrityManager(
    private val playIntegrityService: PlayIntegrityService,
) {
    /**
     * Exceptions from check reach the caller unchanged.
     */
    fun checkIntegrity() {
        playIntegrityService.check()
    }
}

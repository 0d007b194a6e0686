package app.home.module

/**
 * Possible states for the favorite / pow icon.
 */
enum class FavoriteIconState {
  /**
   * The pow icon, active.
   */
  POW,

  /**
   * The pow icon, inactive.
   */
  POW_OFF,

  /**
   * The favorite icon, active.
   */
  FAVORITE,

  /**
   * The favorite icon, inactive.
   */
  FAVORITE_OFF,

  /**
   * The loading icon.
   */
  LOADING;

  /**
   * Returns true if the current state is [FavoriteIconState.FAVORITE]
   */
  fun isFavorite() = this == FAVORITE

  /**
   * Returns true if the current state is [FavoriteIconState.FAVORITE_OFF]
   */
  fun isFavoriteOff() = this == FAVORITE_OFF

  /**
   * Returns true if the current state is [FavoriteIconState.LOADING]
   */
  fun isLoading() = this == LOADING

  /**
   * Returns true if the current state is [FavoriteIconState.POW]
   */
  fun isPow() = this == POW

  /**
   * Returns true if the current state is [FavoriteIconState.POW_OFF]
   */
  fun isPowOff() = this == POW_OFF
}

package app.home.module

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteDoneeItemBinding
import app.ui.getLayoutInflater
import com.galdatia.android.domain.data.FavoriteDonee

/**
 * RecyclerView adapter of favorite donees.
 */
class FavoritesAdapter : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {
  /**
   * Contents change only through submitFavorites.
   */
  private val favorites = arrayListOf<FavoriteDonee>()

  /**
   * No-op defaults mean clicks before assignment are ignored.
   */
  var onItemClick: ((FavoriteDonee) -> Unit) = { _ -> }
  var onItemGiveClick: ((FavoriteDonee) -> Unit) = { _ -> }

  /**
   * Takes layout inflater to inflate the view.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
    val binding = FavoriteDoneeItemBinding.inflate(parent.getLayoutInflater(), parent, false)
    return FavoriteViewHolder(binding)
  }

  /**
   * Binds the view holder
   */
  override fun onBindViewHolder(
    viewHolder: FavoritesAdapter.FavoriteViewHolder,
    position: Int
  ) {
    val favoriteDonee = favorites[position]
    // These lambdas read the properties at click time, so reassigning the callbacks takes effect
    // without rebinding.
    viewHolder.bind(
      favoriteDonee,
      onItemClick = { onItemClick(favoriteDonee) },
      onItemGiveClick = { onItemGiveClick(favoriteDonee) }
    )
  }

  /**
   * Replaces all items and notifies the adapter about a complete data set change.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun submitFavorites(newItems: List<FavoriteDonee>) {
    // The list object is reused and its contents replaced. The full-set notification rebinds every
    // row without item animations, which the lint suppression accepts.
    synchronized(favorites) {
      favorites.clear()
      favorites.addAll(newItems)
      notifyDataSetChanged()
    }
  }

  /**
   * Number of favorites shown.
   */
  override fun getItemCount() = favorites.size

  /**
   * Container for each item presented in the [RecyclerView].
   */
  class FavoriteViewHolder(private val binding: FavoriteDoneeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      favoriteDonee: FavoriteDonee,
      onItemClick: () -> Unit,
      onItemGiveClick: () -> Unit
    ) {
      binding.setDonee(favoriteDonee)
      // The secondary action is giving and the primary action opens the item.
      binding.setOnSecondaryClick(View.OnClickListener { onItemGiveClick() })
      binding.setOnPrimaryClick(View.OnClickListener { onItemClick() })
    }
  }
}

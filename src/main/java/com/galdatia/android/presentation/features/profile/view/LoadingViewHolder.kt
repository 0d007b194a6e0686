package com.galdatia.android.presentation.features.profile.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder that will be visible at the end of the continuous scroll. */
internal class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

/*
 * Shows a vertical list of home modules by inflating a recycler layout into this view and giving
 * the list to a single adapter, which owns the module data.
 */
package com.galdatia.android.presentation.features.home.home

import app.dialog.HomeModulesAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdatia.android.presentation.extensions.setVertical
import app.databinding.RecyclerBinding
import app.home.module.HomeModule

class HomeContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = RecyclerBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Created on first access, which happens in init when it is set on the recycler view; the
     * factory object only builds an empty adapter.
     */
    private val homeModuleAdapter by lazy(HomeModuleAdapterFactory)

    /**
     * No backing field: reads and writes go straight to the adapter, so setting this replaces what
     * the list shows.
     */
    var modules: List<HomeModule>
        get() = homeModuleAdapter.getModules()
        set(value) = homeModuleAdapter.updateModules(value)

    init {
        binding.recyclerView.apply {
            setVertical()
            adapter = homeModuleAdapter
        }
    }

    private object HomeModuleAdapterFactory : () -> HomeModulesAdapter {
        override fun invoke(): HomeModulesAdapter = HomeModulesAdapter()
    }
}

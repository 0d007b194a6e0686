package com.galdatia.android.presentation.base.mvvm

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.Navigator
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.KtAndroidActivity
import org.kodein.di.instance

/**
 * An activity whose layout is bound to [viewModel]: the view model's navigation events go to
 * [navigate] and its errors are shown as messages.
 */
abstract class BaseDataBindingActivity<B : ViewDataBinding, VM : BaseViewModel> : KtAndroidActivity() {

    /**
     * The screen the view model reports tab navigation from.
     */
    abstract val screenName: String

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val viewModel: VM

    lateinit var binding: B
        private set

    /**
     * Creates view models bound in the DI container under their class's simple name.
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy { DiViewModelFactory(di) }

    val navigationManager: Navigator by instance()

    /**
     * Hands the view model to the binding; runs in onCreate once the layout is bound.
     */
    abstract fun initViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        initViewModel()
        viewModel.setTabScreenName(screenName)
        viewModel.navigationEvent.observe(this) { navigate(it) }
        viewModel.errorEvent.observe(this) { showErrorMessage(it.message) }
    }

    /**
     * Back closes the screen; subclasses handle the other items.
     */
    open fun navigate(navEvent: NavigationItem) {
        if (navEvent is NavigationItem.BackItem) finish()
    }
}

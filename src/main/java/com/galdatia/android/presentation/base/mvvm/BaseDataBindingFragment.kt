package com.galdatia.android.presentation.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.Navigator
import app.navigation.model.NavigationItem
import app.ui.showSnackbar
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.instance

/**
 * A fragment whose layout is bound to [viewModel]: the view model's navigation events go to
 * [navigate] and its errors are shown with [onErrorRetry] as the follow-up.
 */
abstract class BaseDataBindingFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment(), DIAware {

    /**
     * The container of the Application, which is DIAware. Read on first use, once attached.
     */
    override val di: DI = LazyDI { (requireContext().applicationContext as DIAware).di }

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
     * Hands the view model to the binding; runs once the layout is inflated.
     */
    abstract fun initViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Observes the view model's navigation and error events; overrides add their own observers
     * after calling super.
     */
    open fun setupListeners() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) { navigate(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showSnackbar(binding.root, it.message, action = ::onErrorRetry)
        }
    }

    /**
     * Back goes back in the host; other items go to the host's navigate when it has one.
     */
    open fun navigate(navEvent: NavigationItem) {
        if (navEvent is NavigationItem.BackItem) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            (activity as? BaseDataBindingActivity<*, *>)?.navigate(navEvent)
        }
    }

    /**
     * Runs when a shown error is dismissed.
     */
    open fun onErrorRetry() {
    }
}

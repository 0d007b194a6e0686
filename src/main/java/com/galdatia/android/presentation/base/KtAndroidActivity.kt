package com.galdatia.android.presentation.base

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.activityresult.ActivityResult
import app.activityresult.BackPressBehavior
import app.activityresult.BackPressDispatcher
import app.activityresult.ResultHandler
import app.analytics.AnalyticsReporter
import app.result.Result
import app.navigation.model.NavigationItem
import app.ui.showSnackbar
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.instance

/**
 * Base of the app's activities: the app's DI container, analytics, one-shot activity results,
 * back press resolvers, interactions run in the activity's scope and lazy view lookups.
 */
abstract class KtAndroidActivity : AppCompatActivity(), DIAware {

    /**
     * The container of the Application, which is DIAware. Reached on first lookup, so fields
     * declared `by di.instance()` may be set up before the activity has its context.
     */
    override val di: DI = LazyDI { (applicationContext as DIAware).di }

    /**
     * The title this screen reports itself under.
     */
    open val navigationTitle: String
        get() = javaClass.simpleName

    /**
     * Cancelled when the activity is destroyed.
     */
    val activityScope: CoroutineScope
        get() = lifecycleScope

    /**
     * The same lifecycle-bound scope, for interactors that take the scope their channel lives in.
     */
    val startLifecycleTracker: CoroutineScope
        get() = lifecycleScope

    private val analyticsReporter: AnalyticsReporter by instance()

    private val resultHandler = ResultHandler()

    private val backPressDispatcher = BackPressDispatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolvers run first; when none consumes the press, the default back handling runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!backPressDispatcher.dispatchBackPress()) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHandler.deliver(ActivityResult(requestCode, resultCode, data))
    }

    //region Analytics

    /**
     * Posting is not cancelled when the activity finishes right after.
     */
    fun postAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        lifecycleScope.launch(NonCancellable) {
            analyticsReporter.track(analyticsEvent)
        }
    }

    /**
     * Reports a bottom tab press from the screen named [requestTag] to the tab's screen.
     */
    fun postTabSelectedEvent(requestTag: String, tab: BottomNavigationBar.Tab) {
        val nextScreen = when (tab) {
            BottomNavigationBar.Tab.HOME -> NavigationItem.HomeItem()
            BottomNavigationBar.Tab.SEARCH -> NavigationItem.SearchItem()
            BottomNavigationBar.Tab.GIVING -> NavigationItem.YourGivingItem()
            BottomNavigationBar.Tab.ACCOUNT -> NavigationItem.ProfileItem()
        }.title ?: tab.name
        postAnalyticsEvent(AnalyticsEvent.TabNavigation(fromScreen = requestTag, nextScreen = nextScreen))
    }

    //endregion

    //region Activity results and back press

    /**
     * Registers the listener for the next activity result only; a later registration replaces a
     * pending one. Register it before starting the activity whose result it waits for.
     */
    fun addActivityResultListener(handler: (ActivityResult) -> Unit) {
        resultHandler.setHandler(handler)
    }

    /**
     * Resolvers run in the order added on each back press, until one consumes it.
     */
    fun addBackPressResolver(resolver: () -> BackPressBehavior) {
        backPressDispatcher.addHandler(resolver)
    }

    /**
     * Removes a resolver added with [addBackPressResolver]; pass the same lambda instance.
     */
    fun removeBackPressHandler(resolver: () -> BackPressBehavior) {
        backPressDispatcher.removeHandler(resolver)
    }

    /**
     * The callback consumes every back press and stays registered.
     */
    fun addBackPressCallback(callback: () -> Unit) {
        addBackPressResolver {
            callback()
            BackPressBehavior(true, false)
        }
    }

    //endregion

    //region Finishing

    fun finishAsCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun finishAsOk(data: Intent? = null) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun finishWithResultCode(resultCode: Int, intent: Intent? = null) {
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Closes this screen and returns to the one below it.
     */
    fun navigateBack() {
        finish()
    }

    /**
     * True when no screen of this task lies below this one.
     */
    fun isRootActivity(): Boolean = isTaskRoot

    //endregion

    //region Messages

    fun showErrorMessage(@StringRes messageId: Int) {
        showErrorMessage(getString(messageId))
    }

    fun showErrorMessage(message: String) {
        showError(message)
    }

    fun showError(errorMessage: String) {
        showSnackbar(ActivityCompat.requireViewById<View>(this, android.R.id.content), errorMessage)
    }

    fun showMessage(@StringRes messageId: Int) {
        showMessage(getString(messageId))
    }

    fun showMessage(message: String) {
        showSnackbar(ActivityCompat.requireViewById<View>(this, android.R.id.content), message)
    }

    fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    //endregion

    //region Interactions

    /**
     * Runs [interactorMethod] in the activity's scope. [onStart] runs before it and [onComplete]
     * after it, whatever the outcome. A success goes to [onSuccess], then [callback]. A failure,
     * or an exception thrown by the interactor, goes to [onFailure]; when that returns false the
     * failure's message is shown.
     */
    fun <T> runInteraction(
        interactorMethod: suspend () -> Result<T>,
        onStart: () -> Unit = {},
        onFailure: (Result.Failure<*>) -> Boolean = { false },
        onComplete: () -> Unit = {},
        onSuccess: suspend (T) -> Unit = {},
        callback: suspend (T) -> Unit = {},
    ): Job = activityScope.launch {
        try {
            onStart()
            val result = try {
                interactorMethod()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Failure(e.message ?: e.toString())
            }
            when (result) {
                is Result.Success -> {
                    onSuccess(result.value)
                    callback(result.value)
                }
                is Result.Failure -> if (!onFailure(result)) showError(result.message)
            }
        } finally {
            onComplete()
        }
    }

    //endregion

    //region Views

    /**
     * The view is looked up on first access, so after setContentView. The cast is unchecked, so
     * T may be an interface the view implements.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> lazyFindView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(id) as T
    }

    //endregion
}

/*
 * Abstract data-binding class for the home screen that holds four final, non-null view references:
 * a bottom navigation bar, the home content view, a progress bar and a reminder confirmation
 * popup. Concrete subclasses find these views and pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.home.home.HomeContentView;
import com.galdatia.android.presentation.features.home.home.ReminderConfirmationPopupView;
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar;

public abstract class HomeBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final HomeContentView homeContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReminderConfirmationPopupView reminderPopup;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * each view exactly as given, with no lookup or checks.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationBar bottomNavigationBar, HomeContentView homeContentView,
      ProgressBar progressBar, ReminderConfirmationPopupView reminderPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.homeContentView = homeContentView;
    this.progressBar = progressBar;
    this.reminderPopup = reminderPopup;
  }
}

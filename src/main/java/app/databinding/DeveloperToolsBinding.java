/*
 * Declares the view references and the view-model variable of a developer tools screen layout for
 * the data binding framework. A concrete subclass resolves the twelve views, hands them to this
 * constructor and implements setViewModel for the protected viewModel field. There are no inflate
 * helpers, so callers obtain the binding through the framework.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.developer.tools.DeveloperToolsFragmentViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class DeveloperToolsBinding extends ViewDataBinding {

    /**
     * =========================
     * View references
     * =========================
     */
    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout actionsLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * =========================
     * Binding variable
     * =========================
     */
    protected DeveloperToolsFragmentViewModel viewModel;

    /**
     * Binding constructor required by Data Binding framework.
     */
    protected DeveloperToolsBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            MaterialButton submitButton,
            ConstraintLayout infoLayout,
            ConstraintLayout contentLayout,
            AppCompatTextView subtitleText,
            AppCompatTextView titleText,
            AppCompatTextView infoText,
            ConstraintLayout headerLayout,
            ScrollView scrollContainer,
            ConstraintLayout actionsLayout,
            AppCompatTextView statusText,
            AppCompatTextView hintText,
            ConstraintLayout bottomLayout
    ) {
        // localFieldCount is passed unchanged to ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        // Parameters arrive in a different order from the field declarations, with submitButton
        // first and bottomLayout last. A subclass must pass views by this signature, not by field
        // order; each assignment matches by name.
        this.submitButton = submitButton;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.infoText = infoText;
        this.headerLayout = headerLayout;
        this.scrollContainer = scrollContainer;
        this.actionsLayout = actionsLayout;
        this.statusText = statusText;
        this.hintText = hintText;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Sets the view model bound to this layout.
     */
    public abstract void setViewModel(@Nullable DeveloperToolsFragmentViewModel viewModel);
}

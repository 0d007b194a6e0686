/*
 * Declares the view holder for rule_text_layout. It holds two text views and a HorizontalRule,
 * plus two nullable Boolean flags and three click listeners kept in protected fields and changed
 * through abstract setters. inflate always inflates with no parent and without attaching. The
 * caller must therefore add the returned root to a hierarchy itself, and no parent-derived layout
 * parameters are applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.HorizontalRule;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView;

import app.R;

public abstract class RuleTextBinding extends ViewDataBinding {

    @NonNull
    public final BodyPrimaryMediumTextView firstText;

    @NonNull
    public final BodyPrimaryMediumTextView secondText;

    @NonNull
    public final HorizontalRule divider;

    /**
     * Null is allowed; the concrete binding unboxes null as false.
     */
    protected Boolean firstFlag;

    protected Boolean secondFlag;

    protected View.OnClickListener firstClickListener;

    protected View.OnClickListener secondClickListener;

    /**
     * Receives clicks from the layout's two container views rather than from either text view.
     */
    protected View.OnClickListener thirdClickListener;

    /**
     * Stores the views that inflation resolved; the divider comes last.
     */
    protected RuleTextBinding(Object object, View view, int length,
                              BodyPrimaryMediumTextView firstText,
                              BodyPrimaryMediumTextView secondText,
                              HorizontalRule divider) {
        super(object, view, length);
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    public abstract void setFirstFlag(@Nullable Boolean item);

    public abstract void setSecondFlag(@Nullable Boolean item);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener item);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener item);

    public abstract void setThirdClickListener(@Nullable View.OnClickListener item);

    @NonNull
    public static RuleTextBinding inflate(@NonNull LayoutInflater parent) {
        return inflate(parent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RuleTextBinding inflate(@NonNull LayoutInflater parent,
                                          @Nullable Object object) {
        return inflateInternal(parent, R.layout.rule_text_layout, null, false, object);
    }
}

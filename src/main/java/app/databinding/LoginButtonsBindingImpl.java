/*
 * Binds a layout with three buttons and two text views. Five setters store two strings and three
 * click listeners; each ORs in its own dirty bit and requests a rebind. executeBindings() copies
 * and clears the bits and writes each string where its bit or the full-rebind bit is set. On a
 * full rebind it also attaches three ClickHandler objects to the buttons. A button click comes
 * back through handleClick, which forwards it to the matching stored listener if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import resources.BindingVariables;
import resources.ViewIds;

public class LoginButtonsBindingImpl extends SocialLoginBinding2 implements ClickHandler.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // These views are found by resource id rather than by binding tag, in slots 6 to 10; the
        // other views passed to the superclass come from slots 1 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.secondary_label, 6);
        viewsWithIds.put(ViewIds.buttons_container, 7);
        viewsWithIds.put(ViewIds.facebook_login_button, 8);
        viewsWithIds.put(ViewIds.content_layout, 9);
        viewsWithIds.put(ViewIds.primary_label, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    // listeners
    private final android.view.View.OnClickListener onThirdClick;
    private final android.view.View.OnClickListener onFirstClick;
    private final android.view.View.OnClickListener onSecondClick;

    /**
     * Starts with all bits set. invalidateAll() in the constructor replaces this with 0x20.
     */
    private long dirtyFlags = -1L;
    public LoginButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, cover the root, the views passed to the superclass and the
        // id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private LoginButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[4]
                , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView) bindings[10]
                , (com.galdatia.android.presentation.general.widgets.button.SocialAuthButton) bindings[5]
                , (com.galdatia.android.presentation.features.auth.view.FacebookLoginButton) bindings[8]
                , (com.galdatia.android.presentation.general.widgets.button.SocialAuthButton) bindings[3]
                , (com.galdatia.android.presentation.general.widgets.button.SocialAuthButton) bindings[2]
                , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView) bindings[6]
                , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.subtitleView.setTag(null);
        this.socialButton2.setTag(null);
        this.socialButton3.setTag(null);
        this.headingView.setTag(null);
        // The root, slot 0, is not a superclass field, so it is held here.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.socialButton1.setTag(null);
        // Stores this binding as the root view's tag, so it can be found again from that view.
        setRootTag( root );
        // listeners
        onThirdClick = new ClickHandler(this, 3);
        // Ids 1, 2 and 3 must match handleClick. In executeBindings(), onFirstClick goes to the email button,
        // onSecondClick to Facebook and onThirdClick to Google.
        onFirstClick = new ClickHandler(this, 1);
        onSecondClick = new ClickHandler(this, 2);
        // Must run after the three handlers are assigned, because the 0x20 pass it schedules
        // attaches them.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x20, the bit the listener branch of executeBindings() needs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; there is no included binding to consult.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches the five variables by BindingVariables id. A value of the wrong type throws
        // ClassCastException in the cast, and an unknown id returns false.
        boolean variableSet = true;
        if (BindingVariables.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.buttonLabel == variableId) {
            setButtonLabel((String) variable);
        }
        else if (BindingVariables.tertiaryClickListener == variableId) {
            setTertiaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.messageText == variableId) {
            setMessageText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag bits: 0x1, 0x4 and 0x8 come from the three listener setters, 0x2 from setButtonLabel,
     * 0x10 from setMessageText and 0x20 from invalidateAll().
     */
    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.buttonLabel = ButtonLabel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.buttonLabel);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            // Bit 0x1 matches no test in executeBindings(), so no view is rewritten for it; the
            // listener is read from the field only when handleClick runs case 1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            // Bit 0x8 works the same way; the field is read in handleClick case 2.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setTertiaryClickListener(@Nullable android.view.View.OnClickListener TertiaryClickListener) {
        this.tertiaryClickListener = TertiaryClickListener;
        synchronized(this) {
            // Bit 0x4 works the same way; the field is read in handleClick case 3.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.tertiaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable String messageText) {
        this.messageText = messageText;
        synchronized(this) {
            // Bit 0x10 lets the 0x30 test in executeBindings() update headingView without touching
            // the buttons or subtitleView.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.messageText);
        super.requestRebind();
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 goes to primaryClickListener, 2 to secondaryClickListener and 3 to
        // tertiaryClickListener; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // primaryClickListener != null
                boolean primaryClickListenerJavaLangObjectNull = false;
                // primaryClickListener
                android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;



                // The field is copied to a local once, so the null check and the call see the same
                // listener even if a setter replaces it in between. A null listener drops the
                // click.
                primaryClickListenerJavaLangObjectNull = (primaryClickListener) != (null);
                if (primaryClickListenerJavaLangObjectNull) {




                    primaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // secondaryClickListener != null
                boolean secondaryClickListenerJavaLangObjectNull = false;
                // secondaryClickListener
                android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;



                // Uses the same single read and null check as case 1, applied to
                // secondaryClickListener.
                secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) != (null);
                if (secondaryClickListenerJavaLangObjectNull) {




                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // tertiaryClickListener != null
                boolean tertiaryClickListenerJavaLangObjectNull = false;
                // tertiaryClickListener
                android.view.View.OnClickListener tertiaryClickListener = this.tertiaryClickListener;



                // Uses the same single read and null check, applied to tertiaryClickListener.
                tertiaryClickListenerJavaLangObjectNull = (tertiaryClickListener) != (null);
                if (tertiaryClickListenerJavaLangObjectNull) {




                    tertiaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs after this point sets its
        // bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // buttonLabel
        java.lang.String buttonLabel = this.buttonLabel;
        // messageText
        java.lang.String messageText = this.messageText;

        // Mask 0x22 means setButtonLabel (0x2) or a full rebind (0x20); buttonLabel is written to
        // subtitleView.
        if ((dirtyFlags & 0x22L) != 0) {

            TextBindingAdapter.setText(this.subtitleView, buttonLabel);
        }
        // Listeners are attached only on a full rebind, since the three handlers are final and
        // never change after the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.socialButton2.setOnClickListener(this.onSecondClick);
            this.socialButton3.setOnClickListener(this.onThirdClick);
            this.socialButton1.setOnClickListener(this.onFirstClick);
        }
        // Mask 0x30 means setMessageText (0x10) or a full rebind. Example: after only
        // setMessageText, flags are 0x10. Both 0x10 & 0x22 and 0x10 & 0x20 are 0, while 0x10 &
        // 0x30 is 0x10, so only headingView is written.
        if ((dirtyFlags & 0x30L) != 0) {

            TextBindingAdapter.setText(this.headingView, messageText);
        }
    }
}

/*
 * Binds one survey row that shows either an unrated prompt or a rated view, depending on position.
 * Each setter ORs one bit into dirtyFlags under the lock and requests a rebind. executeBindings
 * takes and clears the flags, then sets visibility and the five rating images from position and
 * the texts from the survey. Eight ClickHandler listeners, attached once, call handleClick: ids 2
 * to 6 go to actionHandler.onRankSelected with ranks 1 to 5, and the rest go to the three stored
 * click listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import compat.ContextUtils;
import com.galdatia.android.domain.data.survey.Survey;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import com.google.android.material.button.MaterialButton;
import actions.ActionHandler;
import res.BR;
import res.Drawables;
import res.Ids;
import viewbinding.ViewBindings;

public class SurveyFeedbackBinding extends SurveyItemBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings uses only binding tags and the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both containers are found by id and fill slots 12 and 13 of the 14-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.surveyContainer, 12);
        sViewsWithIds.put(Ids.surveyBottomContainer, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Attached only on a full rebind. Each reads the current field when clicked, so later setter
     * calls need no reattachment.
     */
    private final View.OnClickListener moreButtonListener;
    private final View.OnClickListener firstButtonListener;
    private final View.OnClickListener secondButtonListener;
    private final View.OnClickListener upButtonListener;
    private final View.OnClickListener thirdButtonListener;
    private final View.OnClickListener downButtonListener;
    private final View.OnClickListener deleteButtonListener;
    private final View.OnClickListener editButtonListener;

    // other fields
    private long dirtyFlags = -1;

    public SurveyFeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
         sIncludes, sViewsWithIds));
    }

    private SurveyFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked; this matches
        // onFieldChange, which always returns false.
        super(bindingComponent, root, 0 , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[11]
            , (LabelSecondaryXSmallTextView) bindings[4]
            , (LabelPrimaryMediumTextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (LabelPrimaryMediumTextView) bindings[2]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[9]
            , (ConstraintLayout) bindings[13]
        );
        // The containers in slots 12 and 13 were found by id, so their tags are not cleared here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.upButton.setTag(null);
        this.downButton.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        moreButtonListener = new ClickHandler(this, 6);
        firstButtonListener = new ClickHandler(this, 1);
        secondButtonListener = new ClickHandler(this, 7);
        upButtonListener = new ClickHandler(this, 2);
        thirdButtonListener = new ClickHandler(this, 8);
        downButtonListener = new ClickHandler(this, 3);
        deleteButtonListener = new ClickHandler(this, 5);
        editButtonListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    /**
     * Sets 0x40, the full-rebind bit that every block in executeBindings tests. Setter bits: 1
     * second listener, 2 survey, 4 third listener, 8 first listener, 16 position, 32 action
     * handler.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        super.requestRebind();
    }

    /**
     * True while any bit is set, including listener bits that change no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for ids this layout does not declare, so the caller knows the variable was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.secondClickListener == variableId) {
            setSecondClickListener(
                    (View.OnClickListener)
                            value
            );
        } else if (BR.survey == variableId) {
            setSurvey(
                    (Survey) value
            );
        } else if (BR.thirdClickListener == variableId) {
            setThirdClickListener(
                    (View.OnClickListener)
                            value
            );
        } else if (BR.firstClickListener == variableId) {
            setFirstClickListener(
                    (View.OnClickListener)
                            value
            );
        } else if (BR.position == variableId) {
            setPosition(
                    (Integer) value
            );
        } else if (BR.actionHandler == variableId) {
            setActionHandler(
                    (ActionHandler) value
            );
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        return false;
    }

    /**
     * Read by handleClick for id 1 (firstButton); bit 8 is not tested during binding.
     */
    @Override
    public void setFirstClickListener(
            @Nullable View.OnClickListener firstClickListener
    ) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    /**
     * Read by handleClick for id 7 (secondButton).
     */
    @Override
    public void setSecondClickListener(
            @Nullable View.OnClickListener secondClickListener
    ) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    /**
     * Read by handleClick for id 8 (thirdButton).
     */
    @Override
    public void setThirdClickListener(
            @Nullable View.OnClickListener thirdClickListener
    ) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    /**
     * Receives the rank callbacks from the five rating buttons; while it is null those clicks do
     * nothing.
     */
    @Override
    public void setActionHandler(
            @Nullable ActionHandler ActionHandler
    ) {
        this.actionHandler = ActionHandler;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    /**
     * Bit 16 makes the next pass recompute visibility and all five images; a null position is
     * treated as 0.
     */
    @Override
    public void setPosition(
            @Nullable Integer position
    ) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * Bit 2 makes the next pass reset the three texts; a null survey clears them all.
     */
    @Override
    public void setSurvey(
            @Nullable Survey survey
    ) {
        this.survey = survey;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.survey);
        super.requestRebind();
    }

    /**
     * Copies each target into a local before the null check; a null target or an unknown id does
     * nothing. Ranks follow button order: up 1, down 2, edit 3, delete 4, more 5.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = firstClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                ActionHandler handler = actionHandler;
                if (handler != null) {
                    handler.onRankSelected(1);
                }
                break;
            }
            case 3: {
                ActionHandler handler = actionHandler;
                if (handler != null) {
                    handler.onRankSelected(2);
                }
                break;
            }
            case 4: {
                ActionHandler handler = actionHandler;
                if (handler != null) {
                    handler.onRankSelected(3);
                }
                break;
            }
            case 5: {
                ActionHandler handler = actionHandler;
                if (handler != null) {
                    handler.onRankSelected(4);
                }
                break;
            }
            case 6: {
                ActionHandler handler = actionHandler;
                if (handler != null) {
                    handler.onRankSelected(5);
                }
                break;
            }
            case 7: {
                View.OnClickListener listener = secondClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 8: {
                View.OnClickListener listener = thirdClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    // executeBindings
    @Override
    protected void executeBindings() {

        long dirtyFlags;
        String title;
        String question;
        String subtitle;
        boolean r = false;
        boolean s = false;
        boolean first = false;
        boolean second = false;
        boolean third = false;
        boolean fourth = false;
        boolean fifth = false;

        // Snapshot and clear under the lock, so bits set by a setter during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Survey survey = this.survey;
        Integer position = this.position;

        // Texts are read only when the survey or full-rebind bit is set. With a null survey they
        // stay null, and the text block below clears the views.
        if ((dirtyFlags & 0x42L) != 0L && survey != null) {
            question = survey.getQuestion();
            title = survey.getFeedbackTitle();
            subtitle = survey.getFeedbackSubtitle();
        } else {
            subtitle = null;
            question = null;
            title = null;
        }
        // conditionals
        if ((dirtyFlags & 0x50L) != 0L) {
            // safeUnbox turns a null position into 0. That matches no rating and is neither
            // greater than 0 nor -1.
            int fromInt = ViewDataBinding.safeUnbox(position);
            third = fromInt == 3;
            fourth = fromInt == 4;
            first = fromInt == 1;
            fifth = fromInt == 5;
            r = fromInt > 0;
            s = fromInt == -1;
            second = fromInt == 2;

            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= third ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= fourth ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= first ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= fifth ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= second ? 4096L : 2048L;
            }

            // with no rating chosen yet (position -1) every rating image is highlighted
            second = second || s;
            third = third || s;
            first = first || s;
            fifth = fifth || s;
            fourth = fourth || s;

            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= second ? 256L : 128L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= third ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= first ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= fifth ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= fourth ? 16777216L : 8388608L;
            }
        }

            // conditionals
            if ((dirtyFlags & 0x40L) != 0L) {
                // Set only on a full rebind, since the listener objects never change.
                firstButton.setOnClickListener(firstButtonListener);
                secondButton.setOnClickListener(secondButtonListener);
                thirdButton.setOnClickListener(thirdButtonListener);

                upButton.setOnClickListener(upButtonListener);
                downButton.setOnClickListener(downButtonListener);
                editButton.setOnClickListener(editButtonListener);
                deleteButton.setOnClickListener(deleteButtonListener);
                moreButton.setOnClickListener(moreButtonListener);
            }

            // Example: position 3 gives r true and s false, so the second and third buttons, title
            // and subtitle show, firstButton and valueText hide, and only editButton is selected.
            // Position -1 reverses the visibility. Position 0 or null hides all six views and
            // leaves every image unselected.
            if ((dirtyFlags & 0x50L) != 0L) {
                ViewBindings.setVisibleIf(firstButton, s);
                ViewBindings.setVisibleIf(secondButton, r);
                ViewBindings.setVisibleIf(thirdButton, r);
                ViewBindings.setVisibleIf(subtitleText, r);
                ViewBindings.setVisibleIf(titleText, r);
                ViewBindings.setVisibleIf(valueText, s);

                // Each image follows its own flag, so for positions 1 to 5 exactly one button
                // shows its selected image.
                Drawable x;
                Drawable y;
                Drawable w;
                Drawable v;
                Drawable u3;
                // upbutton
                if (first) {
                    x = ContextUtils.getDrawable(upButton.getContext(), Drawables.rating1Selected);
                } else {
                    x = ContextUtils.getDrawable(upButton.getContext(), Drawables.rating1Unselected);
                }
                //downButton
                if (second) {
                    y = ContextUtils.getDrawable(downButton.getContext(), Drawables.rating2Selected);
                } else {
                    y = ContextUtils.getDrawable(downButton.getContext(), Drawables.rating2Unselected);
                }
                // editButton
                if (third) {
                    w = ContextUtils.getDrawable(editButton.getContext(), Drawables.rating3Selected);
                } else {
                    w = ContextUtils.getDrawable(editButton.getContext(), Drawables.rating3Unselected);
                }
                // deleteButton
                if (fourth) {
                    v = ContextUtils.getDrawable(deleteButton.getContext(), Drawables.rating4Selected);
                } else {
                    v = ContextUtils.getDrawable(deleteButton.getContext(), Drawables.rating4Unselected);
                }
                // moreButton
                if (fifth) {
                    u3 = ContextUtils.getDrawable(moreButton.getContext(), Drawables.rating5Selected);
                } else {
                    u3 = ContextUtils.getDrawable(moreButton.getContext(), Drawables.rating5Unselected);
                }
                // setSrcs
                DrawableBindingAdapter.setDrawable(upButton, x);
                DrawableBindingAdapter.setDrawable(downButton, y);
                DrawableBindingAdapter.setDrawable(editButton, w);
                DrawableBindingAdapter.setDrawable(deleteButton, v);
                DrawableBindingAdapter.setDrawable(moreButton, u3);
            }
            // conditionals
            if ((dirtyFlags & 0x42L) != 0L) {
                // texts
                TextBindingAdapter.setText(subtitleText, subtitle);
                // The three texts go to subtitleText, titleText and valueText, and are set even
                // when position hides those views.
                TextBindingAdapter.setText(titleText, title);
                TextBindingAdapter.setText(valueText, question);
            }
    }
}

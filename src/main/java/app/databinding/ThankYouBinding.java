/*
 * Binds a thank-you screen to five LiveData values of a view model and to three click listeners.
 * Setting the view model marks bit 0x100. executeBindings then re-reads the affected LiveData and
 * registers each one under a local field id from 0 to 4, so a later value change calls
 * onFieldChange, sets that field's bit and schedules another pass. Each computed value goes only
 * to the views whose mask includes its bit, the view-model bit 0x100 or the full-invalidate bit
 * 0x200. shareButton and rootLayout clicks go through ClickHandler into handleClick, which reads
 * the view model or done listener at click time, while the share and give-again listeners are set
 * directly on views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.Donor;
import com.galdatia.android.domain.data.thankyou.CardEngagements;
import com.galdatia.android.domain.data.thankyou.CardThankYou;
import com.galdatia.android.domain.data.thankyou.SecondaryButtonDetails;
import com.galdatia.android.domain.data.thankyou.ThankYouInfo;
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel;
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;

import java.util.List;

import adapters.ColorUtils;
import adapters.TextBindingAdapter;
import app.BindingVariables;
import app.DrawableIds;
import app.R;
import app.image.AvatarImageBinding;
import viewbinding.ImageBindingAdapter;
import viewbinding.ViewBindings;
import callback.ClickHandler;
import content.DrawableResources;
import thankyou.ListBindingAdapter;

public class ThankYouBinding extends ThankYouFragmentBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 16 through 20 for views found by id. All lower slots come from tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.giveAgainButton, 16);
        sViewsWithIds.put(R.id.cardsContainer, 17);
        sViewsWithIds.put(R.id.bottomContainer, 18);
        sViewsWithIds.put(R.id.summaryContainer, 19);
        sViewsWithIds.put(R.id.dateText, 20);
    }
    /**
     * Bits: 0x1 cards, 0x2 thank-you info, 0x4 loading, 0x8 show-check-animation, 0x10 formatted
     * amount (all LiveData); 0x20 share, 0x40 give-again, 0x80 done (listeners); 0x100 view model;
     * 0x200 full invalidate.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Created the first time a pass sees a non-null view model, then kept. Each rebind passes the
     * same Function0 instance to setAnimation and only swaps the view model it points at.
     */
    private CheckAnimationListener checkAnimationListener;

    public ThankYouBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indexes 0 through 20. Index 20 is the highest in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class to track five observable local fields. Their ids 0 through 4
        // match the cases in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.galdatia.android.presentation.general.view.ImageView) bindings[9]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[10]
            , (com.galdatia.android.presentation.general.widgets.button.FilledButton) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[2]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXxSmallTextView) bindings[17]
            , (com.galdatia.android.presentation.general.widgets.button.FilledGiveButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView) bindings[19]
            , (com.galdatia.android.presentation.features.giving.thankyou.view.ThankYouCardsView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.galdatia.android.presentation.general.widgets.image.AvatarImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.footerText.setTag(null);
        this.doneButton.setTag(null);
        this.titleText.setTag(null);
        this.giveAgainButton.setTag(null);
        this.bottomContainer.setTag(null);
        this.summaryContainer.setTag(null);
        this.cardsView.setTag(null);
        this.shareButton.setTag(null);
        this.footerContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.checkImage.setTag(null);
        this.confettiAnimation.setTag(null);
        this.backgroundAnimation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickHandler(this, 1);
        // Routing by id: shareButton gets id 1, so its clicks call onCloseClicked on the view
        // model. rootLayout gets id 2, so its clicks go to the done listener.
        mCallback16 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is contained in every mask executeBindings tests. The first pass therefore
            // registers all five LiveData and sets every view, even before any setter runs.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not own. A value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        if (BindingVariables.doneListener == variableId) {
            setDoneListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.giveAgainListener == variableId) {
            setGiveAgainListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.shareListener == variableId) {
            setShareListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareListener(android.view.View.OnClickListener ShareListener) {
        this.mShareListener = ShareListener;
        synchronized(this) {
            // Bit 0x20 leads to the subtitleText listener update, mask 0x220.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.shareListener);
        super.requestRebind();
    }
    @Override
    public void setGiveAgainListener(android.view.View.OnClickListener GiveAgainListener) {
        this.mGiveAgainListener = GiveAgainListener;
        synchronized(this) {
            // Bit 0x40 leads to the doneButton and giveAgainButton listener update, mask 0x240.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.giveAgainListener);
        super.requestRebind();
    }
    @Override
    public void setDoneListener(android.view.View.OnClickListener DoneListener) {
        this.mDoneListener = DoneListener;
        synchronized(this) {
            // Bit 0x80 is in no mask. The done listener is read in handleClick at click time, so
            // this bit only marks the binding as pending.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.doneListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every LiveData mask. A new view model therefore makes the next pass
            // re-fetch and re-register all five LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThankYouCards((androidx.lifecycle.MutableLiveData<java.util.List<com.galdatia.android.domain.data.thankyou.RecognitionCard>>) object, fieldId);
            case 1 :
                return onChangeThankYouInfo((androidx.lifecycle.MutableLiveData<com.galdatia.android.domain.data.thankyou.ThankYouInfo>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowCheckAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFormattedAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThankYouCards(androidx.lifecycle.MutableLiveData<java.util.List<com.galdatia.android.domain.data.thankyou.RecognitionCard>> ThankYouCards, int fieldId) {
        // Only a change reported as BindingVariables.all counts. For example, a new list posted to
        // the cards LiveData sets 0x1, and the next pass matches mask 0x301 and calls setItems.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThankYouInfo(androidx.lifecycle.MutableLiveData<com.galdatia.android.domain.data.thankyou.ThankYouInfo> ThankYouInfo, int fieldId) {
        // Sets 0x2, which makes the next pass re-read donor, engagement and secondary-button data
        // (mask 0x302).
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Sets 0x4 for the visibility and animation block under mask 0x304.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCheckAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowCheckAnim, int fieldId) {
        // Sets 0x8 for the confetti animation call under mask 0x308.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormattedAmount(androidx.lifecycle.MutableLiveData<java.lang.String> FormattedAmount, int fieldId) {
        // Sets 0x10 for the title text under mask 0x310.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener fields and view model are read after the bits are cleared. A concurrent set
        // is either seen now or marked for another pass.
        android.view.View.OnClickListener shareListener = mShareListener;
        android.view.View.OnClickListener giveAgainListener = mGiveAgainListener;
        ThankYouViewModel viewModel = mViewModel;
        // These defaults reach the views whenever the view model, a LiveData or its value is null:
        // false, 0 or null.
        boolean showCheckAnimValue = false;
        boolean thankYouInfoCardEngagementsHasSparkles = false;
        int thankYouInfoCardEngagementsSparkleColor = 0;
        boolean notLoading = false;
        CheckAnimationListener viewModelOnCheckAnimationStart = null;
        List mThankYouCardsGetValue = null;
        java.lang.Boolean mLoadingGetValue = null;
        java.lang.String thankYouInfoDonorInitials = null;
        java.lang.String thankYouInfoDonorImageUrl = null;
        java.lang.String secondaryButtonDetailsImageUrl = null;
        java.lang.String secondaryButtonDetailsText = null;
        java.lang.String mFormattedAmountGetValue = null;

        // Mask 0x31f combines the five LiveData bits with the view-model and full-invalidate bits.
        // A pass caused only by setShareListener, with dirtyFlags 0x20, skips every LiveData read.
        if ((dirtyFlags & 0x31fL) != 0) {
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.LiveData mShowCheckAnim = null;
                if (viewModel != null) {
                    // the listener instance is reused across rebinds
                    CheckAnimationListener listener = checkAnimationListener;
                    if (listener == null) {
                        listener = new CheckAnimationListener();
                        checkAnimationListener = listener;
                    }
                    viewModelOnCheckAnimationStart = listener.setViewModel(viewModel);
                    mShowCheckAnim = viewModel.getShowCheckAnim();
                }
                // Registering null for slot 3 drops any LiveData held there earlier, so replacing
                // the view model stops updates from the old one.
                updateLiveDataRegistration(3, mShowCheckAnim);
                // A missing LiveData or a null value unboxes to false.
                showCheckAnimValue = ViewDataBinding.safeUnbox(mShowCheckAnim != null ? (java.lang.Boolean) mShowCheckAnim.getValue() : null);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.LiveData mThankYouCards = null;
                if (viewModel != null) {
                    mThankYouCards = viewModel.getThankYouCards();
                }
                // The list is read without a copy and passed to setItems as is, possibly null.
                updateLiveDataRegistration(0, mThankYouCards);
                if (mThankYouCards != null) {
                    mThankYouCardsGetValue = (List) mThankYouCards.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData mThankYouInfo = null;
                if (viewModel != null) {
                    mThankYouInfo = viewModel.getThankYouInfo();
                }
                updateLiveDataRegistration(1, mThankYouInfo);
                ThankYouInfo mThankYouInfoGetValue = null;
                if (mThankYouInfo != null) {
                    mThankYouInfoGetValue = (ThankYouInfo) mThankYouInfo.getValue();
                }
                Donor thankYouInfoDonor = null;
                CardEngagements thankYouInfoCardEngagements = null;
                // Each level is read only when the level above exists. Any missing link keeps the
                // defaults. For example, info with a donor but no card engagements yields initials
                // and image URL, hasSparkles false, sparkle color 0, and a null logo URL and
                // footer text.
                if (mThankYouInfoGetValue != null) {
                    thankYouInfoDonor = mThankYouInfoGetValue.getDonor();
                    thankYouInfoCardEngagements = mThankYouInfoGetValue.getCardEngagements();
                }
                if (thankYouInfoDonor != null) {
                    thankYouInfoDonorInitials = thankYouInfoDonor.getInitials();
                    thankYouInfoDonorImageUrl = thankYouInfoDonor.getImageUrl();
                }
                CardThankYou thankYouInfoCardEngagementsCardThankYou = null;
                if (thankYouInfoCardEngagements != null) {
                    thankYouInfoCardEngagementsHasSparkles = thankYouInfoCardEngagements.getHasSparkles();
                    thankYouInfoCardEngagementsCardThankYou = thankYouInfoCardEngagements.getCardThankYou();
                    thankYouInfoCardEngagementsSparkleColor = thankYouInfoCardEngagements.getSparkleColor();
                }
                SecondaryButtonDetails secondaryButtonDetails = null;
                if (thankYouInfoCardEngagementsCardThankYou != null) {
                    secondaryButtonDetails = thankYouInfoCardEngagementsCardThankYou.getSecondaryButtonDetails();
                }
                if (secondaryButtonDetails != null) {
                    secondaryButtonDetailsImageUrl = secondaryButtonDetails.getImageUrl();
                    secondaryButtonDetailsText = secondaryButtonDetails.getTitle();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData mLoading = null;
                if (viewModel != null) {
                    mLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, mLoading);
                if (mLoading != null) {
                    mLoadingGetValue = (java.lang.Boolean) mLoading.getValue();
                }
                // notLoading is true when loading is false or null. mLoadingGetValue keeps the raw
                // Boolean for the views that take the other side.
                notLoading = !ViewDataBinding.safeUnbox(mLoadingGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData mFormattedAmount = null;
                if (viewModel != null) {
                    mFormattedAmount = viewModel.getFormattedAmountString();
                }
                updateLiveDataRegistration(4, mFormattedAmount);
                if (mFormattedAmount != null) {
                    mFormattedAmountGetValue = (java.lang.String) mFormattedAmount.getValue();
                }
            }
        }
        // Mask 0x220 is the share bit or a full invalidate.
        if ((dirtyFlags & 0x220L) != 0) {
            this.subtitleText.setOnClickListener(shareListener);
        }
        // rootLayout, doneButton, footerContainer and confettiAnimation get notLoading.
        // summaryContainer and backgroundAnimation get the raw loading value, the opposite flag
        // whenever that value is non-null.
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindings.setVisibleIf(this.rootLayout, notLoading);
            ViewBindings.setVisibleIf(this.doneButton, notLoading);
            ViewBindings.setVisibleIf(this.summaryContainer, mLoadingGetValue);
            ViewBindings.setVisibleIf(this.footerContainer, notLoading);
            ViewBindings.setVisibleIf(this.confettiAnimation, notLoading);
            ImageBindingAdapter.setAnimationPlaying(this.backgroundAnimation, mLoadingGetValue);
        }
        // The ClickHandler objects never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x200L) != 0) {
            this.rootLayout.setOnClickListener(mCallback16);
            this.shareButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The image URL comes from the secondary button details. It is null when any part of
            // that chain is missing.
            ViewBindings.loadImage(this.logoImage, secondaryButtonDetailsImageUrl, 0, null, false, false);
            TextBindingAdapter.setText(this.footerText, secondaryButtonDetailsText);
            AvatarImageView avatarImage = this.avatarImage;
            // The placeholder drawable is resolved from the avatar view's own context and shown
            // with the donor's initials when no image URL is present or loaded.
            AvatarImageBinding.loadAvatar(avatarImage, thankYouInfoDonorImageUrl, DrawableResources.getDrawable(avatarImage.getContext(), DrawableIds.avatarPlaceholder), thankYouInfoDonorInitials);
            ViewBindings.setVisibleIf(this.checkImage, thankYouInfoCardEngagementsHasSparkles);
            // ImageView.setImageTintList exists only from API 21. On older builds the check image
            // keeps its default tint.
            if (getBuildSdkInt() >= 21) {
                this.checkImage.setImageTintList(ColorUtils.tintList(thankYouInfoCardEngagementsSparkleColor));
            }
        }
        // Mask 0x240 is the give-again bit or a full invalidate.
        if ((dirtyFlags & 0x240L) != 0) {
            this.doneButton.setOnClickListener(giveAgainListener);
            this.giveAgainButton.setOnClickListener(giveAgainListener);
        }
        // The title text shows the formatted amount. It is null when the view model or its value
        // is missing.
        if ((dirtyFlags & 0x310L) != 0) {
            TextBindingAdapter.setText(this.titleText, mFormattedAmountGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // With no view model the cards view receives a null list.
            ListBindingAdapter.setItems(this.cardsView, mThankYouCardsGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // viewModelOnCheckAnimationStart is null when there is no view model, so setAnimation
            // then gets no start callback.
            ListBindingAdapter.setAnimation(this.confettiAnimation, viewModelOnCheckAnimationStart, showCheckAnimValue);
        }
    }
    // callback impls
    public static class CheckAnimationListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model that invoke forwards to. setViewModel replaces it on every pass that has
         * a view model.
         */
        private com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel value;
        @Override
        public kotlin.Unit invoke() {
            // Forwards the animation-start event to the stored view model. Returning null matches
            // the Java signature of a Kotlin function returning Unit.
            value.onCheckAnimationStart();
            return null;
        }

        public CheckAnimationListener setViewModel(com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel value) {
            this.value = value;
            // Returning null for a null view model means executeBindings passes no callback
            // instead of one with nothing to call.
            return (value == null) ? null : this;
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copying the field into a local makes the null check and the call use the same
                // reference. A click before any view model is set does nothing.
                com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel mViewModel = this.mViewModel;
                boolean mViewModelJavaLangObjectNull = false;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // A null done listener turns rootLayout clicks into a no-op.
                android.view.View.OnClickListener mDoneListener = this.mDoneListener;
                boolean mDoneListenerJavaLangObjectNull = false;
                mDoneListenerJavaLangObjectNull = (mDoneListener) != (null);
                if (mDoneListenerJavaLangObjectNull) {
                    mDoneListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

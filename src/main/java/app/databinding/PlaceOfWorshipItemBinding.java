/*
 * Binds a place-of-worship card from one model. It fills the title, banner, logo, official name
 * and tax-deductible footer, shows contentLayout when the model is showing yes/no, and hands a
 * favorite state to an included button binding. Six ClickHandler instances with distinct source
 * ids send taps to handleClick, which fetches the matching callback from the current model.
 * setModel marks bit 0x2 and requests a rebind, and executeBindings applies the model when 0x2 or
 * 0x4 is set, then always runs the included binding. Invalidation, pending checks and the
 * lifecycle owner are passed on to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import app.home.module.FavoriteIconState;
import app.home.module.HomeModule.PlaceOfWorshipModule;
import binding.TitleTextViewBindingAdapter;
import callback.ClickHandler;
import com.galdatia.android.domain.data.PlaceOfWorship;
import com.galdatia.android.domain.data.type.DoneeType;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumLightTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import resources.BR;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.ViewIds;
import util.ContextUtils;
import viewbinding.ViewBindings;

public class PlaceOfWorshipItemBinding extends CardListItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view array has 17 slots. The included button layout sits inside the view at slot 1,
        // which the constructor keeps as rootLayout, and its binding fills slot 12.
        sIncludes = new IncludedLayouts(17);
        // The favorite/place-of-worship button is an included layout at index 12
        sIncludes.setIncludes(1
            , new String[] {"button_favorite_or_pow"}
            , new int[] {12}
            , new int[] {LayoutIds.button_favorite_or_pow});
        // These four views have ids and are found by id into slots 13 to 16, while the other views
        // are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pow_title, 13);
        sViewsWithIds.put(ViewIds.pow_card, 14);
        sViewsWithIds.put(ViewIds.pow_icon, 15);
        sViewsWithIds.put(ViewIds.pow_label, 16);
    }

    
    /**
     * Each listener gets its source id in the constructor, and the ids differ from the numbers in
     * the field names. handleClick's cases decide which model callback a tap reaches.
     */
    @Nullable
    private final View.OnClickListener callbackListener2;
    @Nullable
    private final View.OnClickListener callbackListener3;
    @Nullable
    private final View.OnClickListener callbackListener1;
    @Nullable
    private final View.OnClickListener callbackListener6;
    @Nullable
    private final View.OnClickListener callbackListener4;
    @Nullable
    private final View.OnClickListener callbackListener5;

    
    private final ConstraintLayout rootLayout;

    // 0x1: included button changed, 0x2: model changed, 0x4: full rebind
    private long dirtyFlags;

    private PlaceOfWorshipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingRoot) {
        // localFieldCount is 1 because the included button binding is observed as local field 0.
        // Slot 12 holds that binding, not a view.
        super(bindingComponent, root, 1
                , (LabelSecondaryMediumLightTextView) bindingRoot[4]
                , (LabelPrimaryMediumLightTextView) bindingRoot[3]
                , (CardView) bindingRoot[14]
                , (ConstraintLayout) bindingRoot[0]
                , (LabelPrimaryMediumTextView) bindingRoot[16]
                , (AppCompatImageView) bindingRoot[15]
                , (ConstraintLayout) bindingRoot[2]
                , (ShapeableImageView) bindingRoot[5]
                , (MaterialButton) bindingRoot[11]
                , (LabelPrimaryMediumTextView) bindingRoot[13]
                , (LabelPrimaryLargeTextView) bindingRoot[8]
                , (ShapeableImageView) bindingRoot[6]
                , (BodySecondaryMediumTextView) bindingRoot[9]
                , (AppCompatImageView) bindingRoot[7]
                , (BodySecondaryXSmallTextView) bindingRoot[10]
                , (PlaceOfWorshipViewModel) bindingRoot[12]
                );
        this.dirtyFlags = -1L;
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        this.contentLayout.setTag(null);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.logo.setTag(null);
        this.largeText.setTag(null);
        this.chevron.setTag(null);
        this.footerText.setTag(null);
        // This makes the included binding a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.viewModel);
        this.rootLayout = (ConstraintLayout) bindingRoot[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids as built here and wired in executeBindings: listener2 is id 2 on
        // secondaryText, listener4 is id 1 on primaryText, listener3 is id 3 on avatar, listener1
        // is id 6 on button, listener5 is id 5 on chevron, and listener6 is id 4 on the included
        // button.
        this.callbackListener2 = new ClickHandler(this, 2);
        this.callbackListener3 = new ClickHandler(this, 3);
        this.callbackListener1 = new ClickHandler(this, 6);
        this.callbackListener6 = new ClickHandler(this, 4);
        this.callbackListener4 = new ClickHandler(this, 1);
        this.callbackListener5 = new ClickHandler(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the favorite
        // button.
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonViewModel((PlaceOfWorshipViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, and other field ids return false. No
     * mask in executeBindings tests 0x1; the bit only keeps hasPendingBindings true until the next
     * pass, which runs the included binding in any case.
     */
    private boolean onChangeButtonViewModel(PlaceOfWorshipViewModel ButtonViewModel, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both bindings follow one lifecycle.
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PlaceOfWorshipModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PlaceOfWorshipModule Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId tells which view's callback fired
        switch(sourceId) {
            case 2: {
                PlaceOfWorshipModule modelValue = this.model;
                if (modelValue != null) {
                    Function0<Unit> onNoClicked = modelValue.getOnNoClicked();
                    if (onNoClicked != null) {
                        onNoClicked.invoke();
                    }
                }
                break;
            }
            case 3: {
                PlaceOfWorshipModule modelValue = this.model;
                if (modelValue != null) {
                    Function0<Unit> onDoneeClick = modelValue.getOnDoneeClick();
                    if (onDoneeClick != null) {
                        onDoneeClick.invoke();
                    }
                }
                break;
            }
            case 6: {
                PlaceOfWorshipModule modelValue = this.model;
                if (modelValue != null) {
                    Function0<Unit> onGiveClick = modelValue.getOnGiveClick();
                    if (onGiveClick != null) {
                        onGiveClick.invoke();
                    }
                }
                break;
            }
            case 4: {
                PlaceOfWorshipModule modelValue = this.model;
                if (modelValue != null) {
                    Function0<Unit> onHeartClick = modelValue.getOnHeartClick();
                    if (onHeartClick != null) {
                        onHeartClick.invoke();
                    }
                }
                break;
            }
            case 5: {
                PlaceOfWorshipModule modelValue = this.model;
                if (modelValue != null) {
                    Function0<Unit> onShareClick = modelValue.getOnShareClick();
                    if (onShareClick != null) {
                        onShareClick.invoke();
                    }
                }
                break;
            }
            case 1: {
                PlaceOfWorshipModule modelValue = this.model;
                if (modelValue != null) {
                    Function0<Unit> onYesClicked = modelValue.getOnYesClicked();
                    if (onYesClicked != null) {
                        onYesClicked.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals stay null or false unless bit 0x2 or 0x4 is set, or when the model or its
        // place of worship is null. An empty card therefore binds null values and false flags.
        PlaceOfWorshipModule model = this.model;
        boolean contentVisible = false;
        String placeOfWorshipBannerUrl = null;
        Function0<Unit> onCanReceiveDonationsIconClick;
        Function0<Unit> onDoneeClick;
        boolean placeOfWorshipCanRec;
        FavoriteIconState powState;
        boolean placeOfWorshipIsReg;
        String placeOfWorshipName;
        String officialName;
        String logoUrl;
        boolean hasOfficialName;
        boolean placeOfWorshipTaxDeductible;

        // 0x6 covers model (0x2) or full rebind (0x4). For example, setModel alone leaves 0x2 and
        // every model-driven view is reapplied, while a change only in the included button leaves
        // 0x1 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            PlaceOfWorship placeOfWorship;
            if (model != null) {
                logoUrl = model.getAvatarOrLogoUrl();
                powState = model.getPowState();
                hasOfficialName = model.getHasOfficialName();
                contentVisible = model.isShowingYesNo();
                onCanReceiveDonationsIconClick = model.getOnCanReceiveDonationsIconClicked();
                onDoneeClick = model.getOnDoneeClick();
                // The place of worship supplies the name, banner, registration, donation, tax and
                // official-name values, while hasOfficialName and the logo URL come from the model
                // itself.
                placeOfWorship = model.getPlaceOfWorship();
            }
            else {
                placeOfWorship = null;
                logoUrl = null;
                powState = null;
                onCanReceiveDonationsIconClick = null;
                onDoneeClick = null;
                hasOfficialName = false;
                contentVisible = false;
            }
            if (placeOfWorship != null) {
                placeOfWorshipIsReg = placeOfWorship.isRegistered();
                placeOfWorshipBannerUrl = placeOfWorship.getBannerUrl();
                placeOfWorshipName = placeOfWorship.getName();
                placeOfWorshipCanRec = placeOfWorship.getCanReceiveDonations();
                placeOfWorshipTaxDeductible = placeOfWorship.isTaxDeductible();
                officialName = placeOfWorship.getOfficialName();
            }
            else {
                placeOfWorshipName = null;
                placeOfWorshipIsReg = false;
                placeOfWorshipCanRec = false;
                officialName = null;
                placeOfWorshipTaxDeductible = false;
            }
        }
        else {
            officialName = null;
            logoUrl = null;
            powState = null;
            placeOfWorshipName = null;
            onDoneeClick = null;
            onCanReceiveDonationsIconClick = null;
            hasOfficialName = false;
            placeOfWorshipTaxDeductible = false;
            placeOfWorshipIsReg = false;
            placeOfWorshipCanRec = false;
        }

        // Listeners are set only on a full rebind. They need no update on model changes because
        // handleClick looks up the model each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondaryText.setOnClickListener(this.callbackListener2);
            this.primaryText.setOnClickListener(this.callbackListener4);
            this.avatar.setOnClickListener(this.callbackListener3);
            this.button.setOnClickListener(this.callbackListener1);
            this.chevron.setOnClickListener(this.callbackListener5);
            this.viewModel.setClickListener(this.callbackListener6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setVisibleIf(this.contentLayout, contentVisible);
            // The banner and logo loaders always receive the CHURCH donee type along with the
            // registration flag.
            DoneeType doneeType = DoneeType.CHURCH;
            ViewBindings.loadDoneeBanner(this.avatar, placeOfWorshipBannerUrl, doneeType, placeOfWorshipIsReg);
            // The title gets a badge drawable, the can-receive flag and two callbacks taken from
            // the model at bind time, unlike the click handlers, which read the model at tap time.
            TitleTextViewBindingAdapter.setTitle(this.titleText, placeOfWorshipName, ContextUtils.getDrawable(this.titleText.getContext(), DrawableIds.title_badge), placeOfWorshipCanRec, onDoneeClick, onCanReceiveDonationsIconClick);
            ViewBindings.loadDoneeLogo(this.logo, logoUrl, doneeType, placeOfWorshipIsReg, hasOfficialName, true);
            TextBindingAdapter.setText(this.largeText, officialName);
            // The official-name text is filled even when hidden; its visibility follows
            // hasOfficialName alone.
            ViewBindings.setVisibleIf(this.largeText, hasOfficialName);
            ViewBindings.setVisibleIf(this.footerText, placeOfWorshipTaxDeductible);
            this.viewModel.setViewState(powState);
        }
        // Runs the included binding's pending bindings on every pass, after its view state has
        // been set above.
        executeBindingsOn(this.viewModel);
    }

    public PlaceOfWorshipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots and creates the included binding for slot 12 from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
}

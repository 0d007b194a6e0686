/*
 * Abstract binding for the thank-you screen. It exposes twenty-one views as final fields,
 * including two Lottie animation views and the cards view. It also declares four variables: click
 * listeners for done, give again and share, and a ThankYouViewModel. All four setters are
 * abstract, so how each variable reaches the views is left to the concrete subclass. This class
 * only stores the views its constructor is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.galdatia.android.presentation.features.giving.thankyou.ThankYouViewModel;
import com.galdatia.android.presentation.features.giving.thankyou.view.ThankYouCardsView;
import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.button.FilledGiveButton;
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXxSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import com.google.android.material.button.MaterialButton;

abstract public class ThankYouFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nothing in this class reads or writes the four protected variables; only subclasses can.
     */
    protected View.OnClickListener mDoneListener;

    protected View.OnClickListener mGiveAgainListener;

    protected View.OnClickListener mShareListener;

    /**
     * Null until a subclass assigns it, since the field has no initializer.
     */
    protected ThankYouViewModel mViewModel;

    public final LabelSecondaryMediumTextView subtitleText;

    public final ConstraintLayout contentLayout;

    /**
     * logoImage uses the app's own ImageView type from the general view package, not
     * android.widget.ImageView.
     */
    public final ImageView logoImage;

    public final LabelSecondaryXSmallTextView dateText;

    /**
     * doneButton and giveAgainButton are app widget types, while shareButton is a MaterialButton.
     */
    public final FilledButton doneButton;

    public final LinearLayout summaryContainer;

    public final HeadingPrimarySmallTextView titleText;

    public final LabelPrimaryCapsXxSmallTextView capsLabel;

    public final FilledGiveButton giveAgainButton;

    public final ConstraintLayout footerContainer;

    public final ConstraintLayout cardsContainer;

    public final LabelSecondaryXSmallTextView footerText;

    public final ThankYouCardsView cardsView;

    public final ConstraintLayout bottomContainer;

    public final MaterialButton shareButton;

    public final ConstraintLayout shareContainer;

    public final AvatarImageView avatarImage;

    public final AppCompatImageView checkImage;

    /**
     * Both animation fields are LottieAnimationView, so playback is driven through the Lottie API
     * on these references.
     */
    public final LottieAnimationView backgroundAnimation;

    public final LottieAnimationView confettiAnimation;

    public final ConstraintLayout rootLayout;

    /**
     * Abstract, so a concrete subclass must implement all four setters before this binding can be
     * instantiated.
     */
    public abstract void setDoneListener(View.OnClickListener DoneListener);

    public abstract void setGiveAgainListener(View.OnClickListener GiveAgainListener);

    public abstract void setShareListener(View.OnClickListener ShareListener);

    public abstract void setViewModel(ThankYouViewModel ViewModel);

    /**
     * bindingComponent, root and localFieldCount are passed to ViewDataBinding. The twenty-one
     * views follow in the same order as the field declarations and are stored as given.
     */
    protected ThankYouFragmentBinding(Object bindingComponent,
    View root,
    int localFieldCount, LabelSecondaryMediumTextView subtitleText, ConstraintLayout contentLayout, ImageView logoImage, LabelSecondaryXSmallTextView dateText, FilledButton doneButton, LinearLayout summaryContainer, HeadingPrimarySmallTextView titleText, LabelPrimaryCapsXxSmallTextView capsLabel, FilledGiveButton giveAgainButton, ConstraintLayout footerContainer, ConstraintLayout cardsContainer, LabelSecondaryXSmallTextView footerText, ThankYouCardsView cardsView, ConstraintLayout bottomContainer, MaterialButton shareButton, ConstraintLayout shareContainer, AvatarImageView avatarImage, AppCompatImageView checkImage, LottieAnimationView backgroundAnimation, LottieAnimationView confettiAnimation, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.dateText = dateText;
        this.doneButton = doneButton;
        this.summaryContainer = summaryContainer;
        this.titleText = titleText;
        this.capsLabel = capsLabel;
        this.giveAgainButton = giveAgainButton;
        this.footerContainer = footerContainer;
        this.cardsContainer = cardsContainer;
        this.footerText = footerText;
        this.cardsView = cardsView;
        this.bottomContainer = bottomContainer;
        this.shareButton = shareButton;
        this.shareContainer = shareContainer;
        this.avatarImage = avatarImage;
        this.checkImage = checkImage;
        this.backgroundAnimation = backgroundAnimation;
        this.confettiAnimation = confettiAnimation;
        this.rootLayout = rootLayout;
    }
}

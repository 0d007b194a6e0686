/*
 * Builds the gift confirmation screen in Jetpack Compose: a top bar with a back action, then one
 * vertically scrolling column holding the giving partner card, an encryption notice, the Give Now
 * button and a terms and privacy line. GiftConfirmationScreen is the only public entry point. It
 * takes all data as plain strings and all actions as callbacks, and passes them down through
 * private composables that keep no state besides the remembered scroll state. Taps change nothing
 * here; each is reported to the caller through its lambda. The terms line works out which link was
 * hit by looking up string annotations at the tap offset.
 */
package giving.confirmation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.button.GiveNowButton
import app.ui.givingpartner.GivingPartnerBannerImage
import app.ui.givingpartner.GivingPartnerCard
import app.ui.icon.SecurityIcon
import app.ui.image.AvatarImage
import app.ui.defaultContentPadding as appDefault
import app.ui.topbar.BackTopBar
import resources.ColorIds
import resources.DrawableIds2
import resources.StringIds

/**
 * Entry point of the screen. The caller's modifier goes only to the Scaffold. Each click lambda is
 * forwarded unchanged to the composable that owns the tapped element, so the caller decides what
 * back, give, terms, privacy and security taps do.
 */
@Composable
fun GiftConfirmationScreen(
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit,
    onClickGiveNow: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onCardSecurityMessageClicked: () -> Unit,
    bannerImageUrl: String,
    bannerContent: (@Composable () -> Unit)? = null,
    avatarImageUrl: String,
    giftAmount: String,
    doneeName: String,
) {
    // The Scaffold reports the top bar's space as innerPadding. The content column applies it
    // first so nothing scrolls under the bar. The bar gets 48.dp top padding and a 56.dp height.
    // The second modifier is passed as is, and BackTopBar decides where it applies.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopBar(
                Modifier
                    .padding(top = 48.dp)
                    .height(56.dp),
                Modifier.padding(top = 8.dp),
                onClickBack,
            )
        },
        content = { innerPadding ->
            // One scrolling column: on a short screen the top part and the Give button no longer overlap.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                content = {
                    TopContent(
                        modifier = Modifier,
                        bannerImageUrl = bannerImageUrl,
                        bannerContent = bannerContent,
                        avatarImageUrl = avatarImageUrl,
                        giftAmount = giftAmount,
                        doneeName = doneeName,
                        onCardSecurityMessageClicked = onCardSecurityMessageClicked,
                    )
                    BottomContent(
                        modifier = Modifier
                            .padding(bottom = 36.dp),
                        onClickGiveNow = onClickGiveNow,
                        onTermsClicked = onTermsClicked,
                        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    )
                },
            )
        },
    )
}

/**
 * Upper half of the screen: the partner card, a fixed 16.dp gap, then the encryption notice,
 * centred horizontally. It only forwards its values and the security callback downward.
 */
@Composable
private fun TopContent(
    modifier: Modifier = Modifier,
    bannerImageUrl: String,
    bannerContent: (@Composable () -> Unit)? = null,
    avatarImageUrl: String,
    giftAmount: String,
    doneeName: String,
    onCardSecurityMessageClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GivingPartnerCard(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            content = {
                GivingPartnerCardContent(
                    bannerImageUrl = bannerImageUrl,
                    bannerContent = bannerContent,
                    giftAmount = giftAmount,
                    doneeName = doneeName,
                    avatarImageUrl = avatarImageUrl,
                )
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        EncryptionNotice(onCardSecurityMessageClicked = onCardSecurityMessageClicked)
    }
}

/**
 * Stacks the banner, the optional avatar and the title. The modifier parameter is used only on the
 * banner image, after which fillMaxWidth and the aspect ratio are added; the Column itself uses a
 * fresh Modifier.
 */
@Composable
private fun GivingPartnerCardContent(
    modifier: Modifier = Modifier,
    bannerImageUrl: String,
    bannerContent: (@Composable () -> Unit)? = null,
    giftAmount: String,
    doneeName: String,
    avatarImageUrl: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // In a Box, later children draw on top, so the avatar, added after the banner, is painted
        // over it. BottomCenter plus the 32.dp offset place it across the banner's lower edge.
        // When avatarImageUrl is empty, no avatar is composed at all.
        Box(
            modifier = Modifier.fillMaxWidth(),
            content = {
                GivingPartnerBannerImage(
                    modifier = modifier
                        .fillMaxWidth()
                        .aspectRatio(1.8846154f),
                    imageUrl = bannerImageUrl,
                    placeholder = bannerContent,
                )
                if (avatarImageUrl.isNotEmpty()) {
                    // Shifted down so the avatar overlaps the lower edge of the banner
                    AvatarImage(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = 32.dp),
                        imageUrl = avatarImageUrl,
                    )
                }
            },
        )
        // The 40.dp top padding is larger than the avatar's 32.dp downward offset, so the title
        // begins below the point to which the avatar was pushed.
        GiftConfirmationTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 42.dp),
            giftAmount = giftAmount,
            doneeName = doneeName,
        )
    }
}

/**
 * Two-line centred title. Line one is the heading string with giftAmount filled in as its format
 * argument, and line two is doneeName. Each line has its own colour span, while size, font,
 * alignment and the 30.sp line height come from the shared TextStyle.
 */
@Composable
private fun GiftConfirmationTitle(
    modifier: Modifier = Modifier,
    giftAmount: String,
    doneeName: String,
) {
    val headingTextColor = Color(0xFF282636)
    val doneeNameTextColor = Color(0xFF73717F)

    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = headingTextColor,
                ),
                block = {
                    append(stringResource(StringIds.giftConfirmationHeading, giftAmount))
                },
            )
            // This newline is added outside both colour spans, so it belongs to neither style and
            // simply forces the donee name onto its own line.
            append("\n")
            withStyle(
                style = SpanStyle(
                    color = doneeNameTextColor,
                ),
                block = {
                    append(doneeName)
                },
            )
        },
        style = TextStyle(
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(resId = DrawableIds2.titleFont)),
            textAlign = TextAlign.Center,
            lineHeight = 30.sp,
        ),
    )
}

/**
 * Lower half: the Give Now button with 24.dp side padding, a fixed 24.dp gap, then the terms and
 * privacy line. The caller's 36.dp bottom padding keeps the last text off the screen edge when
 * scrolled to the end.
 */
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    onClickGiveNow: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GiveNowButton(
            Modifier.padding(horizontal = 24.dp),
            onClickGiveNow,
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrivacyPolicyText(
            onTermsClicked = onTermsClicked,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
        )
    }
}

@Composable
private fun PrivacyPolicyText(
    modifier: Modifier = Modifier,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    val linkTextColor = Color(0xFF282636)
    val privacyPolicyTextColor = Color(0xFF73717F)

    // The text is built in order: prefix, space, the terms link, the separator, then the privacy
    // link. Only the two link texts carry annotations, so taps on the prefix, the spaces or the
    // separator match neither tag and do nothing.
    val targetText = buildAnnotatedString {
        append(stringResource(id = StringIds.termsAgreementPrefix))
        append(" ")
        // The annotation opened here covers everything appended until the matching pop(). That
        // range is exactly the terms-of-use text, whose tag is "terms".
        pushStringAnnotation(
            annotation = "terms",
            tag = "terms",
        )
        withStyle(
            style = SpanStyle(
                color = linkTextColor,
            ),
            block = {
                append(stringResource(id = StringIds.termsOfUse))
            },
        )
        // Closing the annotation here keeps the following separator out of the "terms" range.
        // Without it, taps on the separator would also count as terms taps.
        pop()
        // The separator gets the link colour, but it has no annotation, so it looks like the links
        // without reacting to taps.
        withStyle(
            style = SpanStyle(
                color = linkTextColor,
            ),
            block = {
                append(" ")
                append(stringResource(id = StringIds.termsPrivacySeparator))
                append(" ")
            },
        )
        pushStringAnnotation(
            annotation = "privacy",
            tag = "privacy",
        )
        withStyle(
            style = SpanStyle(
                color = linkTextColor,
            ),
            block = {
                append(stringResource(id = StringIds.privacyPolicy))
            },
        )
        // This pop() closes the "privacy" annotation. Every push in this builder is matched by a
        // pop, so no annotation stays open past the end of the text.
        pop()
    }

    ClickableText(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = targetText,
        style = TextStyle(
            color = privacyPolicyTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(resId = DrawableIds2.bodyFont)),
            letterSpacing = 0.25.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        ),
        onClick = { offset ->
            targetText
                .getStringAnnotations(
                    tag = "terms",
                    start = offset,
                    end = offset,
                )
                .firstOrNull()
                ?.also { onTermsClicked() }
            targetText
                .getStringAnnotations(
                    tag = "privacy",
                    start = offset,
                    end = offset,
                )
                .firstOrNull()
                ?.also { onPrivacyPolicyClicked() }
        },
    )
}

/**
 * Centred, tappable security notice. The outer Row fills the width to centre its child, but only
 * the inner Box is clickable. The tap target is therefore just the icon and its text, not the full
 * row.
 */
@Composable
private fun EncryptionNotice(
    modifier: Modifier = Modifier,
    onCardSecurityMessageClicked: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Box(
                modifier = Modifier.clickable { onCardSecurityMessageClicked() },
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .padding(end = 3.dp),
                                contentAlignment = Alignment.Center,
                                content = {
                                    SecurityIcon(Modifier)
                                },
                            )
                            EncryptionNoticeText()
                        },
                    )
                },
            )
        },
    )
}

/**
 * Single-line style of the security notice text. Unlike the hard-coded colours used elsewhere in
 * this screen, its colour is read from a colour resource. It uses the body font and the shared
 * line-height style.
 */
@Composable
private fun EncryptionNoticeText(
    modifier: Modifier = Modifier,
) {
    val textColor = colorResource(id = ColorIds.noticeText)

    Text(
        modifier = modifier,
        text = stringResource(id = StringIds.encryptionNotice),
        color = textColor,
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(resId = DrawableIds2.bodyFont)),
            letterSpacing = 0.25.sp,
            lineHeight = 18.sp,
            lineHeightStyle = LineHeightStyle.appDefault,
        ),
    )
}

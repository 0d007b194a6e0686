/*
 * Reacts to a finished Facebook sign-in by logging an analytics event and then posting the email,
 * Facebook id and token through the activity's login interactor. The shared startLogin shows the
 * card loading state, runs the request and branches on its result. A new donor status refreshes
 * analytics and resumes the donation. An email-required error opens a text input dialog whose
 * submit callback is built with the same id and token.
 */
package com.galdatia.android.presentation.features.giving.giftsummary

import analytics.AnalyticsEvent
import app.interactor.PostFacebookLoginInteractor.PostFacebookLoginResult
import com.facebook.login.LoginManager
import com.galdatia.android.model.valueobjects.EmailAddress
import app.gift.ui.TextInputDialog

class FacebookLoginCallback(
    private val activity: GiftSummaryActivity
) : Function3<EmailAddress?, String, String, Unit> {

    override fun invoke(
        emailAddress: EmailAddress?,
        facebookId: String,
        facebookToken: String
    ) = onFacebookLogin(emailAddress, facebookId, facebookToken)

    private fun onFacebookLogin(
        emailAddress: EmailAddress?,
        facebookId: String,
        facebookToken: String
    ) {
        // The start event is posted before the request, so it is recorded whether or not the login
        // succeeds.
        activity.postAnalyticsEvent(
            analyticsEvent = AnalyticsEvent.FacebookLoginStarted(
                facebookId = facebookId
            )
        )
        startLogin(
            activity,
            facebookId,
            facebookToken,
            emailAddress
        )
    }

    companion object {

        /**
         * Lives in the companion so it can be called with an explicit activity, without a callback
         * instance. A null emailAddress is sent as a null email.
         */
        fun startLogin(
            activity: GiftSummaryActivity,
            facebookId: String,
            facebookToken: String,
            emailAddress: EmailAddress?
        ) {
            activity.cardUpdateInProgress.showLoading()
            activity.runInteraction(
                interactorMethod = {
                    activity.postFacebookLoginInteractor.post(
                        email = emailAddress?.value,
                        facebookId = facebookId,
                        accessToken = facebookToken
                    )
                },
                onFailure = {
                    // A failed login also ends the Facebook session
                    LoginManager.getInstance().logOut()
                    false
                },
                onSuccess = {
                    activity.cardUpdateInProgress.hideLoading()
                    when (it) {
                        is PostFacebookLoginResult.NewDonorStatus -> {
                            // For a new donor status, the user profile is posted to analytics
                            // first; then progress is hidden and the donation resumes.
                            activity.postUserProfileToAnalyticsUseCase
                                .invoke()
                            activity.setProgressVisible(false)

                            activity.resumeDonation()
                        }

                        is PostFacebookLoginResult.EmailRequiredError -> {
                            // When an email is required, cancel does nothing, and submit goes to
                            // EmailValidatedCallback, which is built with the same Facebook id and
                            // token.
                            TextInputDialog(
                                context = activity,
                                message = it.message,
                                onCancelClicked = NoOpAction,
                                onSubmitClicked = EmailValidatedCallback(
                                    activity,
                                    facebookId,
                                    facebookToken
                                )
                            ).show()
                        }
                    }
                }
            )
        }
    }
}

package app.di

import app.analytics.AnalyticsReporter
import app.analytics.PostUserProfileToAnalyticsUseCase
import app.donation.usecase.ClearDonationUseCase
import app.donation.usecase.GetAbandonedDonationUseCase
import app.donation.usecase.GetDonationReceiptUseCase
import app.donation.usecase.GetRecurringDonationUseCase
import app.donation.usecase.SaveAbandonedDonationUseCase
import app.donee.DoneeLookup
import app.donee.DoneeMemberLookup
import app.integrity.PlayIntegrityManager
import app.donor.location.FeatureEnabledChecker
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import app.payment.usecase.GetPaymentInstrumentsUseCase
import app.payment.usecase.SetPreferredPaymentInstrumentUseCase

/**
 * Implementing the plain function type lets this object serve wherever a DI.Builder.() -> Unit
 * module body is expected, because Kotlin treats the two function types as the same. Each type may
 * be bound only once. A second bind of the same type throws while the container is built, unless
 * overriding is enabled.
 */
internal object AppBindings : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        // Every provider binding builds a new object on each retrieval, so state kept inside one
        // of these objects does not carry over to the next injection. Each instance() call
        // resolves one constructor argument from its declared type. That lookup happens
        // when the object is requested, not when it is bound. So the order of these lines does not
        // matter, and a type with no binding fails only on first retrieval, not when the container
        // is built.
        builder.bind<AnalyticsReporter>() with builder.provider { AnalyticsReporter(instance()) }
        builder.bind<GetRecurringDonationUseCase>() with builder.provider { GetRecurringDonationUseCase(instance(), instance()) }
        builder.bind<PostUserProfileToAnalyticsUseCase>() with builder.provider { PostUserProfileToAnalyticsUseCase(instance(), instance(), instance(), instance()) }
        builder.bind<SaveAbandonedDonationUseCase>() with builder.provider { SaveAbandonedDonationUseCase(instance()) }
        builder.bind<ClearDonationUseCase>() with builder.provider { ClearDonationUseCase(instance()) }
        builder.bind<GetAbandonedDonationUseCase>() with builder.provider { GetAbandonedDonationUseCase(instance(), instance()) }
        builder.bind<SetPreferredPaymentInstrumentUseCase>() with builder.provider { SetPreferredPaymentInstrumentUseCase(instance()) }
        builder.bind<GetPaymentInstrumentsUseCase>() with builder.provider { GetPaymentInstrumentsUseCase(instance()) }
        builder.bind<DoneeMemberLookup>() with builder.provider { DoneeMemberLookup(instance()) }
        builder.bind<DoneeLookup>() with builder.provider { DoneeLookup(instance()) }
        builder.bind<GetDonationReceiptUseCase>() with builder.provider { GetDonationReceiptUseCase(instance(), instance(), instance()) }
        builder.bind<FeatureEnabledChecker>() with builder.provider { FeatureEnabledChecker(instance()) }
        builder.bind<PlayIntegrityManager>() with builder.provider { PlayIntegrityManager(instance()) }
    }
}

package app.di

import Dc.a_2
import Ic.f_2
import Ic.n_2
import Ic.u_2
import Kc.d_2
import Kc.i_2
import org.kodein.type.TypeReference
import Kc.r_2
import analytics.AnalyticsEventSink
import analytics.GivingReportService
import android.content.Context
import android.content.SharedPreferences
import app.api3.AuthApi
import app.api3.DonorApi
import app.api3.HomeApi
import app.api3.MemberIdApi
import app.api3.RecurringDonationApi
import app.api3.ReminderApi
import auth.TokenProvider
import com.fullstory.FS
import dd.E_2
import app.donation.events.EventTracker
import app.flow.SignalBus
import httpclient.createHttpClient
import app.interactor.DeviceInfoProvider
import java.util.concurrent.TimeUnit
import app.net.AccessTokenHeaderInterceptor
import app.net.AnalyticsInterceptor
import app.net.GivingHeaderInterceptor
import app.net.LogCaptureInterceptor
import app.net.TimeoutInterceptors
import app.network.ApiServiceFactory
import okhttp3.OkHttpClient
import app.api.DonorRepository
import sdk.client.SdkClientHolder
import app.search.NearbySearchService
import app.search.SearchRepository
import search.StaticMapUrlProvider
import app.api2.PeriodicGivingReportService
import app.api2.SearchServiceImpl
import app.api2.ShareLinkServiceImpl
import app.api2.StaticMapClient
import app.api2.StaticMapUrlBuilder
import api.wrapper.ApiResponseWrapper
import api.wrapper.ApiResponseWrapperImpl

fun createApiModule(
    debug: Boolean,
    givingApiBaseUrl: String,
    splitIoApiKey: String,
    searchEndpoint: String,
    searchToken: String,
    googleApiKey: String,
    googleStaticMapsApiKey: String,
    givliApiUrl: String,
    givliApiSignature: String,
    appVersionName: String,
    context: Context,
): Hc.c_2.h_2 = Hc.c_2.h_2("api_module") {
    d(d_2(r_2.d(object : TypeReference<SearchRepository.SearchTextFormatter>() {}.a()) as i_2<SearchRepository.SearchTextFormatter>, SearchRepository.SearchTextFormatter::class.java), null, null)
        .a(u_2(c(), a(), f(), d_2(r_2.d(object : TypeReference<SearchServiceImpl.RequestEncoder>() {}.a()) as i_2<SearchServiceImpl.RequestEncoder>, SearchServiceImpl.RequestEncoder::class.java), null, true) {
            SearchServiceImpl.RequestEncoder()
        })
    d(d_2(r_2.d(object : TypeReference<SearchRepository>() {}.a()) as i_2<SearchRepository>, SearchRepository::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<SearchServiceImpl>() {}.a()) as i_2<SearchServiceImpl>, SearchServiceImpl::class.java)) {
            SearchServiceImpl(i().f(d_2(r_2.d(object : TypeReference<OkHttpClient>() {}.a()) as i_2<OkHttpClient>, OkHttpClient::class.java), null), searchEndpoint, searchToken, i().f(d_2(r_2.d(object : TypeReference<SearchRepository.SearchTextFormatter>() {}.a()) as i_2<SearchRepository.SearchTextFormatter>, SearchRepository.SearchTextFormatter::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<OkHttpClient>() {}.a()) as i_2<OkHttpClient>, OkHttpClient::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<OkHttpClient>() {}.a()) as i_2<OkHttpClient>, OkHttpClient::class.java)) {
            val builder = OkHttpClient.Builder()
            FS.okhttp_addInterceptors(builder)
            // Debug builds log full request and response bodies.
            if (debug) {
                val loggingInterceptor = a_2()
                loggingInterceptor.e(a_2.a_3.BODY)
                builder.addInterceptor(loggingInterceptor)
                builder.addInterceptor(i().f(d_2(r_2.d(object : TypeReference<LogCaptureInterceptor>() {}.a()) as i_2<LogCaptureInterceptor>, LogCaptureInterceptor::class.java), null))
            }
            builder.addInterceptor(TimeoutInterceptors.timeoutInterceptor)
            builder.K(30L, TimeUnit.SECONDS).build()
        })
    d(d_2(r_2.d(object : TypeReference<LogCaptureInterceptor>() {}.a()) as i_2<LogCaptureInterceptor>, LogCaptureInterceptor::class.java), null, null)
        .a(u_2(c(), a(), f(), d_2(r_2.d(object : TypeReference<LogCaptureInterceptor>() {}.a()) as i_2<LogCaptureInterceptor>, LogCaptureInterceptor::class.java), null, true) {
            LogCaptureInterceptor()
        })
    d(d_2(r_2.d(object : TypeReference<DeviceInfoProvider>() {}.a()) as i_2<DeviceInfoProvider>, DeviceInfoProvider::class.java), null, null)
        .a(u_2(c(), a(), f(), d_2(r_2.d(object : TypeReference<DeviceInfoProvider>() {}.a()) as i_2<DeviceInfoProvider>, DeviceInfoProvider::class.java), null, true) {
            DeviceInfoProvider(i().f(d_2(r_2.d(object : TypeReference<SharedPreferences>() {}.a()) as i_2<SharedPreferences>, SharedPreferences::class.java), null), appVersionName, context)
        })
    d(d_2(r_2.d(object : TypeReference<StaticMapClient>() {}.a()) as i_2<StaticMapClient>, StaticMapClient::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<StaticMapClient>() {}.a()) as i_2<StaticMapClient>, StaticMapClient::class.java)) {
            StaticMapClient(i().f(d_2(r_2.d(object : TypeReference<OkHttpClient>() {}.a()) as i_2<OkHttpClient>, OkHttpClient::class.java), null), googleApiKey)
        })
    d(d_2(r_2.d(object : TypeReference<GivingReportService>() {}.a()) as i_2<GivingReportService>, GivingReportService::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<PeriodicGivingReportService>() {}.a()) as i_2<PeriodicGivingReportService>, PeriodicGivingReportService::class.java)) {
            PeriodicGivingReportService(i().f(d_2(r_2.d(object : TypeReference<DonorRepository>() {}.a()) as i_2<DonorRepository>, DonorRepository::class.java), null), i().f(d_2(r_2.d(object : TypeReference<SharedPreferences>() {}.a()) as i_2<SharedPreferences>, SharedPreferences::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<StaticMapUrlProvider>() {}.a()) as i_2<StaticMapUrlProvider>, StaticMapUrlProvider::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<StaticMapUrlBuilder>() {}.a()) as i_2<StaticMapUrlBuilder>, StaticMapUrlBuilder::class.java)) {
            StaticMapUrlBuilder(googleStaticMapsApiKey)
        })
    d(d_2(r_2.d(object : TypeReference<NearbySearchService>() {}.a()) as i_2<NearbySearchService>, NearbySearchService::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<ShareLinkServiceImpl>() {}.a()) as i_2<ShareLinkServiceImpl>, ShareLinkServiceImpl::class.java)) {
            ShareLinkServiceImpl(i().f(d_2(r_2.d(object : TypeReference<OkHttpClient>() {}.a()) as i_2<OkHttpClient>, OkHttpClient::class.java), null), i().f(d_2(r_2.d(object : TypeReference<DeviceInfoProvider>() {}.a()) as i_2<DeviceInfoProvider>, DeviceInfoProvider::class.java), null), givliApiUrl, givliApiSignature)
        })
    d(d_2(r_2.d(object : TypeReference<SdkClientHolder>() {}.a()) as i_2<SdkClientHolder>, SdkClientHolder::class.java), null, null)
        .a(f_2(b(), d_2(r_2.d(object : TypeReference<SdkClientHolder>() {}.a()) as i_2<SdkClientHolder>, SdkClientHolder::class.java)) {
            SdkClientHolder(splitIoApiKey, i().f(d_2(r_2.d(object : TypeReference<DeviceInfoProvider>() {}.a()) as i_2<DeviceInfoProvider>, DeviceInfoProvider::class.java), null).deviceId, i().f(d_2(r_2.d(object : TypeReference<Context>() {}.a()) as i_2<Context>, Context::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<AccessTokenHeaderInterceptor>() {}.a()) as i_2<AccessTokenHeaderInterceptor>, AccessTokenHeaderInterceptor::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<AccessTokenHeaderInterceptor>() {}.a()) as i_2<AccessTokenHeaderInterceptor>, AccessTokenHeaderInterceptor::class.java)) {
            val eventSink = i().f(d_2(r_2.d(object : TypeReference<AnalyticsEventSink>() {}.a()) as i_2<AnalyticsEventSink>, AnalyticsEventSink::class.java), null)
            val tokenProvider = i().f(d_2(r_2.d(object : TypeReference<TokenProvider>() {}.a()) as i_2<TokenProvider>, TokenProvider::class.java), null)
            AccessTokenHeaderInterceptor(tokenProvider, eventSink, i().f(d_2(r_2.d(object : TypeReference<DeviceInfoProvider>() {}.a()) as i_2<DeviceInfoProvider>, DeviceInfoProvider::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<GivingHeaderInterceptor>() {}.a()) as i_2<GivingHeaderInterceptor>, GivingHeaderInterceptor::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<GivingHeaderInterceptor>() {}.a()) as i_2<GivingHeaderInterceptor>, GivingHeaderInterceptor::class.java)) {
            GivingHeaderInterceptor(i().f(d_2(r_2.d(object : TypeReference<AnalyticsEventSink>() {}.a()) as i_2<AnalyticsEventSink>, AnalyticsEventSink::class.java), null), i().f(d_2(r_2.d(object : TypeReference<DeviceInfoProvider>() {}.a()) as i_2<DeviceInfoProvider>, DeviceInfoProvider::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<AnalyticsInterceptor>() {}.a()) as i_2<AnalyticsInterceptor>, AnalyticsInterceptor::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<AnalyticsInterceptor>() {}.a()) as i_2<AnalyticsInterceptor>, AnalyticsInterceptor::class.java)) {
            AnalyticsInterceptor(i().f(d_2(r_2.d(object : TypeReference<EventTracker>() {}.a()) as i_2<EventTracker>, EventTracker::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null, null)
        .a(u_2(c(), a(), f(), d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null, true) {
            // This client is built with the access-token interceptor in the header interceptor slot.
            E_2.b_2().b(givingApiBaseUrl).f(createHttpClient(debug, i().f(d_2(r_2.d(object : TypeReference<AccessTokenHeaderInterceptor>() {}.a()) as i_2<AccessTokenHeaderInterceptor>, AccessTokenHeaderInterceptor::class.java), null) as GivingHeaderInterceptor, i().f(d_2(r_2.d(object : TypeReference<AnalyticsInterceptor>() {}.a()) as i_2<AnalyticsInterceptor>, AnalyticsInterceptor::class.java), null), i().f(d_2(r_2.d(object : TypeReference<LogCaptureInterceptor>() {}.a()) as i_2<LogCaptureInterceptor>, LogCaptureInterceptor::class.java), null))).a(ed.a_2.f()).d()
        })
    d(d_2(r_2.d(object : TypeReference<ApiServiceFactory>() {}.a()) as i_2<ApiServiceFactory>, ApiServiceFactory::class.java), null, null)
        .a(u_2(c(), a(), f(), d_2(r_2.d(object : TypeReference<ApiServiceFactory>() {}.a()) as i_2<ApiServiceFactory>, ApiServiceFactory::class.java), null, true) {
            ApiServiceFactory(E_2.b_2().b(givingApiBaseUrl).f(createHttpClient(debug, i().f(d_2(r_2.d(object : TypeReference<GivingHeaderInterceptor>() {}.a()) as i_2<GivingHeaderInterceptor>, GivingHeaderInterceptor::class.java), null), i().f(d_2(r_2.d(object : TypeReference<AnalyticsInterceptor>() {}.a()) as i_2<AnalyticsInterceptor>, AnalyticsInterceptor::class.java), null), i().f(d_2(r_2.d(object : TypeReference<LogCaptureInterceptor>() {}.a()) as i_2<LogCaptureInterceptor>, LogCaptureInterceptor::class.java), null))).a(ed.a_2.f()).d())
        })
    d(d_2(r_2.d(object : TypeReference<ApiResponseWrapper>() {}.a()) as i_2<ApiResponseWrapper>, ApiResponseWrapper::class.java), null, null)
        .a(u_2(c(), a(), f(), d_2(r_2.d(object : TypeReference<ApiResponseWrapperImpl>() {}.a()) as i_2<ApiResponseWrapperImpl>, ApiResponseWrapperImpl::class.java), null, true) {
            ApiResponseWrapperImpl(i().f(d_2(r_2.d(object : TypeReference<EventTracker>() {}.a()) as i_2<EventTracker>, EventTracker::class.java), null), i().f(d_2(r_2.d(object : TypeReference<SignalBus>() {}.a()) as i_2<SignalBus>, SignalBus::class.java), null))
        })
    d(d_2(r_2.d(object : TypeReference<AuthApi>() {}.a()) as i_2<AuthApi>, AuthApi::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<AuthApi>() {}.a()) as i_2<AuthApi>, AuthApi::class.java)) {
            i().f(d_2(r_2.d(object : TypeReference<ApiServiceFactory>() {}.a()) as i_2<ApiServiceFactory>, ApiServiceFactory::class.java), null).createService(AuthApi::class.java)
        })
    d(d_2(r_2.d(object : TypeReference<DonorApi>() {}.a()) as i_2<DonorApi>, DonorApi::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<DonorApi>() {}.a()) as i_2<DonorApi>, DonorApi::class.java)) {
            i().f(d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null).b(DonorApi::class.java)
        })
    d(d_2(r_2.d(object : TypeReference<MemberIdApi>() {}.a()) as i_2<MemberIdApi>, MemberIdApi::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<MemberIdApi>() {}.a()) as i_2<MemberIdApi>, MemberIdApi::class.java)) {
            i().f(d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null).b(MemberIdApi::class.java)
        })
    d(d_2(r_2.d(object : TypeReference<HomeApi>() {}.a()) as i_2<HomeApi>, HomeApi::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<HomeApi>() {}.a()) as i_2<HomeApi>, HomeApi::class.java)) {
            i().f(d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null).b(HomeApi::class.java)
        })
    d(d_2(r_2.d(object : TypeReference<ReminderApi>() {}.a()) as i_2<ReminderApi>, ReminderApi::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<ReminderApi>() {}.a()) as i_2<ReminderApi>, ReminderApi::class.java)) {
            i().f(d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null).b(ReminderApi::class.java)
        })
    d(d_2(r_2.d(object : TypeReference<RecurringDonationApi>() {}.a()) as i_2<RecurringDonationApi>, RecurringDonationApi::class.java), null, null)
        .a(n_2(a(), d_2(r_2.d(object : TypeReference<RecurringDonationApi>() {}.a()) as i_2<RecurringDonationApi>, RecurringDonationApi::class.java)) {
            i().f(d_2(r_2.d(object : TypeReference<E_2>() {}.a()) as i_2<E_2>, E_2::class.java), null).b(RecurringDonationApi::class.java)
        })
}

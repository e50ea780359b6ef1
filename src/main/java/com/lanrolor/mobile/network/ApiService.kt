/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps one endpoint to a
 * typed result that Retrofit builds at runtime from the verb, path, query, form, multipart or JSON
 * body annotations. Most calls return an RxJava Observable of a ResponseObject or ResponseList
 * wrapper. A few return BaseResponse, a bare model or a raw ResponseBody, and getAllLanguage
 * returns a Call instead. The interface keeps no state: phone numbers, phone ids, tokens and
 * customer ids are passed explicitly on every call. Paths with a leading slash resolve from the
 * host root, while the others resolve relative to the base URL's path.
 */
package com.lanrolor.mobile.network

import com.lanrolor.mobile.base.BaseResponse
import com.lanrolor.mobile.model.post.ads.PostAds
import com.lanrolor.mobile.model.post.card.AddCardBody
import com.lanrolor.mobile.model.post.checkout.CheckoutBody
import com.lanrolor.mobile.model.post.checkout.PaymentPayBody
import com.lanrolor.mobile.model.post.checkout.overseas.CheckoutBodyOverseas
import com.lanrolor.mobile.model.post.ip.CheckIpBody
import com.lanrolor.mobile.model.post.netsclick.NofPurchaseBody
import com.lanrolor.mobile.model.post.netsclick.NofRegisterCardBody
import com.lanrolor.mobile.model.post.nickname.UpdateNicknameBody
import com.lanrolor.mobile.model.post.otp.VerifyOTPBody
import com.lanrolor.mobile.model.post.pdpa.PDPABody
import com.lanrolor.mobile.model.post.token.TokenBody
import com.lanrolor.mobile.model.response.about.CompanyProfile
import com.lanrolor.mobile.model.response.ads.AdsResponse
import com.lanrolor.mobile.model.response.booth.Booth
import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.model.response.default_.DefaultPayment
import com.lanrolor.mobile.model.response.detailpackage.DetailPackageResponse
import com.lanrolor.mobile.model.response.dorm.DormResponse
import com.lanrolor.mobile.model.response.golden.BookedNumber
import com.lanrolor.mobile.model.response.golden.GoldenCategory
import com.lanrolor.mobile.model.response.help.HelpCenter
import com.lanrolor.mobile.model.response.image.MainImage
import com.lanrolor.mobile.model.response.invoice.Invoice
import com.lanrolor.mobile.model.response.ip.CheckIP
import com.lanrolor.mobile.model.response.login.Login
import com.lanrolor.mobile.model.response.netsclick.NetsclickResponse
import com.lanrolor.mobile.model.response.nmrc.CustIdResponse
import com.lanrolor.mobile.model.response.nmrc.TokenResponse
import com.lanrolor.mobile.model.response.notification.FCMToken
import com.lanrolor.mobile.model.response.notification.Notification
import com.lanrolor.mobile.model.response.notification.ReadNotification
import com.lanrolor.mobile.model.response.onboarding.OnBoarding
import com.lanrolor.mobile.model.response.otp.OTP
import com.lanrolor.mobile.model.response.overseas.Denomination
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.model.response.payment.PaymentMethod
import com.lanrolor.mobile.model.response.phone.PhoneDetail
import com.lanrolor.mobile.model.response.product.ImageNotFound
import com.lanrolor.mobile.model.response.product.PackageCategory
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.profile.PdpaDetail
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.model.response.promo.Promo
import com.lanrolor.mobile.model.response.renewal.Recuring
import com.lanrolor.mobile.model.response.roaming.RoamingInfoResponse
import com.lanrolor.mobile.model.response.roaming.RoamingVasResponse
import com.lanrolor.mobile.model.response.settings.NotificationSettings
import com.lanrolor.mobile.model.response.temp.ResponseList
import com.lanrolor.mobile.model.response.temp.ResponseObject
import com.lanrolor.mobile.model.response.transaction.Transaction
import com.lanrolor.mobile.model.response.transaction.wifinologin.TransactionResponse
import com.lanrolor.mobile.model.response.updatenickname.UpdateNicknameResponse
import com.lanrolor.mobile.model.response.usage.UsageResponse
import com.lanrolor.mobile.model.response.version.MobileVersion

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Form-encoded POST, so the phone number is sent as a phone=... body field rather than in the
     * URL; the order of the two annotations has no effect.
     */
    @POST("mobile/v1/auth/otp")
    @FormUrlEncoded
    fun getOTP(@Field("phone") phone: String): Observable<ResponseObject<OTP>>

    /**
     * Same path as getBuyProducts, but this call filters by the required data_upsize value instead
     * of a phone number id.
     */
    @GET("mobile/v1/products")
    fun getProducts(@Query("data_upsize") dataUpsize: String): Observable<ResponseList<Product>>

    /**
     * Both parameters default to null and Retrofit omits null query values, so calling this with
     * no arguments requests the bare wifi path.
     */
    @GET("mobile/v1/wifi")
    fun getWifiProducts(
        @Query("use_assigned_dorm") useAssignedDorm : String? = null,
        @Query("page") page: Int? = null
    ): Observable<ResponseList<Product>>

    @GET("mobile/v1/wifi/bundles")
    fun getWifiProductsBundles(): Observable<ResponseList<Product>>

    @GET("mobile/v1/help-center")
    fun getHelpCenter(@Query("page") page: Int? = null): Observable<ResponseList<HelpCenter>>

    /**
     * Both query values are required strings and are sent even when empty.
     */
    @GET("mobile/v1/recuring-package")
    fun getListRecuring(
        @Query("phone") phone: String,
        @Query("filter") filter: String
    ): Observable<ResponseList<Recuring>>

    @GET("mobile/v1/version")
    fun getMobileVersion(): Observable<ResponseObject<MobileVersion>>

    /**
     * The fixed active_dorm query is part of the relative URL, so each call to this method sends
     * it, and the phone is substituted into the path.
     */
    @GET("mobile/v1/customer-phone/{phone}?active_dorm=livemvno")
    fun getNewPhoneDetailLiveMnvo(@Path("phone") phone: String): Observable<ResponseObject<UsageResponse>>

    /**
     * Issues the same request as getPhoneDetail and differs only in the type the JSON is parsed
     * into.
     */
    @GET("mobile/v1/customer-phone/{phone}")
    fun getNewPhoneDetail(@Path("phone") phone: String): Observable<ResponseObject<UsageResponse>>

    @GET("mobile/v1/customer-phone/{phone}")
    fun getPhoneDetail(@Path("phone") phone: String): Observable<ResponseObject<PhoneDetail>>

    /**
     * Same path as the two GET calls above, but with the DELETE verb.
     */
    @DELETE("mobile/v1/customer-phone/{phone}")
    fun deleteUserPhone(@Path("phone") phone: String): Observable<ResponseObject<String>>

    @GET("mobile/v1/main-images")
    fun getPageMainImage(): Observable<ResponseObject<MainImage>>

    @GET("mobile/v1/booths")
    fun getBooth(): Observable<ResponseList<Booth>>

    @GET("mobile/v1/promo-package")
    fun getPromoPackage(@Query("phone_number_id") phoneNumberId: Int): Observable<ResponseList<PackagePromo>>

    /**
     * Retrofit percent-encodes the substituted slug, so a slash inside it stays in one path
     * segment instead of adding a new one.
     */
    @GET("mobile/v1/promo-package/{slug}")
    fun getDetailPromoPackage(@Path("slug") slug: String): Observable<ResponseObject<PackagePromo>>

    /**
     * Shares the products/{...} template with getBuyProductsCategorized, so the value passed in
     * alone decides which resource the server sees.
     */
    @GET("mobile/v1/products/{package_id}")
    fun getDetailPackage(@Path("package_id") packageId: String): Observable<ResponseObject<DetailPackageResponse>>

    /**
     * The literal packages segment matches the {category} template below, so
     * getBuyProductsCategorized("packages", id) reaches this same URL.
     */
    @GET("mobile/v1/products/packages")
    fun getBuyProductsByCategories(
        @Query("phone_number_id") phoneNumberId: Int,
        @Query("page") page: Int? = null
    ): Observable<ResponseList<PackageCategory>>

    @GET("mobile/v1/products/{category}")
    fun getBuyProductsCategorized(
        @Path("category") category: String,
        @Query("phone_number_id") phoneNumberId: Int,
        @Query("page") page: Int? = null
    ): Observable<ResponseList<Product>>

    @GET("mobile/v1/products")
    fun getBuyProducts(
        @Query("phone_number_id") phoneNumberId: Int,
        @Query("page") page: Int? = null
    ): Observable<ResponseList<Product>>

    @GET("mobile/v1/notification/setting")
    fun getNotificationSetting(): Observable<ResponseObject<NotificationSettings>>

    /**
     * The two flags travel as integer query parameters, not as a body, even though the verb is
     * POST.
     */
    @POST("mobile/v1/notification/setting")
    fun postNotificationSetting(
        @Query("is_email") isEmail: Int,
        @Query("is_app") isApp: Int
    ): Observable<ResponseObject<NotificationSettings>>

    @GET("mobile/v1/transactions/latest-wifi-transaction")
    fun getLatestWifiPayment(): Observable<ResponseObject<Transaction>>

    @GET("mobile/v1/notification/{idNotif}")
    fun getDetailNotifications(@Path("idNotif") id: String): Observable<ResponseObject<Notification>>

    @GET("mobile/v1/transactions/history")
    fun getHistoryTransaction(@Query("page") page: Int? = null): Observable<ResponseList<Transaction>>

    @GET("/mobile/v1/products/roaming-bundle")
    fun getRoamingBundle(
        @Query("page") page: Int = 1,
        @Query("phone_number_id") phoneNumberId: Int
    ): Observable<ResponseList<Product>>

    @GET("mobile/v1/onboarding")
    fun getOnBoarding(): Observable<ResponseObject<OnBoarding>>

    /**
     * The fully qualified name is needed because a bare Number would resolve to kotlin.Number,
     * which Kotlin imports by default.
     */
    @GET("mobile/v1/customer-phone")
    fun getUserPhoneNumber(): Observable<ResponseList<com.lanrolor.mobile.model.response.profile.Number>>

    @GET("mobile/v1/category/golden-numbers")
    fun getCategoryGoldenNumber(): Observable<ResponseList<GoldenCategory>>

    @GET("mobile/v1/golden-numbers")
    fun getGoldenNumberList(@Query("category_id") categoryId: Int): Observable<ResponseList<Product>>

    @GET("/mobile/v1/roaming/category")
    fun getRoamingVas(
        @Query("page") page: Int = 1
    ): Observable<ResponseList<RoamingVasResponse>>

    @GET("mobile/v1/product-image-notfound")
    fun getImageNotFound(): Observable<ResponseObject<ImageNotFound>>

    @GET("mobile/v1/profile")
    fun getUserProfile(): Observable<ResponseObject<Profile>>

    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it, and the
     * body arrives unparsed as raw bytes.
     */
    @GET("mobile/v1/language")
    fun getAllLanguage(): Call<ResponseBody>

    /**
     * The result is the bare BookedNumber model, with no ResponseObject wrapper.
     */
    @GET("/sock/")
    fun getListBookedNumber(): Observable<BookedNumber>

    @GET("/mobile/v1/roaming/information")
    fun getRoamingInformation(): Observable<ResponseObject<RoamingInfoResponse>>

    @GET("mobile/v1/countries")
    fun getCountries(): Observable<ResponseList<Country>>

    // DT-One
    @GET("mobile/v1/dtone-services")
    fun getAllServices(): Observable<ResponseList<ServicesDT>>

    /**
     * Both values are required, and the second parameter is sent under the country_iso_code key.
     */
    @GET("mobile/v1/dtone-products")
    fun getAllProductDenomination(
        @Query("service_id") serviceID: String,
        @Query("country_iso_code") countriesIsoCode: String
    ): Observable<ResponseList<Denomination>>

    @GET("mobile/v1/payment")
    fun getPaymentMethod(): Observable<ResponseList<PaymentMethod>>

    /**
     * The phone argument is sent under the msisdn key.
     */
    @GET("mobile/v1/invoice")
    fun getListInvoice(
        @Query("msisdn") phone: String
    ): Observable<ResponseList<Invoice>>

    @GET("/mobile/v1/dorms/suggestion")
    fun getSuggestedDorm(): Observable<ResponseList<DormResponse>>

    /**
     * Defaults give dorm_type=1 and for_sales=true, with the Boolean written as its text form. q
     * has no default, so callers must pass it, but passing null leaves it out of the URL, as a
     * null page does.
     */
    @GET("/mobile/v1/dorms")
    fun getDorms(
        @Query("dorm_type") dormType: Int = 1,
        @Query("for_sales") forSale: Boolean = true,
        @Query("q") query: String?,
        @Query("page") page: Int? = null,
    ): Observable<ResponseList<DormResponse>>

    /**
     * Combines the invoice id in the path with the phone as the msisdn query parameter.
     */
    @GET("/mobile/v1/invoice/{id}")
    fun getDetailInvoice(
        @Path("id") id: String,
        @Query("msisdn") phone: String
    ): Observable<ResponseObject<Invoice>>

    @GET("mobile/v1/payment/default")
    fun getDefaultPayment(): Observable<ResponseObject<DefaultPayment>>

    @GET("mobile/v1/notification")
    fun getNotifications(): Observable<ResponseList<Notification>>

    @DELETE("mobile/v1/notification/delete/{id}")
    fun deleteNotification(@Path("id") id: String): Observable<ResponseObject<String>>

    /**
     * Sent as a GET, with the notification id in the path.
     */
    @GET("mobile/v1/notification/read/{idNotif}")
    fun postReadNotification(@Path("idNotif") id: String):
            Observable<ResponseObject<ReadNotification>>

    /**
     * Every field is required and is form-encoded in the body; the reply is parsed as a bare
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("mobile/v1/golden-numbers/number-request")
    fun postRequestNumber(
        @Field("name") name: String,
        @Field("contact") contact: String,
        @Field("number_request") numberRequest: String
    ):
            Observable<BaseResponse>

    /**
     * Int fields are written in decimal and the Boolean as true or false text inside the form
     * body.
     */
    @FormUrlEncoded
    @POST("mobile/v1/recuring-package")
    fun postRecurringPackage(
        @Field("package_id") packageId: Int,
        @Field("phone_id") phoneId: Int,
        @Field("valid_until") validUntil: String,
        @Field("is_recuring") isRecuring: Boolean
    ):
            Observable<BaseResponse>

    @POST("mobile/v1/payment/pay")
    fun postTestPayment(@Body paymentPayBody: PaymentPayBody): Observable<BaseResponse>

    @POST("mobile/v1/payment")
    fun postAddPaymentMethod(@Body addCardBody: AddCardBody): Observable<BaseResponse>

    @DELETE("mobile/v1/payment/destroy/{card_id}")
    fun deletePaymentMethod(@Path("card_id") cardId: String): Observable<ResponseObject<Boolean>>

    /**
     * The default flag is sent as a String, so the caller chooses its exact text.
     */
    @FormUrlEncoded
    @POST("mobile/v1/payment/default")
    fun postSetDefaultPayment(
        @Field("card") card: String,
        @Field("is_default") isDefault: String
    ): Observable<BaseResponse>

    @GET
    fun downloadPDF(@Url fileUrl: String): Observable<ResponseBody>

    @GET("/mobile/v1/interstitial-ads")
    fun getAds(): Observable<ResponseObject<AdsResponse>>

    @POST("/mobile/v1/interstitial-ads/create-records")
    fun postRecordAds(@Body postAds: PostAds): Observable<ResponseObject<AdsResponse>>

    /**
     * The relative URL already carries q=test, and the argument adds a second q value; the reply
     * is parsed as a bare Promo.
     */
    @GET("mobile/v1/auth/logout-test?q=test")
    fun postLogin(@Query("q") q: String): Observable<Promo>

    @POST("mobile/v1/auth/otp-verify")
    fun postVerifyOTP(@Body verifyOTPBody: VerifyOTPBody): Observable<ResponseObject<Login>>

    /**
     * Mixes a path parameter for the card id with four form-encoded body fields.
     */
    @FormUrlEncoded
    @POST("mobile/v1/payment/update/{card_id}")
    fun postEditPaymentMethod(
        @Path("card_id") cardId: String,
        @Field("expiration_month") expMonth: String,
        @Field("expiration_year") expYear: String,
        @Field("name") name: String,
        @Field("postal_code") postalCode: String
    ): Observable<BaseResponse>

    /**
     * The body object is serialized by the configured converter rather than sent as form fields.
     */
    @POST("mobile/v1/profile/update-nickname")
    fun updateNickname(@Body updateNicknameBody: UpdateNicknameBody): Observable<ResponseObject<com.lanrolor.mobile.model.response.updatenickname.UpdateNicknameResponse>>

    /**
     * Sends the FCM token and device id as form fields.
     */
    @POST("mobile/v1/token-fcm")
    @FormUrlEncoded
    fun postUpdateFCMToken(
        @Field("fcm_token") fcmToken: String,
        @Field("device_id") deviceId: String
    ): Observable<ResponseObject<FCMToken>>

    @FormUrlEncoded
    @POST("mobile/v1/profile/update")
    fun postUpdateProfile(
        @Field("fullname") fullname: String,
        @Field("date_of_birth") dateOfBirth: String,
        @Field("email") email: String
    ): Observable<ResponseObject<Profile>>

    @Multipart
    @POST("mobile/v1/profile/update-image")
    fun postUpdateProfilePhoto(@Part image: MultipartBody.Part): Observable<ResponseObject<Profile>>

    /**
     * Sends the same CheckoutBody type as postCheckout below, but to the checkout-nets path.
     */
    @POST("mobile/v1/transactions/checkout-nets")
    fun postCheckoutNetsclick(@Body checkoutBody: CheckoutBody): Observable<ResponseObject<Transaction>>

    @POST("mobile/v1/netsclick/register")
    fun postRegisterCard(@Body nofRegisterCardBody: NofRegisterCardBody): Observable<ResponseObject<NetsclickResponse>>

    @POST("mobile/v1/remove_token")
    fun postRemoveToken(@Body tokenBody: TokenBody): Observable<BaseResponse>

    @POST("mobile/v1/netsclick/purchase")
    fun postPurchaseNetsclick(@Body nofPurchaseBody: NofPurchaseBody): Observable<ResponseObject<NetsclickResponse>>

    /**
     * postCheckoutOverseas posts to this same path with a different body type, so the body's
     * fields are what tell the two requests apart.
     */
    @POST("mobile/v1/transactions/checkout")
    fun postCheckout(@Body checkoutBody: CheckoutBody): Observable<ResponseObject<Transaction>>

    @POST("mobile/v1/profile/sign-pdpa")
    fun postSignUpPDPA(@Body pdpaBody: PDPABody): Observable<ResponseObject<PdpaDetail>>

    @POST("mobile/v1/transactions/checkout")
    fun postCheckoutOverseas(@Body checkoutBody: CheckoutBodyOverseas): Observable<ResponseObject<Transaction>>

    @POST("/mobile/v1/nmrc/token")
    fun getNmrcToken(): Observable<ResponseObject<TokenResponse>>

    /**
     * JSON body and a CheckIP result wrapped in ResponseObject.
     */
    @POST("mobile/v1/check-ip")
    fun postCheckIP(@Body checkIpBody: CheckIpBody): Observable<ResponseObject<CheckIP>>

    /**
     * Each nmrc call passes its token as a query parameter, and the fin argument is sent under the
     * number_id key.
     */
    @GET("/mobile/v1/nmrc/customer")
    fun getNmrcCustId(
        @Query("nmrc_token") nmrcToken: String,
        @Query("number_id") fin: String
    ): Observable<ResponseObject<CustIdResponse>>

    /**
     * nmrcToken comes after the defaulted page, so positional calls must supply page, while named
     * arguments can skip it; a null q or page is omitted.
     */
    @GET("/mobile/v1/nmrc/dorm")
    fun getNmrcDorm(
        @Query("q") query: String?,
        @Query("page") page: Int? = null,
        @Query("nmrc_token") nmrcToken: String
    ): Observable<ResponseList<DormResponse>>

    /**
     * The token and customer id are both required query values, and the reply is parsed as the
     * TransactionResponse model.
     */
    @GET("/mobile/v1/nmrc/last-wifi-purchase")
    fun getNmrcLastWifiPurchase(@Query("nmrc_token") nmrcToken: String,
                                @Query("customer_id") customerId: String): Observable<ResponseObject<TransactionResponse>>

    @GET("/mobile/v1/nmrc/dorm/suggestion")
    fun getNmrcSuggestedDorm(@Query("nmrc_token") nmrcToken: String,
                             @Query("customer_id") customerId: String): Observable<ResponseList<DormResponse>>

    /**
     * Apart from page, every value is required; a null page is left out, so the server falls back
     * to its own default page.
     */
    @GET("/mobile/v1/nmrc/product/wifi")
    fun getNmrcProductWifi(
        @Query("nmrc_token") nmrcToken: String,
        @Query("customer_id") customerId: String,
        @Query("dorm_id") dormId: String,
        @Query("page") page: Int? = null
    ): Observable<ResponseList<Product>>

    /**
     * The roaming category string and the phone number id are both required, and page is optional.
     */
    @GET("mobile/v1/products/vas-only")
    fun getRoamingVasProduct(
        @Query("category_roaming") categoryRoaming: String,
        @Query("phone_number_id") phoneNumberId: Int,
        @Query("page") page: Int? = null
    ): Observable<ResponseList<Product>>

    @GET("mobile/v1/company-profile")
    fun getCompanyProfile(): Observable<ResponseObject<CompanyProfile>>
}

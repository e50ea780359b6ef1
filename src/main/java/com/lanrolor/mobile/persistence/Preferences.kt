/*
 * Persists app session and settings data through the Hawk key-value store, with each value held
 * under one string constant from Key. All access goes through companion functions, so callers need
 * no instance. Most entries come as a save/get/remove set, and a Kotlin property mirrors the
 * getter for callers that read it as a field. Stored values survive between launches until a
 * remove call deletes them. The cart and the selected dorm are cleared together.
 */
package com.lanrolor.mobile.persistence

import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.model.response.image.MainImage
import com.lanrolor.mobile.model.response.login.Login
import com.lanrolor.mobile.model.response.netsclick.NetsclickResponse
import com.lanrolor.mobile.model.response.onboarding.OnBoarding
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.model.response.profile.Profile
import com.lanrolor.mobile.model.response.settings.NotificationSettings
import com.lanrolor.mobile.model.response.usage.UsageResponse
import com.lanrolor.mobile.model.response.version.MobileVersion
import com.orhanobut.hawk.Hawk

class Preferences {
    companion object {
        //Country
        fun saveDefaultCountry(country: Country?) {
            Hawk.put(Key.COUNTRY, country)
        }

        /**
         * Hawk.get returns the given default when the key holds nothing, so this yields null until
         * saveDefaultCountry has stored a value.
         */
        fun getDefaultCountry(): Country? = Hawk.get(Key.COUNTRY, null)
        fun removeDefaultCountry() { Hawk.delete(Key.COUNTRY) }
        //End Country

        //Main Image
        fun saveMainImage(mainImage: MainImage?) { Hawk.put(Key.MAIN_IMAGE, mainImage) }
        fun getMainImage(): MainImage? = Hawk.get(Key.MAIN_IMAGE, null)
        /**
         * JvmName renames the generated getter: without it, the property's JVM getter would also
         * be named getMainImage and clash with the function above, so the class would not compile.
         * Every other ...Property annotation here is needed for the same reason.
         */
        @get:JvmName("mainImageProperty") val mainImage get() = getMainImage()
        //End Main Image

        //On Boiarding
        fun saveOnBoardingResponse(onboarding: OnBoarding?) {
            Hawk.put(Key.ONBOARDING, onboarding)
        }

        fun getOnBoardingResponse(): OnBoarding? = Hawk.get(Key.ONBOARDING, null)
        @get:JvmName("onBoardingResponseProperty") val onBoardingResponse get() = getOnBoardingResponse()
        //End On Boiarding

        //Login
        fun saveLoginResponse(login: Login?) { Hawk.put(Key.LOGIN, login) }
        /**
         * LOGIN holds the login response object, and USER_LOGIN holds the boolean flag set by
         * saveLogin; they are separate keys, so clearing one leaves the other in place.
         */
        fun getLoginResponse(): Login? = Hawk.get(Key.LOGIN, null)
        @get:JvmName("loginResponseProperty") val loginResponse get() = getLoginResponse()
        fun removeLoginResponse() { Hawk.delete(Key.LOGIN) }
        //End Login

        //Profile Response
        fun saveProfileResponse(profile: Profile?) { Hawk.put(Key.PROFILE, profile) }
        fun getProfileResponse(): Profile? = Hawk.get(Key.PROFILE, null)
        @get:JvmName("profileResponseProperty") val profileResponse get() = getProfileResponse()
        fun removeProfileResponse() { Hawk.delete(Key.PROFILE) }
        //End Profile Response

        //Product
        fun saveProductToCart(productList: ArrayList<Product>) {
            Hawk.put(Key.PRODUCT, productList)
        }

        /**
         * The default is a new empty list, so this never returns null and callers can iterate the
         * result directly.
         */
        fun getProductCart(): ArrayList<Product> = Hawk.get(Key.PRODUCT, ArrayList())
        @get:JvmName("productCartProperty") val productCart get() = getProductCart()

        /**
         * Deletes the key and then writes an empty list, so afterwards the key exists and holds no
         * products. SELECTED_DORM is cleared in the same call.
         */
        fun removeProductCart() {
            Hawk.delete(Key.PRODUCT)
            saveProductToCart(ArrayList())
            //Also remove selected dorm from cart
            removeSelectedDorm()
        }
        //End Product

        //Notification Setting
        fun saveSettingNotifications(notificationSettings: NotificationSettings?) {
            Hawk.put(Key.SETTING_NOTIFICATION, notificationSettings)
        }

        fun getSettingNotifications(): NotificationSettings? =
            Hawk.get(Key.SETTING_NOTIFICATION, null)
        @get:JvmName("settingNotificationsProperty") val settingNotifications get() = getSettingNotifications()

        fun removeSettingNotifications() { Hawk.delete(Key.SETTING_NOTIFICATION) }
        //End Notification Setting

        //Mobile Version
        fun saveMobileVersion(mobileVersion: MobileVersion?) {
            Hawk.put(Key.MOBILE_VERSION, mobileVersion)
        }
        fun getMobileVersion(): MobileVersion? = Hawk.get(Key.MOBILE_VERSION, null)
        @get:JvmName("mobileVersionProperty") val mobileVersion get() = getMobileVersion()
        //End Mobile Version

        //Language
        fun saveLanguage(key: String) { Hawk.put(Key.LANGUAGE, key) }
        fun getLanguage(): String? = Hawk.get(Key.LANGUAGE, null)
        @get:JvmName("languageProperty") val language get() = getLanguage()
        fun removeLanguage() { Hawk.delete(Key.LANGUAGE) }
        //End Language

        //Registered Nof
        fun saveRegisteredNof() { Hawk.put(Key.REGISTERED_NOF, "true") }
        /**
         * saveRegisteredNof stores the string "true" rather than a Boolean, so this returns that
         * string or null, and callers must compare text.
         */
        fun isRegisteredNof(): String? = Hawk.get(Key.REGISTERED_NOF, null)
        fun removeRegisteredNof() { Hawk.delete(Key.REGISTERED_NOF) }
        //End Registered Nof

        //Netsclick Token
        fun saveNetsclick(tokenData: NetsclickResponse?) {
            Hawk.put(Key.NETSCLICK, tokenData)
        }

        fun getNetsclick(): NetsclickResponse? = Hawk.get(Key.NETSCLICK, null)
        @get:JvmName("netsclickProperty") val netsclick get() = getNetsclick()
        fun removeNetsclick() { Hawk.delete(Key.NETSCLICK) }
        //End Netsclick

        //Ads
        fun saveAds() { Hawk.put(Key.ADS, true) }
        /**
         * saveAds only ever writes true, so through these methods the value is true after saveAds
         * and null before it or after removeAds.
         */
        fun getAds(): Boolean? = Hawk.get(Key.ADS, null)
        @get:JvmName("adsProperty") val ads get() = getAds()
        fun removeAds() { Hawk.delete(Key.ADS) }
        //Ads

        //Login
        fun saveLogin() { Hawk.put(Key.USER_LOGIN, true) }
        fun getLogin(): Boolean? = Hawk.get(Key.USER_LOGIN, null)
        @get:JvmName("loginProperty") val login get() = getLogin()
        fun removeLogin() { Hawk.delete(Key.USER_LOGIN) }
        //Login

        //Language
        fun changeLanguage() { Hawk.put(Key.CHANGE_LANGUAGE, true) }
        /**
         * Unlike the other flag getters, this one passes false as the default, so an unset flag
         * reads as false rather than null.
         */
        fun getChangeLanguage(): Boolean? = Hawk.get(Key.CHANGE_LANGUAGE, false)
        @get:JvmName("changeLanguageProperty") val changeLanguage get() = getChangeLanguage()
        fun removeChangeLanguage() { Hawk.delete(Key.CHANGE_LANGUAGE) }
        //Language

        //Selected Dorm
        fun saveSelectedDorm(code: String) {
            Hawk.put(Key.SELECTED_DORM, code)
        }

        /**
         * Also called from removeProductCart, so emptying the cart always drops the stored dorm
         * code as well.
         */
        fun removeSelectedDorm() {
            Hawk.delete(Key.SELECTED_DORM)
        }

        /**
         * Passes a non-null String default to Hawk, so this never returns null, unlike getDormName
         * below, which yields null when nothing is stored.
         */
        fun getSelectedDorm(): String = Hawk.get(Key.SELECTED_DORM, "")
        @get:JvmName("selectedDormProperty") val selectedDorm get() = getSelectedDorm()
        //End Selected Dorm

        //NMRC Token
        fun saveNmrcToken(nmrcToken: String) { Hawk.put(Key.NMRC_TOKEN, nmrcToken) }
        fun getNmrcToken(): String? = Hawk.get(Key.NMRC_TOKEN, null)
        @get:JvmName("nmrcTokenProperty") val nmrcToken get() = getNmrcToken()
        fun removeNmrcToken() { Hawk.delete(Key.NMRC_TOKEN) }
        //End NMRC Token

        //Cust Id
        fun saveCustId(custId: String) { Hawk.put(Key.CUST_ID, custId) }
        fun getCustId(): String? = Hawk.get(Key.CUST_ID, null)
        @get:JvmName("custIdProperty") val custId get() = getCustId()
        fun removeCustId() { Hawk.delete(Key.CUST_ID) }
        //End Cust Id

        //Dorm Name
        fun saveDormName(dormName: String) { Hawk.put(Key.DORM_NAME, dormName) }
        fun getDormName(): String? = Hawk.get(Key.DORM_NAME, null)
        fun removeDormName() { Hawk.delete(Key.DORM_NAME) }
        //Dorm Name

        //NMRC Can Buy Wifi of Other Dorm
        fun saveNMRCCanBuyOtherDorm(can_buy_wifi_other_dorm: Boolean) {
            Hawk.put(Key.NMRC_CAN_BUY_OTHER_DORM, can_buy_wifi_other_dorm)
        }

        fun getNMRCCanBuyOtherDorm(): Boolean? = Hawk.get(Key.NMRC_CAN_BUY_OTHER_DORM, null)
        @get:JvmName("NMRCCanBuyOtherDormProperty") val NMRCCanBuyOtherDorm get() = getNMRCCanBuyOtherDorm()
        fun removeNMRCCanBuyOtherDorm() { Hawk.delete(Key.NMRC_CAN_BUY_OTHER_DORM) }
        //End NMRC Can Buy Wifi of Other Dorm

        //Usage
        fun saveUsage(usageResponse: UsageResponse) { Hawk.put(Key.USAGE, usageResponse) }
        /**
         * Only this getter traps exceptions. If reading or converting the stored UsageResponse
         * throws, null is returned, the same result as an empty key, so callers cannot tell the
         * two cases apart.
         */
        fun getUsage(): UsageResponse? {
            return try {
                Hawk.get(Key.USAGE, null)
            } catch (e: Exception) {
                null
            }
        }
        @get:JvmName("usageProperty") val usage get() = getUsage()
        fun removeUsage() { Hawk.delete(Key.USAGE) }
    }

    /**
     * Hawk files each value under these strings. Renaming one leaves previously saved data
     * unreachable under the old name, and two constants sharing a string would overwrite each
     * other's values.
     */
    object Key {
        const val COUNTRY = "Key.Country"
        const val ONBOARDING = "Key.Onboarding"
        const val MAIN_IMAGE = "Key.MainImage"
        const val PROFILE = "Key.Profile"
        const val LOGIN = "Key.Login"
        const val USER_LOGIN = "Key.UserLogin"
        const val PRODUCT = "Key.Product"
        const val SETTING_NOTIFICATION = "Key.SettingNotif"
        const val MOBILE_VERSION = "Key.MobileVersion"
        const val CHANGE_LANGUAGE = "Key.ChangeLanguage"
        const val LANGUAGE = "Key.Language"
        const val REGISTERED_NOF = "Key.RegisteredNof"
        const val NETSCLICK = "Key.Netsclick"
        const val ADS = "Key.Ads"
        const val SOCKET = "Key.Socket"
        const val SELECTED_DORM = "Key.SelectedDorm"
        const val NMRC_TOKEN = "Key.NmrcToken"
        const val CUST_ID = "Key.CustId"
        const val DORM_NAME = "Key.DormName"
        const val NMRC_CAN_BUY_OTHER_DORM = "Key.NMRCCanBuyOtherDorm"
        const val USAGE = "Key.Usage"
    }
}

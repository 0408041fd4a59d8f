package config

import com.tornevo.core.model.BasicConfigurationModel
import com.tornevo.core.model.ConfigurationModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.LoginManager

/**
 * The app's configuration from the server, kept in the app preferences so that it holds from one
 * start to the next. Nothing is loaded until the first answer arrives.
 */
object AppConfig {
    private const val KEY = "configuration"

    @JvmField
    val instance = this

    @JvmStatic
    fun getConfig(): ConfigurationModel? = AppUtils.getJson(KEY, ConfigurationModel::class.java)

    @JvmStatic
    fun setConfig(config: ConfigurationModel) {
        AppUtils.putJson(KEY, config)
    }

    private val basic: BasicConfigurationModel? get() = getConfig()?.basic

    @JvmStatic
    fun isConfigLoaded(): Boolean = basic != null

    @JvmStatic
    fun hasConfig(): Boolean = isConfigLoaded()

    /**
     * The configuration, under the name of its settings sections.
     */
    @JvmStatic
    fun getSettings(): ConfigurationModel? = getConfig()

    @JvmStatic
    fun isSettingsLoaded(): Boolean = getConfig()?.course != null

    @JvmStatic
    fun isAadhaarEnabled(): Boolean = "1" == basic?.ENABLE_AADHAAR

    @JvmStatic
    fun isAdvancePasswordValidation(): Boolean = "1" == basic?.ADVANCE_PASSWORD_VALIDATION

    @JvmStatic
    fun isCardTypeSlider(): Boolean = "1" == basic?.CARD_TYPE_SLIDER

    /**
     * Seconds between slides, 3 unless the configuration gives a number.
     */
    @JvmStatic
    fun getSliderDelay(): Int = basic?.SLIDER_DELAY?.toIntOrNull() ?: 3

    @JvmStatic
    fun isExampurStylePaidCourse(): Boolean = "1" == basic?.EXAMPUR_STYLE_PAID_COURSE

    @JvmStatic
    fun getPaidCoursesFilterOneKey(): String = basic?.PAID_COURSES_FILTER_ONE_KEY.orEmpty()

    @JvmStatic
    fun getPaidCoursesFilterTwoKey(): String = basic?.PAID_COURSES_FILTER_TWO_KEY.orEmpty()

    @JvmStatic
    fun getPaidCoursesFilterThreeKey(): String = basic?.PAID_COURSES_FILTER_THREE_KEY.orEmpty()

    @JvmStatic
    fun getPaidCoursesFilterFourKey(): String = basic?.PAID_COURSES_FILTER_FOUR_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterOneKey(): String = basic?.FOLDER_COURSES_FILTER_ONE_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterTwoKey(): String = basic?.FOLDER_COURSES_FILTER_TWO_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterThreeKey(): String = basic?.FOLDER_COURSES_FILTER_THREE_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFourKey(): String = basic?.FOLDER_COURSES_FILTER_FOUR_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFiveKey(): String = basic?.FOLDER_COURSES_FILTER_FIVE_KEY.orEmpty()

    @JvmStatic
    fun isTelegramTabEnabled(): Boolean = "1" == basic?.TELEGRAM_TAB

    @JvmStatic
    fun isValidityExtensionDisabled(): Boolean = "1" == basic?.DISABLE_VALIDITY_EXTENSION

    @JvmStatic
    fun isCustomTabLayoutEnabled(): Boolean = !basic?.CUSTOM_TAB_LAYOUT_TYPE.isNullOrEmpty()

    @JvmStatic
    fun getCustomTabLayoutType(): String = basic?.CUSTOM_TAB_LAYOUT_TYPE.orEmpty()

    @JvmStatic
    fun isPdfMode(): Boolean = "1" == basic?.PDF_MODE

    @JvmStatic
    fun isPaymentDisabled(): Boolean = "1" == basic?.DISABLE_PAYMENT

    @JvmStatic
    fun getCourseBaseUrl(): String = basic?.COURSE_BASE_URL.orEmpty()

    /**
     * The buy button's text, "Buy Now" unless the configuration names one.
     */
    @JvmStatic
    fun getBuyNowText(): String = basic?.BUY_NOW_TEXT.takeUnless { it.isNullOrEmpty() } ?: "Buy Now"

    @JvmStatic
    fun isStartEndLayout(): Boolean = "1" == basic?.COURSE_START_END_DATE

    @JvmStatic
    fun isShowPaymentForm(): Boolean = "1" == basic?.SHOW_PAYMENT_FORM

    @JvmStatic
    fun isShowCourseInstructor(): Boolean = "1" == basic?.SHOW_COURSE_INSTRUCTOR

    @JvmStatic
    fun isEnableCourseChatEnquiry(): Boolean = "1" == basic?.COURSE_CHAT_ENQUIRY

    /**
     * The Referer header that video requests carry.
     */
    @JvmStatic
    fun getReferer(): String = basic?.REFERER.orEmpty()

    @JvmStatic
    fun isBrokerEnabled(): Boolean = "1" == basic?.ENABLE_BROKER

    @JvmStatic
    fun isViewCourseIfNotPurchased(): Boolean = "1" == basic?.VIEW_COURSE_IF_NOT_PURCHASED

    @JvmStatic
    fun isDiscountEnabled(): Boolean = "1" == basic?.ENABLE_DISCOUNT

    @JvmStatic
    fun isLoggedIn(): Boolean = LoginManager.getInstance().userId.isNotEmpty()

    /**
     * Folder course lists in the new look, or as a grid of cards.
     */
    @JvmStatic
    fun isNewUiInFolderCourses(): Boolean = "1" == basic?.NEW_UI_IN_FOLDER_COURSES

    @JvmStatic
    fun isGridUiInFolderCourses(): Boolean = "1" == basic?.GRID_UI_IN_FOLDER_COURSES

    /**
     * Whether the folder courses' YouTube connect bar shows.
     */
    @JvmStatic
    fun isFolderTabVisible(): Boolean = "1" == basic?.FOLDER_TAB

    @JvmStatic
    fun isCourseFaqEnabled(): Boolean = "1" == basic?.COURSE_FAQ

    @JvmStatic
    fun isPrePurchaseDialogEnabled(): Boolean = "1" == basic?.PRE_PURCHASE_DIALOG

    @JvmStatic
    fun isCourseLikeEnabled(): Boolean = "1" == basic?.COURSE_LIKE

    @JvmStatic
    fun isValidityVisible(): Boolean = "1" == basic?.SHOW_VALIDITY

    /**
     * The web client id that Google sign-in asks tokens for; empty when unset.
     */
    @JvmStatic
    fun getChromeClientId(): String = basic?.CHROME_CLIENT_ID.orEmpty()

    /**
     * Whether the folder courses link a YouTube account through the browser rather than Google
     * sign-in in the app.
     */
    @JvmStatic
    fun isChromeGoogleLogin(): Boolean = "1" == basic?.CHROME_GOOGLE_LOGIN

    @JvmStatic
    fun isRecaptchaOnVideoEnabled(): Boolean = "1" == basic?.ENABLE_RECAPTCHA_ON_VIDEO

    @JvmStatic
    fun showOptionalView(): Boolean = "1" == basic?.SHOW_OPTIONAL_VIEW
}

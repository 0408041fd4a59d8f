package config

import com.tornevo.core.model.CurrentAffairsConfigurationModel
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

    /**
     * The new-UI home's sections and tiles, as the configuration sets them.
     */
    @JvmStatic
    fun isPoweredByAppx(): Boolean = "1" == basic?.POWERED_BY_APPX


    @JvmStatic
    fun isShowTestimonials(): Boolean = "1" == basic?.SHOW_TESTIMONIALS


    @JvmStatic
    fun isHideSlider(): Boolean = "1" == basic?.HIDE_SLIDER


    @JvmStatic
    fun isHelplineInHome(): Boolean = "1" == basic?.HELPLINE_IN_HOME


    @JvmStatic
    fun isFeaturedNormalCoursesInHome(): Boolean = "1" == basic?.FEATURED_NORMAL_COURSES_IN_HOME


    @JvmStatic
    fun isFeaturedFolderCoursesInHome(): Boolean = "1" == basic?.FEATURED_FOLDER_COURSES_IN_HOME


    @JvmStatic
    fun isShowSocialsInHome(): Boolean = "1" == basic?.SHOW_SOCIALS_IN_HOME


    @JvmStatic
    fun isAppCategoryInHome(): Boolean = "1" == basic?.APP_CATEGORY_IN_HOME


    @JvmStatic
    fun isFolderFilterOneInHome(): Boolean = "1" == basic?.FOLDER_FILTER_ONE_IN_HOME


    @JvmStatic
    fun isFolderFilterTwoInHome(): Boolean = "1" == basic?.FOLDER_FILTER_TWO_IN_HOME


    @JvmStatic
    fun isFolderFilterThreeInHome(): Boolean = "1" == basic?.FOLDER_FILTER_THREE_IN_HOME


    @JvmStatic
    fun isShowUnPurchasedCourses(): Boolean = "1" == basic?.SHOW_UNPURCHASED_COURSES


    @JvmStatic
    fun isShowEmbedInHome(): Boolean = "1" == basic?.SHOW_EMBED_IN_HOME


    @JvmStatic
    fun isHorizontalFolderFilterOneUi(): Boolean = "1" == basic?.HORIZONTAL_FOLDER_FILTER_ONE_UI


    @JvmStatic
    fun isHorizontalFeaturedFolderCourseOldUi(): Boolean = "1" == basic?.HORIZONTAL_FEATURED_FOLDER_COURSE_OLD_UI


    @JvmStatic
    fun isCategorizedFolderUi(): Boolean = "1" == basic?.CATEGORIZED_FOLDER_UI


    @JvmStatic
    fun isMainTileInHome(): Boolean = "1" == basic?.MAIN_TILE_IN_HOME


    @JvmStatic
    fun isSecondaryMainTileInHome(): Boolean = "1" == basic?.SECONDARY_MAIN_TILE_IN_HOME


    @JvmStatic
    fun isTestimonialDisplay(): Boolean = "1" == basic?.TESTIMONIAL_DISPLAY


    @JvmStatic
    fun isShowNewTestimonialUi(): Boolean = "1" == basic?.SHOW_NEW_TESTIMONIAL_UI


    @JvmStatic
    fun isTestPassTileAfterPurchase(): Boolean = "1" == basic?.TEST_PASS_TILE_AFTER_PURCHASE


    @JvmStatic
    fun isTestPassSubscriptionEnabled(): Boolean = "1" == basic?.TEST_PASS_SUBSCRIPTION


    @JvmStatic
    fun isNavigationLiveClassEnabled(): Boolean = "1" == basic?.NAVIGATION_LIVE_CLASS


    @JvmStatic
    fun isMainTileBlog(): Boolean = "1" == basic?.MAIN_TILE_BLOG


    @JvmStatic
    fun isMainTileShorts(): Boolean = "1" == basic?.MAIN_TILE_SHORTS


    @JvmStatic
    fun isWebViewLinkEnabled(): Boolean = "1" == basic?.WEB_VIEW_LINK


    @JvmStatic
    fun isFolderCourseFlagEnabled(): Boolean = "1" == basic?.FOLDER_COURSE_BUY_IN_HOME

    @JvmStatic
    fun getInfoInHome(): String = basic?.INFO_IN_HOME.orEmpty()

    @JvmStatic
    fun getMainTileFilterKey(): String = basic?.MAIN_TILE_FILTER_KEY.orEmpty()

    @JvmStatic
    fun getSecondaryMainTileFilterKey(): String = basic?.SECONDARY_MAIN_TILE_FILTER_KEY.orEmpty()

    @JvmStatic
    fun getSliderRunningText(): String = basic?.SLIDER_RUNNING_TEXT.orEmpty()

    @JvmStatic
    fun getMainTileActivity(): String = basic?.MAIN_TILE_ACTIVITY.orEmpty()

    @JvmStatic
    fun getSecondaryMainTileActivity(): String = basic?.SECONDARY_MAIN_TILE_ACTIVITY.orEmpty()

    @JvmStatic
    fun getMainTileImage(): String = basic?.MAIN_TILE_IMAGE.orEmpty()

    @JvmStatic
    fun getSecondaryMainTileImage(): String = basic?.SECONDARY_MAIN_TILE_IMAGE.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterSixKey(): String = basic?.FOLDER_COURSES_FILTER_SIX_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterSevenKey(): String = basic?.FOLDER_COURSES_FILTER_SEVEN_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterEightKey(): String = basic?.FOLDER_COURSES_FILTER_EIGHT_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderOneKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_ONE_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderTwoKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_TWO_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderThreeKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_THREE_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderFourKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_FOUR_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderFiveKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_FIVE_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderSixKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_SIX_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderSevenKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_SEVEN_KEY.orEmpty()

    @JvmStatic
    fun getFolderCoursesFilterFolderEightKey(): String = basic?.FOLDER_COURSES_FILTER_FOLDER_EIGHT_KEY.orEmpty()

    /**
     * The main home's sections and tiles, as the configuration sets them.
     */
    @JvmStatic
    fun isTestSeriesOnHomeEnabled(): Boolean = "1" == basic?.SHOW_TEST_SERIES_IN_HOME


    @JvmStatic
    fun isFolderFilterFourInHome(): Boolean = "1" == basic?.FOLDER_FILTER_FOUR_IN_HOME


    @JvmStatic
    fun isOpenCounsellingFromMainTile(): Boolean = "1" == basic?.OPEN_COUNSELLING_FROM_MAIN_TILE


    @JvmStatic
    fun isInfo1AsWelcomeTitle(): Boolean = "1" == basic?.INFO1_AS_WELCOME_TITLE


    @JvmStatic
    fun isExternalBrowserEnabled(): Boolean = "1" == basic?.EXTERNAL_BROWSER


    @JvmStatic
    fun isFolderAdapterOption(): Boolean = "1" == basic?.FOLDER_ADAPTER_OPTION

    /**
     * Whether the configuration's basic settings have come.
     */
    @JvmStatic
    val hasBasicConfig: Boolean get() = basic != null

    /**
     * The configuration; read only once hasBasicConfig holds.
     */
    @JvmStatic
    @get:JvmName("configuration")
    val config: ConfigurationModel get() = getConfig()!!

    /**
     * The OTT home's two banners: whether each shows, and its picture.
     */
    @JvmStatic
    fun isFirstBannerEnabled(): Boolean = "1" == basic?.FIRST_BANNER

    @JvmStatic
    fun getFirstBannerImage(): String = basic?.FIRST_BANNER_IMAGE.orEmpty()

    @JvmStatic
    fun isSecondBannerEnabled(): Boolean = "1" == basic?.SECOND_BANNER

    @JvmStatic
    fun getSecondBannerImage(): String = basic?.SECOND_BANNER_IMAGE.orEmpty()

    /**
     * Whether live classes are on; the YouTube classes then show their live tab as the course
     * settings say.
     */
    @JvmStatic
    fun isLiveEnabled(): Boolean = "1" == basic?.ENABLE_LIVE

    /**
     * How recorded classes play (the configuration's setting, as given).
     */
    @JvmStatic
    fun getRecordedVideoSetting(): String = basic?.RECORDED_VIDEO_SETTING.orEmpty()

    /**
     * Whether the course home's featured list shows ten courses at a time.
     */
    @JvmStatic
    fun isPaginationInCourseList(): Boolean = "1" == basic?.PAGINATION_IN_COURSE_LIST

    /**
     * Whether blogs may open in the browser (the setting's value must then be "1").
     */
    @JvmStatic
    fun isBlogsLinkExternal(): Boolean = !basic?.OPEN_BLOGS_LINK_EXTERNAL.isNullOrEmpty()

    @JvmStatic
    fun getCustomTabLayoutEnabled(): Boolean = isCustomTabLayoutEnabled()

    private fun tabPosition(value: String?): Int = value?.toIntOrNull() ?: -1

    /**
     * The job alert tabs' places; -1 keeps the order they are added in.
     */
    @JvmStatic
    fun getJobAlertVacancyPosition(): Int = tabPosition(getConfig()?.jobAlerts?.JOB_ALERT_VACANCY_POSITION)

    @JvmStatic
    fun getJobAlertResultPosition(): Int = tabPosition(getConfig()?.jobAlerts?.JOB_ALERT_RESULT_POSITION)

    @JvmStatic
    fun getJobAlertAdmitCardPosition(): Int = tabPosition(getConfig()?.jobAlerts?.JOB_ALERT_ADMIT_CARD_POSITION)

    @JvmStatic
    fun getJobAlertSyllabusPosition(): Int = tabPosition(getConfig()?.jobAlerts?.JOB_ALERT_SYLLABUS_POSITION)

    /**
     * The configuration once loaded.
     */
    @JvmStatic
    fun getConfigModel(): ConfigurationModel = getConfig()!!

    private fun currentAffairs(): CurrentAffairsConfigurationModel? = getConfig()?.currentAffairs

    private fun titleOr(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value

    /**
     * The current affairs tabs' places; -1 keeps the order they are added in.
     */
    @JvmStatic
    fun getVideosPosition(): Int = tabPosition(currentAffairs()?.VIDEOS_POSITION)

    @JvmStatic
    fun getDailyPosition(): Int = tabPosition(currentAffairs()?.DAILY_POSITION)

    @JvmStatic
    fun getMonthlyPosition(): Int = tabPosition(currentAffairs()?.MONTHLY_POSITION)

    @JvmStatic
    fun getQuizPosition(): Int = tabPosition(currentAffairs()?.QUIZ_POSITION)

    @JvmStatic
    fun getPdfPosition(): Int = tabPosition(currentAffairs()?.PDF_POSITION)

    @JvmStatic
    fun getBytesPosition(): Int = tabPosition(currentAffairs()?.BYTES_POSITION)

    /**
     * The current affairs tabs' titles, the configured ones or these.
     */
    @JvmStatic
    fun getVideosTitle(): String = titleOr(currentAffairs()?.VIDEOS_TITLE, "Videos")

    @JvmStatic
    fun getDailyTitle(): String = titleOr(currentAffairs()?.DAILY_TITLE, "Daily")

    @JvmStatic
    fun getMonthlyTitle(): String = titleOr(currentAffairs()?.MONTHLY_TITLE, "Monthly")

    @JvmStatic
    fun getQuizTitle(): String = titleOr(currentAffairs()?.QUIZ_TITLE, "Quiz")

    @JvmStatic
    fun getPdfTitle(): String = titleOr(currentAffairs()?.PDF_TITLE, "PDF")

    @JvmStatic
    fun getBytesTitle(): String = titleOr(currentAffairs()?.BYTES_TITLE, "Bytes")

    /**
     * Whether the class notes come from the PDF section.
     */
    @JvmStatic
    fun isPdfNotesEnabled(): Boolean = "1" == basic?.PDF_NOTES

    /**
     * Whether lists that can show a grid do so.
     */
    @JvmStatic
    fun isGridLayoutEnabled(): Boolean = "1" == basic?.GRID_LAYOUT

    private val studyMaterial get() = getConfig()?.studyMaterial

    /**
     * Whether the configuration is in (the store reads its settings then).
     */
    @JvmStatic
    fun isConfigAvailable(): Boolean = getConfig() != null

    /**
     * Whether the configuration has study material settings.
     */
    @JvmStatic
    fun hasStudyMaterial(): Boolean = studyMaterial != null

    /**
     * The study material tabs: whether each is on, and its title (a default when none is given).
     */
    @JvmStatic
    fun isWebStoreInStudyMaterial(): Boolean = "1" == studyMaterial?.WEB_STORE_IN_STUDY_MATERIAL

    @JvmStatic
    fun getWebStoreInStudyMaterialName(): String = titleOr(studyMaterial?.WEB_STORE_IN_STUDY_MATERIAL_NAME, "Web Store")

    @JvmStatic
    fun isStoreInStudyMaterial(): Boolean = "1" == studyMaterial?.STORE_IN_STUDY_MATERIAL

    @JvmStatic
    fun getStoreInStudyMaterialName(): String = titleOr(studyMaterial?.STORE_IN_STUDY_MATERIAL_NAME, "Store")

    @JvmStatic
    fun isNotesInStudyMaterial(): Boolean = "1" == studyMaterial?.NOTES_IN_STUDY_MATERIAL

    @JvmStatic
    fun getNotesInStudyMaterialName(): String = titleOr(studyMaterial?.NOTES_IN_STUDY_MATERIAL_NAME, "Notes")

    @JvmStatic
    fun isEbooksInStudyMaterial(): Boolean = "1" == studyMaterial?.EBOOKS_IN_STUDY_MATERIAL

    @JvmStatic
    fun getEbooksInStudyMaterialName(): String = titleOr(studyMaterial?.EBOOKS_IN_STUDY_MATERIAL_NAME, "E-Books")

    @JvmStatic
    fun isStudyMaterialSyllabus(): Boolean = "1" == studyMaterial?.STUDY_MATERIAL_SYLLABUS

    @JvmStatic
    fun getStudyMaterialSyllabusName(): String = titleOr(studyMaterial?.STUDY_MATERIAL_SYLLABUS_NAME, "Syllabus")

    /**
     * The same tabs under the newer study material screen's names.
     */
    @JvmStatic
    fun isWebStoreEnabled(): Boolean = isWebStoreInStudyMaterial()

    @JvmStatic
    fun isStoreEnabled(): Boolean = isStoreInStudyMaterial()

    @JvmStatic
    fun isNotesEnabled(): Boolean = isNotesInStudyMaterial()

    @JvmStatic
    fun isEBooksEnabled(): Boolean = isEbooksInStudyMaterial()

    @JvmStatic
    fun isSyllabusEnabled(): Boolean = isStudyMaterialSyllabus()

    @JvmStatic
    fun getWebStoreTitle(): String = getWebStoreInStudyMaterialName()

    @JvmStatic
    fun getStoreTitle(): String = getStoreInStudyMaterialName()

    @JvmStatic
    fun getNotesTitle(): String = getNotesInStudyMaterialName()

    @JvmStatic
    fun getEBooksTitle(): String = getEbooksInStudyMaterialName()

    @JvmStatic
    fun getSyllabusTitle(): String = getStudyMaterialSyllabusName()

    /** Whether orders ask for a care-of name; the configuration names no such flag, so never. */
    @JvmStatic
    fun isCareOfEnabled(): Boolean = false

    /** Whether orders may be paid on delivery; the configuration names no such flag, so never. */
    @JvmStatic
    fun isCodEnabled(): Boolean = false

    /** Whether buying is switched off (DISABLE_PAYMENT "1"); then payment stops with a message. */
    @JvmStatic
    fun isDisabled(): Boolean = "1" == basic?.DISABLE_PAYMENT

    /** Whether subjective tests show in their new form (SUBJECTIVE_NEW_UI "1"). */
    @JvmStatic
    fun isSubjectiveNewUiEnabled(): Boolean = "1" == basic?.SUBJECTIVE_NEW_UI

    /** Whether test lists offer a search box (ENABLE_SEARCH "1"). */
    @JvmStatic
    fun isSearchEnabled(): Boolean = "1" == basic?.ENABLE_SEARCH

    /** Whether buying is switched off: the same switch as payment. */
    @JvmStatic
    fun isPurchaseDisabled(): Boolean = isPaymentDisabled()

    /** Whether a subjective test's result offers its top scorers (the test section's SHOW_SUBJECTIVE_TOP_SCORERS "1"). */
    @JvmStatic
    fun isSubjectiveTopScorersEnabled(): Boolean = "1" == getConfig()?.test?.SHOW_SUBJECTIVE_TOP_SCORERS

    @JvmStatic
    fun isConfigurationLoaded(): Boolean = isConfigLoaded()

    @JvmStatic
    fun getConfiguration(): ConfigurationModel = getConfigModel()

    /** Whether a test series' buy is hidden ("This option isn't available"): the same switch as buying. */
    @JvmStatic
    fun isOptionHidden(): Boolean = isPurchaseDisabled()

    /** Whether the PDF tests show their search icon: as test lists offer their search. */
    @JvmStatic
    fun isSearchVisible(): Boolean = isSearchEnabled()

    /** Whether a test's result shows the app's icon and name (SHOW_APP_DETAILS_IN_RESULT "1"). */
    @JvmStatic
    fun showAppDetailsInResult(): Boolean = "1" == basic?.SHOW_APP_DETAILS_IN_RESULT

    /** Whether a test's result can be shared (SHOW_TEST_RESULT_SHARE "1"). */
    @JvmStatic
    fun showTestResultShare(): Boolean = "1" == basic?.SHOW_TEST_RESULT_SHARE

    /** Whether a test's result lists its top scorers (TOP_SCORERS_ENABLED "1"). */
    @JvmStatic
    fun topScorersEnabled(): Boolean = "1" == basic?.TOP_SCORERS_ENABLED

    /** Whether a test's result offers the user's other attempts (ENABLE_MULTI_ATTEMPTS_RESULT_IN_TEST "1"). */
    @JvmStatic
    fun enableMultiAttemptsResultInTest(): Boolean = "1" == basic?.ENABLE_MULTI_ATTEMPTS_RESULT_IN_TEST

    /** Whether a test's result opens on all questions together (TEST_RESULT_COMBINED "1"). */
    @JvmStatic
    fun getTestResultCombined(): Boolean = "1" == basic?.TEST_RESULT_COMBINED

    /** Whether an RSSMSB test's result says if the attempt qualifies (CHECK_DISQUALIFICATION_IN_UI "1"). */
    @JvmStatic
    fun checkDisqualificationInUi(): Boolean = "1" == basic?.CHECK_DISQUALIFICATION_IN_UI

    /** Whether the app is drawn dark (DARK_MODE "1"). */
    @JvmStatic
    fun isDarkMode(): Boolean = "1" == basic?.DARK_MODE

    private val test get() = getConfig()?.test

    /** Whether the configuration has test settings (and so its test flags can be read). */
    @JvmStatic
    fun isEnabled(): Boolean = test != null

    @JvmStatic
    fun hasTestConfig(): Boolean = test != null

    /** Whether the solution's web views lay out wide pages (WEBVIEW_WIDE_VIEWPORT "1"). */
    @JvmStatic
    fun isWideViewportEnabled(): Boolean = "1" == test?.WEBVIEW_WIDE_VIEWPORT

    /** Whether test questions may carry the custom math font (CUSTOM_FONT_IN_TEST_SERIES "1"). */
    @JvmStatic
    fun isCustomFontInTestSeries(): Boolean = "1" == test?.CUSTOM_FONT_IN_TEST_SERIES

    /** Whether the solution's web views zoom (ZOOM_SUPPORT_IN_WEBVIEW "1"). */
    @JvmStatic
    fun isZoomSupportInWebView(): Boolean = "1" == test?.ZOOM_SUPPORT_IN_WEBVIEW

    /** Whether the solution shows the share of users who answered right (DISPLAY_CORRECT_PERCENTAGE_IN_SOLUTION "1"). */
    @JvmStatic
    fun isDisplayCorrectPercentage(): Boolean = "1" == test?.DISPLAY_CORRECT_PERCENTAGE_IN_SOLUTION

    /** Whether test questions can be saved (ENABLE_TEST_IN_BOOKMARK "1"). */
    @JvmStatic
    fun isTestInBookmarkEnabled(): Boolean = "1" == test?.ENABLE_TEST_IN_BOOKMARK

    /** Whether the solution lists the question numbers to jump to (DISPLAY_QUES_SELECTION_IN_SOLUTION "1"). */
    @JvmStatic
    fun isDisplayQuesSelectionInSolution(): Boolean = "1" == test?.DISPLAY_QUES_SELECTION_IN_SOLUTION
}

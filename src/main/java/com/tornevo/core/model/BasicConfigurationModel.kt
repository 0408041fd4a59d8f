package com.tornevo.core.model

/**
 * The configuration's "basic" settings, named as the server sends them; switches are "1" for on.
 */
class BasicConfigurationModel(
    val HIDE_UPDATE_PROFILE: String?,
    val ENABLE_AADHAAR: String?,
    val ADVANCE_PASSWORD_VALIDATION: String?,
    val CARD_TYPE_SLIDER: String?,
    val SLIDER_DELAY: String?,
    val EXAMPUR_STYLE_PAID_COURSE: String?,
    val PAID_COURSES_FILTER_ONE_KEY: String?,
    val PAID_COURSES_FILTER_TWO_KEY: String?,
    val PAID_COURSES_FILTER_THREE_KEY: String?,
    val PAID_COURSES_FILTER_FOUR_KEY: String?,
    val FOLDER_COURSES_FILTER_ONE_KEY: String?,
    val FOLDER_COURSES_FILTER_TWO_KEY: String?,
    val FOLDER_COURSES_FILTER_THREE_KEY: String?,
    val FOLDER_COURSES_FILTER_FOUR_KEY: String?,
    val FOLDER_COURSES_FILTER_FIVE_KEY: String?,
    val TELEGRAM_TAB: String?,
    val SEPARATE_PURCHASES_IN_MY_PURCHASES: String?,
    val MY_COURSE_IN_MY_ZONE: String?,
    val TIMETABLE_IN_MY_ZONE: String?,
    val RECENT_CLASSES_IN_MY_ZONE: String?,
    val DISABLE_VALIDITY_EXTENSION: String?,
    val CUSTOM_TAB_LAYOUT_TYPE: String?,
    val PDF_MODE: String?,
    val DISABLE_PAYMENT: String?,
    val COURSE_BASE_URL: String?,
    val BUY_NOW_TEXT: String?,
    val COURSE_START_END_DATE: String?,
    val SHOW_PAYMENT_FORM: String?,
    val SHOW_COURSE_INSTRUCTOR: String?,
    val COURSE_CHAT_ENQUIRY: String?,
    val REFERER: String?,
    val ENABLE_BROKER: String?,
    val VIEW_COURSE_IF_NOT_PURCHASED: String?,
    val ENABLE_DISCOUNT: String?,
    val NEW_UI_IN_FOLDER_COURSES: String?,
    val GRID_UI_IN_FOLDER_COURSES: String?,
    val FOLDER_TAB: String?,
    val COURSE_FAQ: String?,
    val PRE_PURCHASE_DIALOG: String?,
    val COURSE_LIKE: String?,
    val SHOW_VALIDITY: String?,
    val CHROME_CLIENT_ID: String?,
    val CHROME_GOOGLE_LOGIN: String?,
    val ENABLE_RECAPTCHA_ON_VIDEO: String?,
    val SHOW_OPTIONAL_VIEW: String?,
)

/**
 * The configuration's course settings.
 */
class CourseConfigurationModel(
    val DYNAMIC_COURSES: String?,
    val ENABLE_FACULTY_IN_COURSE_DETAIL: String?,
    val DISABLE_THUMBNAIL_IN_DETAILS: String?,
    val COURSE_DEMO_PDF_ENABLED: String?,
)

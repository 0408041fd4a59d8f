package com.tornevo.core.model

/**
 * The configuration's "test" settings, named as the server sends them; switches are "1" for on.
 */
class TestConfigurationModel(
    val HIDE_TEST_SUBJECTIVE_RESULT_DATE: String? = null,
    val SHOW_SUBJECTIVE_TOP_SCORERS: String? = null,
    val ENABLE_QUES_SEARCH_IN_TEST_RESULT: String? = null,
    val SHOW_REPORT_IN_FULL_SOLUTION: String? = null,
    val WEBVIEW_WIDE_VIEWPORT: String? = null,
    val CUSTOM_FONT_IN_TEST_SERIES: String? = null,
    val ZOOM_SUPPORT_IN_WEBVIEW: String? = null,
    val DISPLAY_CORRECT_PERCENTAGE_IN_SOLUTION: String? = null,
    val ENABLE_TEST_IN_BOOKMARK: String? = null,
    val DISPLAY_QUES_SELECTION_IN_SOLUTION: String? = null,
)

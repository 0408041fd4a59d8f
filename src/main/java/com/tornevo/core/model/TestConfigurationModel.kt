package com.tornevo.core.model

/**
 * The test settings of the configuration ("1" is on).
 */
class TestConfigurationModel(
    val ENABLE_QUES_SEARCH_IN_TEST_RESULT: String?,
    val SHOW_REPORT_IN_FULL_SOLUTION: String?,
    val WEBVIEW_WIDE_VIEWPORT: String?,
    val CUSTOM_FONT_IN_TEST_SERIES: String?,
    val ZOOM_SUPPORT_IN_WEBVIEW: String?,
    val DISPLAY_CORRECT_PERCENTAGE_IN_SOLUTION: String?,
    val ENABLE_TEST_IN_BOOKMARK: String?,
    val DISPLAY_QUES_SELECTION_IN_SOLUTION: String?,
)

package com.tornevo.core.model

/**
 * The configuration's "test" settings, named as the server sends them; switches are "1" for on.
 */
class TestConfigurationModel(
    val HIDE_TEST_SUBJECTIVE_RESULT_DATE: String?,
    val SHOW_SUBJECTIVE_TOP_SCORERS: String?,
)

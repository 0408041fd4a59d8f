package com.tornevo.core.model;

/**
 * The configuration's "social" settings, named as the server sends them; switches are "1" for on.
 */
public class SocialConfigurationModel {
    private String WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;
    private String TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
    private String CALL_US_IN_HELP_FRAGMENT;

    public String getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT() {
        return WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;
    }

    public String getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT() {
        return TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
    }

    public String getCALL_US_IN_HELP_FRAGMENT() {
        return CALL_US_IN_HELP_FRAGMENT;
    }
}

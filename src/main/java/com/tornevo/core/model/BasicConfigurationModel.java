package com.tornevo.core.model;

/**
 * The configuration's "basic" switches, each "1" for on, named as the server sends them.
 */
public class BasicConfigurationModel {
    private String HIDE_UPDATE_PROFILE;
    private String ENABLE_AADHAAR;
    private String ADVANCE_PASSWORD_VALIDATION;

    public String getHIDE_UPDATE_PROFILE() {
        return HIDE_UPDATE_PROFILE;
    }

    public String getENABLE_AADHAAR() {
        return ENABLE_AADHAAR;
    }

    public String getADVANCE_PASSWORD_VALIDATION() {
        return ADVANCE_PASSWORD_VALIDATION;
    }
}

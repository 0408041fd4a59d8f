package com.tornevo.core.model;

/**
 * The test screens the app draws itself; any other ui_type opens the web test page.
 */
public enum TestUiTypes {
    DEFAULT("default"),
    NEW("new"),
    RSSMSB("rssmsb");

    public final String value;

    TestUiTypes(String value) {
        this.value = value;
    }
}

package com.tornevo.core.fragment;

/**
 * The settings that the home screen hands on.
 */
public interface SettingsInterface {
}

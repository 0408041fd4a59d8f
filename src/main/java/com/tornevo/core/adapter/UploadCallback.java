package com.tornevo.core.adapter;

/**
 * Told which name of a list of choices was tapped.
 */
public interface UploadCallback {
    void onItemSelected(String name);
}

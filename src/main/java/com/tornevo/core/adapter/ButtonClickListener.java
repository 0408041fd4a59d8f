package com.tornevo.core.adapter;

import android.view.View;

import com.tornevo.core.fragment.HomeFragment;

/**
 * A button tap, for the screen named by kind. Kind 21 is HomeFragment's language holder, which
 * switches the app between English and Hindi.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        HomeFragment.onLanguageToggleClick((HomeFragment) target, v);
    }
}

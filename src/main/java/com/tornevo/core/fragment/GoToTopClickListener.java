package com.tornevo.core.fragment;

import android.view.View;

/**
 * A click that takes the user to the top of the screen, for the screen named by kind. Kind 2 is
 * GeneralFragment's update-profile button: the name field at its top becomes editable and takes
 * the focus, and the button that saves it shows.
 */
public final class GoToTopClickListener implements View.OnClickListener {
    public final CustomFragment fragment;
    public final int kind;

    public GoToTopClickListener(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        binding.FragmentGeneralBinding binding = ((GeneralFragment) fragment).binding;
        binding.nameInput.setEnabled(true);
        binding.nameInput.setCursorVisible(true);
        binding.nameInput.requestFocus();
        binding.reloadButton.setVisibility(View.VISIBLE);
    }
}

package com.tornevo.core.fragment;

import android.view.View;

/**
 * A click that takes the user to the top of the screen, for the screen named by kind. Kind 2 is
 * GeneralFragment's update-profile button: the name field at its top becomes editable and takes
 * the focus, and the button that saves it shows. Kind 0 is the current-affairs bytes' button: the
 * pager goes back to the first byte and the button hides.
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
        if (kind == 0) {
            ((androidx.viewpager.widget.ViewPager) fragment.requireView().findViewById(com.tornevo.core.R.id.byteViewPager)).setCurrentItem(0);
            CurrentAffairsByteFragment.getGoToTop((CurrentAffairsByteFragment) fragment).setVisibility(View.GONE);
            return;
        }
        binding.FragmentGeneralBinding binding = ((GeneralFragment) fragment).binding;
        binding.nameInput.setEnabled(true);
        binding.nameInput.setCursorVisible(true);
        binding.nameInput.requestFocus();
        binding.reloadButton.setVisibility(View.VISIBLE);
    }
}

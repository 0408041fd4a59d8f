package com.tornevo.core.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A spinner choice, for the screen named by kind. Kind 0 is GeneralFragment's currency spinner,
 * whose first entry is the "Select Currency" prompt: any other entry becomes the user's currency.
 * Kind 3 is BookOrderDetailFragment's state spinner: the entry, its "State" prompt too, becomes the
 * order's state. Kind 4 is ProductCheckoutFragment's state spinner, the same way.
 */
public final class StateSelectListener implements AdapterView.OnItemSelectedListener {
    public final CustomFragment fragment;
    public final int kind;

    public StateSelectListener(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 3) {
            ((BookOrderDetailFragment) fragment).state = String.valueOf(parent.getItemAtPosition(position));
        } else if (kind == 4) {
            ProductCheckoutFragment.accessSetState((ProductCheckoutFragment) fragment, String.valueOf(parent.getItemAtPosition(position)));
        } else if (position > 0) {
            fragment.dashboardViewModel.setCurrency(String.valueOf(parent.getItemAtPosition(position)));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

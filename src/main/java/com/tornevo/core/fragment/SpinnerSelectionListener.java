package com.tornevo.core.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A choice on a product's page, for the spinner named by kind: 0 the quantity (kept, and the total
 * recomputed), 1 the size, 2 the color.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final ProductInfoFragment fragment;
    private final int kind;

    public SpinnerSelectionListener(ProductInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String chosen = String.valueOf(parent.getItemAtPosition(position));
        if (kind == 0) {
            ProductInfoFragment.setTotalQuantity(fragment, chosen);
            ProductInfoFragment.refreshTotal(fragment, chosen);
        } else if (kind == 1) {
            ProductInfoFragment.setSelectedSize(fragment, chosen);
        } else {
            ProductInfoFragment.setSelectedColor(fragment, chosen);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

package com.tornevo.core.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.model.PostOffice;

import java.util.List;

/**
 * A post office chosen in a pin code's spinner, for the screen named by kind. Kind 0 is
 * BookOderDetailFragmentPinCode, kind 3 ProductPincodeCheckoutFragment: the office at the position
 * (after the "Post Office" prompt at 0)
 * becomes the order's post, and its district and state fill the city and state; the prompt clears
 * the post.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final int kind;
    private final CustomFragment fragment;
    private final List<PostOffice> offices;

    public ItemSelectedListener(int kind, CustomFragment fragment, List<PostOffice> offices) {
        this.kind = kind;
        this.fragment = fragment;
        this.offices = offices;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            BookOderDetailFragmentPinCode pinCode = (BookOderDetailFragmentPinCode) fragment;
            if (position == 0) {
                BookOderDetailFragmentPinCode.setPost(pinCode, "");
                return;
            }
            PostOffice office = offices.get(position - 1);
            BookOderDetailFragmentPinCode.setPost(pinCode, office.name);
            BookOderDetailFragmentPinCode.getBinding(pinCode).cityInput.setText(office.district);
            BookOderDetailFragmentPinCode.getBinding(pinCode).stateInput.setText(office.state);
        }
        if (kind == 3) {
            ProductPincodeCheckoutFragment checkout = (ProductPincodeCheckoutFragment) fragment;
            if (position == 0) {
                ProductPincodeCheckoutFragment.setPost(checkout, "");
                return;
            }
            PostOffice office = offices.get(position - 1);
            ProductPincodeCheckoutFragment.setPost(checkout, office.name);
            ProductPincodeCheckoutFragment.getBinding(checkout).cityInput.setText(office.district);
            ProductPincodeCheckoutFragment.getBinding(checkout).stateInput.setText(office.state);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

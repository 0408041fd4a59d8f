/*
 * Checks a book order's phone field after each edit. It puts an invalid-number error on the field,
 * or clears the error.
 */
package com.tornevo.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;

/**
 * Marks a book order's phone field, 0 the first and 1 the second, while it holds no valid mobile
 * number.
 */
public final class PhoneTextWatcher implements TextWatcher {
    private final BookOrderDetailFragment fragment;
    private final int kind;

    public PhoneTextWatcher(BookOrderDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Kind 0 picks the first phone field, and any other kind picks the second.
        EditText field = kind == 0 ? fragment.binding.phoneEditText : fragment.binding.phone2EditText;
        String number = s.toString().trim();
        // The text is trimmed first, so a field of only spaces counts as empty and shows no error.
        // Only non-blank text that isn't a phone number is marked.
        field.setError(number.isEmpty() || AppUtils.isPhoneNumber(number) ? null : fragment.getString(R.string.invalid_mobile_number));
    }
}

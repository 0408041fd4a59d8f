/*
 * Checks one phone field after every edit and sets or clears its error. Kind picks the field each
 * time the text changes.
 */
package com.tornevo.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;

/**
 * Marks a pin-code book order's phone field, 0 the first and 1 the second, while it holds no
 * valid mobile number.
 */
public final class TextWatcherAdapter implements TextWatcher {
    private final BookOderDetailFragmentPinCode fragment;
    private final int kind;

    public TextWatcherAdapter(BookOderDetailFragmentPinCode fragment, int kind) {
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
        // Kind 0 is the first phone field; any other kind is the second.
        EditText field = kind == 0 ? BookOderDetailFragmentPinCode.getBinding(fragment).phoneInput : BookOderDetailFragmentPinCode.getBinding(fragment).phone2Input;
        String number = s.toString().trim();
        // The text is trimmed first, so blank input such as "  " clears the error just as empty
        // input does. Only non-empty text that AppUtils.isPhoneNumber rejects gets the
        // invalid-number message.
        field.setError(number.isEmpty() || AppUtils.isPhoneNumber(number) ? null : fragment.getString(R.string.invalid_mobile_number));
    }
}

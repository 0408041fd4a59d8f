package com.tornevo.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The text watcher of the app's search fields; which screen it serves is told by its case: 1, a
 * folder course's contents, shows the reset button while there is text; 3, the downloaded PDFs,
 * filters them by the text.
 */
public class SearchTextWatcher implements TextWatcher {
    private final Object owner;
    private final int which;

    public SearchTextWatcher(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (which == 1) {
            ((FolderCourseContentsFragment) owner).getBinding().searchResetButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        } else if (which == 3) {
            NewDownloadPdfFragment.setSearchTermField((NewDownloadPdfFragment) owner, s.toString());
            NewDownloadPdfFragment.getFileAdapter((NewDownloadPdfFragment) owner).filter(s.toString());
        }
    }
}

package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.core.R;

/**
 * A screen that shows only its title: one whose content this build does not have.
 */
public abstract class TitlePageFragment extends CustomFragment {
    protected abstract int title();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = (TextView) inflater.inflate(R.layout.fragment_title_only, container, false);
        title.setText(title());
        return title;
    }
}

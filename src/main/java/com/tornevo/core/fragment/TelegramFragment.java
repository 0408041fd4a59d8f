package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.core.R;

/**
 * Shows its title; its screen has no content in this build.
 */
public class TelegramFragment extends CustomFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = (TextView) inflater.inflate(R.layout.fragment_title_only, container, false);
        title.setText(R.string.telegram);
        return title;
    }
}

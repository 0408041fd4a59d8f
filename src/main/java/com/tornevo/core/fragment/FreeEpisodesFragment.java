package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The free episodes page: shows its title (the "title" argument); its list has no content in this
 * build.
 */
public class FreeEpisodesFragment extends Fragment {
    private BonusCallback callback;

    /**
     * What the page tells the screen that holds it: a course was bought there.
     */
    public interface BonusCallback {
        void callHomeApiOnBuyCourseSuccess();
    }

    public void setApiCallback(BonusCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        Bundle arguments = getArguments();
        title.setText(arguments == null ? "" : arguments.getString("title", ""));
        return title;
    }
}

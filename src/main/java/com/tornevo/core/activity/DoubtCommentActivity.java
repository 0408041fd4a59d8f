/*
 * Shows the comments of one doubt. The doubt is read as JSON from the "SELECTED_DOUBT" preference
 * and handed to a DoubtCommentFragment placed in the content frame.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.fragment.DoubtCommentFragment;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.utils.AppUtils;

/**
 * The comments of the doubt selected last (kept under SELECTED_DOUBT), and adding one.
 */
public class DoubtCommentActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            // With nothing stored the default is null, and Gson then returns null, so the fragment
            // can receive a null doubt.
            DoubtListDataModel doubt = new Gson().fromJson(AppUtils.getSharedPreferences(this).getString("SELECTED_DOUBT", null), DoubtListDataModel.class);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new DoubtCommentFragment().newInstance(doubt), "DoubtCommentFragment").commit();
        }
    }
}

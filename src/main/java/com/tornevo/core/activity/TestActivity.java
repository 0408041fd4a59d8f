package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/**
 * A test: shows its title and the selected test it was given, by title and id; the test itself
 * has no screen in this build.
 */
public class TestActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestTitleModel test = new ViewModelProvider(this).get(TestSeriesViewModel.class).getSelectedTestTitle();
        TextView text = (TextView) getLayoutInflater().inflate(R.layout.fragment_title_only, null, false);
        text.setId(R.id.test_id_text);
        if (test != null) text.setText(getString(R.string.test_id, test.getTitle(), test.getId()));
        setContentView(text);
    }
}

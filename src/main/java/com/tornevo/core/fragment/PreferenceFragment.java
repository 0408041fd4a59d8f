/*
 * Lets the user pick the app language from a two-entry spinner and save it. The spinner starts on
 * the language stored in the view model. The save button writes the choice back through
 * setLanguage, then asks the hosting activity to move to the main activity.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.callback.MainActivityView;

import com.tornevo.core.viewmodel.SettingViewModel;

public class PreferenceFragment extends CustomFragment {
    @SuppressWarnings("unused")
    private static final String TAG = "PreferenceFragment";
    private TextView saveLanguage;
    SettingViewModel settingViewModel;
    private MainActivityView settingListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preference, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // This cast throws ClassCastException if the host activity does not implement
        // MainActivityView.
        settingListener = (MainActivityView) getActivity();

        Spinner spinner = view.findViewById(R.id.language_spinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity(), R.array.languages,
                                                                             android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);

        CheckBox dynamicLabelBox = view.findViewById(R.id.dynamic_label_box);
        dynamicLabelBox.setChecked(true);

        saveLanguage = view.findViewById(R.id.save_language);

        // "en" selects position 0 and "hi" selects position 1; any other stored value leaves the
        // spinner on its default selection.
        if("en".equals(settingViewModel.getLanguage())) {
            spinner.setSelection(0);
        } else if("hi".equals(settingViewModel.getLanguage())) {
            spinner.setSelection(1);
        }

        saveLanguage.setOnClickListener(v -> {
            String selectedLanguage;
            // Any position other than 0 saves "hi", the reverse of the mapping used for the
            // preselection above.
            if(spinner.getSelectedItemPosition() == 0) {
                selectedLanguage = "en";
            } else {
                selectedLanguage = "hi";
            }
            settingViewModel.setLanguage(selectedLanguage);
            // The language is stored first, so the new value is already set when
            // moveToMainActivity runs.
            PreferenceFragment.this.settingListener.moveToMainActivity();
        });
    }
}

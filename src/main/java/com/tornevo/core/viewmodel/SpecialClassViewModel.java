package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtils;

/**
 * The special classes; the recorded class chosen last is kept in the app preferences.
 */
public class SpecialClassViewModel extends ViewModel {
    private static final String SELECTED_RECORD_VIDEO = "SELECTED_RECORD_VIDEO";

    public void setSelectedRecordVideo(AllRecordModel model) {
        AppUtils.putJson(SELECTED_RECORD_VIDEO, model);
    }
}

/*
 * Nothing is held in memory. Every read deserializes the stored JSON again through AppUtils, and
 * every change reads the list, edits that copy and writes the whole list back with putJson. A list
 * returned by a getter changes nothing stored unless it is written back. The list key is passed in
 * by the caller, so one class serves every kind of download.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloads, kept in the app preferences as lists by kind ("PDF_DOWNLOAD_LIST",
 * "VIDEO_DOWNLOAD_LIST"), and the PDF and the video a screen last asked to download, which the
 * downloads screen takes up when it opens.
 */
public class NewDownloadViewModel extends ViewModel {
    private static final String LATEST_PDF = "LATEST_PDF_DOWNLOAD";
    private static final String LATEST_VIDEO = "LATEST_VIDEO_DOWNLOAD";
    /**
     * Gson needs the full generic type to rebuild a List of NewDownloadModel, because the element
     * type is erased at run time.
     */
    private static final Type LIST = new TypeToken<List<NewDownloadModel>>() {
    }.getType();

    public NewDownloadModel getLatestPdfDownloadModel() {
        return AppUtils.getJson(LATEST_PDF, NewDownloadModel.class);
    }

    public void setLatestPdfDownloadModel(NewDownloadModel model) {
        AppUtils.putJson(LATEST_PDF, model);
    }

    public NewDownloadModel getLatestVideoDownloadModel() {
        return AppUtils.getJson(LATEST_VIDEO, NewDownloadModel.class);
    }

    public void setLatestVideoDownloadModel(NewDownloadModel model) {
        AppUtils.putJson(LATEST_VIDEO, model);
    }

    public List<NewDownloadModel> getNewDownloadModelList(String list) {
        List<NewDownloadModel> models = AppUtils.getJson(list, LIST);
        // Before anything is stored, a new mutable list is returned, so addToDownloadList can
        // append to it.
        return models == null ? new ArrayList<>() : models;
    }

    public void addToDownloadList(NewDownloadModel model, String list) {
        List<NewDownloadModel> models = getNewDownloadModelList(list);
        // The entry is appended even if one with the same address is already stored.
        models.add(model);
        AppUtils.putJson(list, models);
    }

    public boolean isDownloadAlreadyPresentUsingURL(String url, String list) {
        return getNewDownloadModelByUrl(url, list) != null;
    }

    /**
     * Whether the item (by its id) or its address is in the list already.
     */
    public boolean isDownloadAlreadyPresent(String id, String url, String list) {
        for (NewDownloadModel model : getNewDownloadModelList(list)) {
            // && binds tighter than ||, so the test is (id matches) or (link matches). For
            // example, an entry with id "7" and no link matches id "7" whatever the url. A null id
            // argument never matches by id.
            if (model.getId() != null && model.getId().equals(id) || model.getDownloadLink() != null && model.getDownloadLink().equals(url)) return true;
        }
        return false;
    }

    public NewDownloadModel getNewDownloadModelByUrl(String url, String list) {
        for (NewDownloadModel model : getNewDownloadModelList(list)) {
            // The first entry in stored order with this exact link is returned.
            if (model.getDownloadLink() != null && model.getDownloadLink().equals(url)) return model;
        }
        return null;
    }

    public void deleteFileFromDownloadList(String url, String list) {
        List<NewDownloadModel> models = getNewDownloadModelList(list);
        // Every entry with this link is removed, not just the first, and then the shorter list is
        // saved.
        models.removeIf(model -> model.getDownloadLink() != null && model.getDownloadLink().equals(url));
        AppUtils.putJson(list, models);
    }

    /**
     * Marks the download at that address as encrypted.
     */
    public void setEncryptFile(String url, String list) {
        List<NewDownloadModel> models = getNewDownloadModelList(list);
        for (NewDownloadModel model : models) {
            // Every entry with this link is flagged. The list is written back even when nothing
            // matched.
            if (model.getDownloadLink() != null && model.getDownloadLink().equals(url)) model.setEncryptFile(true);
        }
        AppUtils.putJson(list, models);
    }
}

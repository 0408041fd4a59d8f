package com.tornevo.core.viewmodel;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.UploadView;

/**
 * Sends a picked file (by its address, or a file of the app's own) to the server, which answers
 * with the file's address.
 */
public class ImageHelperViewModel extends ViewModel {

    /**
     * The file is named by the time and the given extension; one that cannot be read gives the
     * view an empty address.
     */
    public void uploadByApi(UploadView view, String extension, Uri uri, File file) {
        try (InputStream in = uri != null ? Appx.context.getContentResolver().openInputStream(uri) : new FileInputStream(file)) {
            CourseInteractiveViewModel.upload(in, "upload-" + System.currentTimeMillis() + extension, Appx.context, view::uploadedSuccessfully);
        } catch (IOException | SecurityException | NullPointerException e) {
            view.uploadedSuccessfully("");
        }
    }
}

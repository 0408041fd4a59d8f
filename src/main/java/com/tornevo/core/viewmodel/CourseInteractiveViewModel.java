package com.tornevo.core.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.utils.LoginManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.UploadView;
import app.network.ApiClient;

/**
 * Sends the image of a question to the server, which answers with the image's address.
 */
public class CourseInteractiveViewModel extends ViewModel {

    /**
     * The picked image; an image that cannot be read gives the view an empty address.
     */
    public void uploadImage(Uri uri, Context context, UploadView view) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            upload(in, "question-" + System.currentTimeMillis() + ".jpg", context, view::uploadedSuccessfully);
        } catch (IOException | SecurityException e) {
            view.uploadedSuccessfully("");
        }
    }

    /**
     * The photo taken, as a JPEG.
     */
    public void uploadImage(Bitmap bitmap, Context context, UploadView view) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        upload(bytes.toByteArray(), "question-" + System.currentTimeMillis() + ".jpg", context, view::uploadedSuccessfully);
    }

    /**
     * Sends all the stream holds (nothing for a null stream) under the name, as upload does.
     */
    static void upload(InputStream in, String name, Context context, java.util.function.Consumer<String> view) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        upload(bytes.toByteArray(), name, context, view);
    }

    /**
     * The view gets the address the server gives, or an empty one without an answer.
     */
    static void upload(byte[] image, String name, Context context, java.util.function.Consumer<String> view) {
        JsonObject file = new JsonObject();
        file.addProperty("user_id", LoginManager.getInstance().getUserId());
        file.addProperty("name", name);
        file.addProperty("file", Base64.encodeToString(image, Base64.NO_WRAP));
        ApiClient.getInstance(context).getApi().uploadFile("post/upload_image", file).enqueue(new RetrofitCallback<>(response -> {
            String path = "";
            try {
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    path = body.getAsJsonObject("data").get("path").getAsString();
                }
            } catch (IOException | RuntimeException e) {
                path = "";
            }
            view.accept(path);
        }));
    }
}

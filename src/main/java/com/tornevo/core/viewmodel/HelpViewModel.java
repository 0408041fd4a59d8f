package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.HelpResponseModel;

import app.callback.ResultCallbackView;
import app.network.ApiClient;

/**
 * Help requests: sent to the server with the sender's details and the attached image's address.
 */
public class HelpViewModel extends ViewModel {

    /**
     * Sends the request; the server's message is shown, and the view told whether it was taken.
     */
    public void callHelp(ResultCallbackView view, String email, String query, String phone, String issue, String name, String image) {
        ApiClient.getInstance(Appx.context).getApi().submitHelp(email, query, phone, issue, name, image).enqueue(new RetrofitCallback<>(response -> {
            HelpResponseModel body = response.body();
            boolean taken = response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus());
            Toast.makeText(Appx.context, body != null ? body.getRespMessage() : Appx.context.getString(R.string.server_down), Toast.LENGTH_SHORT).show();
            if (taken) view.onSuccess();
            else view.onFailure();
        }));
    }
}

package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.RequestFormPostModel;

import app.callback.PostedView;
import app.network.ApiClient;

/**
 * Request forms: sent to the server, which answers with a message.
 */
public class RequestFormViewModel extends ViewModel {

    /**
     * The view is told the server's message once the form is kept; otherwise the message is shown.
     */
    public void postRequest(PostedView view, RequestFormPostModel form) {
        ApiClient.getInstance(Appx.context).getApi().submitRevisionClass(form).enqueue(new RetrofitCallback<>(response -> {
            GenericModel body = response.body();
            if (response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus())) {
                view.postedSuccessfully(body.getRespMessage());
            } else {
                Toast.makeText(Appx.context, body != null ? body.getRespMessage() : Appx.context.getString(R.string.server_down), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}

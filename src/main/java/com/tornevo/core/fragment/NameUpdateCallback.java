/*
 * Handles the server's answer to a name change. On success it saves the typed name as the
 * signed-in user's name, locks the name field again and hides its save button. On any failure it
 * shows a server-down toast.
 */
package com.tornevo.core.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.R;
import com.tornevo.core.model.UpdateNameResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a name change, for the screen named by kind. Kind 0 is GeneralFragment: the new
 * name is kept for the signed-in user and the name field is
 * locked again.
 */
public final class NameUpdateCallback implements Callback<UpdateNameResponse> {
    public final CustomFragment fragment;
    public final ProgressDialog progressDialog;
    public final int kind;

    public NameUpdateCallback(CustomFragment fragment, ProgressDialog progressDialog, int kind) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
        // The dialog is dismissed first, so it closes on every path, even when the screen has
        // gone.
        progressDialog.dismiss();
        UpdateNameResponse body = response.body();
        // With no activity left there is nothing to toast or update.
        if (fragment.getActivity() == null) {
            return;
        }
        if (!response.isSuccessful() || body == null) {
            Toast.makeText(fragment.getActivity(), R.string.server_down, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(fragment.getActivity(), body.getRespMessage(), Toast.LENGTH_SHORT).show();
        // Any status other than exactly "failed", including a null one, counts as success, because
        // equals is called on the literal.
        if (!"failed".equals(body.getRespStatus())) {
            GeneralFragment general = (GeneralFragment) fragment;
            // The name saved is whatever the field holds now, read when the answer arrives.
            general.loginManager.setName(general.binding.nameInput.getText().toString());
            // Locking the field and hiding the button undoes what the update-profile button set
            // up.
            general.binding.nameInput.setEnabled(false);
            general.binding.reloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
        progressDialog.dismiss();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.server_down, Toast.LENGTH_SHORT).show();
        }
    }
}

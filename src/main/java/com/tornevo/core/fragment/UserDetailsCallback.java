/*
 * Handles the result of the user-details request and updates the general screen to match.
 * onResponse sends a complete, successful reply to show, and everything else, like onFailure, to
 * showError. Unless showError returns early for a detached fragment, each reply stops the
 * swipe-refresh spinner and leaves one of the content and no-internet layouts visible. Both
 * helpers cast the held fragment to GeneralFragment and write through its binding, so the fragment
 * passed in must be one.
 */
package com.tornevo.core.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.R;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;

import binding.FragmentGeneralBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's details, for the screen named by kind. Kind 2 is GeneralFragment: the
 * details fill its fields and its sections show; without them the no-internet layout shows.
 */
public final class UserDetailsCallback implements Callback<GeneralResponse> {
    public final CustomFragment fragment;
    public final int kind;

    public UserDetailsCallback(CustomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        GeneralResponse body = response.body();
        // A reply counts as success only when all four hold: a 2xx status, a parsed body, a
        // respMessage equal to "success" and non-null data. A 200 whose respMessage is "failed"
        // goes to showError with "failed" as its text.
        if (response.isSuccessful() && body != null && "success".equals(body.getRespMessage()) && body.getData() != null) {
            show(body.getData());
        } else {
            // The toast text is the server's own respMessage when a body exists, and otherwise the
            // server_down string. getString is only called while the fragment is attached; when it
            // is detached, null is passed and showError drops it.
            showError(body != null ? body.getRespMessage() : fragment.getActivity() != null ? fragment.getString(R.string.server_down) : null);
        }
    }

    @Override
    public void onFailure(Call<GeneralResponse> call, Throwable t) {
        showError(fragment.getActivity() != null ? fragment.getString(R.string.server_down) : null);
    }

    private void show(GeneralModel user) {
        FragmentGeneralBinding binding = ((GeneralFragment) fragment).binding;
        binding.swipeRefresh.setRefreshing(false);
        binding.noInternetLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.nameInput.setText(user.getName());
        binding.emailText.setText(user.getEmail());
        binding.phoneText.setText(user.getPhone());
        for (View section : new View[]{binding.sectionOne, binding.sectionTwo, binding.sectionThree, binding.sectionFour, binding.sectionFive, binding.sectionSix}) {
            section.setVisibility(View.VISIBLE);
        }
    }

    private void showError(String message) {
        // getActivity is null once the fragment is detached, and the views and the toast's context
        // need it, so nothing is shown then.
        if (fragment.getActivity() == null) {
            return;
        }
        FragmentGeneralBinding binding = ((GeneralFragment) fragment).binding;
        binding.swipeRefresh.setRefreshing(false);
        binding.contentLayout.setVisibility(View.GONE);
        binding.noInternetLayout.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}

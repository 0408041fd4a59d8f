/*
 * Lets the user set or change their password. When the view is created, the user's details are
 * loaded to learn whether a password is already stored, which sets isBlank. With no stored
 * password, the reset button needs only matching new and confirm values; otherwise all three
 * fields must be filled and new must equal confirm. update checks connectivity, validates the new
 * password by the configured rule, and sends the current, new and confirm values to the change
 * endpoint. The server's reply is mapped to a toast, and the screen is left on success.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.SecurityBinding;
import config.AppConfig;
import app.network.ApiClient;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.activity.DialogDismissListener;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

public class SecurityFragment extends CustomFragment {
    /**
     * Current, new and confirm passwords as last read by the click listener; update sends all
     * three exactly as typed.
     */
    private String cuString, nString, coString;
    private Activity activity;
    /**
     * True only when the details fetch succeeded and the stored password is empty. It stays false
     * until that response arrives, so a tap before then takes the stored-password path.
     */
    private boolean isBlank;
    private SecurityBinding binding;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Read once at construction; it selects both the rule in validatePassword and which hint
     * update shows on failure.
     */
    private boolean advancePasswordValidation = AppConfig.isAdvancePasswordValidation();

    /**
     * Requires at least one uppercase A-Z letter, at least one of @ # $ % ^ & + ! -, and six or
     * more characters in total. "Abcde!" matches, "abcde!" lacks an uppercase letter, and "Ab!" is
     * too short.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the XML root are not applied; the
        // root is cast to LinearLayout for the binding.
        View view = inflater.inflate(R.layout.layout_security, null, false);
        // i follows the id being checked, so the final exception names the first view found null.
        // The TextViews are only checked for presence, not kept.
        int i = R.id.auth_password_assistive_text;
        RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.d_2.g(R.id.auth_password_assistive_text, view);
        if (relativeLayout != null) {
            i = R.id.auth_text_password;
            if (((TextView) com.bumptech.glide.d_2.g(R.id.auth_text_password, view)) != null) {
                i = R.id.auth_text_password_assistive;
                if (((TextView) com.bumptech.glide.d_2.g(R.id.auth_text_password_assistive, view)) != null) {
                    i = R.id.auth_text_password_assistive_2;
                    if (((TextView) com.bumptech.glide.d_2.g(R.id.auth_text_password_assistive_2, view)) != null) {
                        i = R.id.forgot_password_20;
                        ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(R.id.forgot_password_20, view);
                        if (imageView != null) {
                            i = R.id.forgot_password_21;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.d_2.g(R.id.forgot_password_21, view);
                            if (imageView2 != null) {
                                i = R.id.forgot_password_22;
                                ImageView imageView3 = (ImageView) com.bumptech.glide.d_2.g(R.id.forgot_password_22, view);
                                if (imageView3 != null) {
                                    i = R.id.password_note;
                                    if (((TextView) com.bumptech.glide.d_2.g(R.id.password_note, view)) != null) {
                                        i = R.id.reset_password;
                                        Button button = (Button) com.bumptech.glide.d_2.g(R.id.reset_password, view);
                                        if (button != null) {
                                            i = R.id.userEnterCoPass;
                                            TextInputEditText textInputEditText = (TextInputEditText) com.bumptech.glide.d_2.g(R.id.userEnterCoPass, view);
                                            if (textInputEditText != null) {
                                                i = R.id.userEnterNewPass;
                                                TextInputEditText textInputEditText2 = (TextInputEditText) com.bumptech.glide.d_2.g(R.id.userEnterNewPass, view);
                                                if (textInputEditText2 != null) {
                                                    i = R.id.userEnterPass;
                                                    TextInputEditText textInputEditText3 = (TextInputEditText) com.bumptech.glide.d_2.g(R.id.userEnterPass, view);
                                                    if (textInputEditText3 != null) {
                                                        this.binding = new SecurityBinding((LinearLayout) view, relativeLayout, imageView, imageView2, imageView3, button, textInputEditText, textInputEditText2, textInputEditText3);
                                                        return view;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // Loading of the user's details starts before the click listener is set, and the listener
        // does not wait for the result.
        fetch();
        this.binding.resetPasswordButton.setOnClickListener(clicked -> {
            cuString = this.binding.currentPasswordInput.getText().toString();
            nString = this.binding.newPasswordInput.getText().toString();
            coString = this.binding.confirmPasswordInput.getText().toString();
            if (isBlank) {
                // With no stored password, the current field is ignored; only non-empty new and
                // confirm values that match go on to update.
                if (!AppUtils.isEmpty(nString) && !AppUtils.isEmpty(coString) && nString.equals(coString)) {
                    update();
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.blank_info), Toast.LENGTH_LONG).show();
                }
            } else if (cuString.isEmpty() || nString.isEmpty() || coString.isEmpty()) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.details_unable_to_update), Toast.LENGTH_LONG).show();
            } else if (coString.equals(nString)) {
                update();
            } else {
                // Reached when new and confirm differ; the same blank_info text is used as in the
                // no-password branch.
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.blank_info), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void fetch() {
        // The wait dialog shown here is dismissed at the end of the callback, on every response
        // path.
        showPleaseWaitDialog();
        // The user id must parse as an int, or parseInt throws before any request is made.
        ApiClient.getInstance(Appx.context).getApi().getUserDt(Integer.parseInt(loginManager.getUserId())).enqueue(new RetrofitCallback<>(it -> {
            if (it.isSuccessful()) {
                // Only a body message of exactly "success" updates isBlank. It becomes true, then
                // false again when the stored password is non-empty.
                if (it.body().getRespMessage().equals("success")) {
                    isBlank = true;
                    if (!it.body().getData().getPassWord().isEmpty()) isBlank = false;
                } else {
                    Toast.makeText(activity, it.body().getRespMessage() + " Something went wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.server_down), Toast.LENGTH_SHORT).show();
            }
            dismissPleaseWaitDialog();
        }));
    }

    private Boolean isInternet() {
        // Any active network counts as online; this does not check that the server is reachable.
        return ((ConnectivityManager) requireActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    private void update() {
        // If offline, an alert with the no-internet message is shown; if the password is invalid,
        // a toast gives the hint for the active rule.
        if (isInternet()) {
            if(validatePassword()) {
                ProgressDialog progressDialog = new ProgressDialog(this.activity);
                progressDialog.setTitle(this.activity.getResources().getString(R.string.publishing));
                progressDialog.setMessage(this.activity.getResources().getString(R.string.loading_content));
                progressDialog.show();

                // The user id here comes from LoginManager.getInstance(), while fetch reads it
                // from loginManager.
                ApiClient
                        .getInstance(getContext())
                        .getApi()
                        .changeSecurity(LoginManager.getInstance().getUserId(), nString, cuString, coString)
                        .enqueue(new RetrofitCallback<>(response -> {
                            // The progress dialog closes first, whatever the outcome.
                            progressDialog.dismiss();
                            // Proceeds only for an HTTP success with a body whose status is not
                            // "failed". The message is then matched exactly, so any other wording
                            // gives the unable_to_update toast.
                            if (response.isSuccessful() && response.body() != null && !"failed".equals(response.body().getRespStatus())) {
                                String msg = response.body().getRespMessage();
                                if ("Password Changed Successfully".equals(msg)) {
                                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.password_updated), Toast.LENGTH_SHORT).show();
                                    // After a successful change the screen is closed through back
                                    // navigation, unless the user has already left it.
                                    if (isAdded()) requireActivity().onBackPressed();
                                } else if ("Incorrect Password".equals(msg)) {
                                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.incorrect_old_password), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.unable_to_update), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_msg_error), Toast.LENGTH_SHORT).show();
                            }
                        }));
            } else {
                if(advancePasswordValidation) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.strong_password), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.psd_hint), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this.activity);
            alertbox.setMessage(this.activity.getResources().getString(R.string.no_internet_check_connection));
            alertbox.setCancelable(true)
                    .setPositiveButton(this.activity.getResources().getString(R.string.ok), new DialogDismissListener(14))
                    .create().show();
        }
    }

    private boolean validatePassword() {
        // Trims before checking, so surrounding spaces do not count toward the six characters;
        // update still sends nString as read from the field.
        String password = binding.newPasswordInput.getText().toString().trim();
        if(advancePasswordValidation) {
            return !AppUtils.isEmpty(password) && PASSWORD_PATTERN.matcher(password).matches();
        } else {
            // Basic rule: any non-empty value of six or more characters, so "abcdef" passes and
            // "abc12" does not.
            return !AppUtils.isEmpty(password) && password.length() >= 6;
        }
    }
}

/*
 * Collects an EMI request for the course named by the "itemId" extra. The name, email and phone
 * fields are prefilled from LoginManager and can be edited. Submitting shows a wait dialog, sends
 * the trimmed values through the API client, and reacts to the answer with one of two dialogs. The
 * success dialog closes the screen when the user confirms it; the failure dialog only closes
 * itself.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.utils.LoginManager;

import app.callback.EmiDialogView;
import app.network.ApiClient;

/**
 * The EMI request for the course of the itemId extra: a name, email and phone, filled from the
 * signed-in user, sent for the institute to call back; a dialog then says whether it went through.
 */
public class EmiActivity extends CustomAppCompatActivity implements EmiDialogView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        // The same user object supplies the prefilled fields and, at submit time, the user id.
        LoginManager user = LoginManager.getInstance();
        EditText name = findViewById(R.id.emi_name);
        EditText email = findViewById(R.id.emi_email);
        EditText phone = findViewById(R.id.emi_phone);
        name.setText(user.getName());
        email.setText(user.getEmail());
        phone.setText(user.getPhone());
        // The field values are read when the button is pressed, so edits made after the prefill
        // are sent.
        findViewById(R.id.emi_submit).setOnClickListener(v -> {
            // Dismissed in the response handler before a result dialog appears.
            showPleaseWaitDialog();
            ApiClient.getInstance(Appx.context).getApi().emiRequest(user.getUserId(), getIntent().getStringExtra("itemId"), "1",
                    email.getText().toString().trim(), phone.getText().toString().trim(), name.getText().toString().trim())
                    .enqueue(new RetrofitCallback<>(response -> {
                        dismissPleaseWaitDialog();
                        StatusResponseModel body = response.body();
                        // Success needs an HTTP success, a body and a status other than "failed".
                        // A null status therefore counts as success, and anything else shows the
                        // failure dialog.
                        if (response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus())) showEMISuccessDialog();
                        else showEMIFailureDialog();
                    }));
        });
    }

    @Override
    public void showEMIFailureDialog() {
        // With a null listener, OK just dismisses the dialog and the user can retry.
        new AlertDialog.Builder(this).setTitle(R.string.emi_failed_title).setMessage(R.string.emi_failed).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showEMISuccessDialog() {
        // The dialog cannot be cancelled, so the screen is left only through OK, which calls
        // finish().
        new AlertDialog.Builder(this).setTitle(R.string.emi_sent_title).setMessage(R.string.emi_sent)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).setCancelable(false).show();
    }
}

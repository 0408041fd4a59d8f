/*
 * Shows a full-screen, non-cancelable dialog that asks the user to confirm they are 18 or older.
 * It passes the choice to the host activity, which must implement AgeConfirmationListener and is
 * captured in onAttach. "Yes" notifies the listener and then dismisses the dialog. "No" only
 * notifies the listener, so closing the dialog after "No" is up to the listener.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tornevo.core.R;

public class AgeConfirmationDialog extends DialogFragment {

    /**
     * Set from the host context in onAttach. Both button handlers read it.
     */
    private AgeConfirmationListener listener;

    @Override
    public void onAttach(@NonNull  Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof AgeConfirmationListener) {
            listener = (AgeConfirmationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AgeConfirmationListener");
        }
    }

    @NonNull
     @Override
     public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
         AlertDialog.Builder builder =
                 new AlertDialog.Builder(requireContext(), 2132083033);

         LayoutInflater inflater = requireActivity().getLayoutInflater();
         // Inflated without a parent, and the dialog supplies its layout params. The layout must
         // contain btnYes, btnNo and textViewInfo.
         View view = inflater.inflate(2131558745, null);

         Button btnYes = view.findViewById(R.id.btnYes);
         Button btnNo = view.findViewById(R.id.btnNo);
         TextView textViewInfo = view.findViewById(R.id.textViewInfo);

         String text = "By clicking Yes, you declare that you are 18 years or above";
         SpannableString spannable = new SpannableString(text);

         // The offsets match this exact 59-character text: 0 to 41 covers "By clicking Yes, you
         // declare that you are", and 42 to 59 covers "18 years or above". Span ends are
         // exclusive. If the text changes, these offsets must change too, or setSpan throws
         // IndexOutOfBoundsException.
         spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#A3A3A3")), 0, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 42, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

         textViewInfo.setText(spannable);

         AlertDialog dialog = builder.setView(view).create();


         // The listener receives the AlertDialog itself. The fragment is dismissed afterwards.
         btnYes.setOnClickListener(v -> {
             if (listener != null) {
                 listener.onAgeConfirmed(dialog);
             }

             // Dismiss the dialog
             dismiss();
         });

         // Does not dismiss, so the dialog stays open unless the listener closes it.
         btnNo.setOnClickListener(v -> {
             if (listener != null) {
                 listener.onAgeDeclined(dialog);
             }

         });
         // The window is stretched to fill the screen only once the dialog is shown. getWindow can
         // return null, hence the check.
         dialog.setOnShowListener(dialogInterface -> {
             Window window = dialog.getWindow();
             if (window != null) {
                 window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 window.setGravity(Gravity.CENTER);
             }
         });

         // Returning true consumes the back key's release. Every other key event is passed on.
         dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                     return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
                 });

         // Together with the key listener, this means that back presses and outside touches never
         // close the dialog.
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);

         return dialog;
     }
}

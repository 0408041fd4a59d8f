package com.tornevo.core.fragment;

import androidx.appcompat.app.AlertDialog;

/**
 * The host of a screen that asks for the user's age: told the answer, with the dialog that asked.
 */
public interface AgeConfirmationListener {
    void onAgeConfirmed(AlertDialog dialog);

    void onAgeDeclined(AlertDialog dialog);
}

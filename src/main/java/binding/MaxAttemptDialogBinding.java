package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.tornevo.core.R;

/**
 * The views of dialog_max_attempt: the message that a test's attempts are used up, and OK.
 */
public final class MaxAttemptDialogBinding {
    public final View root;
    public final Button okButton;

    private MaxAttemptDialogBinding(View root) {
        this.root = root;
        okButton = root.findViewById(R.id.ok_button);
        confirmButton = okButton;
    }

    public static MaxAttemptDialogBinding inflate(LayoutInflater inflater) {
        return new MaxAttemptDialogBinding(inflater.inflate(R.layout.dialog_max_attempt, null, false));
    }

    /** OK again, under the name the PDF tests read. */
    public final Button confirmButton;
}

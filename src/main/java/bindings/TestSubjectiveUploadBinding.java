/*
 * Holds the upload screen's views as passed in. uploadLayout and uploadedLayout are separate
 * layouts, one for each of the two states the class comment names. The constructor sets no
 * visibility, so the code that uses this binding decides which one shows.
 */
package bindings;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of test_subjective_upload: picking and handing in an answer sheet, or the sheet
 * handed in.
 */
public final class TestSubjectiveUploadBinding {
    public final LinearLayout root;
    public final TextView chooseFileButton;
    public final TextView fileName;
    public final TextView reuploadButton;
    public final EditText remark;
    public final TextView submitButton;
    public final LinearLayout uploadedLayout;
    public final TextView uploadHeading;
    public final LinearLayout uploadLayout;
    public final TextView viewResponseButton;

    /**
     * Arguments are in alphabetical order of the field names. The buttons are typed as TextViews
     * here, so callers pass and read them as TextViews.
     */
    public TestSubjectiveUploadBinding(LinearLayout root, TextView chooseFileButton, TextView fileName, TextView reuploadButton,
                                       EditText remark, TextView submitButton, LinearLayout uploadedLayout, TextView uploadHeading,
                                       LinearLayout uploadLayout, TextView viewResponseButton) {
        this.root = root;
        this.chooseFileButton = chooseFileButton;
        this.fileName = fileName;
        this.reuploadButton = reuploadButton;
        this.remark = remark;
        this.submitButton = submitButton;
        this.uploadedLayout = uploadedLayout;
        this.uploadHeading = uploadHeading;
        this.uploadLayout = uploadLayout;
        this.viewResponseButton = viewResponseButton;
    }
}

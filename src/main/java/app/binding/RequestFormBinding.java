/*
 * Holds the request form's views: a scroll root, a book image, four EditText fields and a
 * LinearLayout that serves as the submit control. Every view is passed in by the caller and kept
 * unchanged in a public final field.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The views of request_form: the exam, subject, topic and comment fields and the submit button.
 */
public final class RequestFormBinding {
    public final ScrollView root;
    public final ImageView bookImage;
    public final EditText examInput;
    public final EditText subjectInput;
    public final EditText topicInput;
    public final EditText commentInput;
    public final LinearLayout submitLayout;

    /**
     * Stores each argument as given. Nothing is null-checked, so a missing view only fails where a
     * caller later uses its field. The four inputs share the EditText type, so passing them out of
     * order still compiles.
     */
    public RequestFormBinding(ScrollView root, ImageView bookImage, EditText examInput, EditText subjectInput, EditText topicInput,
                              EditText commentInput, LinearLayout submitLayout) {
        this.root = root;
        this.bookImage = bookImage;
        this.examInput = examInput;
        this.subjectInput = subjectInput;
        this.topicInput = topicInput;
        this.commentInput = commentInput;
        this.submitLayout = submitLayout;
    }
}

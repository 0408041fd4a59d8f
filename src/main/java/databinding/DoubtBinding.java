/*
 * Carries the doubt screen's views, found elsewhere and handed to the constructor. The constructor
 * stores each one in the field of the same name, and getRoot returns rootView.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_doubt: the doubt form (exam, teacher, text, attachments) over the doubts list.
 */
public final class DoubtBinding {
    public final LinearLayout rootView;
    public final EditText doubtInput;
    public final TextView audioName;
    public final LinearLayout audioLayout;
    public final ImageView removeAudio;
    public final RecyclerView doubtRecycler;
    public final TextView title;
    public final LinearLayout examLayout;
    /**
     * Both spinners are bare Spinner views. Their choices come from whatever adapter the caller
     * sets, since nothing here fills them.
     */
    public final Spinner examSpinner;
    public final RelativeLayout noDataLayout;
    public final ImageView noDataImage;
    public final Button postButton;
    public final LinearLayout teacherLayout;
    public final Spinner teacherSpinner;
    public final ImageView attachImage;
    public final ImageView imagePreview;

    /**
     * Arguments map one to one onto fields in declaration order. Many are ImageViews or
     * LinearLayouts, so a swapped pair, such as examLayout and teacherLayout, compiles and binds
     * the wrong view.
     */
    public DoubtBinding(LinearLayout rootView, EditText doubtInput, TextView audioName, LinearLayout audioLayout, ImageView removeAudio, RecyclerView doubtRecycler, TextView title, LinearLayout examLayout, Spinner examSpinner, RelativeLayout noDataLayout, ImageView noDataImage, Button postButton, LinearLayout teacherLayout, Spinner teacherSpinner, ImageView attachImage, ImageView imagePreview) {
        this.rootView = rootView;
        this.doubtInput = doubtInput;
        this.audioName = audioName;
        this.audioLayout = audioLayout;
        this.removeAudio = removeAudio;
        this.doubtRecycler = doubtRecycler;
        this.title = title;
        this.examLayout = examLayout;
        this.examSpinner = examSpinner;
        this.noDataLayout = noDataLayout;
        this.noDataImage = noDataImage;
        this.postButton = postButton;
        this.teacherLayout = teacherLayout;
        this.teacherSpinner = teacherSpinner;
        this.attachImage = attachImage;
        this.imagePreview = imagePreview;
    }

    /**
     * Returns the same object as the public rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

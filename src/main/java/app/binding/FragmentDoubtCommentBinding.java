/*
 * Holds the views of one doubt's comment screen, passed in by the caller and never replaced. They
 * cover the doubt's text, image, exam, date and user name, an audio row, the comment list, and the
 * attach, record, post and preview controls. getRoot returns the RelativeLayout given first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_doubt_comment: the doubt at the top, its comments, and the comment form.
 */
public final class FragmentDoubtCommentBinding {
    public final RelativeLayout root;
    public final ImageView audioIcon;
    public final TextView audioName;
    public final LinearLayout audioLayout;
    public final ImageView attachButton;
    public final EditText commentInput;
    public final RecyclerView commentsList;
    public final ImageView extraImage;
    public final ImageView doubtImage;
    public final TextView doubtText;
    public final TextView examText;
    public final CardView imageContainer;
    public final Button recordButton;
    /**
     * Typed only as View, so any kind of view fits here.
     */
    public final View divider;
    public final TextView dateText;
    public final ImageView postButton;
    public final ImageView imagePreview;
    public final TextView userName;

    /**
     * Takes 18 views, and several share a type. audioIcon, attachButton, extraImage, doubtImage,
     * postButton and imagePreview are all ImageViews, so a caller that passes two of them out of
     * order still compiles with the fields swapped.
     */
    public FragmentDoubtCommentBinding(RelativeLayout root, ImageView audioIcon, TextView audioName, LinearLayout audioLayout, ImageView attachButton, EditText commentInput, RecyclerView commentsList, ImageView extraImage, ImageView doubtImage, TextView doubtText, TextView examText, CardView imageContainer, Button recordButton, View divider, TextView dateText, ImageView postButton, ImageView imagePreview, TextView userName) {
        this.root = root;
        this.audioIcon = audioIcon;
        this.audioName = audioName;
        this.audioLayout = audioLayout;
        this.attachButton = attachButton;
        this.commentInput = commentInput;
        this.commentsList = commentsList;
        this.extraImage = extraImage;
        this.doubtImage = doubtImage;
        this.doubtText = doubtText;
        this.examText = examText;
        this.imageContainer = imageContainer;
        this.recordButton = recordButton;
        this.divider = divider;
        this.dateText = dateText;
        this.postButton = postButton;
        this.imagePreview = imagePreview;
        this.userName = userName;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

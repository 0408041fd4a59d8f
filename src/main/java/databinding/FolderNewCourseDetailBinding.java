/*
 * Holds a folder course page's views in public final fields that the constructor fills one to one
 * from its arguments, with no lookups, casts or checks. Whoever builds it must already have found
 * every view. The page's actions are plain Buttons, and its media sits in separate player,
 * thumbnail and YouTube containers. likeLayout is a nested binding rather than a view.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import layoutbinding.LikeLayoutBinding;

/**
 * The views of folder_new_course_detail, a folder course's page: its demo video, YouTube demo or
 * thumbnail, name, description, likes, prices, validity and dates, offers, faculty, questions and
 * the buy, enrol, installment, contents and demo PDF buttons.
 */
public final class FolderNewCourseDetailBinding {
    /**
     * Outer layout, a RelativeLayout here rather than the LinearLayout root used by the course
     * page binding. It is read directly, as the class has no getter.
     */
    public final RelativeLayout rootLayout;
    /**
     * Five actions, buyNowButton, freeEnrollButton, emiButton, viewContentButton and
     * demoPdfButton, are all Buttons, so any of them fits any Button parameter.
     */
    public final Button buyNowButton;
    public final TextView descriptionText;
    public final TextView priceText;
    /**
     * The description has two holders, descriptionText and this WebView, and both are filled by
     * the caller.
     */
    public final WebView descriptionWebView;
    public final TextView discountText;
    public final TextView endDateText;
    public final LinearLayout facultyContainer;
    public final RecyclerView facultyRecycler;
    public final LinearLayout faqContainer;
    public final RecyclerView faqRecycler;
    public final Button freeEnrollButton;
    public final FrameLayout thumbnailContainer;
    public final Button emiButton;
    /**
     * Nested binding for the like layout; its views are reached through its own fields.
     */
    public final LikeLayoutBinding likeLayout;
    public final TextView mrpText;
    public final RecyclerView offersRecycler;
    public final LinearLayout paymentFormLayout;
    public final ImageButton playerBack;
    public final RelativeLayout playerContainer;
    /**
     * ExoPlayer's view for video; it plays whatever player the caller attaches.
     */
    public final PlayerView playerView;
    public final LinearLayout startEndContainer;
    public final TextView startDateText;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView validityText;
    public final LinearLayout validityContainer;
    public final Button viewContentButton;
    public final Button demoPdfButton;
    public final RelativeLayout youtubeContainer;

    /**
     * Arguments map to fields in declaration order. The list holds five Buttons, several TextViews
     * and three RecyclerViews for faculty, FAQ and offers. Two swapped arguments of one type
     * compile and only show at run time as the wrong view being filled.
     */
    public FolderNewCourseDetailBinding(RelativeLayout rootLayout, Button buyNowButton, TextView descriptionText, TextView priceText,
                                        WebView descriptionWebView, TextView discountText, TextView endDateText, LinearLayout facultyContainer,
                                        RecyclerView facultyRecycler, LinearLayout faqContainer, RecyclerView faqRecycler, Button freeEnrollButton,
                                        FrameLayout thumbnailContainer, Button emiButton, LikeLayoutBinding likeLayout, TextView mrpText,
                                        RecyclerView offersRecycler, LinearLayout paymentFormLayout, ImageButton playerBack,
                                        RelativeLayout playerContainer, PlayerView playerView, LinearLayout startEndContainer,
                                        TextView startDateText, ImageView thumbnailImage, TextView titleText, TextView validityText,
                                        LinearLayout validityContainer, Button viewContentButton, Button demoPdfButton,
                                        RelativeLayout youtubeContainer) {
        this.rootLayout = rootLayout;
        this.buyNowButton = buyNowButton;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.descriptionWebView = descriptionWebView;
        this.discountText = discountText;
        this.endDateText = endDateText;
        this.facultyContainer = facultyContainer;
        this.facultyRecycler = facultyRecycler;
        this.faqContainer = faqContainer;
        this.faqRecycler = faqRecycler;
        this.freeEnrollButton = freeEnrollButton;
        this.thumbnailContainer = thumbnailContainer;
        this.emiButton = emiButton;
        this.likeLayout = likeLayout;
        this.mrpText = mrpText;
        this.offersRecycler = offersRecycler;
        this.paymentFormLayout = paymentFormLayout;
        this.playerBack = playerBack;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.startEndContainer = startEndContainer;
        this.startDateText = startDateText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.validityText = validityText;
        this.validityContainer = validityContainer;
        this.viewContentButton = viewContentButton;
        this.demoPdfButton = demoPdfButton;
        this.youtubeContainer = youtubeContainer;
    }
}

/*
 * Groups the views of a course page so code can reach each one by field rather than by lookup. The
 * constructor only stores each argument in the field of the same name, with no lookups, casts or
 * checks. The caller must therefore find every view first and pass them in declaration order. One
 * member, likeLayout, is itself a binding for an included layout rather than a view. All fields
 * are public and final, so they are set once and read directly.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import layoutbinding.LikeLayoutBinding;

/**
 * The views of a course's page: its video or thumbnail, prices, features, dates and the buy, demo
 * and installment rows.
 */
public final class CourseDetailBinding {
    /**
     * Outer layout of the page. It is read through this field, since the class has no getter for
     * it.
     */
    public final LinearLayout root;
    public final LinearLayout buyNowLayout;
    public final TextView buyNowLabel;
    public final LinearLayout installmentLayout;
    public final TextView descriptionText;
    /**
     * The description has two holders, the descriptionText TextView above and this WebView. Which
     * one is filled is left to the caller.
     */
    public final WebView descriptionWebView;
    public final TextView discountPercent;
    public final TextView endDate;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyList;
    /**
     * Five fixed feature slots. A caller filling them from a list has only these five to use.
     */
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final TextView feature5;
    public final LinearLayout freePurchaseLayout;
    public final FrameLayout thumbnailLayout;
    /**
     * A nested binding for the like layout, not a View, so its own views are reached through it.
     */
    public final LikeLayoutBinding likeLayout;
    public final TextView mrp;
    public final TextView courseName;
    public final RecyclerView featuredDiscounts;
    public final LinearLayout paymentFormLayout;
    public final ImageButton imageButton;
    public final RelativeLayout playerLayout;
    /**
     * ExoPlayer's view for video playback. It shows whatever player the caller attaches to it.
     */
    public final PlayerView playerView;
    public final TextView price;
    public final ImageView imageView;
    public final ConstraintLayout purchaseLayout;
    public final LinearLayout requestDemoLayout;
    public final LinearLayout emiLayout;
    public final TextView mrpLabel;
    public final LinearLayout demoPdfLayout;
    public final LinearLayout startEndDateLayout;
    public final TextView startDate;
    public final ImageView thumbnail;
    public final LinearLayout openCourseLayout;
    public final RelativeLayout youtubeLayout;

    /**
     * Every argument goes straight into the matching field. Many share a type, such as the
     * TextViews and LinearLayouts. Swapping two of them, say mrp and price, still compiles and
     * only shows up at run time as the wrong view being filled.
     */
    public CourseDetailBinding(LinearLayout root, LinearLayout buyNowLayout, TextView buyNowLabel,
                               LinearLayout installmentLayout, TextView descriptionText, WebView descriptionWebView,
                               TextView discountPercent, TextView endDate, LinearLayout facultyLayout,
                               RecyclerView facultyList, TextView feature1, TextView feature2, TextView feature3,
                               TextView feature4, TextView feature5, LinearLayout freePurchaseLayout,
                               FrameLayout thumbnailLayout, LikeLayoutBinding likeLayout, TextView mrp,
                               TextView courseName, RecyclerView featuredDiscounts, LinearLayout paymentFormLayout,
                               ImageButton imageButton, RelativeLayout playerLayout, PlayerView playerView,
                               TextView price, ImageView imageView, ConstraintLayout purchaseLayout,
                               LinearLayout requestDemoLayout, LinearLayout emiLayout, TextView mrpLabel,
                               LinearLayout demoPdfLayout, LinearLayout startEndDateLayout, TextView startDate,
                               ImageView thumbnail, LinearLayout openCourseLayout, RelativeLayout youtubeLayout) {
        this.root = root;
        this.buyNowLayout = buyNowLayout;
        this.buyNowLabel = buyNowLabel;
        this.installmentLayout = installmentLayout;
        this.descriptionText = descriptionText;
        this.descriptionWebView = descriptionWebView;
        this.discountPercent = discountPercent;
        this.endDate = endDate;
        this.facultyLayout = facultyLayout;
        this.facultyList = facultyList;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.freePurchaseLayout = freePurchaseLayout;
        this.thumbnailLayout = thumbnailLayout;
        this.likeLayout = likeLayout;
        this.mrp = mrp;
        this.courseName = courseName;
        this.featuredDiscounts = featuredDiscounts;
        this.paymentFormLayout = paymentFormLayout;
        this.imageButton = imageButton;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.price = price;
        this.imageView = imageView;
        this.purchaseLayout = purchaseLayout;
        this.requestDemoLayout = requestDemoLayout;
        this.emiLayout = emiLayout;
        this.mrpLabel = mrpLabel;
        this.demoPdfLayout = demoPdfLayout;
        this.startEndDateLayout = startEndDateLayout;
        this.startDate = startDate;
        this.thumbnail = thumbnail;
        this.openCourseLayout = openCourseLayout;
        this.youtubeLayout = youtubeLayout;
    }
}

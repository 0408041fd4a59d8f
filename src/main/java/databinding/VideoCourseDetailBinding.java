/*
 * Holds final references to video_course_detail's views and a nested LikeLayoutBinding. The single
 * constructor sets each one from its arguments, in field order. Nothing here looks views up,
 * checks them, or shows or hides them; callers pass found views in and read the public fields.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import layoutbinding.LikeLayoutBinding;

/**
 * The views of video_course_detail: the demo video, banner, counts, dates, price and buy buttons,
 * description, likes, FAQs, faculty and featured discounts.
 */
public final class VideoCourseDetailBinding {
    public final RelativeLayout rootView;
    /**
     * Besides this banner image, the demo video uses videoCard, playerView (an ExoPlayer
     * PlayerView), playOverlay and muteButton.
     */
    public final ImageView banner;
    /**
     * Three Buttons are kept for taking a course: buyButton, enrollFreeButton and
     * requestAccessButton.
     */
    public final Button buyButton;
    public final TextView courseDescription;
    /**
     * Price, MRP and discount are three separate TextViews (priceText, mrpText, discountText).
     */
    public final TextView priceText;
    public final CardView videoCard;
    public final ImageView playOverlay;
    /**
     * The description uses descriptionLayout, the courseDescription TextView and
     * descriptionWebView.
     */
    public final LinearLayout descriptionLayout;
    public final WebView descriptionWebView;
    public final TextView discountText;
    /**
     * The counts videoCount, pdfCount, materialCount and testCount are all TextViews spread across
     * the parameter list. The same holds for the dates startDate and endDate, under dateLayout.
     */
    public final TextView pdfCount;
    public final TextView materialCount;
    public final TextView endDate;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final LinearLayout faqLayout;
    public final RecyclerView faqRecycler;
    public final LinearLayout infoLayout;
    public final Button enrollFreeButton;
    public final Button requestAccessButton;
    /**
     * A binding object rather than a view; the like controls are reached through its own fields.
     */
    public final LikeLayoutBinding likeLayout;
    public final TextView videoCount;
    public final TextView mrpText;
    public final RecyclerView featuredDiscounts;
    public final NestedScrollView scrollView;
    public final PlayerView playerView;
    public final LinearLayout dateLayout;
    public final TextView startDate;
    public final TextView testCount;
    public final ImageView muteButton;

    /**
     * Thirty positional parameters share few types: ten TextViews, five LinearLayouts, three each
     * of Button, ImageView and RecyclerView. Swapping startDate and endDate, or faqRecycler and
     * facultyRecycler, therefore compiles but binds the wrong view, so call sites must keep this
     * order.
     */
    public VideoCourseDetailBinding(RelativeLayout rootView, ImageView banner, Button buyButton, TextView courseDescription,
                                    TextView priceText, CardView videoCard, ImageView playOverlay, LinearLayout descriptionLayout,
                                    WebView descriptionWebView, TextView discountText, TextView pdfCount, TextView materialCount,
                                    TextView endDate, LinearLayout facultyLayout, RecyclerView facultyRecycler, LinearLayout faqLayout,
                                    RecyclerView faqRecycler, LinearLayout infoLayout, Button enrollFreeButton, Button requestAccessButton,
                                    LikeLayoutBinding likeLayout, TextView videoCount, TextView mrpText, RecyclerView featuredDiscounts,
                                    NestedScrollView scrollView, PlayerView playerView, LinearLayout dateLayout, TextView startDate,
                                    TextView testCount, ImageView muteButton) {
        // Each argument is stored as given, with no null check; a null argument stays null until
        // that field is used.
        this.rootView = rootView;
        this.banner = banner;
        this.buyButton = buyButton;
        this.courseDescription = courseDescription;
        this.priceText = priceText;
        this.videoCard = videoCard;
        this.playOverlay = playOverlay;
        this.descriptionLayout = descriptionLayout;
        this.descriptionWebView = descriptionWebView;
        this.discountText = discountText;
        this.pdfCount = pdfCount;
        this.materialCount = materialCount;
        this.endDate = endDate;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.infoLayout = infoLayout;
        this.enrollFreeButton = enrollFreeButton;
        this.requestAccessButton = requestAccessButton;
        this.likeLayout = likeLayout;
        this.videoCount = videoCount;
        this.mrpText = mrpText;
        this.featuredDiscounts = featuredDiscounts;
        this.scrollView = scrollView;
        this.playerView = playerView;
        this.dateLayout = dateLayout;
        this.startDate = startDate;
        this.testCount = testCount;
        this.muteButton = muteButton;
    }
}

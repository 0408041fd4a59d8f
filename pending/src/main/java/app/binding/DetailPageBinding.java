/*
 * Holds the views of a content detail page as final fields. These are a cover image with a play
 * button, a WebView for body content, and text views for title, date, views, author, description,
 * duration, tag and category. Like, share and download buttons, an ad container, a related list,
 * comment, tag and footer panels, and a nested player binding complete the set. The constructor
 * stores each of its twenty-three arguments in a matching field, and nothing reassigns them.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.pricing.MediaPlayerBinding;
import app.network.SubscriptionStore;

public final class DetailPageBinding
{
  public final RelativeLayout rootLayout;
  public final ImageView coverImage;
  public final Button playButton;
  public final TextView titleView;
  public final TextView dateView;
  /**
   * Callers load this view's content; the binding only keeps the reference.
   */
  public final WebView webView;
  public final TextView viewsView;
  public final TextView authorView;
  public final FrameLayout adContainer;
  public final Button likeButton;
  public final Button shareButton;
  /**
   * A nested binding that groups the player area's own views.
   */
  public final MediaPlayerBinding playerHolder;
  public final RelativeLayout detailLayout;
  public final TextView descriptionView;
  public final RecyclerView relatedList;
  public final LinearLayout commentsPanel;
  public final LinearLayout tagsPanel;
  public final TextView tagView;
  public final TextView categoryView;
  public final SubscriptionStore toolbar;
  public final TextView durationView;
  public final LinearLayout footerPanel;
  public final Button downloadButton;

  /**
   * Eight TextViews, four Buttons and three LinearLayouts are distinguished only by position. For
   * example, the first TextView is titleView, the second dateView, the third viewsView and the
   * eighth durationView; the first Button is playButton and the fourth downloadButton. Swapping
   * two same-typed arguments still compiles but wires the wrong view.
   */
  public DetailPageBinding(RelativeLayout paramRelativeLayout1, ImageView paramImageView, Button paramButton1, TextView paramTextView1, TextView paramTextView2, WebView paramWebView, TextView paramTextView3, TextView paramTextView4, FrameLayout paramFrameLayout, Button paramButton2, Button paramButton3, MediaPlayerBinding paramMediaPlayerBinding, RelativeLayout paramRelativeLayout2, TextView paramTextView5, RecyclerView paramRecyclerView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, TextView paramTextView6, TextView paramTextView7, SubscriptionStore paramSubscriptionStore, TextView paramTextView8, LinearLayout paramLinearLayout3, Button paramButton4) {
    this.rootLayout = paramRelativeLayout1;
    this.coverImage = paramImageView;
    this.playButton = paramButton1;
    this.titleView = paramTextView1;
    this.dateView = paramTextView2;
    this.webView = paramWebView;
    this.viewsView = paramTextView3;
    this.authorView = paramTextView4;
    this.adContainer = paramFrameLayout;
    this.likeButton = paramButton2;
    this.shareButton = paramButton3;
    this.playerHolder = paramMediaPlayerBinding;
    this.detailLayout = paramRelativeLayout2;
    this.descriptionView = paramTextView5;
    this.relatedList = paramRecyclerView;
    this.commentsPanel = paramLinearLayout1;
    this.tagsPanel = paramLinearLayout2;
    this.tagView = paramTextView6;
    this.categoryView = paramTextView7;
    this.toolbar = paramSubscriptionStore;
    this.durationView = paramTextView8;
    this.footerPanel = paramLinearLayout3;
    this.downloadButton = paramButton4;
  }
}

/*
 * Holds the views of a video detail screen as final fields set once by the constructor. These are
 * a YouTubePlayerView with a frame, thumbnail and icon images, title and date texts, an info row,
 * a MaterialSpinner for sorting and a related list.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.network.SubscriptionStore;

public final class VideoDetailBinding
{
  public final TextView dateView;
  public final ImageView thumbnailView;
  public final ImageView iconView;
  public final FrameLayout playerFrame;
  public final RecyclerView relatedList;
  public final TextView titleView;
  public final LinearLayout infoRow;
  public final SubscriptionStore toolbar;
  public final YouTubePlayerView youTubePlayer;
  public final MaterialSpinner sortSpinner;

  /**
   * Same-typed arguments map by position: the first ImageView goes to thumbnailView and the second
   * to iconView; the first TextView goes to titleView and the second to dateView; the second
   * LinearLayout becomes infoRow.
   */
  public VideoDetailBinding(LinearLayout paramLinearLayout, ImageView paramImageView1, ImageView paramImageView2, FrameLayout paramFrameLayout, RecyclerView paramRecyclerView, TextView paramTextView2, LinearLayout paramLinearLayout2, MaterialSpinner paramMaterialSpinner, TextView paramTextView3, SubscriptionStore paramSubscriptionStore, YouTubePlayerView paramYouTubePlayerView) {
    this.thumbnailView = paramImageView1;
    this.iconView = paramImageView2;
    this.playerFrame = paramFrameLayout;
    this.relatedList = paramRecyclerView;
    this.titleView = paramTextView2;
    this.infoRow = paramLinearLayout2;
    this.sortSpinner = paramMaterialSpinner;
    this.dateView = paramTextView3;
    this.toolbar = paramSubscriptionStore;
    this.youTubePlayer = paramYouTubePlayerView;
  }
}

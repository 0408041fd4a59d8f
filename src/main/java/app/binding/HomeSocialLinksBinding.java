/*
 * Binds the social-links section of the home screen from an existing view tree. bind passes the
 * section's root to the private constructor, which casts it and fetches the title, the links
 * recycler, the container of fixed links and ten link buttons through the required helper. Each
 * result is stored in a final field. root and rootLayout name the same LinearLayout, and getRoot
 * returns it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

import static databinding.HomeIncludeBinding.required;

/**
 * The views of home_social_links, the main home's social links: the section (root, also
 * rootLayout), a title over the server's links, and the app's own link buttons.
 */
public final class HomeSocialLinksBinding {
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final TextView socialLinksTitle;
    public final RecyclerView socialLinksRecycler;
    public final LinearLayout staticLinksLayout;
    public final TextView facebookButton;
    public final TextView supportButton;
    public final TextView telegramButton;
    public final TextView youtubeButton;
    public final TextView instagramButton;
    public final TextView dialerButton;
    public final TextView shareButton;
    public final TextView twitterButton;
    public final TextView websiteButton;
    public final TextView emailButton;

    private HomeSocialLinksBinding(View root) {
        // The chained assignment gives root and rootLayout one reference, so code reading either
        // name sees the same view. The cast throws ClassCastException if the given view is not a
        // LinearLayout.
        this.root = rootLayout = (LinearLayout) root;
        // Each lookup goes through required, and its result is cast to the field's type. A view of
        // a different class under one of these ids fails here with ClassCastException, before any
        // caller uses the field.
        socialLinksTitle = (TextView) required(R.id.social_links_title, root);
        socialLinksRecycler = (RecyclerView) required(R.id.social_links_recycler, root);
        staticLinksLayout = (LinearLayout) required(R.id.static_links_layout, root);
        facebookButton = (TextView) required(R.id.facebook_button, root);
        supportButton = (TextView) required(R.id.support_button, root);
        telegramButton = (TextView) required(R.id.telegram_button, root);
        youtubeButton = (TextView) required(R.id.youtube_button, root);
        instagramButton = (TextView) required(R.id.instagram_button, root);
        dialerButton = (TextView) required(R.id.dialer_button, root);
        shareButton = (TextView) required(R.id.share_button, root);
        twitterButton = (TextView) required(R.id.twitter_button, root);
        websiteButton = (TextView) required(R.id.website_button, root);
        emailButton = (TextView) required(R.id.email_button, root);
    }

    /**
     * Returns the same object as rootLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * bind is the only way to create this binding because the constructor is private. The NonNull
     * annotations state that the argument and the result are not null, but nothing checks this at
     * run time.
     */
    @NonNull
    public static HomeSocialLinksBinding bind(@NonNull View rootView) {
        return new HomeSocialLinksBinding(rootView);
    }
}

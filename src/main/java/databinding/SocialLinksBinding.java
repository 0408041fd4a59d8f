/*
 * Binds the social-links block by looking up its children by id through
 * HomeIncludeBinding.required, in field order, as soon as bind is called. A lookup that comes back
 * null throws a NullPointerException naming the resource. A binding is therefore returned only
 * after all twelve children are found, while the root itself is only cast.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

import static databinding.HomeIncludeBinding.required;

/**
 * The views of finance_social_links, the finance home's social links: the block (layout), the
 * server's links (recycler) and the app's own link buttons (iconsLayout and one per link).
 */
public final class SocialLinksBinding {
    public final LinearLayout layout;
    public final RecyclerView recycler;
    public final LinearLayout iconsLayout;
    public final TextView facebook;
    public final TextView phone;
    public final TextView website;
    public final TextView instagram;
    public final TextView mail;
    public final TextView app;
    public final TextView telegram;
    public final TextView youtube;
    public final TextView twitter;
    public final TextView more;

    private SocialLinksBinding(View root) {
        // The root is the block itself, so a root that is not a LinearLayout fails here with
        // ClassCastException before any child is searched.
        layout = (LinearLayout) root;
        // Lookups stop at the first failure, so when several views are absent the error names only
        // the earliest one in this order.
        recycler = (RecyclerView) required(R.id.socials_recycler, root);
        iconsLayout = (LinearLayout) required(R.id.socials_icons_layout, root);
        facebook = (TextView) required(R.id.social_facebook, root);
        phone = (TextView) required(R.id.social_phone, root);
        website = (TextView) required(R.id.social_website, root);
        instagram = (TextView) required(R.id.social_instagram, root);
        mail = (TextView) required(R.id.social_mail, root);
        app = (TextView) required(R.id.social_app, root);
        telegram = (TextView) required(R.id.social_telegram, root);
        youtube = (TextView) required(R.id.social_youtube, root);
        twitter = (TextView) required(R.id.social_twitter, root);
        more = (TextView) required(R.id.social_more, root);
    }

    @NonNull
    public static SocialLinksBinding bind(@NonNull View rootView) {
        return new SocialLinksBinding(rootView);
    }
}

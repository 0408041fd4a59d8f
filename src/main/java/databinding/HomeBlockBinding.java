package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of home_socials: a title over the server's social links, or the app's own fixed links.
 * The OTT home reads them by one letter: a title, f the fixed links' row, g the list, and b, c, d, e,
 * h, i, j, k, l, m the links facebook, page, channel, contact, website, share, group, profile, more
 * and extra.
 */
public final class HomeBlockBinding {
    public final LinearLayout root;
    public final TextView socialTitle;
    public final RecyclerView socialList;
    public final LinearLayout socialIcons;
    public final TextView facebookLink;
    public final TextView pageLink;
    public final TextView channelLink;
    public final TextView shareLink;
    public final TextView groupLink;
    public final TextView contactLink;
    public final TextView profileLink;
    public final TextView websiteLink;
    public final TextView moreLink;
    public final TextView extraLink;
    public final TextView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final LinearLayout f;
    public final RecyclerView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    private HomeBlockBinding(View root) {
        this.root = (LinearLayout) root;
        socialTitle = (TextView) HomeIncludeBinding.required(R.id.social_title, root);
        socialList = (RecyclerView) HomeIncludeBinding.required(R.id.social_list, root);
        socialIcons = (LinearLayout) HomeIncludeBinding.required(R.id.social_icons, root);
        facebookLink = (TextView) HomeIncludeBinding.required(R.id.facebook_link, root);
        pageLink = (TextView) HomeIncludeBinding.required(R.id.page_link, root);
        channelLink = (TextView) HomeIncludeBinding.required(R.id.channel_link, root);
        shareLink = (TextView) HomeIncludeBinding.required(R.id.share_link, root);
        groupLink = (TextView) HomeIncludeBinding.required(R.id.group_link, root);
        contactLink = (TextView) HomeIncludeBinding.required(R.id.contact_link, root);
        profileLink = (TextView) HomeIncludeBinding.required(R.id.profile_link, root);
        websiteLink = (TextView) HomeIncludeBinding.required(R.id.website_link, root);
        moreLink = (TextView) HomeIncludeBinding.required(R.id.more_link, root);
        extraLink = (TextView) HomeIncludeBinding.required(R.id.extra_link, root);
        a = socialTitle;
        b = facebookLink;
        c = pageLink;
        d = channelLink;
        e = contactLink;
        f = socialIcons;
        g = socialList;
        h = websiteLink;
        i = shareLink;
        j = groupLink;
        k = profileLink;
        l = moreLink;
        m = extraLink;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBlockBinding bind(@NonNull View rootView) {
        return new HomeBlockBinding(rootView);
    }
}

package ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tornevo.core.R;

/**
 * The views of home_info_card: the block's layout (actionLayout, also root) and the card with the
 * configured info text. The main home reads the card as infoCard and the text as infoText, the OTT
 * home the text as content, the finance home the text as message.
 */
public final class IncludedLayoutBinding {
    public final LinearLayout root;
    public final LinearLayout actionLayout;
    public final CardView card;
    public final TextView text;
    public final CardView infoCard;
    public final TextView infoText;
    public final TextView content;
    public final TextView message;

    private IncludedLayoutBinding(LinearLayout root, CardView card, TextView text) {
        this.root = actionLayout = root;
        this.card = infoCard = card;
        this.text = infoText = content = message = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        CardView card = (CardView) databinding.HomeIncludeBinding.required(R.id.info_card_view, rootView);
        TextView text = (TextView) databinding.HomeIncludeBinding.required(R.id.info_card_text, rootView);
        return new IncludedLayoutBinding((LinearLayout) rootView, card, text);
    }
}

/*
 * Inflates the PDF-test screen of a test series and binds its views. inflate builds the tree from
 * the layout with no parent and hands the root to the private constructor, which looks up twenty
 * child views by id once and keeps them in final fields. Several containers are typed as plain
 * View, so callers can show or hide them without knowing their layout class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

/**
 * The views of fragment_test_pdf: a test series' head (logo, title, prices, features, share),
 * its PDF tests, the search, and the buy bar.
 */
public final class FragmentTestPdfBinding {
    /**
     * root is typed View and never cast, so this binding accepts whatever top element the layout
     * declares.
     */
    public final View root;
    public final ImageView searchIcon;
    public final EditText searchEditText;
    public final Button searchButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView scrollContainer;
    public final ImageView logoView;
    public final TextView titleView;
    public final TextView offerPriceView;
    public final TextView originalPriceView;
    public final TextView feature1View;
    public final TextView feature2View;
    public final TextView feature3View;
    public final Button shareButton;
    public final RecyclerView recyclerView;
    /**
     * paidView, noDataView, buyFrame and buyLayout are kept as plain View. Only methods of View
     * are available on them without a cast.
     */
    public final View paidView;
    public final View noDataView;
    public final View buyFrame;
    public final View buyLayout;
    public final TextView buyNowButton;
    public final Button buyButton;

    private FragmentTestPdfBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is not in the tree. The assignment casts the
        // result to each field's type, so a wrong view class under an id fails here with
        // ClassCastException.
        searchIcon = root.findViewById(R.id.test_pdf_search_icon);
        searchEditText = root.findViewById(R.id.test_pdf_search_text);
        searchButton = root.findViewById(R.id.test_pdf_search_button);
        swipeRefreshLayout = root.findViewById(R.id.test_pdf_refresh);
        scrollContainer = root.findViewById(R.id.test_pdf_scroll);
        logoView = root.findViewById(R.id.test_pdf_logo);
        titleView = root.findViewById(R.id.test_pdf_title);
        offerPriceView = root.findViewById(R.id.test_pdf_offer_price);
        originalPriceView = root.findViewById(R.id.test_pdf_original_price);
        feature1View = root.findViewById(R.id.test_pdf_feature_1);
        feature2View = root.findViewById(R.id.test_pdf_feature_2);
        feature3View = root.findViewById(R.id.test_pdf_feature_3);
        shareButton = root.findViewById(R.id.test_pdf_share);
        recyclerView = root.findViewById(R.id.test_pdf_list);
        paidView = root.findViewById(R.id.test_pdf_paid);
        noDataView = root.findViewById(R.id.test_pdf_no_data);
        buyFrame = root.findViewById(R.id.test_pdf_buy_frame);
        buyLayout = root.findViewById(R.id.test_pdf_buy_layout);
        buyNowButton = root.findViewById(R.id.test_pdf_buy_now_text);
        buyButton = root.findViewById(R.id.test_pdf_buy);
    }

    public static FragmentTestPdfBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot create layout params for the root, so the root's
        // layout_ attributes are not applied. The view only gets params when a container later
        // adds it, and nothing is attached here.
        return new FragmentTestPdfBinding(inflater.inflate(R.layout.fragment_test_pdf, null, false));
    }
}

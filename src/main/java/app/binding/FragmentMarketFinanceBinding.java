/*
 * Holds the market tab's 23 fields and offers two ways to fill them. bind looks each one up in an
 * inflated tree through required, while the public constructor takes views already found
 * elsewhere. inflate creates the tree with no parent and hands it to bind. The card slider and
 * testimonial sections get their own binding objects instead of raw views, and getRoot returns the
 * root layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;
import f2.TestimonialLayoutBinding;
import static databinding.HomeIncludeBinding.required;

/**
 * The views of fragment_market_finance, the finance home's market tab (MarketFragmentFinance, which
 * builds it with the constructor after its own lookups). Each field notes the view id it holds.
 */
public final class FragmentMarketFinanceBinding {
    /**
     * The layout's root itself, cast from the view that bind receives; getRoot returns this field.
     */
    public final LinearLayout rootLayout;
    /**
     * A CardSliderBinding built from the card_slider view, so the slider's inner views are reached
     * through it rather than from this class.
     */
    public final CardSliderBinding cardSlider;
    /** cd_commodities */
    public final LinearLayout cdCommodities;
    /** recycler_commodities */
    public final RecyclerView recyclerCommodities;
    /** market_services */
    public final RecyclerView marketServices;
    /** cd_currency */
    public final LinearLayout cdCurrency;
    /** recycler_currency */
    public final RecyclerView recyclerCurrency;
    /** cd_events */
    public final LinearLayout cdEvents;
    /** recycler_events */
    public final RecyclerView recyclerEvents;
    /** sensex_scroll_view */
    public final NestedScrollView sensexScrollView;
    /** search_layout */
    public final LinearLayout viewAllFeedbackText;
    /** search_icon */
    public final ImageView searchIcon;
    /** image_slider */
    public final SliderView slider;
    /** slider_layout */
    public final LinearLayout sliderCard;
    /**
     * Built by TestimonialLayoutBinding.bind from the testimonials_section view, and the section's
     * inner views are read through it.
     */
    public final TestimonialLayoutBinding testimonialLayout;
    /** ticker_list */
    public final RecyclerView tickerList;
    /** cd_top_gainers */
    public final LinearLayout cdTopGainers;
    /** top_gainers_recycler */
    public final RecyclerView topGainersRecycler;
    /** cd_top_loosers */
    public final LinearLayout cdTopLoosers;
    /** top_loosers_recycler */
    public final RecyclerView topLoosersRecycler;
    /** cd_trending_news */
    public final LinearLayout cdTrendingNews;
    /** trending_news_recycler */
    public final RecyclerView trendingNewsRecycler;
    /** trending_news_view_all */
    public final TextView testimonialTitle;

    /**
     * Stores each argument as it is, with no lookup and no null check, so a caller using the
     * constructor directly must make every view match its parameter.
     */
    public FragmentMarketFinanceBinding(
            LinearLayout rootLayout,
            CardSliderBinding cardSlider,
            LinearLayout cdCommodities,
            RecyclerView recyclerCommodities,
            RecyclerView marketServices,
            LinearLayout cdCurrency,
            RecyclerView recyclerCurrency,
            LinearLayout cdEvents,
            RecyclerView recyclerEvents,
            NestedScrollView sensexScrollView,
            LinearLayout viewAllFeedbackText,
            ImageView searchIcon,
            SliderView slider,
            LinearLayout sliderCard,
            TestimonialLayoutBinding testimonialLayout,
            RecyclerView tickerList,
            LinearLayout cdTopGainers,
            RecyclerView topGainersRecycler,
            LinearLayout cdTopLoosers,
            RecyclerView topLoosersRecycler,
            LinearLayout cdTrendingNews,
            RecyclerView trendingNewsRecycler,
            TextView testimonialTitle) {
        // The assignments mirror the parameter list one to one, so a new field needs a parameter,
        // a line here and an argument at the same position in bind.
        this.rootLayout = rootLayout;
        this.cardSlider = cardSlider;
        this.cdCommodities = cdCommodities;
        this.recyclerCommodities = recyclerCommodities;
        this.marketServices = marketServices;
        this.cdCurrency = cdCurrency;
        this.recyclerCurrency = recyclerCurrency;
        this.cdEvents = cdEvents;
        this.recyclerEvents = recyclerEvents;
        this.sensexScrollView = sensexScrollView;
        this.viewAllFeedbackText = viewAllFeedbackText;
        this.searchIcon = searchIcon;
        this.slider = slider;
        this.sliderCard = sliderCard;
        this.testimonialLayout = testimonialLayout;
        this.tickerList = tickerList;
        this.cdTopGainers = cdTopGainers;
        this.topGainersRecycler = topGainersRecycler;
        this.cdTopLoosers = cdTopLoosers;
        this.topLoosersRecycler = topLoosersRecycler;
        this.cdTrendingNews = cdTrendingNews;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.testimonialTitle = testimonialTitle;
    }

    /**
     * Returns rootLayout, the view that bind was given.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Binds an inflated fragment_market_finance; a missing view fails with its resource name. */
    @NonNull
    public static FragmentMarketFinanceBinding bind(@NonNull View root) {
        // The arguments must follow the constructor's parameter order exactly. Many neighbours
        // share a type; cd_commodities and cd_currency are both LinearLayouts, so swapping them
        // compiles yet binds the wrong section. A view whose type differs from its cast fails with
        // ClassCastException.
        return new FragmentMarketFinanceBinding(
                (LinearLayout) root,
                CardSliderBinding.bind(required(R.id.card_slider, root)),
                (LinearLayout) required(R.id.cd_commodities, root),
                (RecyclerView) required(R.id.recycler_commodities, root),
                (RecyclerView) required(R.id.market_services, root),
                (LinearLayout) required(R.id.cd_currency, root),
                (RecyclerView) required(R.id.recycler_currency, root),
                (LinearLayout) required(R.id.cd_events, root),
                (RecyclerView) required(R.id.recycler_events, root),
                (NestedScrollView) required(R.id.sensex_scroll_view, root),
                (LinearLayout) required(R.id.search_layout, root),
                (ImageView) required(R.id.search_icon, root),
                (SliderView) required(R.id.image_slider, root),
                (LinearLayout) required(R.id.slider_layout, root),
                TestimonialLayoutBinding.bind(required(R.id.testimonials_section, root)),
                (RecyclerView) required(R.id.ticker_list, root),
                (LinearLayout) required(R.id.cd_top_gainers, root),
                (RecyclerView) required(R.id.top_gainers_recycler, root),
                (LinearLayout) required(R.id.cd_top_loosers, root),
                (RecyclerView) required(R.id.top_loosers_recycler, root),
                (LinearLayout) required(R.id.cd_trending_news, root),
                (RecyclerView) required(R.id.trending_news_recycler, root),
                (TextView) required(R.id.trending_news_view_all, root));
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are not turned into layout
     * params; bind then resolves the views from that detached tree, and the caller attaches the
     * root.
     */
    @NonNull
    public static FragmentMarketFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_market_finance, null, false));
    }
}

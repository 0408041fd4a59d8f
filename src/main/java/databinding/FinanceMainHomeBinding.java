/*
 * Gathers every view of the finance home in one object, built in one of two ways. bind takes an
 * already inflated tree and looks each view up by id; inflate first inflates the layout and then
 * calls bind. Plain views are found with HomeIncludeBinding.required and cast to their field's
 * type. Nested sections such as the sliders, social links, testimonial banner and info card are
 * found the same way and then handed to their own binding classes. The constructor only stores the
 * values, so all id lookups and casts live in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import banner.TestimonialBannerBinding;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;
import slider.UnpurchasedCoursesBinding;
import static databinding.HomeIncludeBinding.required;
import ui.IncludedLayoutBinding;

/**
 * The views of finance_main_home, the finance home (FinanceMainHomeFragment, which builds it with
 * the constructor after its own lookups). Each field notes the view id it holds.
 */
public final class FinanceMainHomeBinding {
    /**
     * Root of the inflated tree. bind casts the view it is given straight to LinearLayout, so a
     * layout whose root is another view type throws ClassCastException there.
     */
    public final LinearLayout root;
    /**
     * cardSlider and testimonials share the SectionSliderBinding type but come from different
     * factories, bindCardSlider and bindTestimonials. The type alone therefore does not tell which
     * slider a value holds.
     */
    public final SectionSliderBinding cardSlider;
    /** cd_commodities */
    public final LinearLayout commoditiesLayout;
    /** recycler_commodities */
    public final RecyclerView commoditiesRecycler;
    /** market_services */
    public final RecyclerView indexesRecycler;
    /** cd_currency */
    public final LinearLayout currenciesLayout;
    /** recycler_currency */
    public final RecyclerView currenciesRecycler;
    /** ticker_layout */
    public final LinearLayout tickerLayout;
    /** cd_events */
    public final LinearLayout featuredStocksLayout;
    /** recycler_events */
    public final RecyclerView featuredStocksRecycler;
    /** folder_courses_layout */
    public final LinearLayout featuredFolderCoursesLayout;
    /** folder_courses_recycler */
    public final RecyclerView featuredFolderCoursesRecycler;
    /** main_tile */
    public final ImageView imageView;
    /**
     * Nested binding made by IncludedLayoutBinding.bind from the view with id info_card_layout.
     */
    public final IncludedLayoutBinding infoCard;
    /** home_loading_layout */
    public final RelativeLayout languageLayout;
    /** home_extra_card_two */
    public final CardView mainTileCard;
    /** sensex_scroll_view */
    public final NestedScrollView scrollView;
    /** featured_courses_layout */
    public final LinearLayout featuredCoursesLayout;
    /** featured_courses_recycler */
    public final RecyclerView featuredCoursesRecycler;
    /**
     * Built with PoweredByBinding's constructor on a view cast to LinearLayout, where most other
     * nested members go through a static bind.
     */
    public final PoweredByBinding poweredBy;
    /** search_layout */
    public final LinearLayout searchLayout;
    /** search_icon */
    public final ImageView searchImage;
    /** image_slider */
    public final SliderView sliderView;
    /** slider_layout */
    public final LinearLayout sliderLayout;
    /**
     * Made by SocialLinksBinding.bind from the view with id social_links_layout.
     */
    public final SocialLinksBinding socials;
    /**
     * The second SectionSliderBinding, made by bindTestimonials rather than bindCardSlider.
     */
    public final SectionSliderBinding testimonials;
    /**
     * Made by TestimonialBannerBinding.bind from the view with id testimonials_section.
     */
    public final TestimonialBannerBinding testimonialBanner;
    /** ticker_list */
    public final RecyclerView tickerRecycler;
    /** tiles_list */
    public final RecyclerView tilesRecycler;
    /** cd_top_gainers */
    public final LinearLayout topGainersLayout;
    /** top_gainers_recycler */
    public final RecyclerView topGainersRecycler;
    /** cd_top_loosers */
    public final LinearLayout topLoosersLayout;
    /** top_loosers_recycler */
    public final RecyclerView topLoosersRecycler;
    /** cd_trending_news */
    public final LinearLayout trendingNewsLayout;
    /** trending_news_recycler */
    public final RecyclerView trendingNewsRecycler;
    /**
     * Made by UnpurchasedCoursesBinding.bind rather than by a cast, so its own views are reached
     * through it.
     */
    public final UnpurchasedCoursesBinding unpurchasedCourses;
    /** trending_news_view_all */
    public final TextView trendingNewsViewAll;
    /** user_name */
    public final TextView userName;

    /**
     * Stores each argument in the field of the same name, in declaration order and with no checks.
     * Most sections come as a LinearLayout plus a RecyclerView, so the constructor takes many of
     * each. Passing, say, topGainersRecycler where topLoosersRecycler belongs compiles and only
     * shows as the wrong list being filled.
     */
    public FinanceMainHomeBinding(
            LinearLayout root,
            SectionSliderBinding cardSlider,
            LinearLayout commoditiesLayout,
            RecyclerView commoditiesRecycler,
            RecyclerView indexesRecycler,
            LinearLayout currenciesLayout,
            RecyclerView currenciesRecycler,
            LinearLayout tickerLayout,
            LinearLayout featuredStocksLayout,
            RecyclerView featuredStocksRecycler,
            LinearLayout featuredFolderCoursesLayout,
            RecyclerView featuredFolderCoursesRecycler,
            ImageView imageView,
            IncludedLayoutBinding infoCard,
            RelativeLayout languageLayout,
            CardView mainTileCard,
            NestedScrollView scrollView,
            LinearLayout featuredCoursesLayout,
            RecyclerView featuredCoursesRecycler,
            PoweredByBinding poweredBy,
            LinearLayout searchLayout,
            ImageView searchImage,
            SliderView sliderView,
            LinearLayout sliderLayout,
            SocialLinksBinding socials,
            SectionSliderBinding testimonials,
            TestimonialBannerBinding testimonialBanner,
            RecyclerView tickerRecycler,
            RecyclerView tilesRecycler,
            LinearLayout topGainersLayout,
            RecyclerView topGainersRecycler,
            LinearLayout topLoosersLayout,
            RecyclerView topLoosersRecycler,
            LinearLayout trendingNewsLayout,
            RecyclerView trendingNewsRecycler,
            UnpurchasedCoursesBinding unpurchasedCourses,
            TextView trendingNewsViewAll,
            TextView userName) {
        this.root = root;
        this.cardSlider = cardSlider;
        this.commoditiesLayout = commoditiesLayout;
        this.commoditiesRecycler = commoditiesRecycler;
        this.indexesRecycler = indexesRecycler;
        this.currenciesLayout = currenciesLayout;
        this.currenciesRecycler = currenciesRecycler;
        this.tickerLayout = tickerLayout;
        this.featuredStocksLayout = featuredStocksLayout;
        this.featuredStocksRecycler = featuredStocksRecycler;
        this.featuredFolderCoursesLayout = featuredFolderCoursesLayout;
        this.featuredFolderCoursesRecycler = featuredFolderCoursesRecycler;
        this.imageView = imageView;
        this.infoCard = infoCard;
        this.languageLayout = languageLayout;
        this.mainTileCard = mainTileCard;
        this.scrollView = scrollView;
        this.featuredCoursesLayout = featuredCoursesLayout;
        this.featuredCoursesRecycler = featuredCoursesRecycler;
        this.poweredBy = poweredBy;
        this.searchLayout = searchLayout;
        this.searchImage = searchImage;
        this.sliderView = sliderView;
        this.sliderLayout = sliderLayout;
        this.socials = socials;
        this.testimonials = testimonials;
        this.testimonialBanner = testimonialBanner;
        this.tickerRecycler = tickerRecycler;
        this.tilesRecycler = tilesRecycler;
        this.topGainersLayout = topGainersLayout;
        this.topGainersRecycler = topGainersRecycler;
        this.topLoosersLayout = topLoosersLayout;
        this.topLoosersRecycler = topLoosersRecycler;
        this.trendingNewsLayout = trendingNewsLayout;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.unpurchasedCourses = unpurchasedCourses;
        this.trendingNewsViewAll = trendingNewsViewAll;
        this.userName = userName;
    }

    /**
     * Returns the same object as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated finance_main_home; a missing view fails with its resource name. */
    @NonNull
    public static FinanceMainHomeBinding bind(@NonNull View root) {
        // Java evaluates these arguments left to right, so the lookups run in field order. An
        // exception from any lookup or cast stops the rest before the constructor is reached. Each
        // cast must match the real view type behind its id; a mismatch throws ClassCastException
        // at that argument. The nested bindings are only made once their container view has been
        // found.
        return new FinanceMainHomeBinding(
                (LinearLayout) root,
                SectionSliderBinding.bindCardSlider(required(R.id.card_slider, root)),
                (LinearLayout) required(R.id.cd_commodities, root),
                (RecyclerView) required(R.id.recycler_commodities, root),
                (RecyclerView) required(R.id.market_services, root),
                (LinearLayout) required(R.id.cd_currency, root),
                (RecyclerView) required(R.id.recycler_currency, root),
                (LinearLayout) required(R.id.ticker_layout, root),
                (LinearLayout) required(R.id.cd_events, root),
                (RecyclerView) required(R.id.recycler_events, root),
                (LinearLayout) required(R.id.folder_courses_layout, root),
                (RecyclerView) required(R.id.folder_courses_recycler, root),
                (ImageView) required(R.id.main_tile, root),
                IncludedLayoutBinding.bind(required(R.id.info_card_layout, root)),
                (RelativeLayout) required(R.id.home_loading_layout, root),
                (CardView) required(R.id.home_extra_card_two, root),
                (NestedScrollView) required(R.id.sensex_scroll_view, root),
                (LinearLayout) required(R.id.featured_courses_layout, root),
                (RecyclerView) required(R.id.featured_courses_recycler, root),
                new PoweredByBinding((LinearLayout) required(R.id.unpurchased_courses_layout, root)),
                (LinearLayout) required(R.id.search_layout, root),
                (ImageView) required(R.id.search_icon, root),
                (SliderView) required(R.id.image_slider, root),
                (LinearLayout) required(R.id.slider_layout, root),
                SocialLinksBinding.bind(required(R.id.social_links_layout, root)),
                SectionSliderBinding.bindTestimonials(required(R.id.marketing_slider, root)),
                TestimonialBannerBinding.bind(required(R.id.testimonials_section, root)),
                (RecyclerView) required(R.id.ticker_list, root),
                (RecyclerView) required(R.id.tiles_list, root),
                (LinearLayout) required(R.id.cd_top_gainers, root),
                (RecyclerView) required(R.id.top_gainers_recycler, root),
                (LinearLayout) required(R.id.cd_top_loosers, root),
                (RecyclerView) required(R.id.top_loosers_recycler, root),
                (LinearLayout) required(R.id.cd_trending_news, root),
                (RecyclerView) required(R.id.trending_news_recycler, root),
                UnpurchasedCoursesBinding.bind(required(R.id.testimonial_card, root)),
                (TextView) required(R.id.trending_news_view_all, root),
                (TextView) required(R.id.user_name, root));
    }

    @NonNull
    public static FinanceMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached. Its
        // XML layout_ attributes are not turned into layout params here, and the caller adds it to
        // a container.
        return bind(inflater.inflate(R.layout.finance_main_home, null, false));
    }
}

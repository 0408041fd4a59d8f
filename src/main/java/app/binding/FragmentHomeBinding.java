/*
 * Finds and holds each view the main home uses, from one inflated fragment_main_home tree. Both
 * inflate overloads end in bind, which runs the private constructor. The constructor resolves each
 * id through required, casts the result to the field's type and wraps included layouts in their
 * own binding classes. Some views are reached through others: marketingSlider is searched only
 * inside the unpurchased section, and the testimonial tile and button are read from the
 * testimonial card binding after it is built. Those lookups therefore depend on the order of the
 * constructor's statements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;

import components.IncludedComponentBinding;
import databinding.HomeIncludeBinding;
import databinding.LinearContainerBinding;
import ui.IncludedLayoutBinding;
import widgets.IncludedWidgetBinding;

import static databinding.HomeIncludeBinding.required;

/**
 * The views of fragment_main_home, the main home (MainHomeFragment). A view the home reads under
 * two names has both fields: secondaryTile is secondaryMainTile, courseCarousel is
 * folderCoursesRecycler, testimonialTile and testimonialButton are the testimonial card's container
 * and button, socialLinksLayout is socialsLayout.
 */
public final class FragmentHomeBinding {
    /** the layout's root */
    public final LinearLayout root;
    /** main_home_loading_layout, shown until the home has loaded */
    public final RelativeLayout loadingLayout;
    /** main_home_scroll */
    public final ScrollView scrollView;
    /** welcome_text */
    public final TextView welcomeText;
    /** language_toggle */
    public final TextView languageToggle;
    /** main_home_slider, holding both sliders */
    public final LinearLayout slider;
    /** main_home_image_slider */
    public final SliderView imageSlider;
    /** main_home_card_slider (home_slider) */
    public final HomeIncludeBinding cardSlider;
    /** main_home_unpurchased (home_unpurchased) */
    public final LinearContainerBinding unPurchasedCoursesLayout;
    /** marketing_slider (home_slider) inside main_home_unpurchased */
    public final HomeIncludeBinding marketingSlider;
    /** main_home_info (home_info_card) */
    public final IncludedLayoutBinding infoLayout;
    /** user_categories_container */
    public final LinearLayout userCategoriesContainer;
    /** user_categories_list */
    public final RecyclerView userCategoriesList;
    /** main_home_tile_layout, the tiles' section */
    public final LinearContainerBinding tileLayout;
    /** tile_shortcut, the tiles' title */
    public final TextView tileShortcut;
    /** main_home_tiles_recycler */
    public final RecyclerView tilesRecycler;
    /** main_home_main_tile */
    public final ImageView mainTile;
    /** main_home_secondary_main_tile */
    public final ImageView secondaryMainTile;
    /**
     * Assigned in the same statement as secondaryMainTile, so the two fields always refer to one
     * ImageView.
     */
    public final ImageView secondaryTile;
    /** live_class_tile */
    public final CardView liveClassTile;
    /** main_home_folder_courses_layout, the course categories' heading */
    public final LinearLayout folderCoursesLayout;
    /** see_all_categories */
    public final TextView seeAllCategories;
    /** featured_folder_courses_layout */
    public final LinearLayout featuredFolderCoursesLayout;
    /** main_home_folder_courses_recycler */
    public final RecyclerView folderCoursesRecycler;
    /**
     * Shares its single lookup with folderCoursesRecycler through a chained assignment, so an
     * adapter set through either name is seen through the other.
     */
    public final RecyclerView courseCarousel;
    /** main_home_featured_courses_layout */
    public final LinearLayout featuredCoursesLayout;
    /** main_home_featured_courses_recycler */
    public final RecyclerView featuredCoursesRecycler;
    /** main_home_filter_one_layout, _title, _recycler and folder_filter_one_see_all */
    public final LinearLayout folderFilterOneLayout;
    public final TextView folderFilterOneTitle;
    public final TextView folderFilterOneSeeAll;
    public final RecyclerView folderFilterOneRecycler;
    /** main_home_filter_two_layout, _title, _recycler and folder_filter_two_see_all */
    public final LinearLayout folderFilterTwoLayout;
    public final TextView folderFilterTwoTitle;
    public final TextView folderFilterTwoSeeAll;
    public final RecyclerView folderFilterTwoRecycler;
    /** main_home_filter_three_layout, _title, _recycler and folder_filter_three_see_all */
    public final LinearLayout folderFilterThreeLayout;
    public final TextView folderFilterThreeTitle;
    public final TextView folderFilterThreeSeeAll;
    public final RecyclerView folderFilterThreeRecycler;
    /** main_home_testimonials (home_testimonials) */
    public final IncludedWidgetBinding testimonialsLayout;
    /** main_home_testimonial_display (home_testimonial_card) */
    public final IncludedComponentBinding testimonialDisplayLayout;
    /**
     * Not found by id here; it is copied from testimonialDisplayLayout once that is bound, so its
     * type follows testimonialContainer in IncludedComponentBinding.
     */
    public final LinearLayout testimonialTile;
    public final Button testimonialButton;
    /** main_home_helpline_layout */
    public final LinearLayout helplineLayout;
    /** main_home_helpline_text */
    public final TextView helplineText;
    /** main_home_socials (home_social_links) */
    public final HomeSocialLinksBinding socialsLayout;
    /**
     * The same object as socialsLayout, made by one bind call, so a home has a single
     * HomeSocialLinksBinding.
     */
    public final HomeSocialLinksBinding socialLinksLayout;
    /** main_home_powered_by */
    public final LinearContainerBinding poweredByLayout;

    /**
     * Each cast fails with ClassCastException when the view at that id has a different type, so
     * changing a widget type in fragment_main_home needs the matching field type here.
     */
    private FragmentHomeBinding(View view) {
        root = (LinearLayout) view;
        loadingLayout = (RelativeLayout) required(R.id.main_home_loading_layout, view);
        scrollView = (ScrollView) required(R.id.main_home_scroll, view);
        welcomeText = (TextView) required(R.id.welcome_text, view);
        languageToggle = (TextView) required(R.id.language_toggle, view);
        // The container of both sliders, looked up by its own id; the two sliders are still
        // searched from view, not from inside this container.
        slider = (LinearLayout) required(R.id.main_home_slider, view);
        imageSlider = (SliderView) required(R.id.main_home_image_slider, view);
        cardSlider = HomeIncludeBinding.bind(required(R.id.main_home_card_slider, view));
        // Built before marketingSlider because the next lookup searches inside this section's
        // root.
        unPurchasedCoursesLayout = new LinearContainerBinding((LinearLayout) required(R.id.main_home_unpurchased, view));
        // Searched under unPurchasedCoursesLayout.root rather than the whole view, so a
        // marketing_slider elsewhere in the tree is not picked up.
        marketingSlider = HomeIncludeBinding.bind(required(R.id.marketing_slider, unPurchasedCoursesLayout.root));
        infoLayout = IncludedLayoutBinding.bind(required(R.id.main_home_info, view));
        userCategoriesContainer = (LinearLayout) required(R.id.user_categories_container, view);
        userCategoriesList = (RecyclerView) required(R.id.user_categories_list, view);
        // Wraps the tiles' section, while tileShortcut and tilesRecycler are searched from the
        // whole tree rather than from inside this section.
        tileLayout = new LinearContainerBinding((LinearLayout) required(R.id.main_home_tile_layout, view));
        tileShortcut = (TextView) required(R.id.tile_shortcut, view);
        tilesRecycler = (RecyclerView) required(R.id.main_home_tiles_recycler, view);
        mainTile = (ImageView) required(R.id.main_home_main_tile, view);
        secondaryMainTile = secondaryTile = (ImageView) required(R.id.main_home_secondary_main_tile, view);
        liveClassTile = (CardView) required(R.id.live_class_tile, view);
        folderCoursesLayout = (LinearLayout) required(R.id.main_home_folder_courses_layout, view);
        seeAllCategories = (TextView) required(R.id.see_all_categories, view);
        featuredFolderCoursesLayout = (LinearLayout) required(R.id.featured_folder_courses_layout, view);
        folderCoursesRecycler = courseCarousel = (RecyclerView) required(R.id.main_home_folder_courses_recycler, view);
        featuredCoursesLayout = (LinearLayout) required(R.id.main_home_featured_courses_layout, view);
        featuredCoursesRecycler = (RecyclerView) required(R.id.main_home_featured_courses_recycler, view);
        // The three filter rows follow one pattern of layout, title, see-all and list, each
        // resolved from the root view. A fourth row would need four fields and four lookups of the
        // same shape.
        folderFilterOneLayout = (LinearLayout) required(R.id.main_home_filter_one_layout, view);
        folderFilterOneTitle = (TextView) required(R.id.main_home_filter_one_title, view);
        folderFilterOneSeeAll = (TextView) required(R.id.folder_filter_one_see_all, view);
        folderFilterOneRecycler = (RecyclerView) required(R.id.main_home_filter_one_recycler, view);
        folderFilterTwoLayout = (LinearLayout) required(R.id.main_home_filter_two_layout, view);
        folderFilterTwoTitle = (TextView) required(R.id.main_home_filter_two_title, view);
        folderFilterTwoSeeAll = (TextView) required(R.id.folder_filter_two_see_all, view);
        folderFilterTwoRecycler = (RecyclerView) required(R.id.main_home_filter_two_recycler, view);
        folderFilterThreeLayout = (LinearLayout) required(R.id.main_home_filter_three_layout, view);
        folderFilterThreeTitle = (TextView) required(R.id.main_home_filter_three_title, view);
        folderFilterThreeSeeAll = (TextView) required(R.id.folder_filter_three_see_all, view);
        folderFilterThreeRecycler = (RecyclerView) required(R.id.main_home_filter_three_recycler, view);
        testimonialsLayout = IncludedWidgetBinding.bind(required(R.id.main_home_testimonials, view));
        // Must run before the next two lines, which read fields of this binding.
        testimonialDisplayLayout = IncludedComponentBinding.bind(required(R.id.main_home_testimonial_display, view));
        testimonialTile = testimonialDisplayLayout.testimonialContainer;
        testimonialButton = testimonialDisplayLayout.testimonialButton;
        helplineLayout = (LinearLayout) required(R.id.main_home_helpline_layout, view);
        helplineText = (TextView) required(R.id.main_home_helpline_text, view);
        socialsLayout = socialLinksLayout = HomeSocialLinksBinding.bind(required(R.id.main_home_socials, view));
        poweredByLayout = new LinearContainerBinding((LinearLayout) required(R.id.main_home_powered_by, view));
    }

    /**
     * Returns the same root that the constructor's first line cast.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Wraps a tree that is already inflated and inflates nothing.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        return new FragmentHomeBinding(rootView);
    }

    /**
     * Inflates with no parent and no attaching, so the caller adds the returned root wherever it
     * belongs.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root itself, so the binding's root
     * is the layout's root view whether or not it was attached. attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater turn the root's layout_ attributes into layout
        // params, even though nothing is attached yet.
        View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds after the optional addView, so the root is already inside parent when the lookups
        // run.
        return bind(root);
    }
}

/*
 * Holds the new home screen's views, mostly as references passed into one long constructor of
 * fifty-one parameters. Six views are stored under two fields each through chained assignment, so
 * both names always refer to the same object. After storing the arguments, the constructor looks
 * four more views up by id under root and wraps one of them in a new container binding. Every
 * field is final and set once, and getRoot returns root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;

import components.IncludedComponentBinding;
import databinding.HomeBlockBinding;
import databinding.HomeIncludeBinding;
import databinding.LinearContainerBinding;
import ui.IncludedLayoutBinding;
import widgets.IncludedWidgetBinding;

/**
 * The views of fragment_new_ui_home, the new-UI home (NewUIHomeFragment), in the constructor's
 * order. A view the home reads under two names has both fields; the one-letter fields are the
 * names the home reads them by. The views the constructor does not get are looked up from the root.
 */
public final class NewUIHomeBinding {
    /** the layout's root */
    public final LinearLayout root;
    /** user_categories_layout 0x7f0a0083 */
    public final LinearLayout userCategoriesLayout;
    /** user_categories_recycler 0x7f0a0084 */
    public final RecyclerView userCategoriesRecycler;
    /** home_action_15 0x7f0a0147 */
    public final CardView c;
    /** card_slider 0x7f0a015b (home_slider) */
    public final HomeIncludeBinding cardSlider;
    /** home_action_16 0x7f0a01a6 */
    public final CardView e;
    /** home_action_19 0x7f0a01a7 */
    public final CardView f;
    /** home_extra_text_one 0x7f0a01e7 */
    public final TextView extraTextOne;
    /** home_action_18 0x7f0a02ee */
    public final LinearLayout h;
    /** first_tile 0x7f0a037f */
    public final FrameLayout firstTile;
    /** home_extra_image 0x7f0a038d */
    public final ImageView extraImage;
    /** folder_courses_layout 0x7f0a03af */
    public final LinearLayout k;
    /**
     * Holds the same reference as k, so setting the visibility of either name affects one view.
     */
    public final LinearLayout folderCoursesLayout;
    /** folder_courses_recycler 0x7f0a03b0 */
    public final RecyclerView folderCoursesRecycler;
    /**
     * The same RecyclerView as folderCoursesRecycler. Both fields are final, so the two names can
     * never diverge.
     */
    public final RecyclerView coursesList;
    /** folder_filter_one_layout 0x7f0a03b8 */
    public final LinearLayout m;
    /**
     * Same object as m; both get the folderFilterOneLayout argument in one chained statement.
     */
    public final LinearLayout folderFilterOneLayout;
    /** folder_filter_one_recycler 0x7f0a03b9 */
    public final RecyclerView n;
    /** folder_filter_one_title 0x7f0a03ba */
    public final TextView folderCoursesFilterOneTitle;
    /** folder_filter_three_layout 0x7f0a03bb */
    public final LinearLayout folderFilterThreeLayout;
    /** folder_filter_three_recycler 0x7f0a03bc */
    public final RecyclerView folderFilterThreeRecycler;
    /** folder_filter_two_layout 0x7f0a03be */
    public final LinearLayout folderFilterTwoLayout;
    /** folder_filter_two_recycler 0x7f0a03bf */
    public final RecyclerView folderFilterTwoRecycler;
    /** folder_filter_two_title 0x7f0a03c0 */
    public final TextView folderCoursesFilterTwoTitle;
    /** helpline_layout 0x7f0a0449 */
    public final LinearLayout helplineLayout;
    /** helpline_text 0x7f0a044a */
    public final TextView helplineText;
    /** main_tile 0x7f0a0470 */
    public final ImageView mainTile;
    /** info_card_layout 0x7f0a049a (home_info_card) */
    public final IncludedLayoutBinding includedLayout;
    /**
     * Same object as includedLayout, so one IncludedLayoutBinding serves both names.
     */
    public final IncludedLayoutBinding infoCard;
    /** home_loading_layout 0x7f0a04f3 */
    public final RelativeLayout rootLayout;
    /** home_content 0x7f0a0545, the quizzes */
    public final LinearLayout homeContent;
    /** ll_test_series 0x7f0a0549 */
    public final LinearLayout A;
    /** home_extra_card_two 0x7f0a056e */
    public final CardView extraCardTwo;
    /** featured_courses_layout 0x7f0a0677 */
    public final LinearLayout C;
    /** featured_courses_recycler 0x7f0a0678 */
    public final RecyclerView D;
    /** unpurchased_courses_layout 0x7f0a074a (home_unpurchased) */
    public final LinearContainerBinding unPurchasedCoursesLayout;
    /** home_action_17 0x7f0a0768 */
    public final LinearLayout F;
    /** quiz_list 0x7f0a07bf */
    public final RecyclerView G;
    /** secondary_main_tile 0x7f0a07c3 */
    public final ImageView secondaryMainTile;
    /** home_action_20 0x7f0a07d8 */
    public final CardView I;
    /** rv_test_series 0x7f0a0866 */
    public final RecyclerView J;
    /** second_tile 0x7f0a089a */
    public final CardView secondTile;
    /** share_text_view 0x7f0a08c0 */
    public final TextView shareTextView;
    /** home_extra_text_three 0x7f0a08c2 */
    public final TextView extraTextThree;
    /** image_slider 0x7f0a0913 */
    public final SliderView imageSlider;
    /** slider_layout 0x7f0a0914 */
    public final LinearLayout sliderLayout;
    /** social_links_layout 0x7f0a0921 (home_socials) */
    public final HomeBlockBinding socialLinksLayout;
    /**
     * Same object as socialLinksLayout, assigned in the same chained statement.
     */
    public final HomeBlockBinding socialsLayout;
    /** test_pass_card 0x7f0a0a1a */
    public final CardView testPassCard;
    /** marketing_slider 0x7f0a0a61 (home_slider) */
    public final HomeIncludeBinding marketingSlider;
    /** testimonials_section 0x7f0a0a62 (home_testimonials) */
    public final IncludedWidgetBinding testimonials;
    /**
     * Same object as testimonials, so either field reaches the one included binding.
     */
    public final IncludedWidgetBinding testimonialsSection;
    /** tiles_list 0x7f0a0aa2 */
    public final RecyclerView tilesList;
    /** view_all_quiz 0x7f0a0b32 */
    public final TextView U;
    /** view_all_test_series 0x7f0a0b33 */
    public final TextView V;
    /** testimonial_card 0x7f0a0b5c (home_testimonial_card) */
    public final IncludedComponentBinding testimonialCard;
    /** user_name 0x7f0a0bfb */
    public final TextView userName;
    /** folder_detail_scroll 0x7f0a087b, looked up from the root */
    public final NestedScrollView scrollView;
    /** tiles_recycler, the app's own tiles, looked up from the root */
    public final RecyclerView tilesRecycler;
    /** categories_layout, looked up from the root */
    public final LinearLayout categoriesLayout;
    /** powered_by_layout, looked up from the root */
    public final LinearContainerBinding poweredByLayout;

    /**
     * The folder filter arguments come in the order one, three, two. A caller following numeric
     * order would swap the second and third filters' layouts and recyclers, and it would still
     * compile because each pair shares its types. The same holds for any two adjacent arguments of
     * one type, such as the CardView runs.
     */
    public NewUIHomeBinding(
            LinearLayout root,
            LinearLayout userCategoriesLayout,
            RecyclerView userCategoriesRecycler,
            CardView action15,
            HomeIncludeBinding cardSlider,
            CardView action16,
            CardView action19,
            TextView extraTextOne,
            LinearLayout action18,
            FrameLayout firstTile,
            ImageView extraImage,
            LinearLayout folderCoursesLayout,
            RecyclerView folderCoursesRecycler,
            LinearLayout folderFilterOneLayout,
            RecyclerView folderFilterOneRecycler,
            TextView folderCoursesFilterOneTitle,
            LinearLayout folderFilterThreeLayout,
            RecyclerView folderFilterThreeRecycler,
            LinearLayout folderFilterTwoLayout,
            RecyclerView folderFilterTwoRecycler,
            TextView folderCoursesFilterTwoTitle,
            LinearLayout helplineLayout,
            TextView helplineText,
            ImageView mainTile,
            IncludedLayoutBinding includedLayout,
            RelativeLayout rootLayout,
            LinearLayout homeContent,
            LinearLayout llTestSeries,
            CardView extraCardTwo,
            LinearLayout featuredCoursesLayout,
            RecyclerView featuredCoursesRecycler,
            LinearContainerBinding unPurchasedCoursesLayout,
            LinearLayout action17,
            RecyclerView quizList,
            ImageView secondaryMainTile,
            CardView action20,
            RecyclerView testSeriesRecycler,
            CardView secondTile,
            TextView shareTextView,
            TextView extraTextThree,
            SliderView imageSlider,
            LinearLayout sliderLayout,
            HomeBlockBinding socialLinksLayout,
            CardView testPassCard,
            HomeIncludeBinding marketingSlider,
            IncludedWidgetBinding testimonials,
            RecyclerView tilesList,
            TextView viewAllQuiz,
            TextView viewAllTestSeries,
            IncludedComponentBinding testimonialCard,
            TextView userName) {
        this.root = root;
        this.userCategoriesLayout = userCategoriesLayout;
        this.userCategoriesRecycler = userCategoriesRecycler;
        this.c = action15;
        this.cardSlider = cardSlider;
        this.e = action16;
        this.f = action19;
        this.extraTextOne = extraTextOne;
        this.h = action18;
        this.firstTile = firstTile;
        this.extraImage = extraImage;
        // Chained assignment runs right to left: the argument is stored in folderCoursesLayout
        // first, and that value is then stored in k. Both final fields therefore hold the same
        // reference, and a null argument leaves both null.
        this.k = this.folderCoursesLayout = folderCoursesLayout;
        // Here coursesList gets the argument first and folderCoursesRecycler gets the same value.
        // The field order is the reverse of the line above, but the effect is the same.
        this.folderCoursesRecycler = this.coursesList = folderCoursesRecycler;
        this.m = this.folderFilterOneLayout = folderFilterOneLayout;
        // Only filter one's layout is aliased. Its recycler is stored under n alone.
        this.n = folderFilterOneRecycler;
        this.folderCoursesFilterOneTitle = folderCoursesFilterOneTitle;
        this.folderFilterThreeLayout = folderFilterThreeLayout;
        this.folderFilterThreeRecycler = folderFilterThreeRecycler;
        this.folderFilterTwoLayout = folderFilterTwoLayout;
        this.folderFilterTwoRecycler = folderFilterTwoRecycler;
        this.folderCoursesFilterTwoTitle = folderCoursesFilterTwoTitle;
        this.helplineLayout = helplineLayout;
        this.helplineText = helplineText;
        this.mainTile = mainTile;
        // Same chained pattern: one binding object is stored under includedLayout and infoCard.
        this.includedLayout = this.infoCard = includedLayout;
        this.rootLayout = rootLayout;
        this.homeContent = homeContent;
        this.A = llTestSeries;
        this.extraCardTwo = extraCardTwo;
        this.C = featuredCoursesLayout;
        this.D = featuredCoursesRecycler;
        this.unPurchasedCoursesLayout = unPurchasedCoursesLayout;
        this.F = action17;
        this.G = quizList;
        this.secondaryMainTile = secondaryMainTile;
        this.I = action20;
        this.J = testSeriesRecycler;
        this.secondTile = secondTile;
        this.shareTextView = shareTextView;
        this.extraTextThree = extraTextThree;
        this.imageSlider = imageSlider;
        this.sliderLayout = sliderLayout;
        this.socialLinksLayout = this.socialsLayout = socialLinksLayout;
        this.testPassCard = testPassCard;
        this.marketingSlider = marketingSlider;
        this.testimonials = this.testimonialsSection = testimonials;
        this.tilesList = tilesList;
        this.U = viewAllQuiz;
        this.V = viewAllTestSeries;
        this.testimonialCard = testimonialCard;
        this.userName = userName;
        // These lookups run after every argument is stored and search the tree under the root
        // argument, not rootLayout. findViewById returns null for an id that is not there, so
        // scrollView, tilesRecycler and categoriesLayout may be null. A view of another class
        // under one of these ids throws ClassCastException on assignment.
        this.scrollView = root.findViewById(R.id.folder_detail_scroll);
        this.tilesRecycler = root.findViewById(R.id.tiles_recycler);
        this.categoriesLayout = root.findViewById(R.id.categories_layout);
        // Builds a new LinearContainerBinding from the lookup's result on every construction, with
        // no cast or null check on this line. The wrapper therefore receives whatever the lookup
        // returned.
        this.poweredByLayout = new LinearContainerBinding(root.findViewById(R.id.powered_by_layout));
    }

    /**
     * Returns root, the first constructor argument.
     */
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Finds every view of the OTT home layout and keeps it in a final field, so the home code reads
 * views by field rather than by id. Both factory paths end in the private constructor: inflate
 * creates the layout and passes it to bind, and bind wraps an existing root. The constructor looks
 * up each id through required, casts plain views to their widget class, and wraps included layouts
 * in their own binding classes. Some views are stored under two fields that hold the very same
 * object, so a change made through one shows through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;

import components.IncludedComponentBinding;
import databinding.HomeBlockBinding;
import databinding.HomeIncludeBinding;
import databinding.LinearContainerBinding;
import ui.IncludedLayoutBinding;
import widgets.IncludedWidgetBinding;

import static databinding.HomeIncludeBinding.required;

/**
 * The views of fragment_ott_home, the OTT home (OTTFragment). A view the home reads under two
 * names has both fields: C and socialLayout are the socials, G is the server's tiles (tilesRecycler
 * the app's own), H is the marketing slider inside unPurchasedCourses, J is the welcome line, s is
 * the contents' horizontal list (contentsRecycler), testimonials and testimonialsLayout are the
 * testimonials section.
 */
public final class OttFragmentBinding {
    /** the layout's root */
    public final FrameLayout root;
    /** ott_scroll */
    public final NestedScrollView scrollView;
    /** ott_welcome */
    public final TextView J;
    /** ott_slider, sized by the home */
    public final LinearLayout slider;
    /** ott_slider_layout, holding both sliders */
    public final LinearLayout sliderLayout;
    /** ott_image_slider */
    public final SliderView imageSlider;
    /** ott_card_slider (home_slider) */
    public final HomeIncludeBinding cardSlider;
    /** ott_unpurchased (home_unpurchased) */
    public final LinearContainerBinding unPurchasedCourses;
    /** marketing_slider (home_slider) inside ott_unpurchased */
    public final HomeIncludeBinding H;
    /** ott_info (ott_info_card) */
    public final IncludedLayoutBinding info;
    /** user_categories_layout */
    public final LinearLayout userCategoriesLayout;
    /** user_categories_recycler */
    public final RecyclerView userCategoriesRecycler;
    /** ott_tiles_list, the server's tiles */
    public final RecyclerView G;
    /** tiles_recycler, the app's own tiles */
    public final RecyclerView tilesRecycler;
    /** ott_quick_links_recycler */
    public final RecyclerView quickLinksRecycler;
    /** ott_contents_layout */
    public final LinearLayout contentsLayout;
    /** ott_contents_preview_recycler */
    public final RecyclerView contentsPreviewRecycler;
    /** ott_free_course_layout */
    public final LinearLayout freeCourseLayout;
    /** ott_paid_course_layout */
    public final LinearLayout paidCourseLayout;
    /** ott_contents_recycler */
    public final RecyclerView contentsRecycler;
    /**
     * Same RecyclerView as contentsRecycler; the constructor assigns both in one statement.
     */
    public final RecyclerView s;
    /** ott_tab_layout */
    public final TabLayout tabLayout;
    /** ott_view_pager */
    public final ViewPager2 viewPager;
    /** ott_live_classes_layout */
    public final LinearLayout liveClassesLayout;
    /** ott_live_classes_recycler */
    public final RecyclerView liveClassesRecycler;
    /** ott_featured_folders_layout */
    public final LinearLayout featuredFoldersLayout;
    /** ott_folder_courses_recycler */
    public final RecyclerView folderCoursesRecycler;
    /** featured_courses_layout */
    public final LinearLayout featuredCoursesLayout;
    /** featured_courses_recycler */
    public final RecyclerView featuredCoursesRecycler;
    /** ott_first_banner */
    public final ImageView firstBanner;
    /** ott_second_banner */
    public final ImageView secondBanner;
    /** ott_extra_section */
    public final LinearLayout extraSection;
    /** ott_first_section */
    public final LinearContainerBinding firstSection;
    /** ott_new_courses_title */
    public final TextView newCoursesTitle;
    /** ott_first_link */
    public final TextView firstLink;
    /** ott_other_courses_title */
    public final TextView otherCoursesTitle;
    /** ott_second_link */
    public final TextView secondLink;
    /** ott_more_button */
    public final TextView moreButton;
    /** ott_testimonials (home_testimonials) */
    public final IncludedWidgetBinding testimonials;
    /**
     * Same binding object as testimonials, set in the same statement.
     */
    public final IncludedWidgetBinding testimonialsLayout;
    /** ott_testimonial_display (home_testimonial_card) */
    public final IncludedComponentBinding testimonialDisplay;
    /** helpline_layout */
    public final LinearLayout helpline;
    /** helpline_text */
    public final TextView helplineText;
    /** ott_socials (home_socials) */
    public final HomeBlockBinding C;
    /**
     * Same binding object as C.
     */
    public final HomeBlockBinding socialLayout;
    /** ott_powered_by */
    public final LinearContainerBinding poweredBy;
    /** ott_overlay */
    public final View overlay;

    /**
     * Private, so bind and inflate are the only entry points. Every final field must be assigned
     * exactly once here, which is why the duplicated views use chained assignment rather than a
     * second lookup. Lookups run top to bottom, and one of them depends on an earlier field.
     */
    private OttFragmentBinding(View view) {
        // The root itself is not looked up. The cast throws ClassCastException if the layout's top
        // view is not a FrameLayout, before any child is searched.
        root = (FrameLayout) view;
        // Plain views are cast to the field's type. An id that names a different widget class in
        // the layout therefore fails here with ClassCastException, rather than later when the
        // field is used.
        scrollView = (NestedScrollView) required(R.id.ott_scroll, view);
        J = (TextView) required(R.id.ott_welcome, view);
        slider = (LinearLayout) required(R.id.ott_slider, view);
        sliderLayout = (LinearLayout) required(R.id.ott_slider_layout, view);
        imageSlider = (SliderView) required(R.id.ott_image_slider, view);
        // An included layout's root is passed to HomeIncludeBinding.bind instead of being cast,
        // which yields a binding object for the include rather than a single view.
        cardSlider = HomeIncludeBinding.bind(required(R.id.ott_card_slider, view));
        // This container is built directly with new, and its root field is what the next line
        // searches.
        unPurchasedCourses = new LinearContainerBinding((LinearLayout) required(R.id.ott_unpurchased, view));
        // Searched under unPurchasedCourses.root rather than the whole layout, so marketing_slider
        // is found only inside that container. This line must stay after the one that sets
        // unPurchasedCourses: a blank final field cannot be read before it is assigned, so moving
        // it higher would not compile.
        H = HomeIncludeBinding.bind(required(R.id.marketing_slider, unPurchasedCourses.root));
        info = IncludedLayoutBinding.bind(required(R.id.ott_info, view));
        userCategoriesLayout = (LinearLayout) required(R.id.user_categories_layout, view);
        userCategoriesRecycler = (RecyclerView) required(R.id.user_categories_recycler, view);
        G = (RecyclerView) required(R.id.ott_tiles_list, view);
        tilesRecycler = (RecyclerView) required(R.id.tiles_recycler, view);
        quickLinksRecycler = (RecyclerView) required(R.id.ott_quick_links_recycler, view);
        contentsLayout = (LinearLayout) required(R.id.ott_contents_layout, view);
        contentsPreviewRecycler = (RecyclerView) required(R.id.ott_contents_preview_recycler, view);
        freeCourseLayout = (LinearLayout) required(R.id.ott_free_course_layout, view);
        paidCourseLayout = (LinearLayout) required(R.id.ott_paid_course_layout, view);
        // Chained assignment: one lookup, one object, two final fields.
        contentsRecycler = s = (RecyclerView) required(R.id.ott_contents_recycler, view);
        tabLayout = (TabLayout) required(R.id.ott_tab_layout, view);
        viewPager = (ViewPager2) required(R.id.ott_view_pager, view);
        liveClassesLayout = (LinearLayout) required(R.id.ott_live_classes_layout, view);
        liveClassesRecycler = (RecyclerView) required(R.id.ott_live_classes_recycler, view);
        featuredFoldersLayout = (LinearLayout) required(R.id.ott_featured_folders_layout, view);
        folderCoursesRecycler = (RecyclerView) required(R.id.ott_folder_courses_recycler, view);
        featuredCoursesLayout = (LinearLayout) required(R.id.featured_courses_layout, view);
        featuredCoursesRecycler = (RecyclerView) required(R.id.featured_courses_recycler, view);
        firstBanner = (ImageView) required(R.id.ott_first_banner, view);
        secondBanner = (ImageView) required(R.id.ott_second_banner, view);
        extraSection = (LinearLayout) required(R.id.ott_extra_section, view);
        firstSection = new LinearContainerBinding((LinearLayout) required(R.id.ott_first_section, view));
        newCoursesTitle = (TextView) required(R.id.ott_new_courses_title, view);
        firstLink = (TextView) required(R.id.ott_first_link, view);
        otherCoursesTitle = (TextView) required(R.id.ott_other_courses_title, view);
        secondLink = (TextView) required(R.id.ott_second_link, view);
        moreButton = (TextView) required(R.id.ott_more_button, view);
        testimonials = testimonialsLayout = IncludedWidgetBinding.bind(required(R.id.ott_testimonials, view));
        testimonialDisplay = IncludedComponentBinding.bind(required(R.id.ott_testimonial_display, view));
        helpline = (LinearLayout) required(R.id.helpline_layout, view);
        helplineText = (TextView) required(R.id.helpline_text, view);
        C = socialLayout = HomeBlockBinding.bind(required(R.id.ott_socials, view));
        poweredBy = new LinearContainerBinding((LinearLayout) required(R.id.ott_powered_by, view));
        // overlay keeps the plain View type, so no cast is applied and any widget class under that
        // id is accepted.
        overlay = required(R.id.ott_overlay, view);
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Wraps an already inflated fragment_ott_home root without inflating anything. rootView must
     * be that layout's top FrameLayout.
     */
    @NonNull
    public static OttFragmentBinding bind(@NonNull View rootView) {
        return new OttFragmentBinding(rootView);
    }

    /**
     * Shortcut for inflate with no parent and no attach. With a null parent, LayoutInflater
     * ignores the layout_ attributes on the XML root.
     */
    @NonNull
    public static OttFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater only so the root's layout params are built for it;
     * attaching is left to the code below, and bind runs afterwards. When attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static OttFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ott_home, parent, false);
        // Attaching by hand gives the same visible result as inflating with attachToRoot true. It
        // also keeps root pointing at the inflated view rather than at the parent, which is what
        // bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

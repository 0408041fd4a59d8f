package com.tornevo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.smarteist.autoimageslider.SliderView
import components.IncludedComponentBinding
import databinding.HomeBlockBinding
import databinding.HomeIncludeBinding
import databinding.LinearContainerBinding
import app.binding.NewUIHomeBinding
import ui.IncludedLayoutBinding
import widgets.IncludedWidgetBinding

class NewUIHomeFragment : CustomFragment(),
    CategoriesDialogView,
    SliderView3,
    CourseListener,
    CourseActionListener,
    FeaturedFoldersView,
    CouponView,
    CounsellingView,
    FeedView,
    CourseActionListener2,
    CourseClickListener3,
    FeaturedCoursesView,
    CourseView,
    TestimonialsView,
    CourseClickListener,
    UserCategoriesView,
    FolderCoursesView,
    TestPassView,
    CategoryListener,
    LiveVideosView,
    EmbedClickListener,
    TestTitleView,
    BillingView,
    TestSeriesListView,
    TestSubjectView,
    QuizView,
    CourseAdapterListener {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewUIHomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent with attachToRoot false returns the view unattached, and the fragment
        // manager adds it to the container later. With no parent, the layout root's own layout
        // params are not resolved against the container.
        val root = inflater.inflate(2131558962, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun required(id: Int): View = com.bumptech.glide.d_2.g(id, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Each lookup throws NullPointerException naming the resource if the view is absent. The
        // cast throws ClassCastException if the view has another type, so a layout change surfaces
        // here rather than later.
        val linearLayout1 = required(2131361923) as LinearLayout
        val recyclerView1 = required(2131361924) as RecyclerView
        // Lookups whose result is discarded still run, so the view fails at creation if any of
        // these views is missing or has a different type.
        required(2131361926) as TextView
        val cardView1 = required(2131362119) as CardView
        val includeBinding1 = HomeIncludeBinding.bind(required(2131362139))
        val cardView2 = required(2131362214) as CardView
        val cardView3 = required(2131362215) as CardView
        val textView1 = required(2131362279) as TextView
        required(2131362407) as CardView
        val linearLayout2 = required(2131362542) as LinearLayout
        required(2131362556) as TextView
        required(2131362557) as LinearLayout
        required(2131362558) as RecyclerView
        val frameLayout = required(2131362687) as FrameLayout
        val imageView1 = required(2131362701) as ImageView
        val linearLayout3 = required(2131362735) as LinearLayout
        val recyclerView2 = required(2131362736) as RecyclerView
        required(2131362737) as TextView
        val linearLayout4 = required(2131362744) as LinearLayout
        val recyclerView3 = required(2131362745) as RecyclerView
        val textView2 = required(2131362746) as TextView
        val linearLayout5 = required(2131362747) as LinearLayout
        val recyclerView4 = required(2131362748) as RecyclerView
        required(2131362749) as TextView
        val linearLayout6 = required(2131362750) as LinearLayout
        val recyclerView5 = required(2131362751) as RecyclerView
        val textView3 = required(2131362752) as TextView
        val linearLayout7 = required(2131362889) as LinearLayout
        val textView4 = required(2131362890) as TextView
        val imageView2 = required(2131362928) as ImageView
        val layoutBinding = IncludedLayoutBinding.bind(required(2131362970))
        val relativeLayout = required(2131363059) as RelativeLayout
        val linearLayout8 = required(2131363141) as LinearLayout
        val linearLayout9 = required(2131363145) as LinearLayout
        required(2131363153) as ViewPager2
        val cardView4 = required(2131363182) as CardView
        val linearLayout10 = required(2131363447) as LinearLayout
        val recyclerView6 = required(2131363448) as RecyclerView
        required(2131363449) as TextView
        val containerBinding = LinearContainerBinding(required(2131363658) as LinearLayout)
        val linearLayout11 = required(2131363688) as LinearLayout
        required(2131363765) as LinearLayout
        required(2131363766) as RecyclerView
        required(2131363767) as TextView
        val recyclerView7 = required(2131363775) as RecyclerView
        val imageView3 = required(2131363779) as ImageView
        val cardView5 = required(2131363800) as CardView
        val recyclerView8 = required(2131363942) as RecyclerView
        required(2131363963) as NestedScrollView
        required(2131363969) as TextView
        val cardView6 = required(2131363994) as CardView
        val textView5 = required(2131364032) as TextView
        required(2131364033) as TextView
        val textView6 = required(2131364034) as TextView
        required(2131364037) as TextView
        val sliderView = required(2131364115) as SliderView
        val linearLayout12 = required(2131364116) as LinearLayout
        val blockBinding = HomeBlockBinding.bind(required(2131364129))
        val cardView7 = required(2131364378) as CardView
        val includeBinding2 = HomeIncludeBinding.bindVariant(required(2131364449))
        val widgetBinding = IncludedWidgetBinding.bind(required(2131364450))
        val recyclerView9 = required(2131364514) as RecyclerView
        required(2131364529) as TextView
        required(2131364534) as TextView
        required(2131364536) as TextView
        val textView7 = required(2131364658) as TextView
        val textView8 = required(2131364659) as TextView
        val componentBinding = IncludedComponentBinding.bind(required(2131364700))
        val textView9 = required(2131364859) as TextView

        // The layout's root must be a LinearLayout, or this cast throws before the binding is
        // built.
        val rootLayout = root as LinearLayout
        // Arguments are positional, so their order must match the binding constructor exactly.
        // Swapping two views of the same type would compile and still bind the wrong views.
        binding = NewUIHomeBinding(
            rootLayout,
            linearLayout1, recyclerView1, cardView1, includeBinding1, cardView2, cardView3,
            textView1, linearLayout2, frameLayout, imageView1, linearLayout3,
            recyclerView2, linearLayout4, recyclerView3, textView2, linearLayout5,
            recyclerView4, linearLayout6, recyclerView5, textView3,
            linearLayout7, textView4, imageView2, layoutBinding, relativeLayout,
            linearLayout8, linearLayout9, cardView4, linearLayout10,
            recyclerView6, containerBinding, linearLayout11, recyclerView7, imageView3,
            cardView5, recyclerView8, cardView6, textView5, textView6,
            sliderView, linearLayout12, blockBinding, cardView7, includeBinding2, widgetBinding,
            recyclerView9, textView7, textView8, componentBinding, textView9
        )
        // Returns the same view that was inflated, now held by the binding, so the fragment's view
        // and the binding's root are one object.
        return rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume() on every resume, including returns from other screens, not
        // only on first display.
        checkModelOnResume()
    }

}

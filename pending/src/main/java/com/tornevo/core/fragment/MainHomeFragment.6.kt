package com.tornevo.core.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.j_2
import androidx.recyclerview.widget.GridLayoutManager
import callback.AdapterItemListener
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
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.SocialLinksAdapter
import com.tornevo.core.adapter.ThemedTilesAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import app.binding.FragmentHomeBinding
import display.DimensionUtils
import guide.GuideDismissType
import guide.GuideGravity
import guide.GuidePointerType
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import java.util.Locale

class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView, EmbedClickListener, CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView, AdapterItemListener, CourseActionListener2, TestTitleView, TestSubjectView, BillingView {
    /**
     * The flag is read once, when the fragment instance is created.
     */
    var info1AsWelcomeTitle: Boolean = AppConfig.isInfo1AsWelcomeTitle()

    private lateinit var activity: Activity
    lateinit var binding: FragmentHomeBinding
    private lateinit var tileItems: ArrayList<GridModel>

    private lateinit var socialLinks: List<SocialLinksModel?>

    // Keeps only the first six tiles
    private fun removeRemainingItems() {
        // Removing index 6 repeatedly drops everything after the sixth tile. For example, nine
        // tiles take three removals, and six or fewer take none.
        while (tileItems.size > 6) {
            tileItems.removeAt(6)
        }
    }

    private fun setFolderFilterSeeAllClickListener(view: View, viewType: String?, title: String?) {
        view.setOnClickListener { openFilteredCourses(viewType, title, it) }
    }

    /**
     * The filter is written to NEW_COURSE_FILTER before the activity starts. apply() updates the
     * in-memory preferences at once, so the value is readable on launch.
     */
    private fun openFilteredCourses(viewType: String?, title: String?, view: View?) {
        this.sharedPreferences.edit().putString("NEW_COURSE_FILTER", viewType).apply()
        val i = Intent(context, FolderCoursesActivity::class.java)
        i.putExtra("title", AppUtils.formatTitle(title))
        startActivity(i)
    }

    /**
     * addAllTiles must run first so that indices 0 to 5 exist, because set() throws
     * IndexOutOfBoundsException on a shorter list. The final order by index is Test Series, Live
     * Tests, Courses, PDF & Ebooks, Posts, Links. Any extra tiles are then trimmed before the
     * adapter is built.
     */
    private fun setGradleTiles() {
        addAllTiles()

        tileItems.set(
            2,
            GridModel(
                "Courses",
                2131231683,
                2131232101,
                0,
                1
            )
        )
        tileItems.set(
            0,
            GridModel(
                "Test Series",
                2131231857,
                2131232284,
                0,
                4
            )
        )
        tileItems.set(
            1,
            GridModel(
                "Live Tests",
                2131231756,
                2131231052,
                0,
                8
            )
        )
        tileItems.set(
            3,
            GridModel(
                "PDF & Ebooks",
                2131231698,
                2131232108,
                0,
                35
            )
        )
        tileItems.set(
            5,
            GridModel(
                "Links",
                2131231745,
                2131232139,
                0,
                40
            )
        )
        tileItems.set(
            4,
            GridModel(
                "Posts",
                2131231464,
                2131231188,
                0,
                43
            )
        )

        removeRemainingItems()

        initTilesAdapter()
    }

    /**
     * Info1 is used only when info1AsWelcomeTitle is set and Info1 is not blank. Otherwise the
     * login name is used, and when both are blank the plain fallback string is shown.
     */
    private fun setName() {
        var name: String? = null
        if (info1AsWelcomeTitle && !AppUtils.isBlank(
                loginManager
                    .getInfo1()
            )
        ) {
            name = loginManager.getInfo1()
        } else if (!AppUtils.isBlank(this.loginManager.getName())) {
            name = this.loginManager.getName()
        }
        if (AppUtils.isBlank(name)) {
            binding.welcomeText.text = getResources().getString(2132017800)
        } else {
            val s: String = AppUtils.formatName(name)
            // %s formats the Spanned from Html.fromHtml through toString(), so HTML tags in the
            // name come out as plain text.
            binding.welcomeText.text = String.format(
                AppUtils.getString(2132018833),
                getResources().getString(2132017799),
                Html.fromHtml(s)
            )
        }
    }

    /**
     * This is an exact, case-sensitive match on "TEST_PASS".
     */
    private fun isTestPassTile(it: Tile): Boolean {
        return it.type == "TEST_PASS"
    }

    private fun openTestSeries() {
        val mIntent = Intent(context, TestSeriesActivity::class.java)
        startActivity(mIntent)
    }

    /**
     * tileSpan sets both the grid column count and the spacing decoration, so both must use the
     * same value. Spacing is 0 dp.
     */
    private fun setTiles(model: TilesModel) {
        val layoutManager = GridLayoutManager(context, model.tileSpan.toInt())
        binding.tilesRecycler.setLayoutManager(layoutManager)

        binding.tilesRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                model.tileSpan.toInt(),
                DimensionUtils.dpToPx(context, 0)
            )
        )

        binding.tilesRecycler.setHasFixedSize(true)

        // The tile list is stored as JSON under HOME_TILES before it is displayed.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(model.tiles)).apply()

        val tilesAdapter = ThemedTilesAdapter(model.theme.toInt(), this)
        binding.tilesRecycler.setAdapter(tilesAdapter)
        tilesAdapter.differ.submitList(AppUtils.toArrayList(model.tiles), null)
    }

    /**
     * A missing MARKETING_NOTIFICATIONS entry makes fromJson return null, which hides the slider,
     * the same as an empty list.
     */
    private fun setUnPurchasedCoursesSlider() {
        val t: MutableList<MarketingNotification>? =
            Gson().fromJson<MutableList<MarketingNotification>?>(
                context.getSharedPreferences("sample_coaching", Context.MODE_PRIVATE)
                    .getString("MARKETING_NOTIFICATIONS", null),
                object : TypeToken<List<MarketingNotification>>() {}.type
            )
        if (!AppUtils.isEmpty(t)) {
            // Unexpired course offers that are not hidden by the "-10" price marker
            val notifications = t!!.filter { it: MarketingNotification ->
                (it.type == PurchaseType.Course || it.type == PurchaseType.FolderCourse) && it.expiryOn != null && System.currentTimeMillis() < it.expiryOn && it.price != "-10"
            }

            if (!AppUtils.isEmpty(notifications)) {
                (binding.marketingSlider.sliderContainer as LinearLayout).visibility = View.VISIBLE
                // The indicator count is set from the filtered list, so it always matches the
                // number of cards handed to the adapter.
                val marketingCardAdapter = MarketingCardAdapter(this, notifications.sortedWith(j_2(9)))
                (binding.marketingSlider.sliderPager as CardSliderViewPager).setAdapter(marketingCardAdapter)
                (binding.marketingSlider.sliderIndicator as CardSliderIndicator).setIndicatorsToShow(notifications.size)
            } else (binding.marketingSlider.sliderContainer as LinearLayout).visibility = View.GONE
        } else (binding.marketingSlider.sliderContainer as LinearLayout).visibility = View.GONE
    }

    /**
     * The guide points at the first laid-out child of courseCarousel, so it needs at least one
     * item to be rendered first.
     */
    private fun showGuide() {
        val context = requireContext()

        val target = binding.courseCarousel.getChildAt(0)

        GuideView(context, target, null).apply {
            mGravity = GuideGravity.auto
            dismissType = GuideDismissType.outside
            pointerType = GuidePointerType.circle
            val scale = context.getResources().getDisplayMetrics().density
            setTitle(null)
            setContentText("Scroll left to view more courses")
            show()
        }

        // Mark the guide as shown
        sharedPreferences.edit().putBoolean("GUIDE_SHOWN", true).apply()
    }

    /**
     * The type is lowercased with the default locale, so "Courses" shows as "No courses".
     */
    private fun showNoDataToast(type: String) {
        Toast.makeText(activity, "No " + type.lowercase(Locale.getDefault()), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * socialLinks must be assigned before this runs, or the lateinit access throws. Links are laid
     * out five per row.
     */
    private fun socialContacts() {
        binding.socialLinksLayout.socialLinksRecycler.visibility = View.VISIBLE
        binding.socialLinksLayout.staticLinksLayout.visibility = View.GONE
        binding.socialLinksLayout.socialLinksTitle.visibility = View.VISIBLE
        val adapter = SocialLinksAdapter(true)
        binding.socialLinksLayout.socialLinksRecycler.setLayoutManager(GridLayoutManager(requireContext(), 5))
        binding.socialLinksLayout.socialLinksRecycler.setAdapter(adapter)
        adapter.differ.submitList(socialLinks, null)
    }

    /**
     * Every button starts hidden. Their click listeners are still attached here, so a button made
     * visible later already has its action.
     */
    private fun socialContactsFromGradle() {
        binding.socialLinksLayout.socialLinksRecycler.visibility = View.GONE
        binding.socialLinksLayout.socialLinksTitle.visibility = View.GONE
        binding.socialLinksLayout.facebookButton.visibility = View.GONE
        binding.socialLinksLayout.supportButton.visibility = View.GONE
        binding.socialLinksLayout.telegramButton.visibility = View.GONE
        binding.socialLinksLayout.youtubeButton.visibility = View.GONE
        binding.socialLinksLayout.instagramButton.visibility = View.GONE
        binding.socialLinksLayout.dialerButton.visibility = View.GONE
        binding.socialLinksLayout.shareButton.visibility = View.GONE
        binding.socialLinksLayout.twitterButton.visibility = View.GONE
        binding.socialLinksLayout.websiteButton.visibility = View.GONE
        binding.socialLinksLayout.emailButton.visibility = View.GONE

        binding.socialLinksLayout.facebookButton.setOnClickListener { openFacebookPage(this) }
        binding.socialLinksLayout.supportButton.setOnClickListener { openSupportLink() }
        binding.socialLinksLayout.youtubeButton.setOnClickListener { openYoutubeLink() }
        binding.socialLinksLayout.telegramButton.setOnClickListener { openTelegramLink() }
        binding.socialLinksLayout.instagramButton.setOnClickListener { openInstagramLink() }
        binding.socialLinksLayout.dialerButton.setOnClickListener { openDialerLink() }
        binding.socialLinksLayout.twitterButton.setOnClickListener { openTwitterLink() }
        binding.socialLinksLayout.websiteButton.setOnClickListener { openWebsiteLink() }
        binding.socialLinksLayout.emailButton.setOnClickListener { openEmailLink() }
        binding.socialLinksLayout.shareButton.setOnClickListener { shareSocialLinks() }
    }

    /**
     * Any exception from building or opening the page URL is caught. The fallback openUrl call is
     * made and the stack trace is printed.
     */
    private fun openFacebookPage(mainHomeFragment: MainHomeFragment) {
        try {
            AppUtils.openUrl(
                mainHomeFragment.requireContext(),
                mainHomeFragment.getFacebookPageURL(mainHomeFragment.requireContext())
            )
        } catch (e: Exception) {
            AppUtils.openUrl(mainHomeFragment.requireContext(), "")
            e.printStackTrace()
        }
    }

    private fun openSupportLink() {
        AppUtils.openUrl(requireContext(), "")
    }

    private fun openYoutubeLink() {
        AppUtils.openUrl(requireContext(), "")
    }

    private fun openTelegramLink() {
        AppUtils.openTelegramUrl(requireContext(), "")
    }

    private fun openInstagramLink() {
        AppUtils.openUrl(requireContext(), "")
    }

    private fun openDialerLink() {
        AppUtils.openDialer(requireContext())
    }

    private fun openTwitterLink() {
        AppUtils.openUrl(requireContext(), "")
    }

    private fun openWebsiteLink() {
        AppUtils.openUrl(requireContext(), "")
    }

    private fun openEmailLink() {
        AppUtils.openUrl(requireContext(), "")
    }

    private fun shareSocialLinks() {
        AppUtils.shareSocialLinks(
            getActivity(),
            dashboardViewModel.socialLinks
        )
    }

    /**
     * The super call runs first. The course is then stored as JSON under SELECTED_FOLDER_COURSE
     * before FolderCourseTabContentsActivity is started.
     */
    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel))
            .apply()
        val intent = Intent(requireContext(), FolderCourseTabContentsActivity::class.java)
        startActivity(intent)
    }
}

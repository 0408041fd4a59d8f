package com.tornevo.core.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.CategoriesDialogView
import app.callback.CouponView
import app.callback.CounsellingView
import app.callback.CourseContentsView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.LoadingListView
import app.callback.PopupView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoPositionView
import app.callback.YoutubeView
import com.tornevo.core.R
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.HomeQuickLinkAdapter
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.SocialLinksAdapter
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.ThemedTilesAdapter
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import app.binding.OttFragmentBinding
import dimension.DimensionUtils
import java.util.Locale
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType
import storage.MarketingNotificationStore

class OTTFragment : CustomFragment(), SliderView3, CategoriesDialogView, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2, CourseClickListener3, FeaturedCoursesView,
    CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, TestPassView,
    CategoryListener, FolderCoursesView, CourseContentsView, ContentListener, VideoDetailsLoaderView,
    VideoPositionView, TileClickListener, LoadingListView, SubscriptionListener, YoutubeView,
    LiveVideosView {

    lateinit var binding: OttFragmentBinding
    private lateinit var activity: Activity
    private lateinit var socialLinks: List<SocialLinksModel>
    private lateinit var tileItems: ArrayList<GridModel>
    lateinit var homeQuickLinkAdapter: HomeQuickLinkAdapter
    private lateinit var videoRecordViewModel: VideoRecordViewModel

    private fun setGradleTiles() {
        // addAllTiles must fill at least six entries, because the indexed assignments below
        // replace existing positions and would throw on a shorter list.
        addAllTiles()
        // 0 - Test Series, 1 - Live Tests, 2 - Courses, 3 - PDF & Ebooks, 4 - Posts, 5 - Links
        tileItems[2] = GridModel("Courses", R.drawable.ic_new_els_course_tile, 2131232101, 0, 1)
        tileItems[0] = GridModel("Test Series", R.drawable.new_els_test_series_tile, 2131232284, 0, 4)
        tileItems[1] = GridModel("Live Tests", R.drawable.ic_els_new_live_tests, 2131231052, 0, 8)
        tileItems[3] = GridModel("PDF & Ebooks", R.drawable.new_els_pdf_tile, 2131232108, 0, 35)
        tileItems[5] = GridModel("Links", R.drawable.ic_newels_link, 2131232139, 0, 40)
        tileItems[4] = GridModel("Posts", R.drawable.ic_new_els_subject_tile, 2131231188, 0, 43)
        // Trimming comes after the assignments so the six replaced tiles are the ones kept.
        removeRemainingItems()
        initTilesAdapter()
    }

    private fun setName() {
        // With no user name, the plain hello word is shown instead of a welcome line.
        if (!AppUtils.isEmptyString(loginManager.userName)) {
            val name = AppUtils.getDisplayName(loginManager.userName)
            val word = resources.getString(R.string.word_welcome)
            // The name goes through Html.fromHtml so markup in it renders as text. The greeting
            // word fills the first format slot.
            binding.J.text = String.format(AppUtils.getString(R.string.text_welcome_user), word, Html.fromHtml(name))
        } else {
            val word = resources.getString(R.string.word_hello)
            binding.J.text = word
        }
    }

    private fun setTiles(tilesModel: TilesModel) {
        // tileSpan and theme arrive as strings; a non-numeric value throws NumberFormatException
        // here.
        binding.G.layoutManager = GridLayoutManager(context, Integer.parseInt(tilesModel.tileSpan))
        binding.G.addItemDecoration(GridSpacingItemDecoration(Integer.parseInt(tilesModel.tileSpan), DimensionUtils.dpToPx(context, 0)))
        binding.G.setHasFixedSize(true)
        // The tile list is saved as JSON under HOME_TILES before the adapter is built.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tilesModel.tiles)).apply()
        val adapter = ThemedTilesAdapter(Integer.parseInt(tilesModel.theme), this)
        binding.G.adapter = adapter
        val tileList = AppUtils.toTileList(tilesModel.tiles)
        adapter.differ.submitList(tileList)
    }

    private fun setUnPurchasedCoursesSlider() {
        val type = object : TypeToken<List<MarketingNotification>>() {}.type
        // When the key is absent, the stored string is null, and Gson returns null for null input.
        val notifications = Gson().fromJson<List<MarketingNotification>>(
            context.getSharedPreferences("parmar_academy", Context.MODE_PRIVATE)
                .getString("MARKETING_NOTIFICATIONS", null), type
        )
        if (!AppUtils.isEmptyList(notifications)) {
            val courses = ArrayList<MarketingNotification>()
            for (notification in notifications) {
                // Only course and folder-course notifications are kept, and only when they have an
                // expiry still in the future and a price other than "-10".
                if ((notification.type == PurchaseType.Course || notification.type == PurchaseType.FolderCourse)
                    && notification.expiryOn != null && System.currentTimeMillis() < notification.expiryOn!! && notification.price != "-10"
                ) {
                    courses.add(notification)
                }
            }
            if (!AppUtils.isEmptyList(courses)) {
                (binding.H.b as LinearLayout).visibility = View.VISIBLE
                // Sorting by id keeps the card order stable whatever order was stored. The
                // indicator count matches the filtered list.
                val adapter = MarketingCardAdapter(this, courses.sortedBy { it.id })
                (binding.H.d as CardSliderViewPager).setAdapter(adapter)
                (binding.H.c as CardSliderIndicator).setIndicatorsToShow(courses.size)
            } else {
                (binding.H.b as LinearLayout).visibility = View.GONE
            }
        } else {
            (binding.H.b as LinearLayout).visibility = View.GONE
        }
    }

    private fun removeRemainingItems() {
        if (tileItems.size > 6) {
            // Runs size - 6 times and always removes index 6, so only the first six tiles remain;
            // with 9 tiles, i goes 9, 8, 7 and index 6 is removed three times.
            for (i in tileItems.size downTo 7) {
                tileItems.removeAt(6)
            }
        }
    }

    private fun shouldCallApi(): Boolean {
        val lastCallTime = sharedPreferences.getLong("last_api_call", 0)
        val currentTime = System.currentTimeMillis()

        val timeDifference = currentTime - lastCallTime

        // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in Int. With no stored time
        // the last call counts as 0, so the first check is true. If the clock has moved back, the
        // difference is negative and this returns false.
        return timeDifference > 24 * 60 * 60 * 1000
    }

    private fun updateApiCallTime() {
        sharedPreferences.edit().putLong("last_api_call", System.currentTimeMillis()).apply()
    }

    private fun showGuide() {
        val builder: GuideView.Builder = GuideView.Builder(requireContext())
        // Points at the first child of the list; getChildAt returns null when the list has no
        // children.
        builder.setTargetView(binding.s.getChildAt(0))
            .setGravity(Gravity.auto)
            .setDismissType(DismissType.outside)
            .setPointerType(PointerType.circle)
            .setContentText("Scroll left to view more courses")
            .build()
            .show()
        // The flag is written right after show, so the guide counts as seen whether or not the
        // user dismisses it.
        sharedPreferences.edit().putBoolean("GUIDE_SHOWN", true).apply()
    }

    private fun showNoDataToast(text: String) {
        // Lower-casing uses the device locale, so the toast text follows the user's language
        // rules.
        Toast.makeText(activity, "No ${text.lowercase(Locale.getDefault())}", Toast.LENGTH_SHORT).show()
    }

    private fun setBadgeUi(count: Int) {
        if (count == 0) {
            binding
        }
    }

    private fun socialContacts() {
        binding.C.g.visibility = View.VISIBLE
        binding.C.f.visibility = View.GONE
        binding.C.a.visibility = View.VISIBLE
        val adapter = SocialLinksAdapter(true)
        binding.C.g.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.C.g.adapter = adapter
        adapter.differ.submitList(socialLinks)
    }

    private fun socialContactsFromGradle() {
        // Every contact button starts hidden; the listeners below only act on buttons made visible
        // elsewhere.
        binding.C.g.visibility = View.GONE
        binding.C.a.visibility = View.GONE
        binding.C.b.visibility = View.GONE
        binding.C.c.visibility = View.GONE
        binding.C.h.visibility = View.GONE
        binding.C.m.visibility = View.GONE
        binding.C.j.visibility = View.GONE
        binding.C.e.visibility = View.GONE
        binding.C.i.visibility = View.GONE
        binding.C.l.visibility = View.GONE
        binding.C.k.visibility = View.GONE
        binding.C.d.visibility = View.GONE
        // If building the page URL throws, a second open is attempted and the trace printed.
        binding.C.b.setOnClickListener {
            try {
                AppUtils.openUrl(requireContext(), getFacebookPageURL(requireContext()))
            } catch (e: Exception) {
                AppUtils.openUrl(requireContext(), "")
                e.printStackTrace()
            }
        }
        binding.C.c.setOnClickListener { AppUtils.openUrl(requireContext(), "") }
        binding.C.m.setOnClickListener { AppUtils.openUrl(requireContext(), "") }
        binding.C.h.setOnClickListener { AppUtils.openUrlInApp(requireContext(), "") }
        binding.C.j.setOnClickListener { AppUtils.openUrl(requireContext(), "") }
        binding.C.e.setOnClickListener { AppUtils.openMap(requireContext()) }
        binding.C.l.setOnClickListener { AppUtils.openUrl(requireContext(), "") }
        binding.C.k.setOnClickListener { AppUtils.openUrl(requireContext(), "") }
        binding.C.d.setOnClickListener { AppUtils.openUrl(requireContext(), "") }
        binding.C.i.setOnClickListener { AppUtils.shareLinks(getActivity(), dashboardViewModel.getSocialLinks()) }
    }

    override fun getHlsLinks(id: String, listener: PopupView) {
        videoRecordViewModel.getHlsLinks(id, listener, this)
    }

    override fun folderOnClick(folder: CourseModel) {
        // The folder id is handed to the next screen through shared preferences rather than intent
        // extras.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folder.id).apply()
        val intent = if (AppConfig.isCategorized()) Intent(context, CategorizedFolderLevelCoursesActivity::class.java) else Intent(context, FolderLevelCoursesActivity::class.java)
        startActivity(intent)
    }

    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        // The whole course is stored as JSON for the contents screen, after the parent handling in
        // super runs.
        sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel)).apply()
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    override fun deleteItem(marketingNotification: MarketingNotification) {
        // The slider is rebuilt from the stored notifications after the delete.
        MarketingNotificationStore(context, 27).delete(marketingNotification.id)
        setUnPurchasedCoursesSlider()
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

}

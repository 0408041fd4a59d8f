package com.tornevo.core.fragment

import guide.DismissType
import guide.GuideGravity
import guide.PointerType
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.NewUIHomeBinding
import callback.AdapterItemListener
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CouponView
import app.callback.CounsellingView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.QuizView
import app.callback.SliderView3
import callback.TestImonialsView
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.UserCategoriesView
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.MarketingCardAdapter
import com.tornevo.core.adapter.SocialLinksAdapter
import com.tornevo.core.adapter.ThemedTilesAdapter
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import display.DimensionUtils
import java.lang.reflect.Type
import java.util.Locale
import smartdevelop.ir.eram.showcaseviewlib.GuideView

// Home screen fragment: tile grid setup, marketing slider, social links,
// guide display and the click handlers that open social pages.
class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener,
        FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
        FeaturedCoursesView, CourseView, TestImonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView,
        TestPassView, CategoryListener, LiveVideosView, EmbedClickListener, TestSeriesListView, BillingView, AdapterItemListener,
        TestSubjectView, QuizView, CourseAdapterListener {
    private lateinit var binding: NewUIHomeBinding
    private lateinit var tileItems: ArrayList<GridModel>
    private lateinit var activity: Activity
    private lateinit var socialLinks: List<SocialLinksModel>

    private fun redirectToPlayStore() {
        val appUri = activity.packageName
        val appPlayStoreUrl = "market://details?id=$appUri"
        val webPlayStoreUrl = "https://play.google.com/store/apps/details?id=$appUri"
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appPlayStoreUrl)).apply {
                // The market scheme opens the store app. NO_HISTORY keeps the store screen off the
                // back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // Reached only when no app handles the market scheme. The browser URL points at the
            // same package.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webPlayStoreUrl)))
        }
    }

    private fun removeRemainingItems() {
        val limit = 6
        // Removing at index 6 repeatedly drops everything past the sixth item. For example, 10
        // items take 4 removals and leave 6. Lists of 6 or fewer are unchanged.
        while (tileItems.size > limit) {
            tileItems.removeAt(limit)
        }
    }

    private fun setGradleTiles() {
        addAllTiles()

        // These indexed writes need at least six entries in tileItems, or they throw
        // IndexOutOfBoundsException. Grid order follows the index, not the order of these
        // statements.
        tileItems[2] = GridModel("Courses", 2131231683, 2131232101, 0, 1)
        tileItems[0] = GridModel("Test Series", 2131231857, 2131232284, 0, 4)
        tileItems[1] = GridModel("Live Tests", 2131231756, 2131231052, 0, 8)
        tileItems[3] = GridModel("PDF & Ebooks", 2131231698, 2131232108, 0, 35)
        tileItems[5] = GridModel("Links", 2131231745, 2131232139, 0, 40)
        tileItems[4] = GridModel("Posts", 2131231464, 2131231188, 0, 43)

        // Trimming runs after the six writes, so indices 0 to 5 are the tiles that stay.
        removeRemainingItems()
        initTilesAdapter()
    }

    private fun setName() {
        if (!AppUtils.isEmptyString(loginManager.name)) {
            val username = AppUtils.getFormattedName(loginManager.name)
            val userValue = resources.getString(2132017799)
            val name = AppUtils.getStringRes(2132018833)
            // Used only when the login name is non-empty. The name is parsed as HTML before it
            // goes into the format string.
            val greet = String.format(
                name,
                userValue,
                Html.fromHtml(username)
            )
            binding.userName.text = greet
        } else {
            val userValue = resources.getString(2132017800)
            binding.userName.text = userValue
        }
    }

    private fun setTiles(tilesModel: TilesModel) {
        // The span from the model sets the column count and must be at least 1 for
        // GridLayoutManager.
        binding.tilesList.layoutManager = GridLayoutManager(context, tilesModel.tileSpan.toInt())
        binding.tilesList.addItemDecoration(GridSpacingItemDecoration(tilesModel.tileSpan.toInt(), DimensionUtils.dpToPx(context, 0)))
        binding.tilesList.setHasFixedSize(true)
        // Tiles are saved as JSON under HOME_TILES on every call, replacing the previous value.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tilesModel.tiles)).apply()
        val adapter = ThemedTilesAdapter(tilesModel.theme.toInt(), this)
        binding.tilesList.adapter = adapter
        adapter.differ.submitList(AppUtils.toArrayList(tilesModel.tiles))
    }

    private fun setUnPurchasedCoursesSlider() {
        val preferences = context.getSharedPreferences("sample_academy", Context.MODE_PRIVATE)
        val type: Type = object : TypeToken<List<MarketingNotification>>() {}.type
        val notifications: List<MarketingNotification>? =
            Gson().fromJson(preferences.getString("MARKETING_NOTIFICATIONS", null), type)

        // Gson returns null when the stored string is missing, so a missing key and an empty list
        // both hide the slider.
        if(AppUtils.isListEmpty(notifications)) {
            (binding.marketingSlider.sliderLayout as LinearLayout).visibility = View.GONE
            return
        }

        // Keeps only course or folder-course offers that have an expiry still in the future and
        // whose price is not "-10". Expired entries stay in storage and are dropped here on each
        // call.
        val courseNotification = notifications!!.filter {
            (it.type == PurchaseType.Course || it.type == PurchaseType.FolderCourse)
                    && it.expiryOn != null && System.currentTimeMillis() < it.expiryOn!! && it.price != "-10" }

        // Every stored offer may be filtered out, and that case also hides the slider.
        if(AppUtils.isListEmpty(courseNotification)) {
            (binding.marketingSlider.sliderLayout as LinearLayout).visibility = View.GONE
            return
        }

        (binding.marketingSlider.sliderLayout as LinearLayout).visibility = View.VISIBLE

        // Sorted by expiry ascending, so the offer ending soonest is the first card. The indicator
        // count always equals the number of cards.
        val sliderAdapter = MarketingCardAdapter(this, courseNotification.sortedBy { it.expiryOn })
        (binding.marketingSlider.sliderPager as CardSliderViewPager).adapter = sliderAdapter
        (binding.marketingSlider.sliderIndicator as CardSliderIndicator).setIndicatorsToShow(courseNotification.size)
    }

    private fun showGuide() {
        val currentActivity = requireContext()
        // The guide anchors on the first laid-out course card, so coursesList must already have a
        // child.
        val coursesAnchor = binding.coursesList.getChildAt(0)
        GuideView(currentActivity, coursesAnchor, null).apply {
            mGravity = GuideGravity.auto
            dismissType = DismissType.outside
            pointerType = PointerType.circle
            val density = currentActivity.resources.displayMetrics.density
            setTitle(null)
            setContentText("Scroll left to view more courses")
            show()
        }

        // The flag is set as soon as show() returns, so the guide counts as shown even if it is
        // dismissed at once.
        sharedPreferences.edit().putBoolean("GUIDE_SHOWN", true).apply()
    }

    private fun showNoDataToast(message: String) {
        // For example, "Courses" becomes "No courses", lowercased with the device locale.
        Toast.makeText(activity, "No ${message.lowercase(Locale.getDefault())}", Toast.LENGTH_SHORT).show()
    }

    private fun socialContacts() {
        binding.socialLinksLayout.socialList.visibility = View.VISIBLE
        binding.socialLinksLayout.socialIcons.visibility = View.GONE
        binding.socialLinksLayout.socialTitle.visibility = View.VISIBLE
        // socialLinks must be assigned before this runs, or the lateinit access throws.
        val adapter = SocialLinksAdapter(true)
        binding.socialLinksLayout.socialList.apply {
            // Five icons per row.
            layoutManager = GridLayoutManager(requireContext(), 5)
            setAdapter(adapter)
        }
        adapter.differ.submitList(socialLinks)
    }

    private fun socialContactsFromGradle() {
        binding.socialLinksLayout.socialList.visibility = View.GONE
        binding.socialLinksLayout.socialTitle.visibility = View.GONE

        // Every fixed link starts hidden. The click listeners below still attach, so they take
        // effect only if a view is shown later.
        binding.socialLinksLayout.facebookLink.visibility = View.GONE
        binding.socialLinksLayout.pageLink.visibility = View.GONE
        binding.socialLinksLayout.channelLink.visibility = View.GONE
        binding.socialLinksLayout.shareLink.visibility = View.GONE
        binding.socialLinksLayout.groupLink.visibility = View.GONE
        binding.socialLinksLayout.contactLink.visibility = View.GONE
        binding.socialLinksLayout.profileLink.visibility = View.GONE
        binding.socialLinksLayout.websiteLink.visibility = View.GONE
        binding.socialLinksLayout.moreLink.visibility = View.GONE
        binding.socialLinksLayout.extraLink.visibility = View.GONE


        binding.socialLinksLayout.facebookLink.setOnClickListener { _ ->
            try {
                // Any exception while building or opening the page URL falls back to a plain
                // openUrl call, and the stack trace is logged.
                AppUtils.openUrl(requireContext(), getFacebookPageURL(requireContext()))
            } catch (e: Exception) {
                AppUtils.openUrl(requireContext(), "")
                e.printStackTrace()
            }
        }

        binding.socialLinksLayout.pageLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }

        binding.socialLinksLayout.channelLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }

        binding.socialLinksLayout.shareLink.setOnClickListener { _ ->
            AppUtils.shareApp(requireContext(), "")
        }

        binding.socialLinksLayout.groupLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }

        binding.socialLinksLayout.contactLink.setOnClickListener { _ ->
            AppUtils.openContactPage(requireContext())
        }

        binding.socialLinksLayout.profileLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }

        binding.socialLinksLayout.websiteLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }

        binding.socialLinksLayout.moreLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }

        binding.socialLinksLayout.extraLink.setOnClickListener { _ ->
            AppUtils.openUrl(requireContext(), "")
        }
    }

}

package com.tornevo.core.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OttFragmentBinding
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseContentsView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.LoadingListView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoPositionView
import app.callback.YoutubeView
import com.tornevo.core.R
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.YoutubeMembershipActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.DimensionUtils
import config.AppConfig
import java.util.ArrayList
import java.util.HashMap

class OTTFragment : CustomFragment(),CategoriesDialogView,SliderView3,
    CourseListener,CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView,
    CourseActionListener2,CourseClickListener3,FeaturedCoursesView,CourseView, TestimonialsView, CourseClickListener,
    UserCategoriesView,TestPassView, CategoryListener, FolderCoursesView, CourseContentsView, ContentListener,
    VideoDetailsLoaderView, VideoPositionView,TileClickListener,LoadingListView,SubscriptionListener,
    YoutubeView, LiveVideosView {

    lateinit var binding: OttFragmentBinding
    private lateinit var activity: Activity
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    private lateinit var courseViewModel: CourseViewModel
    private var tilesModel: TilesModel? = null
    private lateinit var tileItems: ArrayList<GridModel>

    /**
     * These flags are read once when the fragment is constructed. Later changes in AppConfig are
     * not seen by this instance.
     */
    private val mainFeaturedFolderCoursesInHome =
        AppConfig.isMainFeaturedFolderCoursesInHomeShow()
    private val featuredFolderCoursesInHome = AppConfig.isFeaturedFolderCoursesInHomeShow()
    private val featuredNormalCoursesInHome = AppConfig.isFeaturedNormalCoursesInHomeShow()

    private var courseId: String? = null
    private var currentFolderId: String? = null

    private fun bonusAndFreeEpisode() {
        // requireActivity() throws once the fragment is detached, so setup stops here in that
        // case.
        if (!isAdded) return
        val context = requireActivity()
        val bundle1 = Bundle()
        bundle1.putBoolean("isFolderCourse", true)
        val bonusFragment = BonusContentsFragment()
        bonusFragment.arguments = bundle1
        bonusFragment.setApiCallback(object : BonusContentsFragment.BonusCallback {
            override fun callHomeApiOnBuyCourseSuccess() {
                // The home reload runs only when the host is MainActivity. Any other host ignores
                // a successful purchase.
                if (context is MainActivity) context.callHomeApi(true)
            }
        })
        val bundle = Bundle()
        bundle.putString("title", "")
        val freeEpisodesFragment = FreeEpisodesFragment()
        freeEpisodesFragment.arguments = bundle
        freeEpisodesFragment.setApiCallback(object : FreeEpisodesFragment.BonusCallback {
            override fun callHomeApiOnBuyCourseSuccess() {
                if (context is MainActivity) context.callHomeApi(true)
            }
        })
        binding.viewPager.adapter = ViewPagerAdapter(context, listOf(bonusFragment, freeEpisodesFragment))
        TabLayoutMediator(binding.tabLayout,binding.viewPager) { tab,position ->
            configureEpisodeTab(context,this,tab,position)
        }.attach()
        binding.tabLayout.getTabAt(0)?.customView?.findViewById<ImageView>(R.id.imgView)?.visibility = View.VISIBLE
        binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.titleView)?.setTextColor(resources.getColor(R.color.sky_blue, null))
        // The listener is added after attach(), so it gets no callback for the initially selected
        // tab. That is why tab 0 is styled by hand just above.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<ImageView>(R.id.imgView)?.visibility = View.VISIBLE
                tab.customView?.findViewById<TextView>(R.id.titleView)?.setTextColor(resources.getColor(R.color.sky_blue))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<ImageView>(R.id.imgView)?.visibility = View.GONE
                tab.customView?.findViewById<TextView>(R.id.titleView)?.setTextColor(resources.getColor(R.color.textColor))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun getFacebookPageURL(context: Context): String {
        val packageManager = context.packageManager
        return try {
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            // At or above this installed version the app opens the full page URL through the
            // facewebmodal scheme; older versions get the page-id scheme instead.
            if (versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A NameNotFoundException means the package is not installed, so the plain web URL is
            // returned for a browser to open.
            MainActivity.FACEBOOK_URL
        }
    }

    private fun getFolderContents() {
        folderCourseViewModel.getFolderCoursesContentsV2onOTT(
            this, -1,
            courseId, currentFolderId, null
        )
    }

    private fun hasTestPassTile(tiles: List<Tile>): Boolean {
        // Returns true at the first TEST_PASS tile, and false for an empty list.
        for (tile in tiles) {
            if (tile.type == "TEST_PASS") return true
        }
        return false
    }

    private fun initFolderCourses() {
        folderNewCourseAdapter = FolderNewCourseAdapter(
            activity, this, true,
            this, this
        )
        folderCourseAdapter = FolderCourseAdapter(
            this,
            true, this
        )
        // Both layouts use a vertical LinearLayoutManager, and only the adapter differs.
        if (AppConfig.isNewCourseLayout()) {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(this.requireContext())
            binding.folderCoursesRecycler.adapter = folderNewCourseAdapter
        } else {
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(this.requireContext())
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        }
    }

    private fun initTiles() {
        val tiles = tilesSharedPreferences.getString("TILES_CONFIG", null)
        // Gson returns null for a null string, so a missing TILES_CONFIG falls through to the
        // Gradle tiles.
        tilesModel = Gson().fromJson(tiles, TilesModel::class.java)
        if (tilesModel != null) {
            // Server tiles are used only when isActive() is exactly 1 and the list is non-empty.
            // Any other value uses the Gradle tiles.
            if (tilesModel!!.isActive() == 1 && !AppUtils.isEmptyList(tilesModel!!.tiles)) {
                setTiles(tilesModel!!)
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }
    }

    private fun initTilesAdapter() {
        // Two columns with 0 dp spacing between cells.
        binding.tilesRecycler.layoutManager = GridLayoutManager(
            context,
            2
        )
        binding.tilesRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DimensionUtils.dpToPx(
                    context,
                    0
                )
            )
        )
        binding.tilesRecycler.setHasFixedSize(true)

        // tileItems must be assigned before this call, since reading an unset lateinit throws. The
        // same list is saved under HOME_TILES and handed to the adapter.
        sharedPreferences.edit()
            .putString("HOME_TILES", Gson().toJson(tileItems))
            .apply()
        val adapter = HomeTileAdapter(context, tileItems, this)
        binding.tilesRecycler.adapter = adapter
    }

    private fun isVideoPresent(`object`: List<AllRecordModel>) {
        val gson = Gson()
        if (isAdded) {
            val preferences = AppUtils.getPreferences(requireActivity())
            if (preferences != null) {
                val json: String? = preferences.getString("FOLDER_PLAYED_VIDEO", "")
                val typeToken = object : TypeToken<HashMap<String?, String?>?>() {}
                // A null map marks every record "0". Otherwise a record counts as played only when
                // its id is a key in the stored map.
                val playedVideos: HashMap<String?, String?>? = gson.fromJson(json, typeToken.type)
                for (currentValue in `object`) {
                    if ((playedVideos != null && playedVideos.containsKey(currentValue.id))) currentValue.is_played =
                        "1" else currentValue.is_played = "0"
                }
            } else {
                Toast.makeText(requireActivity(), "local data is null", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onCourseCoverClick() {
        showDetails()
    }

    companion object {

        private fun clickFirstSection(fragment: OTTFragment, v : View){
             (fragment.binding.firstSection.layout as LinearLayout).callOnClick()

        }

        private fun configureEpisodeTab(
            context: FragmentActivity,
            fragment: OTTFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            val customView = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
            val titleTextView = customView.findViewById<TextView>(R.id.titleView)
            // Only positions 0 and 1 get a title. Any further tab shows an empty label.
            titleTextView.text = when (position) {
                0 -> fragment.context.resources.getString(R.string.bonus_content)
                1 -> fragment.context.resources.getString(R.string.free_episodes)
                else -> ""
            }
            tab.customView = customView
            // Only the first tab starts highlighted, with its icon visible and sky_blue text.
            // Every other tab starts with the icon gone and the default text color.
            if (position == 0) {
                customView.findViewById<ImageView>(R.id.imgView).visibility = View.VISIBLE
                titleTextView.setTextColor(fragment.resources.getColor(R.color.sky_blue, null))
            } else {
                customView.findViewById<ImageView>(R.id.imgView).visibility = View.GONE
                titleTextView.setTextColor(fragment.resources.getColor(R.color.textColor, null))
            }
        }

        private fun loadFeaturedCourses(fragment: OTTFragment) {
            // Featured folder courses need both flags. A cached list is drawn right away, and the
            // request is still issued with this fragment as its callback.
            if (fragment.mainFeaturedFolderCoursesInHome && fragment.featuredFolderCoursesInHome) {
                if (!AppUtils.isEmptyList(fragment.folderCourseViewModel.featuredFolderCourses)) {
                    fragment.setFeaturedFolderCourses(fragment.folderCourseViewModel.featuredFolderCourses)
                }
                fragment.folderCourseViewModel.getFeaturedFolderCourses(fragment)
            }
            // The same pattern applies to normal courses: show any cached list first, then request
            // fresh data.
            if (fragment.featuredNormalCoursesInHome) {
                if (!AppUtils.isEmptyList(fragment.courseViewModel.featuredNormalCourses)) {
                    fragment.setFeaturedNormalCourses(fragment.courseViewModel.featuredNormalCourses)
                }
                fragment.courseViewModel.getFeaturedNormalCourses(fragment)
            }
        }

        private fun toggleLanguage(fragment: OTTFragment, v : View){
            if ("en" == fragment.settingViewModel.language) {
                fragment.settingViewModel.language = "hi"
            } else if ("hi" == fragment.settingViewModel.language) {
                fragment.settingViewModel.language = "en"
            }
            // The intent is read before finish() so that the same activity restarts with its
            // original extras and picks up the new language. Values other than "en" and "hi" are
            // left unchanged, but the restart still happens.
            val intent = (fragment.context as Activity).intent
            fragment.requireActivity().finish()
            fragment.requireActivity().startActivity(intent)
        }

        private fun openNewCourseFolder(fragment: OTTFragment, v : View) {
            // The filter travels through shared preferences rather than the intent. apply()
            // updates the in-memory value at once, so it is already set when startActivity runs.
            fragment.sharedPreferences.edit()
                .putString("NEW_COURSE_FILTER", AppConfig.courseFilterOne()).apply()
            val intent = Intent(fragment.context, FolderCoursesActivity::class.java)
            intent.putExtra("title", AppUtils.formatTitle(fragment.binding.newCoursesTitle.text.toString()))
            fragment.startActivity(intent)
        }

        private fun openOtherCourseFolder(fragment: OTTFragment, v : View) {
                fragment.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", AppConfig.courseFilterTwo()).apply()
                val intent = Intent(fragment.context, FolderCoursesActivity::class.java)
            intent.putExtra("title", AppUtils.formatTitle(fragment.binding.otherCoursesTitle.text.toString()))
            fragment.startActivity(intent)
        }

        private fun openConfiguredActivity(fragment: OTTFragment, v: View) {
            // The filter is stored only when the configured activity name contains "Folder". Other
            // activities are launched without touching NEW_COURSE_FILTER.
            if (AppConfig.folderActivityName().contains("Folder")) {
                fragment.sharedPreferences.edit()
                    .putString("NEW_COURSE_FILTER", AppConfig.folderCourseFilter()).apply()
            }
            // The name is resolved at runtime under com.tornevo.core.activity. A name that does not
            // resolve throws ClassNotFoundException here.
            val intent = Intent(
                fragment.requireContext(),
                Class.forName(
                    "com.tornevo.core.activity." + AppConfig.folderActivityName()
                )
            )
            intent.putExtra("title", AppUtils.getString(R.string.free))
            fragment.startActivity(intent)
        }

        private fun loadFolderContents(fragment: OTTFragment) {
            fragment.folderCourseViewModel.getFolderCoursesContent(fragment, 0)
        }

        private fun openYoutubeMembership(fragment: OTTFragment, v: View) {
            val activity = fragment.activity
            fragment.startActivity(Intent(activity, YoutubeMembershipActivity::class.java))
        }
        
        private fun openTestimonial(fragment: OTTFragment, v: View) {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        TestimonialActivity::class.java
                    )
                )
        }
        
        private fun onScrollChanged(
            fragment: OTTFragment,
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            val clippingRect = Rect()
            fragment.binding.scrollView.getChildAt(0).getGlobalVisibleRect(clippingRect)
            // The rect is in screen pixels, so this threshold is density-dependent. The check runs
            // on every scroll change, and the guide appears only while GUIDE_SHOWN is still false.
            if (clippingRect.top <= 1300) {
                if (!fragment.sharedPreferences.getBoolean("GUIDE_SHOWN", false)) {
                    fragment.showGuide()
                }
            }
        }
    }

}

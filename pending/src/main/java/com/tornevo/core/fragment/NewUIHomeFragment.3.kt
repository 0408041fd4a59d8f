package com.tornevo.core.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NewUIHomeBinding
import app.callback.AdapterItemListener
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
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.config.AppConfig
import app.util.DimensionUtils
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.HomeTileAdapter
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.GridSpacingItemDecoration
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.TestPassViewModel
import com.google.gson.Gson
import java.util.ArrayList

class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2,
    CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener,
    UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView,
    EmbedClickListener, TestSeriesListView, BillingView, AdapterItemListener,
    TestSubjectView, QuizView, CourseAdapterListener {
    private lateinit var binding: NewUIHomeBinding
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var activity: Activity
    private lateinit var folderCourseAdapter: FolderCourseAdapter
    private lateinit var folderNewCourseAdapter: FolderNewCourseAdapter
    private var tilesModel: TilesModel? = null
    private lateinit var tileItems: ArrayList<GridModel>
    private lateinit var testPassViewModel: TestPassViewModel
    /**
     * These config values are read once, when the fragment is constructed; later config changes
     * reach only a new instance.
     */
    private var horizontalFeaturedFolderCourseOldUi = AppConfig.isHorizontalFeaturedFolderCourseOldUi()
    private var folderCoursesFilterOneKey = AppConfig.getFolderCoursesFilterOneKey()
    private var folderCoursesFilterTwoKey = AppConfig.getFolderCoursesFilterTwoKey()
    private var mainTileFilterKey = AppConfig.getMainTileFilterKey()
    private var newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()
    private var secondaryMainTileFilterKey = AppConfig.getSecondaryMainTileFilterKey()
    private var testPassTileAfterPurchase = AppConfig.isTestPassTileAfterPurchase()

    // Opens an http(s) URL in a browser, adding "http" when no scheme is given.
    private fun checkUrl(url: String?) {
        if (url != null && url.length != 0) {
            try {
                var uri = Uri.parse(url)
                val scheme: CharSequence? = uri.scheme
                if (scheme == null || scheme.length == 0) {
                    uri = uri.buildUpon().scheme("http").build()
                }
                // Any scheme other than http or https is refused here, after a missing scheme has
                // been filled in with http.
                if (uri.scheme != "http" && uri.scheme != "https") {
                    Toast.makeText(
                        activity,
                        "Invalid URL scheme. Only 'http' or 'https' are supported.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // The browsable-only lookup is tried first; a plain ACTION_VIEW is the fallback
                // before giving up with a toast.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                    return
                }
                val intent2 = Intent(Intent.ACTION_VIEW, uri)
                if (intent2.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent2)
                    return
                }
                Toast.makeText(activity, "No application available to open this URL.", Toast.LENGTH_SHORT).show()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Invalid URL format.", Toast.LENGTH_SHORT).show()
                return
            }
        }
        Toast.makeText(activity, "URL is empty or null.", Toast.LENGTH_SHORT).show()
    }

    // Uses a Facebook app link when the app is installed, otherwise the plain page URL.
    private fun getFacebookPageURL(context: Context): String {
        val packageManager = context.packageManager
        return try {
            // Installed versions at or above this version code get the facewebmodal link, and
            // older ones get the page-id link.
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL
            } else {
                "fb://page/" + MainActivity.FACEBOOK_PAGE_ID
            }
        } catch (e: PackageManager.NameNotFoundException) {
            MainActivity.FACEBOOK_URL!!
        }
    }

    /**
     * Returns true at the first TEST_PASS tile, and false for an empty list.
     */
    private fun hasTestPassTile(list: List<Tile>): Boolean {
        for (tile in list) {
            if (tile.type == "TEST_PASS") {
                return true
            }
        }
        return false
    }

    private fun initFolderCourses() {
        // Both adapters are always built; the flags below only choose which one is attached.
        folderNewCourseAdapter = FolderNewCourseAdapter(activity, this, true, this, this)
        folderCourseAdapter = FolderCourseAdapter(this, true, this)
        // The new-UI flag wins over the horizontal old-UI flag.
        if (newUiInFolderCourses) {
            requireContext()
            binding.folderCoursesRecycler.layoutManager = LinearLayoutManager()
            binding.folderCoursesRecycler.adapter = folderNewCourseAdapter
        } else {
            if (horizontalFeaturedFolderCourseOldUi) {
                requireContext()
                binding.folderCoursesRecycler.layoutManager = LinearLayoutManager(
                    LinearLayoutManager.HORIZONTAL, false
                )
            } else {
                requireContext()
                binding.folderCoursesRecycler.layoutManager = LinearLayoutManager()
            }
            binding.folderCoursesRecycler.adapter = folderCourseAdapter
        }
    }

    private fun initTiles() {
        val str = tilesSharedPreferences
            .getString("TILES_CONFIG", null)
        // A missing TILES_CONFIG string gives a null model here, which falls through to the Gradle
        // tiles.
        tilesModel = Gson().fromJson(str, TilesModel::class.java)
        if (tilesModel != null) {
            // Remote tiles are used only when isActive is exactly 1 and the list is non-empty;
            // every other case uses the Gradle tiles.
            if (tilesModel!!.isActive == 1) {
                if (!AppUtils.isEmptyList(tilesModel!!.tiles)) {
                    if (sharedPreferences.getBoolean(
                            "TESTPASS_SUBSCRIPTION",
                            false
                        )
                    ) {
                        setTiles(tilesModel!!)
                    } else {
                        // The TEST_PASS tiles are removed from the parsed model's own list in
                        // place, so tilesModel itself no longer holds them after this branch.
                        if (testPassTileAfterPurchase) {
                            // Test pass tiles are only shown once a subscription exists.
                            if (tilesModel != null) {
                                (tilesModel!!.tiles as MutableList<Tile>).removeIf { it.type == "TEST_PASS" }
                            }
                            setTiles(tilesModel!!)
                        } else {
                            setTiles(tilesModel!!)
                        }
                    }
                } else {
                    setGradleTiles()
                }
            } else {
                setGradleTiles()
            }
        } else {
            setGradleTiles()
        }
        // The subscription is fetched only when tiles wait for a purchase, no subscription list is
        // stored yet, the feature is enabled, and the AppUtils check allows a fetch.
        if (testPassTileAfterPurchase && AppUtils.isEmptyString(
                sharedPreferences.getString(
                    "TESTPASS_SUBSCRIPTION_LIST", ""
                )
            ) && AppConfig.isTestPassSubscriptionEnabled()
        ) {
            if (AppUtils.shouldFetchTestPassSubscription()) {
                testPassViewModel.getTestPassSubscription(this)
            }
        }
    }

    private fun initTilesAdapter() {
        // The grid has two columns with zero spacing.
        binding.tilesRecycler.layoutManager = GridLayoutManager(2)
        val spacing = DimensionUtils.dpToPx(context, 0)
        binding.tilesRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                2, spacing
            )
        )
        binding.tilesRecycler.setHasFixedSize(true)
        // The current tiles are saved as JSON under HOME_TILES each time the adapter is set up,
        // and tileItems must already be assigned.
        sharedPreferences.edit()
            .putString("HOME_TILES", Gson().toJson(tileItems)).apply()
        binding.tilesRecycler.adapter = HomeTileAdapter(context, tileItems, this)
    }

    // Switches between English and Hindi and restarts the activity.
    private fun toggleLanguage(view: View) {
        // Only en and hi are swapped; any other language is left as is, but the activity still
        // restarts.
        if ("en" == settingViewModel.language) {
            settingViewModel.language = "hi"
        } else if ("hi" == settingViewModel.language) {
            settingViewModel.language = "en"
        }
        // The context must be an Activity, and its current intent is reused to relaunch it.
        val intent = (context as Activity).intent
        requireActivity().finish()
        requireActivity().startActivity(intent)
    }

    private fun openFolderCoursesFilterOne(view: View) {
        // The filter reaches FolderCoursesActivity through shared preferences, not as an intent
        // extra, so it has to be written before the start.
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterOneKey).apply()
        val intent = Intent(context, FolderCoursesActivity::class.java)
        intent.putExtra("title", AppUtils.formatTitle(binding.folderCoursesFilterOneTitle.text.toString()))
        startActivity(intent)
    }

    private fun openFolderCoursesFilterTwo(view: View) {
        sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterTwoKey).apply()
        val intent = Intent(context, FolderCoursesActivity::class.java)
        intent.putExtra("title", AppUtils.formatTitle(binding.folderCoursesFilterTwoTitle.text.toString()))
        startActivity(intent)
    }

    private fun openSecondaryMainTile(view: View) {
        val context = requireContext()
        // The navigation live-class screen takes precedence over the configured secondary
        // activity.
        if (AppConfig.isNavigationLiveClassEnabled()) {
            val intent = Intent(activity, NavigationLiveClassActivity::class.java)
            intent.putExtra("title", activity.getString(2132017558))
            startActivity(intent)
            return
        }
        if (n5.g_2.v(AppConfig.getSecondaryMainTileActivity(), "Folder", false)) {
            sharedPreferences.edit().putString("NEW_COURSE_FILTER", secondaryMainTileFilterKey).apply()
        }
        // The configured value names an activity class in com.tornevo.core.activity.
        val activityClass = Class.forName("com.tornevo.core.activity." + AppConfig.getSecondaryMainTileActivity())
        // The configured name must resolve to a class, or Class.forName above throws before
        // anything starts, and the filter key written above stays saved.
        val intent = Intent(context, activityClass)
        intent.putExtra("title", AppUtils.getResourceString(2132018519))
        startActivity(intent)
    }

    private fun openMainTile(view: View) {
        val context = requireContext()
        // Blog comes first, then Shorts, then the configured activity; Shorts is started with no
        // title extra.
        if (AppConfig.isMainTileBlog()) {
            val intent = Intent(activity, BlogActivity::class.java)
            intent.putExtra("title", activity.getString(2132017299))
            startActivity(intent)
            return
        }
        if (AppConfig.isMainTileShorts()) {
            startActivity(Intent(context, ShortsActivity::class.java))
            return
        }
        if (n5.g_2.v(AppConfig.getMainTileActivity(), "Folder", false)) {
            sharedPreferences.edit().putString("NEW_COURSE_FILTER", mainTileFilterKey).apply()
        }
        // The configured value names an activity class in com.tornevo.core.activity.
        val activityClass = Class.forName("com.tornevo.core.activity." + AppConfig.getMainTileActivity())
        val intent = Intent(context, activityClass)
        intent.putExtra("title", AppUtils.getResourceString(2132017962))
        startActivity(intent)
    }

}

package com.tornevo.core.fragment

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.callback.CategoriesDialogView
import app.callback.SliderView3
import app.callback.FeaturedFoldersView
import app.callback.CouponView
import app.callback.CounsellingView
import app.callback.FeedView
import app.callback.FeaturedCoursesView
import app.callback.CourseView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.TestPassView
import app.callback.FolderCoursesView
import app.callback.CourseContentsView
import app.callback.VideoDetailsLoaderView
import app.callback.VideoPositionView
import app.callback.LoadingListView
import app.callback.YoutubeView
import app.callback.LiveVideosView
import com.tornevo.core.R
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.TileClickListener
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.ContentListener
import com.tornevo.core.adapter.SubscriptionListener
import com.tornevo.core.model.GridModel

class OTTFragment : CustomFragment(),
    CategoriesDialogView, SliderView3,
    CourseListener,
    CourseActionListener, FeaturedFoldersView,
    CouponView,
    CounsellingView,
    FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView,
    TestimonialsView, CourseClickListener, UserCategoriesView,
    TestPassView,
    CategoryListener,
    FolderCoursesView, CourseContentsView, ContentListener,
    VideoDetailsLoaderView, VideoPositionView,
    TileClickListener, LoadingListView, SubscriptionListener, YoutubeView, LiveVideosView {

    /**
     * Both lists are lateinit, so reading either before addAllTiles has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var totalTiles: ArrayList<GridModel>
    private lateinit var tileItems: ArrayList<GridModel>

    private fun addAllTiles() {
        // Both lists are recreated on every call, so calling again throws away any earlier changes
        // to tileItems and restores the full set.
        totalTiles = ArrayList()
        tileItems = ArrayList()

        // Titles repeat ("Courses", "Books", "Teachers", "Previous Year", "Current Affairs"), so a
        // title alone does not identify a tile. Entries keep the order they are added here.
        totalTiles.add(GridModel("Courses", R.drawable.sitting_courses, 2131232101, 0, 1))
        totalTiles.add(GridModel("Paid Courses", R.drawable.sitting_courses, 2131232101, 0, 16))
        totalTiles.add(GridModel("Featured Classes", R.drawable.learning, 2131232331, 0, 3))
        totalTiles.add(GridModel("Free Classes", R.drawable.ic_gift, 2131232331, 0, 2))
        totalTiles.add(GridModel("Test Series", R.drawable.testseries, R.drawable.toddler, 0, 4))
        totalTiles.add(GridModel("Daily Quiz", R.drawable.today, R.drawable.question, 0, 7))
        totalTiles.add(GridModel("Study Material", 2131231809, R.drawable.closed_book, 0, 5))
        totalTiles.add(GridModel("Current Affairs", R.drawable.current_affairs, R.drawable.currentaffairs_pex, 0, 6))
        totalTiles.add(GridModel("Job Alerts", R.drawable.website, R.drawable.ic_video, 0, 13))
        totalTiles.add(GridModel("Previous Year", 2131231731, 2131232129, 0, 11))
        totalTiles.add(GridModel("Notes", R.drawable.ic_book, 2131232055, 0, 15))
        totalTiles.add(GridModel("Books", R.drawable.books, R.drawable.toddler, 0, 12))
        totalTiles.add(GridModel("Discussion", R.drawable.discuss, R.drawable.expand, 0, 14))
        totalTiles.add(GridModel("Blog", R.drawable.levers, R.drawable.currentaffairs_pex, 0, 10))
        totalTiles.add(GridModel("E-Books", R.drawable.internet, R.drawable.ic_document, 0, 17))
        totalTiles.add(GridModel("QR Code", R.drawable.scan_code, R.drawable.currentaffairs_pex, 0, 18))
        totalTiles.add(GridModel("Books", R.drawable.scan_code, R.drawable.currentaffairs_pex, 0, 19))
        totalTiles.add(GridModel("Previous Year", 2131231731, 2131232129, 0, 20))
        totalTiles.add(GridModel("My TimeTable", R.drawable.timetable, R.drawable.samosa, 0, 9))
        totalTiles.add(GridModel("Mock Test PDF", R.drawable.file, 2131232129, 0, 22))
        totalTiles.add(GridModel("Syllabus", R.drawable.prayer_beads, R.drawable.no_connection, 0, 21))
        totalTiles.add(GridModel("Telegram Group", R.drawable.ic_telegram, 2131232129, 0, 23))
        totalTiles.add(GridModel("Pen Drive Courses", R.drawable.pendrive, 2131232110, 0, 24))
        totalTiles.add(GridModel("Google Drive Courses", R.drawable.goggle, R.drawable.ic_float, 0, 25))
        totalTiles.add(GridModel("Teachers", R.drawable.teachers, R.drawable.notice, 0, 26))
        totalTiles.add(GridModel("Teachers", R.drawable.teachers, R.drawable.notice, 0, 27))
        totalTiles.add(GridModel("Timetable", R.drawable.morning, 2131232109, 0, 28))
        totalTiles.add(GridModel("Zoom Classes", R.drawable.video_call, R.drawable.video_call, 0, 30))
        totalTiles.add(GridModel("Live Tests", R.drawable.online_test, R.drawable.question, 0, 8))
        totalTiles.add(GridModel("Audio", R.drawable.music, R.drawable.ic_music, 0, 33))
        totalTiles.add(GridModel("Telegram", 2131231731, 2131231731, 0, 34))
        totalTiles.add(GridModel("PDF & Ebooks", R.drawable.pdf, R.drawable.attendance, 0, 35))
        // These four tiles have empty titles, so anything showing the title shows nothing for
        // them.
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_1, R.drawable.tile_course_bg_icon_1, 0, 36))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_2, R.drawable.tile_course_bg_icon_2, 0, 41))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_3, R.drawable.tile_course_bg_icon_3, 0, 49))
        totalTiles.add(GridModel("", R.drawable.tile_course_bg_4, R.drawable.tile_course_bg_icon_4, 0, 50))
        totalTiles.add(GridModel("Books", R.drawable.scan_code, R.drawable.currentaffairs_pex, 0, 16))
        totalTiles.add(GridModel("External Books", R.drawable.internet, R.drawable.closed_book, 0, 39))
        totalTiles.add(GridModel("Links", R.drawable.linked, 2131232139, 0, 40))
        totalTiles.add(GridModel("Bytes", R.drawable.current_affairs, R.drawable.byte_icon2, 0, 42))
        totalTiles.add(GridModel("Posts", R.drawable.pept_mart, 2131232129, 0, 43))
        totalTiles.add(GridModel("Offline Centres", R.drawable.location2, R.drawable.scholarship_icon, 0, 44))
        totalTiles.add(GridModel("Counselling", R.drawable.arts, R.drawable.ribbon, 0, 45))
        totalTiles.add(GridModel("REDIRECT", R.drawable.redirect, R.drawable.open_book, 0, 46))
        totalTiles.add(GridModel("Special Class", R.drawable.notification, R.drawable.lightbulb, 0, 48))
        totalTiles.add(GridModel("Courses", R.drawable.premium_bg, R.drawable.premium_icon, 0, 52))
        totalTiles.add(GridModel("Video Doubts", R.drawable.medical_video, 2131232307, 0, 51))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_1, R.drawable.tile_course_bg_icon_1, 0, 53))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_2, R.drawable.tile_course_bg_icon_2, 0, 54))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_3, R.drawable.tile_course_bg_icon_3, 0, 56))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_4, R.drawable.tile_course_bg_icon_4, 0, 57))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_5, R.drawable.tile_course_bg_icon_5, 0, 59))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_7, R.drawable.tile_course_bg_icon_71, 0, 64))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_7, R.drawable.tile_course_bg_icon_7, 0, 65))
        totalTiles.add(GridModel("Courses", R.drawable.tile_course_bg_8, R.drawable.tile_course_bg_icon_8, 0, 66))
        totalTiles.add(GridModel("Folder Level Courses", R.drawable.purchase, R.drawable.no_connection_v2, 0, 58))
        totalTiles.add(GridModel("Shorts", R.drawable.link, R.drawable.ic_float_v2, 0, 60))
        totalTiles.add(GridModel("Current Affairs", R.drawable.cross_planet, R.drawable.cross_planet_v3, 0, 61))
        totalTiles.add(GridModel("Blogs", R.drawable.error, R.drawable.write, 0, 55))
        totalTiles.add(GridModel("Folder Free Courses", R.drawable.buy, R.drawable.buy_v2, 0, 62))
        totalTiles.add(GridModel("Linked Courses", R.drawable.competitive_exam_bg, R.drawable.competitive_exam, 0, 63))
        totalTiles.add(GridModel("Market News", R.drawable.market, R.drawable.market_v2, 0, 67))
        totalTiles.add(GridModel("Stock Tracker", R.drawable.stock_tracker_bg, R.drawable.stock_tracker_icon, 0, 68))
        totalTiles.add(GridModel("My Zone", R.drawable.my_zone_bg, R.drawable.my_zone_icon, 0, 69))
        totalTiles.add(GridModel("Web View", R.drawable.world, R.drawable.world_v2, 0, 70))
        totalTiles.add(GridModel("Test Pass", R.drawable.test_pass_big_icon, R.drawable.test_pass_small_icon, 0, 71))
        totalTiles.add(GridModel("Membership", R.drawable.test_pass_big_icon, R.drawable.test_pass_small_icon, 0, 72))

        // tileItems starts with the same elements in the same order as totalTiles. It is a
        // separate list, so removing from it leaves totalTiles whole. The GridModel objects are
        // shared, so a change to one is seen through both lists.
        tileItems.addAll(totalTiles)
    }

    /**
     * Sets the pager's height to the measured height of the page at position, so the pager matches
     * that page's content rather than keeping its old height.
     */
    private fun adjustViewPagerHeight(position: Int, viewPager: ViewPager2) {
        // Throws if the adapter is null or is not a ViewPagerAdapter, so call this only after that
        // adapter has been attached.
        val viewPagerAdapter = viewPager.adapter as ViewPagerAdapter
        // An out-of-range position gives null and leaves the pager height unchanged.
        val fragment = viewPagerAdapter.fragments.getOrNull(position)

        // Does nothing when the page fragment has no view yet. The width is pinned to the page's
        // current width and the height is left unspecified, so measuredHeight becomes the height
        // the content wants at that width. Before its first layout the page's width is 0, so it is
        // measured as zero wide.
        fragment?.view?.let { view ->
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
            val layoutParams: ViewGroup.LayoutParams = viewPager.layoutParams
            layoutParams.height = view.measuredHeight
            // Assigning the params back makes the pager lay out again. Changing the height on the
            // existing params object alone would not request a new layout.
            viewPager.layoutParams = layoutParams
        }
    }

}

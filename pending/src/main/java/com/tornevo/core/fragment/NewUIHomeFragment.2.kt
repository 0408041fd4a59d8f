package com.tornevo.core.fragment

import callback.AdapterItemListener
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.CourseView
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.model.GridModel
import java.util.ArrayList

/**
 * The fragment itself is the callback target for each listed view and adapter listener, so it must
 * supply every member those interfaces leave abstract.
 */
class NewUIHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
        CourseActionListener,  FeaturedFoldersView , CouponView , CounsellingView
    ,FeedView,
            CourseActionListener2, CourseClickListener3 , FeaturedCoursesView, CourseView ,TestimonialsView
    ,CourseClickListener,UserCategoriesView, FolderCoursesView, TestPassView ,
    CategoryListener,LiveVideosView,EmbedClickListener,TestTitleView
    , BillingView,AdapterItemListener, TestSubjectView, QuizView, CourseAdapterListener{


    // This is filled only by addAllTiles. Reading it before that call throws
    // UninitializedPropertyAccessException, because it is lateinit.
    private lateinit var tileItems: ArrayList<GridModel>

    // This is the full catalogue of tiles built in addAllTiles. Like tileItems, it is unset until
    // that call and throws if read earlier.
    private lateinit var totalTiles : ArrayList<GridModel>

    // Builds every known home tile (title, disabled icon, enabled icon, 0, tile type) and copies them into tileItems.
    private fun addAllTiles(){
        // Both lists are replaced on every call, so calling this again does not append a second
        // set of tiles. Code still holding the previous lists keeps their old contents.
        totalTiles = ArrayList()
        tileItems = ArrayList()
        // The last argument is the tile type and the fourth is 0 for every tile here. Tiles are
        // added in this order, and tileItems keeps that order.
        totalTiles.add(GridModel("Courses", R.drawable.disabled_course, R.drawable.new_course, 0,1))
        totalTiles.add(GridModel("Paid Courses", R.drawable.disabled_course, R.drawable.new_course, 0,16))
        totalTiles.add(GridModel("Featured Classes", R.drawable.diamond, R.drawable.new_class, 0,3))
        totalTiles.add(GridModel("Free Classes", R.drawable.free_classicon, R.drawable.new_class, 0,2))
        totalTiles.add(GridModel("Test Series", R.drawable.my_test_icon, R.drawable.new_test, 0,4))
        totalTiles.add(GridModel("Daily Quiz", R.drawable.educational, R.drawable.live_test_, 0,7))
        totalTiles.add(GridModel("Study Material", R.drawable.optional, R.drawable.new_notes, 0,5))
        totalTiles.add(GridModel("Current Affairs", R.drawable.ca, R.drawable.notes, 0,6))
        totalTiles.add(GridModel("Job Alerts", R.drawable.jobs, 2131231939, 0,13))
        totalTiles.add(GridModel("Previous Year", R.drawable.pyq,R.drawable.new_pyq, 0,11))
        totalTiles.add(GridModel("Notes", R.drawable.ic_notes, 2131232055, 0,15))
        totalTiles.add(GridModel("Books", R.drawable.books,R.drawable.new_test, 0,12))
        totalTiles.add(GridModel("Discussion", R.drawable.discussion, 2131231076, 0,14))
        totalTiles.add(GridModel("Blog", 2131231272,R.drawable.notes, 0,10))
        totalTiles.add(GridModel("E-Books", R.drawable.ebooks,R.drawable.pdf, 0,17))
        totalTiles.add(GridModel("QR Code", R.drawable.qrcode,R.drawable.notes, 0,18))
        totalTiles.add(GridModel("Books", R.drawable.qrcode,R.drawable.notes, 0,19))
        totalTiles.add(GridModel("Previous Year", R.drawable.pyq,R.drawable.new_pyq, 0,20))
        totalTiles.add(GridModel("My TimeTable", R.drawable.schedule,R.drawable.time_table_icon, 0,9))
        totalTiles.add(GridModel("Mock Test PDF", R.drawable.mock_test,R.drawable.new_pyq, 0,22))
        totalTiles.add(GridModel("Syllabus", R.drawable.syllabus,R.drawable.ic_syllabus, 0,21))
        totalTiles.add(GridModel("Telegram Group", R.drawable.telegram,R.drawable.new_pyq, 0,23))
        totalTiles.add(GridModel("Pen Drive Courses", R.drawable.pendrive,  R.drawable.offline_course,
            0, 24))
        totalTiles.add(GridModel("Google Drive Courses", R.drawable.google_drive,  R.drawable.google_drive_2,
            0, 25))
        totalTiles.add(GridModel("Teachers",R.drawable.teacher_1,R.drawable.teachers_2, 0,26 ))
        // Titles repeat across tiles ("Teachers", "Courses", "Books", "Previous Year"), so a title
        // alone does not pick out a tile; the last argument differs between these entries.
        totalTiles.add(GridModel("Teachers",R.drawable.teacher_1,R.drawable.teachers_2, 0,27 ))
        totalTiles.add(GridModel("Timetable",R.drawable.timetable,R.drawable.time_table_2, 0,28 ))

        totalTiles.add(GridModel("Zoom Classes",
            R.drawable.zoom, R.drawable.zoom,0,30))

        totalTiles.add(GridModel("Live Tests",
            R.drawable.live_test, R.drawable.live_test_,0,8))

        totalTiles.add(GridModel("Audio",
            R.drawable.audio, R.drawable.audio_1,0,33))

        totalTiles.add(GridModel("Telegram",
            R.drawable.pyq, R.drawable.pyq,0,34))

        totalTiles.add(GridModel("PDF & Ebooks",
            R.drawable.pdfs_ebooks, R.drawable.offline_course_1,0,35))

        // These tiles carry an empty title, so anything showing them gets no text from this list,
        // only the two icons.
        totalTiles.add(GridModel("", R.drawable.tpd_svg, R.drawable.tpc_svg,0,36))



        totalTiles.add(GridModel("", R.drawable.tpssc_1, R.drawable.tpssc_2,0,41))



        totalTiles.add(GridModel("", R.drawable.i_b_p_s, R.drawable.i_b_p_s_1,0,49))


        totalTiles.add(GridModel("", R.drawable.ibps_2, R.drawable.ibps_3,0,50))

        totalTiles.add(GridModel("Books",
            R.drawable.qrcode, R.drawable.notes,0,16))

        totalTiles.add(GridModel("External Books",
            R.drawable.ebooks, R.drawable.new_notes,0,39))

        totalTiles.add(GridModel("Links",
            R.drawable.online_internet, R.drawable.online_internet_courses,0,40))

        totalTiles.add(GridModel("Bytes",
            R.drawable.ca, R.drawable.practice,0,42))

        totalTiles.add(GridModel("Posts",
            2131231464,  R.drawable.new_pyq,0,43))

        totalTiles.add(GridModel("Offline Centres",
            R.drawable.offline_centre,  R.drawable.offline_counselling,0,44))

        totalTiles.add(GridModel("Counselling",
            R.drawable.counselling, R.drawable.ic_counselling,0,45))

        totalTiles.add(GridModel("REDIRECT",
            R.drawable.url, R.drawable.watchlist_yt,0,46))

        totalTiles.add(GridModel("Special Class",
            R.drawable.scheduled, R.drawable.special_class,0,48))

        totalTiles.add(GridModel("Courses",
            R.drawable.learn, R.drawable.discussion_2,0,52))

        totalTiles.add(GridModel("Video Doubts",
            R.drawable.video_doubts, R.drawable.video_doubt,0,51))

        totalTiles.add(GridModel("Courses",
            R.drawable.tpd_svg, R.drawable.tpc_svg,0,53))

        totalTiles.add(GridModel("Courses",
            R.drawable.tpssc_1, R.drawable.tpssc_2,0,54))

        totalTiles.add(GridModel("Courses",
            R.drawable.i_b_p_s, R.drawable.i_b_p_s_1,0,56))

        totalTiles.add(GridModel("Courses",
            R.drawable.ibps_2, R.drawable.ibps_3,0,57))

        totalTiles.add(GridModel("Courses",
            R.drawable.icon_s_s_c, R.drawable.sssc_courses_1,0,59))

        totalTiles.add(GridModel("Courses",
            R.drawable.r_r_b_icon, R.drawable.rrb_2,0,64))

        totalTiles.add(GridModel("Courses",
            R.drawable.r_r_b_icon, R.drawable.ic_course_6,0,65))



        totalTiles.add(GridModel("Courses",
            R.drawable.icon_stream, R.drawable.icon_stream_2,0,66))

        totalTiles.add(GridModel("Folder Level Courses",
            R.drawable.folders, 2131231202,0,58))

        totalTiles.add(GridModel("Shorts",
            R.drawable.shorts, R.drawable.shorts_2,0,60))

        totalTiles.add(GridModel("Current Affairs",
            2131231393, R.drawable.ca_new,0,61))

        totalTiles.add(GridModel("Blogs",
            R.drawable.blogs, R.drawable.pdf_dark,0,55))

        totalTiles.add(GridModel("Folder Free Courses",
            R.drawable.folder, R.drawable.folder_free,0,62))

        totalTiles.add(GridModel("Linked Courses",
            2131231579, 2131231946,0,63))

        totalTiles.add(GridModel("Market News",
            R.drawable.marqu_news, 2131231973,0,67))

        totalTiles.add(GridModel("Stock Tracker",
            R.drawable.tracker, R.drawable.stock_tracker_,0,68))

        totalTiles.add(GridModel("My Zone",
            R.drawable.free_contents, R.drawable.free_content,0,69))

        totalTiles.add(GridModel("Web View",
            2131231917, R.drawable.url_,0,70))

        totalTiles.add(GridModel("Test Pass",
            2131231852, R.drawable.test_pass,0,71))

        totalTiles.add(GridModel("Live Test",
            2131231852, R.drawable.test_pass,0,73))




        // addAll copies references, not GridModel objects. Removing or reordering entries in
        // tileItems leaves totalTiles intact, but changing a field on a shared GridModel shows up
        // in both lists.
        tileItems.addAll(totalTiles)

    }


}

package com.tornevo.core.fragment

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
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.model.GridModel
import java.util.ArrayList

/**
 * The fragment implements all of these view and listener interfaces, so this one instance is the
 * callback target for each of them.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener,
    CourseActionListener, FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2,
    CourseClickListener3, FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener,
    UserCategoriesView, FolderCoursesView, TestPassView, CategoryListener, LiveVideosView,
    TestSeriesListView, EmbedClickListener, TestTitleView, TestSubjectView, BillingView {

    /**
     * Both lists are lateinit: reading either one before addAllTiles has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var totalTiles: ArrayList<GridModel>
    private lateinit var tileItems: ArrayList<GridModel>

    // Builds the catalogue of every known home tile (title, icon, background, 0, tile type).
    private fun addAllTiles() {
        // Both lists are replaced rather than cleared, so a repeated call starts from an empty
        // catalogue instead of appending a second copy. A reference kept to a previous list still
        // sees the old contents.
        totalTiles = ArrayList()
        tileItems = ArrayList()
        // Entries stay in insertion order, not sorted by type, so a tile's position says nothing
        // about its type. The fourth argument is 0 in every entry. Types 29, 31, 32, 37, 38, 47
        // and 72 are not used by any entry.
        totalTiles.add(
            GridModel(
                "Courses",
                2131231683,
                2131232101,
                0,
                1
            )
        )
        totalTiles.add(
            GridModel(
                "Paid Courses",
                2131231683,
                2131232101,
                0,
                16
            )
        )
        totalTiles.add(
            GridModel(
                "Featured Classes",
                2131231455,
                2131232331,
                0,
                3
            )
        )
        totalTiles.add(
            GridModel(
                "Free Classes",
                2131231509,
                2131232331,
                0,
                2
            )
        )
        totalTiles.add(
            GridModel(
                "Test Series",
                2131231857,
                2131232284,
                0,
                4
            )
        )
        totalTiles.add(
            GridModel(
                "Daily Quiz",
                2131231403,
                2131231052,
                0,
                7
            )
        )
        totalTiles.add(
            GridModel(
                "Study Material",
                2131231809,
                2131232239,
                0,
                5
            )
        )
        totalTiles.add(
            GridModel(
                "Current Affairs",
                2131231385,
                2131231045,
                0,
                6
            )
        )
        totalTiles.add(
            GridModel(
                "Job Alerts",
                2131231561,
                2131231939,
                0,
                13
            )
        )
        totalTiles.add(
            GridModel(
                "Previous Year",
                2131231731,
                2131232129,
                0,
                11
            )
        )
        totalTiles.add(
            GridModel(
                "Notes",
                2131231664,
                2131232055,
                0,
                15
            )
        )
        totalTiles.add(
            GridModel(
                "Books",
                2131231280,
                2131232284,
                0,
                12
            )
        )
        totalTiles.add(
            GridModel(
                "Discussion",
                2131231418,
                2131231076,
                0,
                14
            )
        )
        totalTiles.add(
            GridModel(
                "Blog",
                2131231272,
                2131231045,
                0,
                10
            )
        )
        totalTiles.add(
            GridModel(
                "E-Books",
                2131231431,
                2131231097,
                0,
                17
            )
        )
        totalTiles.add(
            GridModel(
                "QR Code",
                2131231741,
                2131231045,
                0,
                18
            )
        )
        // Same title as the type 12 "Books" entry but with a different icon and background. The
        // icon and background match the type 16 "Books" entry further down.
        totalTiles.add(
            GridModel(
                "Books",
                2131231741,
                2131231045,
                0,
                19
            )
        )
        // Same title, icon and background as the type 11 entry; only the type differs.
        totalTiles.add(
            GridModel(
                "Previous Year",
                2131231731,
                2131232129,
                0,
                20
            )
        )
        totalTiles.add(
            GridModel(
                "My TimeTable",
                2131231884,
                2131232295,
                0,
                9
            )
        )
        totalTiles.add(
            GridModel(
                "Mock Test PDF",
                2131231608,
                2131232129,
                0,
                22
            )
        )
        totalTiles.add(
            GridModel(
                "Syllabus",
                2131231824,
                2131232246,
                0,
                21
            )
        )
        totalTiles.add(
            GridModel(
                "Telegram Group",
                2131231841,
                2131232129,
                0,
                23
            )
        )
        totalTiles.add(
            GridModel(
                "Pen Drive Courses",
                2131231716,
                2131232110,
                0,
                24
            )
        )
        totalTiles.add(
            GridModel(
                "Google Drive Courses",
                2131231528,
                2131231211,
                0,
                25
            )
        )
        totalTiles.add(
            GridModel(
                "Teachers",
                2131231834,
                2131232268,
                0,
                26
            )
        )
        // Identical to the type 26 entry above except for the type.
        totalTiles.add(
            GridModel(
                "Teachers",
                2131231834,
                2131232268,
                0,
                27
            )
        )
        totalTiles.add(
            GridModel(
                "Timetable",
                2131231709,
                2131232109,
                0,
                28
            )
        )
        totalTiles.add(
            GridModel(
                "Zoom Classes",
                2131231922,
                2131231922,
                0,
                30
            )
        )
        totalTiles.add(
            GridModel(
                "Live Tests",
                2131231756,
                2131231052,
                0,
                8
            )
        )
        totalTiles.add(
            GridModel(
                "Audio",
                2131231263,
                2131230883,
                0,
                33
            )
        )
        totalTiles.add(
            GridModel(
                "Telegram",
                2131231731,
                2131231731,
                0,
                34
            )
        )
        totalTiles.add(
            GridModel(
                "PDF & Ebooks",
                2131231698,
                2131232108,
                0,
                35
            )
        )
        // These four entries (types 36, 41, 49, 50) have no title text. They reuse the icon and
        // background pairs of the type 53, 54, 56 and 57 entries further down.
        totalTiles.add(
            GridModel(
                "",
                2131231581,
                2131231947,
                0,
                36
            )
        )
        totalTiles.add(
            GridModel(
                "",
                2131231582,
                2131231948,
                0,
                41
            )
        )
        totalTiles.add(
            GridModel(
                "",
                2131231583,
                2131231949,
                0,
                49
            )
        )
        totalTiles.add(
            GridModel(
                "",
                2131231584,
                2131231950,
                0,
                50
            )
        )
        // Type 16 is also used by "Paid Courses" near the top, so it is the only type held by two
        // entries. Both stay in the list, with "Paid Courses" first. The title "Books" also
        // appears on types 12 and 19, so the title alone does not single this entry out.
        totalTiles.add(
            GridModel(
                "Books",
                2131231741,
                2131231045,
                0,
                16
            )
        )
        totalTiles.add(
            GridModel(
                "External Books",
                2131231431,
                2131232239,
                0,
                39
            )
        )
        totalTiles.add(
            GridModel(
                "Links",
                2131231745,
                2131232139,
                0,
                40
            )
        )
        totalTiles.add(
            GridModel(
                "Bytes",
                2131231385,
                2131230973,
                0,
                42
            )
        )
        totalTiles.add(
            GridModel(
                "Posts",
                2131231464,
                2131232129,
                0,
                43
            )
        )
        totalTiles.add(
            GridModel(
                "Offline Centres",
                2131231673,
                2131232339,
                0,
                44
            )
        )
        totalTiles.add(
            GridModel(
                "Counselling",
                2131231371,
                2131231032,
                0,
                45
            )
        )
        totalTiles.add(
            GridModel(
                "REDIRECT",
                2131231762,
                2131232154,
                0,
                46
            )
        )
        totalTiles.add(
            GridModel(
                "Special Class",
                2131231804,
                2131232233,
                0,
                48
            )
        )
        // The title "Courses" is used for types 1, 52, 53, 54, 56, 57, 59, 64, 65 and 66, so only
        // the type tells these tiles apart.
        totalTiles.add(
            GridModel(
                "Courses",
                2131231477,
                2131231200,
                0,
                52
            )
        )
        totalTiles.add(
            GridModel(
                "Video Doubts",
                2131231914,
                2131232307,
                0,
                51
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231581,
                2131231947,
                0,
                53
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231582,
                2131231948,
                0,
                54
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231583,
                2131231949,
                0,
                56
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231584,
                2131231950,
                0,
                57
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231585,
                2131231951,
                0,
                59
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231587,
                2131231952,
                0,
                64
            )
        )
        // Shares its icon with the type 64 entry above but has a different background.
        totalTiles.add(
            GridModel(
                "Courses",
                2131231587,
                2131231953,
                0,
                65
            )
        )
        totalTiles.add(
            GridModel(
                "Courses",
                2131231588,
                2131231954,
                0,
                66
            )
        )
        totalTiles.add(
            GridModel(
                "Folder Level Courses",
                2131231490,
                2131231202,
                0,
                58
            )
        )
        totalTiles.add(
            GridModel(
                "Shorts",
                2131231784,
                2131232226,
                0,
                60
            )
        )
        totalTiles.add(
            GridModel(
                "Current Affairs",
                2131231393,
                2131231046,
                0,
                61
            )
        )
        totalTiles.add(
            GridModel(
                "Blogs",
                2131231650,
                2131232043,
                0,
                55
            )
        )
        totalTiles.add(
            GridModel(
                "Folder Free Courses",
                2131231489,
                2131231201,
                0,
                62
            )
        )
        totalTiles.add(
            GridModel(
                "Linked Courses",
                2131231579,
                2131231946,
                0,
                63
            )
        )
        totalTiles.add(
            GridModel(
                "Market News",
                2131231602,
                2131231973,
                0,
                67
            )
        )
        totalTiles.add(
            GridModel(
                "Stock Tracker",
                2131231808,
                2131232238,
                0,
                68
            )
        )
        totalTiles.add(
            GridModel(
                "My Zone",
                2131231619,
                2131232040,
                0,
                69
            )
        )
        totalTiles.add(
            GridModel(
                "Web View",
                2131231917,
                2131232323,
                0,
                70
            )
        )
        totalTiles.add(
            GridModel(
                "Test Pass",
                2131231852,
                2131232279,
                0,
                71
            )
        )
        // "Live Test" (type 73) is a separate entry from "Live Tests" (type 8) earlier in the
        // list.
        totalTiles.add(
            GridModel(
                "Live Test",
                2131231852,
                2131232279,
                0,
                73
            )
        )
        totalTiles.add(
            GridModel(
                "Workshops",
                2131231919,
                2131232279,
                0,
                75
            )
        )
        totalTiles.add(
            GridModel(
                "My Doubts",
                2131231618,
                2131232279,
                0,
                76
            )
        )
        totalTiles.add(
            GridModel(
                "Create Test",
                2131231382,
                2131232279,
                0,
                74
            )
        )
        totalTiles.add(
            GridModel(
                "My Courses",
                2131232039,
                2131232279,
                0,
                77
            )
        )

        // Reuses the icon of "Create Test" (type 74). The same background is shared by every entry
        // from "Test Pass" (type 71) onward.
        totalTiles.add(
            GridModel(
                "Saved Test",
                2131231382,
                2131232279,
                0,
                78
            )
        )
        // tileItems becomes a second list holding the same GridModel references as totalTiles, in
        // the same order. Removing or reordering items in tileItems leaves totalTiles intact, but
        // changing a field of an element shows in both lists. After this call each list holds 72
        // entries.
        tileItems.addAll(totalTiles)
    }

}

/*
 * Inflates one screen layout and requires a fixed tree of descendant views before handing back a
 * ScreenBinding. inflate first inflates the root. It then descends into a sections container that
 * holds five section views, and in each section it checks the toolbar, subscription area, details
 * area, content views and media player, building small per-section bindings as it goes. It
 * finishes by checking four direct children of the root. Every lookup result is null-checked in
 * source order, and the first null leaves the labeled block and becomes a NullPointerException
 * that names that id's resource. On success the returned object keeps three references: the root,
 * the combined sections binding and the panel binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import content.ContentBinding;
import emptystate.EmptyStateBinding;
import panel.PanelBinding;
import sections.SectionsBinding;
import app.databinding.pricing.MediaPlayerBinding;
import app.network.SubscriptionStore;
import widgets.DualViewBinding;
import widgets.TabStripBinding;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

/**
 * Holder for one inflated screen, with three final fields that the constructor sets once. The
 * views they reference stay mutable, and the only factory shown is inflate, which fills them after
 * checking the whole tree.
 */
public final class ScreenBinding {
    /**
     * SectionsBinding that inflate assembles from the sections container and the five
     * ContentBinding objects, passed in section order one to five.
     */
    @NonNull
    public final SectionsBinding sections;
    /**
     * Panel binding produced by PanelBinding.bind from the root's menu child. inflate null-checks
     * that child before passing it, but whatever bind itself validates happens outside this
     * class's error handling.
     */
    @NonNull
    public final PanelBinding panel;

    /**
     * Inflated layout root. inflate casts it to RelativeLayout, so the layout's top element must
     * be a RelativeLayout, or the cast throws ClassCastException. That exception is not turned
     * into the missing-view message.
     */
    @NonNull
    public final RelativeLayout rootView;

    public ScreenBinding(@NonNull RelativeLayout rootView, @NonNull SectionsBinding sections, @NonNull PanelBinding panel) {
        this.rootView = rootView;
        this.sections = sections;
        this.panel = panel;
    }

    /**
     * Returns a fully checked ScreenBinding or throws. Each required view is fetched by id
     * together with the ancestor it belongs under, and its result is tested before anything else
     * runs. Because the tests run in source order, when several views are missing, only the first
     * in that order is reported. Bindings already built before a failure are simply dropped, and
     * the root is never attached anywhere, so a throw leaves no half-wired screen behind.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {

        // The parent argument is null and attachToRoot is false, so the returned root is not
        // attached to any parent and has no generated layout params. The caller decides where it
        // goes, for example by setting it as content. The integer is the layout resource passed
        // straight to LayoutInflater.
        View root = inflater.inflate(2131558609, null, false);

        // The view that was searched when a required child was missing; its resources name the id.
        View parent = root;
        // Every break below assigns viewId before leaving the block, so the message at the end
        // names the id whose check failed, not this starting value.
        int viewId = 2131363175;
        // Labeled block used as a single exit for failures. break missingId jumps to the first
        // statement after the block. The block ends in a return, so normal completion never
        // reaches the throw, and the exception lines run only after a break.
        missingId: {
            // First lookup, with root as the ancestor. parent still equals root here, so a miss at
            // this point is reported through root's resources.
            View sectionsRoot = com.bumptech.glide.d_2.g(2131363175, root);
            // Example: if the sections container is absent, viewId holds this same id, the break
            // skips everything else, and the message reads "Missing required view with ID: "
            // followed by the resource name for that id.
            if (sectionsRoot == null) {
                viewId = 2131363175;
                break missingId;
            }

            // First section
            parent = sectionsRoot;
            // Each of the five section containers is looked up under sectionsRoot rather than
            // root, and parent was moved to sectionsRoot just above to match that ancestor.
            View section = com.bumptech.glide.d_2.g(2131363176, sectionsRoot);
            if (section == null) {
                viewId = 2131363176;
                break missingId;
            }

            // From here until the toolbar block, lookups use section as the ancestor. parent
            // follows so that it always matches the ancestor of the next lookup. parent is read
            // only to reach getResources when the message is built.
            parent = section;
            // Casting a null result is legal in Java, so a missing view passes the cast and is
            // caught by the null check. A view that exists but has a different class throws
            // ClassCastException here instead, and the labeled block does not handle that.
            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.g(2131362021, section);
            if (linearLayout == null) {
                viewId = 2131362021;
                break missingId;
            }
            // This EditText and the LinearLayout above must exist for inflate to return. Neither
            // is passed to any binding constructor, so only their presence affects the result.
            EditText editText = (EditText) com.bumptech.glide.d_2.g(2131362574, section);
            if (editText == null) {
                viewId = 2131362574;
                break missingId;
            }
            // The action bar view and the toolbar view are fetched as separate ids under the same
            // section. inclActionBar goes to ContentBinding as a plain View. toolbarView becomes
            // the container of ActionBarBinding after it is cast to LinearLayout.
            View inclActionBar = com.bumptech.glide.d_2.g(2131363163, section);
            if (inclActionBar == null) {
                viewId = 2131363163;
                break missingId;
            }
            View toolbarView = com.bumptech.glide.d_2.g(2131363193, section);
            if (toolbarView == null) {
                viewId = 2131363193;
                break missingId;
            }

            // The toolbar's children are looked up under toolbarView, so parent moves with them. A
            // miss in the next group of checks is recorded with toolbarView as the searched view.
            parent = toolbarView;
            // MaterialButton is the first argument after the container in the ActionBarBinding
            // constructor below, so its type must stay MaterialButton for that call to compile.
            MaterialButton button = (MaterialButton) com.bumptech.glide.d_2.g(2131362051, toolbarView);
            if (button == null) {
                viewId = 2131362051;
                break missingId;
            }
            LinearLayout linearLayout1 = (LinearLayout) com.bumptech.glide.d_2.g(2131362396, toolbarView);
            if (linearLayout1 == null) {
                viewId = 2131362396;
                break missingId;
            }
            LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362399, toolbarView);
            if (linearLayout2 == null) {
                viewId = 2131362399;
                break missingId;
            }
            // imagePagesList and imageNextPage are both ImageView and sit next to each other in
            // the ActionBarBinding argument list. Swapping them would still compile, so their
            // order there has to be kept by hand.
            ImageView imagePagesList = (ImageView) com.bumptech.glide.d_2.g(2131363192, toolbarView);
            if (imagePagesList == null) {
                viewId = 2131363192;
                break missingId;
            }
            // The text views from here to the paging layout must be present, but none of them
            // appears in the ActionBarBinding call. Adding or removing one of these ids in the
            // layout changes whether inflate succeeds, not what the binding holds.
            TextView textReadingLevel = (TextView) com.bumptech.glide.d_2.g(2131363763, toolbarView);
            if (textReadingLevel == null) {
                viewId = 2131363763;
                break missingId;
            }
            TextView textPaging = (TextView) com.bumptech.glide.d_2.g(2131364374, toolbarView);
            if (textPaging == null) {
                viewId = 2131364374;
                break missingId;
            }
            TextView textPrevPage = (TextView) com.bumptech.glide.d_2.g(2131364375, toolbarView);
            if (textPrevPage == null) {
                viewId = 2131364375;
                break missingId;
            }
            TextView textTrial = (TextView) com.bumptech.glide.d_2.g(2131364384, toolbarView);
            if (textTrial == null) {
                viewId = 2131364384;
                break missingId;
            }
            TextView textPageInfo = (TextView) com.bumptech.glide.d_2.g(2131364385, toolbarView);
            if (textPageInfo == null) {
                viewId = 2131364385;
                break missingId;
            }
            TextView textPageLabel = (TextView) com.bumptech.glide.d_2.g(2131364391, toolbarView);
            if (textPageLabel == null) {
                viewId = 2131364391;
                break missingId;
            }
            TextView textNextPage = (TextView) com.bumptech.glide.d_2.g(2131364393, toolbarView);
            if (textNextPage == null) {
                viewId = 2131364393;
                break missingId;
            }
            // This id is checked again later under inclMediaPlayer, for the media status image.
            // The two calls pass different ancestors, and a miss here is reported with toolbarView
            // as the parent, while a miss there is reported with inclMediaPlayer.
            ImageView imageNextPage = (ImageView) com.bumptech.glide.d_2.g(2131364395, toolbarView);
            if (imageNextPage == null) {
                viewId = 2131364395;
                break missingId;
            }
            RelativeLayout pagingLayout = (RelativeLayout) com.bumptech.glide.d_2.g(2131364787, toolbarView);
            if (pagingLayout == null) {
                viewId = 2131364787;
                break missingId;
            }
            // spacer1 and spacer2 are plain Views and are the last two ActionBarBinding arguments.
            // As with the image views, exchanging them would not be caught by the compiler.
            View spacer1 = com.bumptech.glide.d_2.g(2131364788, toolbarView);
            if (spacer1 == null) {
                viewId = 2131364788;
                break missingId;
            }
            View spacer2 = com.bumptech.glide.d_2.g(2131364807, toolbarView);
            if (spacer2 == null) {
                viewId = 2131364807;
                break missingId;
            }
            // Built only after every toolbar check has passed, so all six arguments are non-null.
            // The toolbar container must actually be a LinearLayout, or this cast throws
            // ClassCastException.
            ActionBarBinding actionBarBinding = new ActionBarBinding((LinearLayout) toolbarView, button, imagePagesList, imageNextPage, spacer1, spacer2);

            // Resets parent after the toolbar group. Without this, a miss among the following
            // section-level views would be recorded with toolbarView as the searched view even
            // though the lookup used section.
            parent = section;
            NestedScrollView nestedScroll = (NestedScrollView) com.bumptech.glide.d_2.g(2131363408, section);
            if (nestedScroll == null) {
                viewId = 2131363408;
                break missingId;
            }
            // Subscription area of the first section. Its children are checked under
            // inclSubscription next, then it becomes the container of SubscriptionStore.
            View inclSubscription = com.bumptech.glide.d_2.g(2131364001, section);
            if (inclSubscription == null) {
                viewId = 2131364001;
                break missingId;
            }

            parent = inclSubscription;
            // The two TabLayouts must exist under the subscription container. SubscriptionStore
            // receives only the container and the two space views.
            TabLayout tabsAA = (TabLayout) com.bumptech.glide.d_2.g(2131363575, inclSubscription);
            if (tabsAA == null) {
                viewId = 2131363575;
                break missingId;
            }
            TabLayout tabsBundles = (TabLayout) com.bumptech.glide.d_2.g(2131364432, inclSubscription);
            if (tabsBundles == null) {
                viewId = 2131364432;
                break missingId;
            }
            View spaceTop = com.bumptech.glide.d_2.g(2131364784, inclSubscription);
            if (spaceTop == null) {
                viewId = 2131364784;
                break missingId;
            }
            View spaceBottom = com.bumptech.glide.d_2.g(2131364786, inclSubscription);
            if (spaceBottom == null) {
                viewId = 2131364786;
                break missingId;
            }
            // SubscriptionStore here takes the container cast to LinearLayout plus the top and
            // bottom space views. In the other sections the same slot of ContentBinding is filled
            // by different binding classes built from the same ids.
            SubscriptionStore subscriptionBinding = new SubscriptionStore((LinearLayout) inclSubscription, spaceTop, spaceBottom);

            // Back to section for the player row, details row and details include.
            parent = section;
            LinearLayout llPlayer = (LinearLayout) com.bumptech.glide.d_2.g(2131364099, section);
            if (llPlayer == null) {
                viewId = 2131364099;
                break missingId;
            }
            RelativeLayout rlDetails = (RelativeLayout) com.bumptech.glide.d_2.g(2131364338, section);
            if (rlDetails == null) {
                viewId = 2131364338;
                break missingId;
            }
            // Details include. Its four children are checked under inclDetails, then the include
            // itself is wrapped.
            View inclDetails = com.bumptech.glide.d_2.g(2131364340, section);
            if (inclDetails == null) {
                viewId = 2131364340;
                break missingId;
            }

            parent = inclDetails;
            TextView textPublisher = (TextView) com.bumptech.glide.d_2.g(2131362209, inclDetails);
            if (textPublisher == null) {
                viewId = 2131362209;
                break missingId;
            }
            TextView textPartTitle = (TextView) com.bumptech.glide.d_2.g(2131363188, inclDetails);
            if (textPartTitle == null) {
                viewId = 2131363188;
                break missingId;
            }
            TextView textVersion = (TextView) com.bumptech.glide.d_2.g(2131363687, inclDetails);
            if (textVersion == null) {
                viewId = 2131363687;
                break missingId;
            }
            // Button whose presence is required in every section's details area. In this section
            // it is checked but not handed to CardBinding.
            Button nextMuxedVersion = (Button) com.bumptech.glide.d_2.g(2131363954, inclDetails);
            if (nextMuxedVersion == null) {
                viewId = 2131363954;
                break missingId;
            }
            // CardBinding receives only the details container, cast to LinearLayout. The four
            // children above still have to exist, because their checks run first and any miss
            // throws before this line.
            CardBinding cardBinding = new CardBinding((LinearLayout) inclDetails);

            // Returns parent to section after the details group so later misses are recorded
            // against the ancestor actually searched.
            parent = section;
            // The three ImageViews here are passed to ContentBinding in this order: hints,
            // definitions, word forms. All are ImageView, so a reordering there would compile
            // silently.
            ImageView btnHintsRlayout = (ImageView) com.bumptech.glide.d_2.g(2131364345, section);
            if (btnHintsRlayout == null) {
                viewId = 2131364345;
                break missingId;
            }
            ImageView btnDiffinitionsRlayout = (ImageView) com.bumptech.glide.d_2.g(2131364346, section);
            if (btnDiffinitionsRlayout == null) {
                viewId = 2131364346;
                break missingId;
            }
            ImageView btnWordFormsRlayout = (ImageView) com.bumptech.glide.d_2.g(2131364347, section);
            if (btnWordFormsRlayout == null) {
                viewId = 2131364347;
                break missingId;
            }
            // RecyclerView, AdvancedWebView and MathView are required content views in every
            // section. None is passed on, so a missing one stops inflate, but a present one is not
            // stored.
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131364377, section);
            if (recyclerView == null) {
                viewId = 2131364377;
                break missingId;
            }
            AdvancedWebView playerContentWeb = (AdvancedWebView) com.bumptech.glide.d_2.g(2131364388, section);
            if (playerContentWeb == null) {
                viewId = 2131364388;
                break missingId;
            }
            MathView expTextView = (MathView) com.bumptech.glide.d_2.g(2131364390, section);
            if (expTextView == null) {
                viewId = 2131364390;
                break missingId;
            }
            // Viewer include, checked before ViewerBinding.bind receives it. The null check
            // guarantees bind gets a non-null view, but any exception thrown inside bind
            // propagates unchanged rather than through the missing-view message.
            View inclViewer = com.bumptech.glide.d_2.g(2131364438, section);
            if (inclViewer == null) {
                viewId = 2131364438;
                break missingId;
            }
            ViewerBinding viewerBinding = ViewerBinding.bind(inclViewer);
            // Media player include. Its children are checked under inclMediaPlayer. In sections
            // one, two, three and five it becomes an ImageGridBinding container cast to
            // LinearLayout.
            View inclMediaPlayer = com.bumptech.glide.d_2.g(2131364442, section);
            if (inclMediaPlayer == null) {
                viewId = 2131364442;
                break missingId;
            }

            // From here to the media player binding, every lookup uses inclMediaPlayer as the
            // ancestor, so parent is moved to it.
            parent = inclMediaPlayer;
            ImageView imgClose = (ImageView) com.bumptech.glide.d_2.g(2131362114, inclMediaPlayer);
            if (imgClose == null) {
                viewId = 2131362114;
                break missingId;
            }
            // The control row and the playback speed row must exist but are not arguments to
            // ImageGridBinding.
            LinearLayout mediaPlayerControl = (LinearLayout) com.bumptech.glide.d_2.g(2131362397, inclMediaPlayer);
            if (mediaPlayerControl == null) {
                viewId = 2131362397;
                break missingId;
            }
            LinearLayout playbackSpeed = (LinearLayout) com.bumptech.glide.d_2.g(2131362402, inclMediaPlayer);
            if (playbackSpeed == null) {
                viewId = 2131362402;
                break missingId;
            }
            RelativeLayout mediaPlayerLayout = (RelativeLayout) com.bumptech.glide.d_2.g(2131363063, inclMediaPlayer);
            if (mediaPlayerLayout == null) {
                viewId = 2131363063;
                break missingId;
            }
            ImageView mediaPlayerBackgroundImage = (ImageView) com.bumptech.glide.d_2.g(2131364360, inclMediaPlayer);
            if (mediaPlayerBackgroundImage == null) {
                viewId = 2131364360;
                break missingId;
            }
            ImageView mediaPlayerPlayPause = (ImageView) com.bumptech.glide.d_2.g(2131364382, inclMediaPlayer);
            if (mediaPlayerPlayPause == null) {
                viewId = 2131364382;
                break missingId;
            }
            CircularProgressBar mediaPlayerProgressBar = (CircularProgressBar) com.bumptech.glide.d_2.g(2131364386, inclMediaPlayer);
            if (mediaPlayerProgressBar == null) {
                viewId = 2131364386;
                break missingId;
            }
            RelativeLayout mediaPlayerContent = (RelativeLayout) com.bumptech.glide.d_2.g(2131364387, inclMediaPlayer);
            if (mediaPlayerContent == null) {
                viewId = 2131364387;
                break missingId;
            }
            // Same id as the toolbar's next-page image. Here it is searched under inclMediaPlayer
            // and becomes the fourth ImageView argument of ImageGridBinding.
            ImageView mediaPlayerMediaStatus = (ImageView) com.bumptech.glide.d_2.g(2131364395, inclMediaPlayer);
            if (mediaPlayerMediaStatus == null) {
                viewId = 2131364395;
                break missingId;
            }
            TextView mediaPlayerPlaybackDuration = (TextView) com.bumptech.glide.d_2.g(2131364439, inclMediaPlayer);
            if (mediaPlayerPlaybackDuration == null) {
                viewId = 2131364439;
                break missingId;
            }
            TextView mediaPlayerCurrentVerseNum = (TextView) com.bumptech.glide.d_2.g(2131364440, inclMediaPlayer);
            if (mediaPlayerCurrentVerseNum == null) {
                viewId = 2131364440;
                break missingId;
            }
            ImageView mediaPlayerWordByWord = (ImageView) com.bumptech.glide.d_2.g(2131364608, inclMediaPlayer);
            if (mediaPlayerWordByWord == null) {
                viewId = 2131364608;
                break missingId;
            }
            // Five ImageView-typed arguments follow the container: close, background, play or
            // pause, media status, word by word. The compiler cannot catch a reordering among
            // them.
            ImageGridBinding mediaPlayerBinding = new ImageGridBinding((LinearLayout) inclMediaPlayer, imgClose, mediaPlayerBackgroundImage, mediaPlayerPlayPause, mediaPlayerMediaStatus, mediaPlayerWordByWord);

            // Combines the first section's pieces in a fixed positional order: container cast to
            // ConstraintLayout, action bar view, toolbar binding, subscription binding, details
            // binding, three buttons, viewer binding, media player binding. The section view must
            // be a ConstraintLayout or this cast throws.
            ContentBinding contentBinding = new ContentBinding((ConstraintLayout) section, inclActionBar, actionBarBinding, subscriptionBinding, cardBinding, btnHintsRlayout, btnDiffinitionsRlayout, btnWordFormsRlayout, viewerBinding, mediaPlayerBinding);

            // Second section
            parent = sectionsRoot;
            // Second section, fetched under sectionsRoot with its own id. Its checks mirror the
            // first section, with the differences noted below.
            View section_2 = com.bumptech.glide.d_2.g(2131363177, sectionsRoot);
            if (section_2 == null) {
                viewId = 2131363177;
                break missingId;
            }

            // parent moves into the second section. The same child ids as in the first section are
            // reused, but each lookup passes section_2, so the second section's views are the ones
            // checked.
            parent = section_2;
            LinearLayout linearLayout_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362021, section_2);
            if (linearLayout_2 == null) {
                viewId = 2131362021;
                break missingId;
            }
            EditText editText_2 = (EditText) com.bumptech.glide.d_2.g(2131362574, section_2);
            if (editText_2 == null) {
                viewId = 2131362574;
                break missingId;
            }
            View inclActionBar_2 = com.bumptech.glide.d_2.g(2131363163, section_2);
            if (inclActionBar_2 == null) {
                viewId = 2131363163;
                break missingId;
            }
            View toolbarView_2 = com.bumptech.glide.d_2.g(2131363193, section_2);
            if (toolbarView_2 == null) {
                viewId = 2131363193;
                break missingId;
            }

            parent = toolbarView_2;
            MaterialButton button_2 = (MaterialButton) com.bumptech.glide.d_2.g(2131362051, toolbarView_2);
            if (button_2 == null) {
                viewId = 2131362051;
                break missingId;
            }
            LinearLayout linearLayout1_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362396, toolbarView_2);
            if (linearLayout1_2 == null) {
                viewId = 2131362396;
                break missingId;
            }
            LinearLayout linearLayout2_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362399, toolbarView_2);
            if (linearLayout2_2 == null) {
                viewId = 2131362399;
                break missingId;
            }
            ImageView imagePagesList_2 = (ImageView) com.bumptech.glide.d_2.g(2131363192, toolbarView_2);
            if (imagePagesList_2 == null) {
                viewId = 2131363192;
                break missingId;
            }
            TextView textReadingLevel_2 = (TextView) com.bumptech.glide.d_2.g(2131363763, toolbarView_2);
            if (textReadingLevel_2 == null) {
                viewId = 2131363763;
                break missingId;
            }
            TextView textPaging_2 = (TextView) com.bumptech.glide.d_2.g(2131364374, toolbarView_2);
            if (textPaging_2 == null) {
                viewId = 2131364374;
                break missingId;
            }
            TextView textPrevPage_2 = (TextView) com.bumptech.glide.d_2.g(2131364375, toolbarView_2);
            if (textPrevPage_2 == null) {
                viewId = 2131364375;
                break missingId;
            }
            TextView textTrial_2 = (TextView) com.bumptech.glide.d_2.g(2131364384, toolbarView_2);
            if (textTrial_2 == null) {
                viewId = 2131364384;
                break missingId;
            }
            TextView textPageInfo_2 = (TextView) com.bumptech.glide.d_2.g(2131364385, toolbarView_2);
            if (textPageInfo_2 == null) {
                viewId = 2131364385;
                break missingId;
            }
            TextView textPageLabel_2 = (TextView) com.bumptech.glide.d_2.g(2131364391, toolbarView_2);
            if (textPageLabel_2 == null) {
                viewId = 2131364391;
                break missingId;
            }
            TextView textNextPage_2 = (TextView) com.bumptech.glide.d_2.g(2131364393, toolbarView_2);
            if (textNextPage_2 == null) {
                viewId = 2131364393;
                break missingId;
            }
            ImageView imageNextPage_2 = (ImageView) com.bumptech.glide.d_2.g(2131364395, toolbarView_2);
            if (imageNextPage_2 == null) {
                viewId = 2131364395;
                break missingId;
            }
            RelativeLayout pagingLayout_2 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364787, toolbarView_2);
            if (pagingLayout_2 == null) {
                viewId = 2131364787;
                break missingId;
            }
            View spacer1_2 = com.bumptech.glide.d_2.g(2131364788, toolbarView_2);
            if (spacer1_2 == null) {
                viewId = 2131364788;
                break missingId;
            }
            View spacer2_2 = com.bumptech.glide.d_2.g(2131364807, toolbarView_2);
            if (spacer2_2 == null) {
                viewId = 2131364807;
                break missingId;
            }
            ActionBarBinding actionBarBinding_2 = new ActionBarBinding((LinearLayout) toolbarView_2, button_2, imagePagesList_2, imageNextPage_2, spacer1_2, spacer2_2);

            parent = section_2;
            NestedScrollView nestedScroll_2 = (NestedScrollView) com.bumptech.glide.d_2.g(2131363408, section_2);
            if (nestedScroll_2 == null) {
                viewId = 2131363408;
                break missingId;
            }
            View inclSubscription_2 = com.bumptech.glide.d_2.g(2131364001, section_2);
            if (inclSubscription_2 == null) {
                viewId = 2131364001;
                break missingId;
            }

            parent = inclSubscription_2;
            TabLayout tabsAA_2 = (TabLayout) com.bumptech.glide.d_2.g(2131363575, inclSubscription_2);
            if (tabsAA_2 == null) {
                viewId = 2131363575;
                break missingId;
            }
            // Extra TextView that only the second section's subscription area is required to have.
            // It is passed to EmptyStateBinding together with the container and the space views.
            TextView textSubscription_2 = (TextView) com.bumptech.glide.d_2.g(2131363755, inclSubscription_2);
            if (textSubscription_2 == null) {
                viewId = 2131363755;
                break missingId;
            }
            TabLayout tabsBundles_2 = (TabLayout) com.bumptech.glide.d_2.g(2131364432, inclSubscription_2);
            if (tabsBundles_2 == null) {
                viewId = 2131364432;
                break missingId;
            }
            View spaceTop_2 = com.bumptech.glide.d_2.g(2131364784, inclSubscription_2);
            if (spaceTop_2 == null) {
                viewId = 2131364784;
                break missingId;
            }
            View spaceBottom_2 = com.bumptech.glide.d_2.g(2131364786, inclSubscription_2);
            if (spaceBottom_2 == null) {
                viewId = 2131364786;
                break missingId;
            }
            // Here the subscription container is cast to RelativeLayout rather than LinearLayout,
            // so the layout for this section must use a RelativeLayout at that id. The trailing 13
            // is passed to the constructor as given.
            EmptyStateBinding subscriptionBinding_2 = new EmptyStateBinding((RelativeLayout) inclSubscription_2, textSubscription_2, spaceTop_2, spaceBottom_2, 13);

            parent = section_2;
            LinearLayout llPlayer_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131364099, section_2);
            if (llPlayer_2 == null) {
                viewId = 2131364099;
                break missingId;
            }
            RelativeLayout rlDetails_2 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364338, section_2);
            if (rlDetails_2 == null) {
                viewId = 2131364338;
                break missingId;
            }
            View inclDetails_2 = com.bumptech.glide.d_2.g(2131364340, section_2);
            if (inclDetails_2 == null) {
                viewId = 2131364340;
                break missingId;
            }

            parent = inclDetails_2;
            TextView textPublisher_2 = (TextView) com.bumptech.glide.d_2.g(2131362209, inclDetails_2);
            if (textPublisher_2 == null) {
                viewId = 2131362209;
                break missingId;
            }
            TextView textPartTitle_2 = (TextView) com.bumptech.glide.d_2.g(2131363188, inclDetails_2);
            if (textPartTitle_2 == null) {
                viewId = 2131363188;
                break missingId;
            }
            TextView textVersion_2 = (TextView) com.bumptech.glide.d_2.g(2131363687, inclDetails_2);
            if (textVersion_2 == null) {
                viewId = 2131363687;
                break missingId;
            }
            Button nextMuxedVersion_2 = (Button) com.bumptech.glide.d_2.g(2131363954, inclDetails_2);
            if (nextMuxedVersion_2 == null) {
                viewId = 2131363954;
                break missingId;
            }
            // DetailsBinding fills the details slot for this section and, like CardBinding,
            // receives only the container cast to LinearLayout.
            DetailsBinding detailsBinding_2 = new DetailsBinding((LinearLayout) inclDetails_2);

            parent = section_2;
            ImageView btnHintsRlayout_2 = (ImageView) com.bumptech.glide.d_2.g(2131364345, section_2);
            if (btnHintsRlayout_2 == null) {
                viewId = 2131364345;
                break missingId;
            }
            ImageView btnDiffinitionsRlayout_2 = (ImageView) com.bumptech.glide.d_2.g(2131364346, section_2);
            if (btnDiffinitionsRlayout_2 == null) {
                viewId = 2131364346;
                break missingId;
            }
            ImageView btnWordFormsRlayout_2 = (ImageView) com.bumptech.glide.d_2.g(2131364347, section_2);
            if (btnWordFormsRlayout_2 == null) {
                viewId = 2131364347;
                break missingId;
            }
            RecyclerView recyclerView_2 = (RecyclerView) com.bumptech.glide.d_2.g(2131364377, section_2);
            if (recyclerView_2 == null) {
                viewId = 2131364377;
                break missingId;
            }
            AdvancedWebView playerContentWeb_2 = (AdvancedWebView) com.bumptech.glide.d_2.g(2131364388, section_2);
            if (playerContentWeb_2 == null) {
                viewId = 2131364388;
                break missingId;
            }
            MathView expTextView_2 = (MathView) com.bumptech.glide.d_2.g(2131364390, section_2);
            if (expTextView_2 == null) {
                viewId = 2131364390;
                break missingId;
            }
            View inclViewer_2 = com.bumptech.glide.d_2.g(2131364438, section_2);
            if (inclViewer_2 == null) {
                viewId = 2131364438;
                break missingId;
            }
            ViewerBinding viewerBinding_2 = ViewerBinding.bind(inclViewer_2);
            View inclMediaPlayer_2 = com.bumptech.glide.d_2.g(2131364442, section_2);
            if (inclMediaPlayer_2 == null) {
                viewId = 2131364442;
                break missingId;
            }

            parent = inclMediaPlayer_2;
            ImageView imgClose_2 = (ImageView) com.bumptech.glide.d_2.g(2131362114, inclMediaPlayer_2);
            if (imgClose_2 == null) {
                viewId = 2131362114;
                break missingId;
            }
            LinearLayout mediaPlayerControl_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362397, inclMediaPlayer_2);
            if (mediaPlayerControl_2 == null) {
                viewId = 2131362397;
                break missingId;
            }
            // Seek bar row that only the second section's media player must contain. The other
            // sections do not check this id, so a layout change there does not affect them.
            LinearLayout mediaPlayerSeekBar_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362400, inclMediaPlayer_2);
            if (mediaPlayerSeekBar_2 == null) {
                viewId = 2131362400;
                break missingId;
            }
            LinearLayout playbackSpeed_2 = (LinearLayout) com.bumptech.glide.d_2.g(2131362402, inclMediaPlayer_2);
            if (playbackSpeed_2 == null) {
                viewId = 2131362402;
                break missingId;
            }
            RelativeLayout mediaPlayerLayout_2 = (RelativeLayout) com.bumptech.glide.d_2.g(2131363063, inclMediaPlayer_2);
            if (mediaPlayerLayout_2 == null) {
                viewId = 2131363063;
                break missingId;
            }
            ImageView mediaPlayerBackgroundImage_2 = (ImageView) com.bumptech.glide.d_2.g(2131364360, inclMediaPlayer_2);
            if (mediaPlayerBackgroundImage_2 == null) {
                viewId = 2131364360;
                break missingId;
            }
            ImageView mediaPlayerPlayPause_2 = (ImageView) com.bumptech.glide.d_2.g(2131364382, inclMediaPlayer_2);
            if (mediaPlayerPlayPause_2 == null) {
                viewId = 2131364382;
                break missingId;
            }
            CircularProgressBar mediaPlayerProgressBar_2 = (CircularProgressBar) com.bumptech.glide.d_2.g(2131364386, inclMediaPlayer_2);
            if (mediaPlayerProgressBar_2 == null) {
                viewId = 2131364386;
                break missingId;
            }
            RelativeLayout mediaPlayerContent_2 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364387, inclMediaPlayer_2);
            if (mediaPlayerContent_2 == null) {
                viewId = 2131364387;
                break missingId;
            }
            ImageView mediaPlayerMediaStatus_2 = (ImageView) com.bumptech.glide.d_2.g(2131364395, inclMediaPlayer_2);
            if (mediaPlayerMediaStatus_2 == null) {
                viewId = 2131364395;
                break missingId;
            }
            TextView mediaPlayerPlaybackDuration_2 = (TextView) com.bumptech.glide.d_2.g(2131364439, inclMediaPlayer_2);
            if (mediaPlayerPlaybackDuration_2 == null) {
                viewId = 2131364439;
                break missingId;
            }
            TextView mediaPlayerCurrentVerseNum_2 = (TextView) com.bumptech.glide.d_2.g(2131364440, inclMediaPlayer_2);
            if (mediaPlayerCurrentVerseNum_2 == null) {
                viewId = 2131364440;
                break missingId;
            }
            ImageView mediaPlayerWordByWord_2 = (ImageView) com.bumptech.glide.d_2.g(2131364608, inclMediaPlayer_2);
            if (mediaPlayerWordByWord_2 == null) {
                viewId = 2131364608;
                break missingId;
            }
            ImageGridBinding mediaPlayerBinding_2 = new ImageGridBinding((LinearLayout) inclMediaPlayer_2, imgClose_2, mediaPlayerBackgroundImage_2, mediaPlayerPlayPause_2, mediaPlayerMediaStatus_2, mediaPlayerWordByWord_2);

            // Same ContentBinding call shape as the first section, but with an EmptyStateBinding
            // and a DetailsBinding in the subscription and details slots. Both calls compile, so
            // ContentBinding accepts either pair of types in those positions.
            ContentBinding contentBinding_2 = new ContentBinding((ConstraintLayout) section_2, inclActionBar_2, actionBarBinding_2, subscriptionBinding_2, detailsBinding_2, btnHintsRlayout_2, btnDiffinitionsRlayout_2, btnWordFormsRlayout_2, viewerBinding_2, mediaPlayerBinding_2);

            // Third section
            parent = sectionsRoot;
            // Third section, again fetched under sectionsRoot. Its toolbar, details content and
            // media player checks match the first section.
            View section_3 = com.bumptech.glide.d_2.g(2131363178, sectionsRoot);
            if (section_3 == null) {
                viewId = 2131363178;
                break missingId;
            }

            // parent follows into section_3, so a miss among the next section-level views is
            // reported against it.
            parent = section_3;
            LinearLayout linearLayout_3 = (LinearLayout) com.bumptech.glide.d_2.g(2131362021, section_3);
            if (linearLayout_3 == null) {
                viewId = 2131362021;
                break missingId;
            }
            EditText editText_3 = (EditText) com.bumptech.glide.d_2.g(2131362574, section_3);
            if (editText_3 == null) {
                viewId = 2131362574;
                break missingId;
            }
            View inclActionBar_3 = com.bumptech.glide.d_2.g(2131363163, section_3);
            if (inclActionBar_3 == null) {
                viewId = 2131363163;
                break missingId;
            }
            View toolbarView_3 = com.bumptech.glide.d_2.g(2131363193, section_3);
            if (toolbarView_3 == null) {
                viewId = 2131363193;
                break missingId;
            }

            parent = toolbarView_3;
            MaterialButton button_3 = (MaterialButton) com.bumptech.glide.d_2.g(2131362051, toolbarView_3);
            if (button_3 == null) {
                viewId = 2131362051;
                break missingId;
            }
            LinearLayout linearLayout1_3 = (LinearLayout) com.bumptech.glide.d_2.g(2131362396, toolbarView_3);
            if (linearLayout1_3 == null) {
                viewId = 2131362396;
                break missingId;
            }
            LinearLayout linearLayout2_3 = (LinearLayout) com.bumptech.glide.d_2.g(2131362399, toolbarView_3);
            if (linearLayout2_3 == null) {
                viewId = 2131362399;
                break missingId;
            }
            ImageView imagePagesList_3 = (ImageView) com.bumptech.glide.d_2.g(2131363192, toolbarView_3);
            if (imagePagesList_3 == null) {
                viewId = 2131363192;
                break missingId;
            }
            TextView textReadingLevel_3 = (TextView) com.bumptech.glide.d_2.g(2131363763, toolbarView_3);
            if (textReadingLevel_3 == null) {
                viewId = 2131363763;
                break missingId;
            }
            TextView textPaging_3 = (TextView) com.bumptech.glide.d_2.g(2131364374, toolbarView_3);
            if (textPaging_3 == null) {
                viewId = 2131364374;
                break missingId;
            }
            TextView textPrevPage_3 = (TextView) com.bumptech.glide.d_2.g(2131364375, toolbarView_3);
            if (textPrevPage_3 == null) {
                viewId = 2131364375;
                break missingId;
            }
            TextView textTrial_3 = (TextView) com.bumptech.glide.d_2.g(2131364384, toolbarView_3);
            if (textTrial_3 == null) {
                viewId = 2131364384;
                break missingId;
            }
            TextView textPageInfo_3 = (TextView) com.bumptech.glide.d_2.g(2131364385, toolbarView_3);
            if (textPageInfo_3 == null) {
                viewId = 2131364385;
                break missingId;
            }
            TextView textPageLabel_3 = (TextView) com.bumptech.glide.d_2.g(2131364391, toolbarView_3);
            if (textPageLabel_3 == null) {
                viewId = 2131364391;
                break missingId;
            }
            TextView textNextPage_3 = (TextView) com.bumptech.glide.d_2.g(2131364393, toolbarView_3);
            if (textNextPage_3 == null) {
                viewId = 2131364393;
                break missingId;
            }
            ImageView imageNextPage_3 = (ImageView) com.bumptech.glide.d_2.g(2131364395, toolbarView_3);
            if (imageNextPage_3 == null) {
                viewId = 2131364395;
                break missingId;
            }
            RelativeLayout pagingLayout_3 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364787, toolbarView_3);
            if (pagingLayout_3 == null) {
                viewId = 2131364787;
                break missingId;
            }
            View spacer1_3 = com.bumptech.glide.d_2.g(2131364788, toolbarView_3);
            if (spacer1_3 == null) {
                viewId = 2131364788;
                break missingId;
            }
            View spacer2_3 = com.bumptech.glide.d_2.g(2131364807, toolbarView_3);
            if (spacer2_3 == null) {
                viewId = 2131364807;
                break missingId;
            }
            ActionBarBinding actionBarBinding_3 = new ActionBarBinding((LinearLayout) toolbarView_3, button_3, imagePagesList_3, imageNextPage_3, spacer1_3, spacer2_3);

            parent = section_3;
            NestedScrollView nestedScroll_3 = (NestedScrollView) com.bumptech.glide.d_2.g(2131363408, section_3);
            if (nestedScroll_3 == null) {
                viewId = 2131363408;
                break missingId;
            }
            View inclSubscription_3 = com.bumptech.glide.d_2.g(2131364001, section_3);
            if (inclSubscription_3 == null) {
                viewId = 2131364001;
                break missingId;
            }

            parent = inclSubscription_3;
            // Only the two TabLayouts and the two space views are checked in this subscription
            // area. There is no extra TextView as in the second section.
            TabLayout tabsAA_3 = (TabLayout) com.bumptech.glide.d_2.g(2131363575, inclSubscription_3);
            if (tabsAA_3 == null) {
                viewId = 2131363575;
                break missingId;
            }
            TabLayout tabsBundles_3 = (TabLayout) com.bumptech.glide.d_2.g(2131364432, inclSubscription_3);
            if (tabsBundles_3 == null) {
                viewId = 2131364432;
                break missingId;
            }
            View spaceTop_3 = com.bumptech.glide.d_2.g(2131364784, inclSubscription_3);
            if (spaceTop_3 == null) {
                viewId = 2131364784;
                break missingId;
            }
            View spaceBottom_3 = com.bumptech.glide.d_2.g(2131364786, inclSubscription_3);
            if (spaceBottom_3 == null) {
                viewId = 2131364786;
                break missingId;
            }
            // The subscription slot here holds a MediaPlayerBinding from the pricing package,
            // built from the container cast to LinearLayout, both space views and the constant 9,
            // which is passed as given.
            MediaPlayerBinding subscriptionBinding_3 = new MediaPlayerBinding((LinearLayout) inclSubscription_3, spaceTop_3, spaceBottom_3, 9);

            parent = section_3;
            LinearLayout llPlayer_3 = (LinearLayout) com.bumptech.glide.d_2.g(2131364099, section_3);
            if (llPlayer_3 == null) {
                viewId = 2131364099;
                break missingId;
            }
            RelativeLayout rlDetails_3 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364338, section_3);
            if (rlDetails_3 == null) {
                viewId = 2131364338;
                break missingId;
            }
            View inclDetails_3 = com.bumptech.glide.d_2.g(2131364340, section_3);
            if (inclDetails_3 == null) {
                viewId = 2131364340;
                break missingId;
            }

            parent = inclDetails_3;
            TextView textPublisher_3 = (TextView) com.bumptech.glide.d_2.g(2131362209, inclDetails_3);
            if (textPublisher_3 == null) {
                viewId = 2131362209;
                break missingId;
            }
            TextView textPartTitle_3 = (TextView) com.bumptech.glide.d_2.g(2131363188, inclDetails_3);
            if (textPartTitle_3 == null) {
                viewId = 2131363188;
                break missingId;
            }
            TextView textVersion_3 = (TextView) com.bumptech.glide.d_2.g(2131363687, inclDetails_3);
            if (textVersion_3 == null) {
                viewId = 2131363687;
                break missingId;
            }
            Button nextMuxedVersion_3 = (Button) com.bumptech.glide.d_2.g(2131363954, inclDetails_3);
            if (nextMuxedVersion_3 == null) {
                viewId = 2131363954;
                break missingId;
            }
            // SummaryBinding is this section's details binding and takes only the details
            // container cast to LinearLayout.
            SummaryBinding summaryBinding = new SummaryBinding((LinearLayout) inclDetails_3);

            parent = section_3;
            ImageView btnHintsRlayout_3 = (ImageView) com.bumptech.glide.d_2.g(2131364345, section_3);
            if (btnHintsRlayout_3 == null) {
                viewId = 2131364345;
                break missingId;
            }
            ImageView btnDiffinitionsRlayout_3 = (ImageView) com.bumptech.glide.d_2.g(2131364346, section_3);
            if (btnDiffinitionsRlayout_3 == null) {
                viewId = 2131364346;
                break missingId;
            }
            ImageView btnWordFormsRlayout_3 = (ImageView) com.bumptech.glide.d_2.g(2131364347, section_3);
            if (btnWordFormsRlayout_3 == null) {
                viewId = 2131364347;
                break missingId;
            }
            RecyclerView recyclerView_3 = (RecyclerView) com.bumptech.glide.d_2.g(2131364377, section_3);
            if (recyclerView_3 == null) {
                viewId = 2131364377;
                break missingId;
            }
            AdvancedWebView playerContentWeb_3 = (AdvancedWebView) com.bumptech.glide.d_2.g(2131364388, section_3);
            if (playerContentWeb_3 == null) {
                viewId = 2131364388;
                break missingId;
            }
            MathView expTextView_3 = (MathView) com.bumptech.glide.d_2.g(2131364390, section_3);
            if (expTextView_3 == null) {
                viewId = 2131364390;
                break missingId;
            }
            View inclViewer_3 = com.bumptech.glide.d_2.g(2131364438, section_3);
            if (inclViewer_3 == null) {
                viewId = 2131364438;
                break missingId;
            }
            // ViewerBinding.bind is called once per section with that section's own viewer
            // include. Each call gets a distinct view, not a shared one.
            ViewerBinding viewerBinding_3 = ViewerBinding.bind(inclViewer_3);
            View inclMediaPlayer_3 = com.bumptech.glide.d_2.g(2131364442, section_3);
            if (inclMediaPlayer_3 == null) {
                viewId = 2131364442;
                break missingId;
            }

            parent = inclMediaPlayer_3;
            ImageView imgClose_3 = (ImageView) com.bumptech.glide.d_2.g(2131362114, inclMediaPlayer_3);
            if (imgClose_3 == null) {
                viewId = 2131362114;
                break missingId;
            }
            LinearLayout mediaPlayerControl_3 = (LinearLayout) com.bumptech.glide.d_2.g(2131362397, inclMediaPlayer_3);
            if (mediaPlayerControl_3 == null) {
                viewId = 2131362397;
                break missingId;
            }
            LinearLayout playbackSpeed_3 = (LinearLayout) com.bumptech.glide.d_2.g(2131362402, inclMediaPlayer_3);
            if (playbackSpeed_3 == null) {
                viewId = 2131362402;
                break missingId;
            }
            RelativeLayout mediaPlayerLayout_3 = (RelativeLayout) com.bumptech.glide.d_2.g(2131363063, inclMediaPlayer_3);
            if (mediaPlayerLayout_3 == null) {
                viewId = 2131363063;
                break missingId;
            }
            ImageView mediaPlayerBackgroundImage_3 = (ImageView) com.bumptech.glide.d_2.g(2131364360, inclMediaPlayer_3);
            if (mediaPlayerBackgroundImage_3 == null) {
                viewId = 2131364360;
                break missingId;
            }
            ImageView mediaPlayerPlayPause_3 = (ImageView) com.bumptech.glide.d_2.g(2131364382, inclMediaPlayer_3);
            if (mediaPlayerPlayPause_3 == null) {
                viewId = 2131364382;
                break missingId;
            }
            CircularProgressBar mediaPlayerProgressBar_3 = (CircularProgressBar) com.bumptech.glide.d_2.g(2131364386, inclMediaPlayer_3);
            if (mediaPlayerProgressBar_3 == null) {
                viewId = 2131364386;
                break missingId;
            }
            RelativeLayout mediaPlayerContent_3 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364387, inclMediaPlayer_3);
            if (mediaPlayerContent_3 == null) {
                viewId = 2131364387;
                break missingId;
            }
            ImageView mediaPlayerMediaStatus_3 = (ImageView) com.bumptech.glide.d_2.g(2131364395, inclMediaPlayer_3);
            if (mediaPlayerMediaStatus_3 == null) {
                viewId = 2131364395;
                break missingId;
            }
            TextView mediaPlayerPlaybackDuration_3 = (TextView) com.bumptech.glide.d_2.g(2131364439, inclMediaPlayer_3);
            if (mediaPlayerPlaybackDuration_3 == null) {
                viewId = 2131364439;
                break missingId;
            }
            TextView mediaPlayerCurrentVerseNum_3 = (TextView) com.bumptech.glide.d_2.g(2131364440, inclMediaPlayer_3);
            if (mediaPlayerCurrentVerseNum_3 == null) {
                viewId = 2131364440;
                break missingId;
            }
            ImageView mediaPlayerWordByWord_3 = (ImageView) com.bumptech.glide.d_2.g(2131364608, inclMediaPlayer_3);
            if (mediaPlayerWordByWord_3 == null) {
                viewId = 2131364608;
                break missingId;
            }
            ImageGridBinding mediaPlayerBinding_3 = new ImageGridBinding((LinearLayout) inclMediaPlayer_3, imgClose_3, mediaPlayerBackgroundImage_3, mediaPlayerPlayPause_3, mediaPlayerMediaStatus_3, mediaPlayerWordByWord_3);

            // Third ContentBinding, using MediaPlayerBinding and SummaryBinding in the
            // subscription and details slots. It is passed third to SectionsBinding below, so its
            // position there must match this section.
            ContentBinding contentBinding_3 = new ContentBinding((ConstraintLayout) section_3, inclActionBar_3, actionBarBinding_3, subscriptionBinding_3, summaryBinding, btnHintsRlayout_3, btnDiffinitionsRlayout_3, btnWordFormsRlayout_3, viewerBinding_3, mediaPlayerBinding_3);

            // Fourth section
            parent = sectionsRoot;
            // Fourth section. Its layout differs most from the others: the toolbar and media
            // player have fewer required children, and the details area has more.
            View section_4 = com.bumptech.glide.d_2.g(2131363179, sectionsRoot);
            if (section_4 == null) {
                viewId = 2131363179;
                break missingId;
            }

            parent = section_4;
            LinearLayout linearLayout_4 = (LinearLayout) com.bumptech.glide.d_2.g(2131362021, section_4);
            if (linearLayout_4 == null) {
                viewId = 2131362021;
                break missingId;
            }
            EditText editText_4 = (EditText) com.bumptech.glide.d_2.g(2131362574, section_4);
            if (editText_4 == null) {
                viewId = 2131362574;
                break missingId;
            }
            View inclActionBar_4 = com.bumptech.glide.d_2.g(2131363163, section_4);
            if (inclActionBar_4 == null) {
                viewId = 2131363163;
                break missingId;
            }
            View toolbarView_4 = com.bumptech.glide.d_2.g(2131363193, section_4);
            if (toolbarView_4 == null) {
                viewId = 2131363193;
                break missingId;
            }

            // The fourth toolbar does not check the two inner LinearLayouts, the previous-page
            // text or the page-info text that the other sections require. Only the views below
            // must exist here.
            parent = toolbarView_4;
            MaterialButton button_4 = (MaterialButton) com.bumptech.glide.d_2.g(2131362051, toolbarView_4);
            if (button_4 == null) {
                viewId = 2131362051;
                break missingId;
            }
            ImageView imagePagesList_4 = (ImageView) com.bumptech.glide.d_2.g(2131363192, toolbarView_4);
            if (imagePagesList_4 == null) {
                viewId = 2131363192;
                break missingId;
            }
            // Reading-level text uses a different id in this section than in the other four, so a
            // layout edit must keep the ids of each section separate.
            TextView textReadingLevel_4 = (TextView) com.bumptech.glide.d_2.g(2131363744, toolbarView_4);
            if (textReadingLevel_4 == null) {
                viewId = 2131363744;
                break missingId;
            }
            TextView textPaging_4 = (TextView) com.bumptech.glide.d_2.g(2131364374, toolbarView_4);
            if (textPaging_4 == null) {
                viewId = 2131364374;
                break missingId;
            }
            TextView textTrial_4 = (TextView) com.bumptech.glide.d_2.g(2131364384, toolbarView_4);
            if (textTrial_4 == null) {
                viewId = 2131364384;
                break missingId;
            }
            TextView textPageLabel_4 = (TextView) com.bumptech.glide.d_2.g(2131364391, toolbarView_4);
            if (textPageLabel_4 == null) {
                viewId = 2131364391;
                break missingId;
            }
            TextView textNextPage_4 = (TextView) com.bumptech.glide.d_2.g(2131364393, toolbarView_4);
            if (textNextPage_4 == null) {
                viewId = 2131364393;
                break missingId;
            }
            ImageView imageNextPage_4 = (ImageView) com.bumptech.glide.d_2.g(2131364395, toolbarView_4);
            if (imageNextPage_4 == null) {
                viewId = 2131364395;
                break missingId;
            }
            RelativeLayout pagingLayout_4 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364787, toolbarView_4);
            if (pagingLayout_4 == null) {
                viewId = 2131364787;
                break missingId;
            }
            View spacer1_4 = com.bumptech.glide.d_2.g(2131364788, toolbarView_4);
            if (spacer1_4 == null) {
                viewId = 2131364788;
                break missingId;
            }
            View spacer2_4 = com.bumptech.glide.d_2.g(2131364807, toolbarView_4);
            if (spacer2_4 == null) {
                viewId = 2131364807;
                break missingId;
            }
            // ActionBarBinding receives the same six kinds of argument as in the other sections,
            // even though fewer toolbar children were checked before it.
            ActionBarBinding actionBarBinding_4 = new ActionBarBinding((LinearLayout) toolbarView_4, button_4, imagePagesList_4, imageNextPage_4, spacer1_4, spacer2_4);

            parent = section_4;
            NestedScrollView nestedScroll_4 = (NestedScrollView) com.bumptech.glide.d_2.g(2131363408, section_4);
            if (nestedScroll_4 == null) {
                viewId = 2131363408;
                break missingId;
            }
            // Section title text that only the fourth section is required to contain, looked up
            // directly under section_4 between the scroll view and the subscription include.
            TextView textSectionTitle_4 = (TextView) com.bumptech.glide.d_2.g(2131363469, section_4);
            if (textSectionTitle_4 == null) {
                viewId = 2131363469;
                break missingId;
            }
            View inclSubscription_4 = com.bumptech.glide.d_2.g(2131364001, section_4);
            if (inclSubscription_4 == null) {
                viewId = 2131364001;
                break missingId;
            }

            parent = inclSubscription_4;
            TabLayout tabsAA_4 = (TabLayout) com.bumptech.glide.d_2.g(2131363575, inclSubscription_4);
            if (tabsAA_4 == null) {
                viewId = 2131363575;
                break missingId;
            }
            TabLayout tabsBundles_4 = (TabLayout) com.bumptech.glide.d_2.g(2131364432, inclSubscription_4);
            if (tabsBundles_4 == null) {
                viewId = 2131364432;
                break missingId;
            }
            // There is no bottom space view check in this subscription area. The top space view is
            // the last required child before TabStripBinding is built.
            View spaceTop_4 = com.bumptech.glide.d_2.g(2131364784, inclSubscription_4);
            if (spaceTop_4 == null) {
                viewId = 2131364784;
                break missingId;
            }
            // TabStripBinding takes its arguments in a different order from the other subscription
            // bindings: a leading constant 24, the container cast to LinearLayout, the top space
            // view, then false. The constants are passed as given.
            TabStripBinding subscriptionBinding_4 = new TabStripBinding(24, (LinearLayout) inclSubscription_4, spaceTop_4, false);

            parent = section_4;
            LinearLayout llPlayer_4 = (LinearLayout) com.bumptech.glide.d_2.g(2131364099, section_4);
            if (llPlayer_4 == null) {
                viewId = 2131364099;
                break missingId;
            }
            RelativeLayout rlDetails_4 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364338, section_4);
            if (rlDetails_4 == null) {
                viewId = 2131364338;
                break missingId;
            }
            View inclDetails_4 = com.bumptech.glide.d_2.g(2131364340, section_4);
            if (inclDetails_4 == null) {
                viewId = 2131364340;
                break missingId;
            }

            parent = inclDetails_4;
            // Two extra buttons required only in the fourth section's details area, checked before
            // the publisher and part-title texts.
            Button btnPrimary_4 = (Button) com.bumptech.glide.d_2.g(2131362167, inclDetails_4);
            if (btnPrimary_4 == null) {
                viewId = 2131362167;
                break missingId;
            }
            Button btnSecondary_4 = (Button) com.bumptech.glide.d_2.g(2131362168, inclDetails_4);
            if (btnSecondary_4 == null) {
                viewId = 2131362168;
                break missingId;
            }
            TextView textPublisher_4 = (TextView) com.bumptech.glide.d_2.g(2131362209, inclDetails_4);
            if (textPublisher_4 == null) {
                viewId = 2131362209;
                break missingId;
            }
            TextView textPartTitle_4 = (TextView) com.bumptech.glide.d_2.g(2131363188, inclDetails_4);
            if (textPartTitle_4 == null) {
                viewId = 2131363188;
                break missingId;
            }
            // Frame and image children that only this section's details area must have. The image
            // is the second argument of DualViewBinding below.
            FrameLayout frameDetails_4 = (FrameLayout) com.bumptech.glide.d_2.g(2131363388, inclDetails_4);
            if (frameDetails_4 == null) {
                viewId = 2131363388;
                break missingId;
            }
            ImageView imageDetails_4 = (ImageView) com.bumptech.glide.d_2.g(2131363418, inclDetails_4);
            if (imageDetails_4 == null) {
                viewId = 2131363418;
                break missingId;
            }
            // This id is cast to ImageView here, to TextView in sections one to three and to
            // LinearLayout in section five. Each section's layout must use the matching class at
            // that id, or that section's cast throws ClassCastException.
            ImageView imageVersion_4 = (ImageView) com.bumptech.glide.d_2.g(2131363687, inclDetails_4);
            if (imageVersion_4 == null) {
                viewId = 2131363687;
                break missingId;
            }
            Button nextMuxedVersion_4 = (Button) com.bumptech.glide.d_2.g(2131363954, inclDetails_4);
            if (nextMuxedVersion_4 == null) {
                viewId = 2131363954;
                break missingId;
            }
            // DualViewBinding here wraps the details container cast to LinearLayout plus the two
            // details images. Section five uses the same class for its subscription area with two
            // plain Views instead.
            DualViewBinding detailsBinding_4 = new DualViewBinding((LinearLayout) inclDetails_4, imageDetails_4, imageVersion_4);

            parent = section_4;
            ImageView btnHintsRlayout_4 = (ImageView) com.bumptech.glide.d_2.g(2131364345, section_4);
            if (btnHintsRlayout_4 == null) {
                viewId = 2131364345;
                break missingId;
            }
            ImageView btnDiffinitionsRlayout_4 = (ImageView) com.bumptech.glide.d_2.g(2131364346, section_4);
            if (btnDiffinitionsRlayout_4 == null) {
                viewId = 2131364346;
                break missingId;
            }
            ImageView btnWordFormsRlayout_4 = (ImageView) com.bumptech.glide.d_2.g(2131364347, section_4);
            if (btnWordFormsRlayout_4 == null) {
                viewId = 2131364347;
                break missingId;
            }
            RecyclerView recyclerView_4 = (RecyclerView) com.bumptech.glide.d_2.g(2131364377, section_4);
            if (recyclerView_4 == null) {
                viewId = 2131364377;
                break missingId;
            }
            AdvancedWebView playerContentWeb_4 = (AdvancedWebView) com.bumptech.glide.d_2.g(2131364388, section_4);
            if (playerContentWeb_4 == null) {
                viewId = 2131364388;
                break missingId;
            }
            // Relative layout around the web content that only the fourth section checks, placed
            // between the web view and the MathView lookups.
            RelativeLayout rlContentWeb_4 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364389, section_4);
            if (rlContentWeb_4 == null) {
                viewId = 2131364389;
                break missingId;
            }
            MathView expTextView_4 = (MathView) com.bumptech.glide.d_2.g(2131364390, section_4);
            if (expTextView_4 == null) {
                viewId = 2131364390;
                break missingId;
            }
            View inclViewer_4 = com.bumptech.glide.d_2.g(2131364438, section_4);
            if (inclViewer_4 == null) {
                viewId = 2131364438;
                break missingId;
            }
            ViewerBinding viewerBinding_4 = ViewerBinding.bind(inclViewer_4);
            View inclMediaPlayer_4 = com.bumptech.glide.d_2.g(2131364442, section_4);
            if (inclMediaPlayer_4 == null) {
                viewId = 2131364442;
                break missingId;
            }

            // The fourth media player does not check the control row, speed row or media status
            // image that the other sections require. Its binding accordingly has no status
            // argument.
            parent = inclMediaPlayer_4;
            ImageView imgClose_4 = (ImageView) com.bumptech.glide.d_2.g(2131362114, inclMediaPlayer_4);
            if (imgClose_4 == null) {
                viewId = 2131362114;
                break missingId;
            }
            RelativeLayout mediaPlayerLayout_4 = (RelativeLayout) com.bumptech.glide.d_2.g(2131363063, inclMediaPlayer_4);
            if (mediaPlayerLayout_4 == null) {
                viewId = 2131363063;
                break missingId;
            }
            ImageView mediaPlayerBackgroundImage_4 = (ImageView) com.bumptech.glide.d_2.g(2131364360, inclMediaPlayer_4);
            if (mediaPlayerBackgroundImage_4 == null) {
                viewId = 2131364360;
                break missingId;
            }
            ImageView mediaPlayerPlayPause_4 = (ImageView) com.bumptech.glide.d_2.g(2131364382, inclMediaPlayer_4);
            if (mediaPlayerPlayPause_4 == null) {
                viewId = 2131364382;
                break missingId;
            }
            CircularProgressBar mediaPlayerProgressBar_4 = (CircularProgressBar) com.bumptech.glide.d_2.g(2131364386, inclMediaPlayer_4);
            if (mediaPlayerProgressBar_4 == null) {
                viewId = 2131364386;
                break missingId;
            }
            RelativeLayout mediaPlayerContent_4 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364387, inclMediaPlayer_4);
            if (mediaPlayerContent_4 == null) {
                viewId = 2131364387;
                break missingId;
            }
            TextView mediaPlayerPlaybackDuration_4 = (TextView) com.bumptech.glide.d_2.g(2131364439, inclMediaPlayer_4);
            if (mediaPlayerPlaybackDuration_4 == null) {
                viewId = 2131364439;
                break missingId;
            }
            TextView mediaPlayerCurrentVerseNum_4 = (TextView) com.bumptech.glide.d_2.g(2131364440, inclMediaPlayer_4);
            if (mediaPlayerCurrentVerseNum_4 == null) {
                viewId = 2131364440;
                break missingId;
            }
            ImageView mediaPlayerWordByWord_4 = (ImageView) com.bumptech.glide.d_2.g(2131364608, inclMediaPlayer_4);
            if (mediaPlayerWordByWord_4 == null) {
                viewId = 2131364608;
                break missingId;
            }
            // The media player container is cast to FrameLayout here, unlike the LinearLayout used
            // by ImageGridBinding elsewhere, and it is wrapped in a SectionsBinding with four
            // ImageViews. That is a different constructor from the one that builds the top-level
            // SectionsBinding later.
            SectionsBinding mediaPlayerBinding_4 = new SectionsBinding((FrameLayout) inclMediaPlayer_4, imgClose_4, mediaPlayerBackgroundImage_4, mediaPlayerPlayPause_4, mediaPlayerWordByWord_4);

            // The fourth ContentBinding takes a TabStripBinding, a DualViewBinding and a
            // SectionsBinding in the subscription, details and media player slots. This relies on
            // ContentBinding accepting those types in those positions.
            ContentBinding contentBinding_4 = new ContentBinding((ConstraintLayout) section_4, inclActionBar_4, actionBarBinding_4, subscriptionBinding_4, detailsBinding_4, btnHintsRlayout_4, btnDiffinitionsRlayout_4, btnWordFormsRlayout_4, viewerBinding_4, mediaPlayerBinding_4);

            // Fifth section
            parent = sectionsRoot;
            // Fifth and last section under sectionsRoot. It follows the first section's checks
            // except in the subscription and details areas.
            View section_5 = com.bumptech.glide.d_2.g(2131363180, sectionsRoot);
            if (section_5 == null) {
                viewId = 2131363180;
                break missingId;
            }

            // parent moves into section_5 for the section-level lookups that follow.
            parent = section_5;
            LinearLayout linearLayout_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131362021, section_5);
            if (linearLayout_5 == null) {
                viewId = 2131362021;
                break missingId;
            }
            EditText editText_5 = (EditText) com.bumptech.glide.d_2.g(2131362574, section_5);
            if (editText_5 == null) {
                viewId = 2131362574;
                break missingId;
            }
            View inclActionBar_5 = com.bumptech.glide.d_2.g(2131363163, section_5);
            if (inclActionBar_5 == null) {
                viewId = 2131363163;
                break missingId;
            }
            View toolbarView_5 = com.bumptech.glide.d_2.g(2131363193, section_5);
            if (toolbarView_5 == null) {
                viewId = 2131363193;
                break missingId;
            }

            parent = toolbarView_5;
            MaterialButton button_5 = (MaterialButton) com.bumptech.glide.d_2.g(2131362051, toolbarView_5);
            if (button_5 == null) {
                viewId = 2131362051;
                break missingId;
            }
            LinearLayout linearLayout1_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131362396, toolbarView_5);
            if (linearLayout1_5 == null) {
                viewId = 2131362396;
                break missingId;
            }
            LinearLayout linearLayout2_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131362399, toolbarView_5);
            if (linearLayout2_5 == null) {
                viewId = 2131362399;
                break missingId;
            }
            ImageView imagePagesList_5 = (ImageView) com.bumptech.glide.d_2.g(2131363192, toolbarView_5);
            if (imagePagesList_5 == null) {
                viewId = 2131363192;
                break missingId;
            }
            TextView textReadingLevel_5 = (TextView) com.bumptech.glide.d_2.g(2131363763, toolbarView_5);
            if (textReadingLevel_5 == null) {
                viewId = 2131363763;
                break missingId;
            }
            TextView textPaging_5 = (TextView) com.bumptech.glide.d_2.g(2131364374, toolbarView_5);
            if (textPaging_5 == null) {
                viewId = 2131364374;
                break missingId;
            }
            TextView textPrevPage_5 = (TextView) com.bumptech.glide.d_2.g(2131364375, toolbarView_5);
            if (textPrevPage_5 == null) {
                viewId = 2131364375;
                break missingId;
            }
            TextView textTrial_5 = (TextView) com.bumptech.glide.d_2.g(2131364384, toolbarView_5);
            if (textTrial_5 == null) {
                viewId = 2131364384;
                break missingId;
            }
            TextView textPageInfo_5 = (TextView) com.bumptech.glide.d_2.g(2131364385, toolbarView_5);
            if (textPageInfo_5 == null) {
                viewId = 2131364385;
                break missingId;
            }
            TextView textPageLabel_5 = (TextView) com.bumptech.glide.d_2.g(2131364391, toolbarView_5);
            if (textPageLabel_5 == null) {
                viewId = 2131364391;
                break missingId;
            }
            TextView textNextPage_5 = (TextView) com.bumptech.glide.d_2.g(2131364393, toolbarView_5);
            if (textNextPage_5 == null) {
                viewId = 2131364393;
                break missingId;
            }
            ImageView imageNextPage_5 = (ImageView) com.bumptech.glide.d_2.g(2131364395, toolbarView_5);
            if (imageNextPage_5 == null) {
                viewId = 2131364395;
                break missingId;
            }
            RelativeLayout pagingLayout_5 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364787, toolbarView_5);
            if (pagingLayout_5 == null) {
                viewId = 2131364787;
                break missingId;
            }
            View spacer1_5 = com.bumptech.glide.d_2.g(2131364788, toolbarView_5);
            if (spacer1_5 == null) {
                viewId = 2131364788;
                break missingId;
            }
            View spacer2_5 = com.bumptech.glide.d_2.g(2131364807, toolbarView_5);
            if (spacer2_5 == null) {
                viewId = 2131364807;
                break missingId;
            }
            ActionBarBinding actionBarBinding_5 = new ActionBarBinding((LinearLayout) toolbarView_5, button_5, imagePagesList_5, imageNextPage_5, spacer1_5, spacer2_5);

            parent = section_5;
            NestedScrollView nestedScroll_5 = (NestedScrollView) com.bumptech.glide.d_2.g(2131363408, section_5);
            if (nestedScroll_5 == null) {
                viewId = 2131363408;
                break missingId;
            }
            View inclSubscription_5 = com.bumptech.glide.d_2.g(2131364001, section_5);
            if (inclSubscription_5 == null) {
                viewId = 2131364001;
                break missingId;
            }

            parent = inclSubscription_5;
            TabLayout tabsAA_5 = (TabLayout) com.bumptech.glide.d_2.g(2131363575, inclSubscription_5);
            if (tabsAA_5 == null) {
                viewId = 2131363575;
                break missingId;
            }
            TabLayout tabsBundles_5 = (TabLayout) com.bumptech.glide.d_2.g(2131364432, inclSubscription_5);
            if (tabsBundles_5 == null) {
                viewId = 2131364432;
                break missingId;
            }
            View spaceTop_5 = com.bumptech.glide.d_2.g(2131364784, inclSubscription_5);
            if (spaceTop_5 == null) {
                viewId = 2131364784;
                break missingId;
            }
            View spaceBottom_5 = com.bumptech.glide.d_2.g(2131364786, inclSubscription_5);
            if (spaceBottom_5 == null) {
                viewId = 2131364786;
                break missingId;
            }
            // The subscription slot is filled by DualViewBinding built from the container and both
            // space views, while the two TabLayouts only have to exist.
            DualViewBinding subscriptionBinding_5 = new DualViewBinding((LinearLayout) inclSubscription_5, spaceTop_5, spaceBottom_5);

            parent = section_5;
            LinearLayout llPlayer_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131364099, section_5);
            if (llPlayer_5 == null) {
                viewId = 2131364099;
                break missingId;
            }
            RelativeLayout rlDetails_5 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364338, section_5);
            if (rlDetails_5 == null) {
                viewId = 2131364338;
                break missingId;
            }
            View inclDetails_5 = com.bumptech.glide.d_2.g(2131364340, section_5);
            if (inclDetails_5 == null) {
                viewId = 2131364340;
                break missingId;
            }

            parent = inclDetails_5;
            TextView textPublisher_5 = (TextView) com.bumptech.glide.d_2.g(2131362209, inclDetails_5);
            if (textPublisher_5 == null) {
                viewId = 2131362209;
                break missingId;
            }
            TextView textPartTitle_5 = (TextView) com.bumptech.glide.d_2.g(2131363188, inclDetails_5);
            if (textPartTitle_5 == null) {
                viewId = 2131363188;
                break missingId;
            }
            // In this section the shared details id must be a LinearLayout, unlike the TextView
            // and ImageView casts used for it in other sections.
            LinearLayout versions_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131363687, inclDetails_5);
            if (versions_5 == null) {
                viewId = 2131363687;
                break missingId;
            }
            Button nextMuxedVersion_5 = (Button) com.bumptech.glide.d_2.g(2131363954, inclDetails_5);
            if (nextMuxedVersion_5 == null) {
                viewId = 2131363954;
                break missingId;
            }
            // CardBinding is reused from the first section and again receives only the details
            // container.
            CardBinding cardBinding_5 = new CardBinding((LinearLayout) inclDetails_5);

            parent = section_5;
            ImageView btnHintsRlayout_5 = (ImageView) com.bumptech.glide.d_2.g(2131364345, section_5);
            if (btnHintsRlayout_5 == null) {
                viewId = 2131364345;
                break missingId;
            }
            ImageView btnDiffinitionsRlayout_5 = (ImageView) com.bumptech.glide.d_2.g(2131364346, section_5);
            if (btnDiffinitionsRlayout_5 == null) {
                viewId = 2131364346;
                break missingId;
            }
            ImageView btnWordFormsRlayout_5 = (ImageView) com.bumptech.glide.d_2.g(2131364347, section_5);
            if (btnWordFormsRlayout_5 == null) {
                viewId = 2131364347;
                break missingId;
            }
            RecyclerView recyclerView_5 = (RecyclerView) com.bumptech.glide.d_2.g(2131364377, section_5);
            if (recyclerView_5 == null) {
                viewId = 2131364377;
                break missingId;
            }
            AdvancedWebView playerContentWeb_5 = (AdvancedWebView) com.bumptech.glide.d_2.g(2131364388, section_5);
            if (playerContentWeb_5 == null) {
                viewId = 2131364388;
                break missingId;
            }
            MathView expTextView_5 = (MathView) com.bumptech.glide.d_2.g(2131364390, section_5);
            if (expTextView_5 == null) {
                viewId = 2131364390;
                break missingId;
            }
            View inclViewer_5 = com.bumptech.glide.d_2.g(2131364438, section_5);
            if (inclViewer_5 == null) {
                viewId = 2131364438;
                break missingId;
            }
            ViewerBinding viewerBinding_5 = ViewerBinding.bind(inclViewer_5);
            View inclMediaPlayer_5 = com.bumptech.glide.d_2.g(2131364442, section_5);
            if (inclMediaPlayer_5 == null) {
                viewId = 2131364442;
                break missingId;
            }

            parent = inclMediaPlayer_5;
            ImageView imgClose_5 = (ImageView) com.bumptech.glide.d_2.g(2131362114, inclMediaPlayer_5);
            if (imgClose_5 == null) {
                viewId = 2131362114;
                break missingId;
            }
            LinearLayout mediaPlayerControl_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131362397, inclMediaPlayer_5);
            if (mediaPlayerControl_5 == null) {
                viewId = 2131362397;
                break missingId;
            }
            LinearLayout playbackSpeed_5 = (LinearLayout) com.bumptech.glide.d_2.g(2131362402, inclMediaPlayer_5);
            if (playbackSpeed_5 == null) {
                viewId = 2131362402;
                break missingId;
            }
            RelativeLayout mediaPlayerLayout_5 = (RelativeLayout) com.bumptech.glide.d_2.g(2131363063, inclMediaPlayer_5);
            if (mediaPlayerLayout_5 == null) {
                viewId = 2131363063;
                break missingId;
            }
            ImageView mediaPlayerBackgroundImage_5 = (ImageView) com.bumptech.glide.d_2.g(2131364360, inclMediaPlayer_5);
            if (mediaPlayerBackgroundImage_5 == null) {
                viewId = 2131364360;
                break missingId;
            }
            ImageView mediaPlayerPlayPause_5 = (ImageView) com.bumptech.glide.d_2.g(2131364382, inclMediaPlayer_5);
            if (mediaPlayerPlayPause_5 == null) {
                viewId = 2131364382;
                break missingId;
            }
            CircularProgressBar mediaPlayerProgressBar_5 = (CircularProgressBar) com.bumptech.glide.d_2.g(2131364386, inclMediaPlayer_5);
            if (mediaPlayerProgressBar_5 == null) {
                viewId = 2131364386;
                break missingId;
            }
            RelativeLayout mediaPlayerContent_5 = (RelativeLayout) com.bumptech.glide.d_2.g(2131364387, inclMediaPlayer_5);
            if (mediaPlayerContent_5 == null) {
                viewId = 2131364387;
                break missingId;
            }
            ImageView mediaPlayerMediaStatus_5 = (ImageView) com.bumptech.glide.d_2.g(2131364395, inclMediaPlayer_5);
            if (mediaPlayerMediaStatus_5 == null) {
                viewId = 2131364395;
                break missingId;
            }
            TextView mediaPlayerPlaybackDuration_5 = (TextView) com.bumptech.glide.d_2.g(2131364439, inclMediaPlayer_5);
            if (mediaPlayerPlaybackDuration_5 == null) {
                viewId = 2131364439;
                break missingId;
            }
            TextView mediaPlayerCurrentVerseNum_5 = (TextView) com.bumptech.glide.d_2.g(2131364440, inclMediaPlayer_5);
            if (mediaPlayerCurrentVerseNum_5 == null) {
                viewId = 2131364440;
                break missingId;
            }
            ImageView mediaPlayerWordByWord_5 = (ImageView) com.bumptech.glide.d_2.g(2131364608, inclMediaPlayer_5);
            if (mediaPlayerWordByWord_5 == null) {
                viewId = 2131364608;
                break missingId;
            }
            // Media player binding for the fifth section, with the same argument order as in
            // sections one, two and three.
            ImageGridBinding mediaPlayerBinding_5 = new ImageGridBinding((LinearLayout) inclMediaPlayer_5, imgClose_5, mediaPlayerBackgroundImage_5, mediaPlayerPlayPause_5, mediaPlayerMediaStatus_5, mediaPlayerWordByWord_5);

            // Fifth ContentBinding, completing the list that SectionsBinding needs. All section
            // checks have passed by this point.
            ContentBinding contentBinding_5 = new ContentBinding((ConstraintLayout) section_5, inclActionBar_5, actionBarBinding_5, subscriptionBinding_5, cardBinding_5, btnHintsRlayout_5, btnDiffinitionsRlayout_5, btnWordFormsRlayout_5, viewerBinding_5, mediaPlayerBinding_5);

            // Built only after all five sections succeed. The sections container must be a
            // RelativeLayout, and the ContentBinding arguments are positional, so they must stay
            // in section order one to five.
            SectionsBinding sectionsBinding = new SectionsBinding((RelativeLayout) sectionsRoot, contentBinding, contentBinding_2, contentBinding_3, contentBinding_4, contentBinding_5);

            // Resets parent from the fifth media player include back to root, because the
            // remaining four checks search directly under the inflated root.
            parent = root;
            // These root-level checks run after all section checks. A missing fragment container
            // is therefore reported only when every section view was found first.
            FrameLayout fragmentContainer = (FrameLayout) com.bumptech.glide.d_2.g(2131364341, root);
            if (fragmentContainer == null) {
                viewId = 2131364341;
                break missingId;
            }
            // Menu include that becomes the panel. It is null-checked here before
            // PanelBinding.bind receives it.
            View menuLayout = com.bumptech.glide.d_2.g(2131364351, root);
            if (menuLayout == null) {
                viewId = 2131364351;
                break missingId;
            }
            // Any exception thrown inside PanelBinding.bind is not caught by this method and
            // reaches the caller as thrown, not as the missing-view message.
            PanelBinding panelBinding = PanelBinding.bind(menuLayout);
            // The toolbar layout and the user button below must exist under root for inflate to
            // return. Neither is kept in the ScreenBinding.
            RelativeLayout toolbarLayout = (RelativeLayout) com.bumptech.glide.d_2.g(2131364376, root);
            if (toolbarLayout == null) {
                viewId = 2131364376;
                break missingId;
            }
            Button userMeLayout = (Button) com.bumptech.glide.d_2.g(2131364333, root);
            if (userMeLayout == null) {
                viewId = 2131364333;
                break missingId;
            }

            // Reached only when every check above has passed. The root cast to RelativeLayout, the
            // assembled sections binding and the panel binding are the only things kept. All other
            // local views and bindings are released unless the sub-bindings hold them.
            return new ScreenBinding((RelativeLayout) root, sectionsBinding, panelBinding);
        }
        // Runs only after a break. parent supplies the Resources object, and viewId is the id of
        // the first failed check. Android's getResourceName returns the "package:type/entry" form
        // and throws Resources.NotFoundException for an id it does not know.
        String resourceName = parent.getResources().getResourceName(viewId);
        // A missing view is signalled by an unchecked NullPointerException, not a checked
        // exception. Callers that want to recover must catch it around inflate and can read the
        // id's resource name from the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

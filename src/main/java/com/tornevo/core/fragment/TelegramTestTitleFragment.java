/*
 * Lists the chat and group links of the selected test series and opens the one a user taps.
 * onCreateView builds the binding, then onViewCreated obtains a TelegramViewModel and a
 * TestSeriesViewModel and asks the latter for the selected series, with this fragment as the
 * callback. setView(TestSeriesModel) passes the series id to TelegramViewModel.fetch, again with
 * this fragment as the callback. setTelegramList fills the RecyclerView, and setNoDataLayout swaps
 * the list for the empty label. onClick, which dispatchClick also forwards to, picks WhatsApp,
 * Telegram or a generic view intent from the link text.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaRowBinding;
import app.callback.TelegramListView;
import app.callback.TestTitleDataView;

import com.tornevo.core.adapter.TelegramAdapter;
import com.tornevo.core.adapter.TelegramClickListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveAttemptModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import f5.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Serves as list callback, click listener and test-title data view at once, so both view models
 * can be handed this same instance as their callback; most TestTitleDataView methods here do
 * nothing.
 */
public final class TelegramTestTitleFragment extends CustomFragment implements TelegramListView, TelegramClickListener, TestTitleDataView {

    /**
     * Null until onCreateView succeeds; every method that reads it throws instead of continuing
     * while it is still null.
     */
    private MediaRowBinding binding;
    /**
     * Replaced by a new adapter on each setTelegramList call.
     */
    private TelegramAdapter telegramAdapter;
    /**
     * Assigned in onViewCreated; setView throws if it is still unset.
     */
    private TelegramViewModel telegramViewModel;
    private TestSeriesViewModel testSeriesViewModel;

    /**
     * Static entry that hands a model to the given fragment's onClick, so code holding only a
     * fragment reference can route a tapped row.
     */
    public static void dispatchClick(TelegramTestTitleFragment t, TelegramModel telegramModel) {
        Intrinsics.f(telegramModel, "model");
        t.onClick(telegramModel);
    }

    @Override
    public void getTestAttemptsCount(TestTitleModel testTitleModel, boolean z) {}

    @Override
    public TestPaperModel getTestPaperPresent(TestTitleModel testTitleModel) {
        throw new kotlin.NotImplementedError();
    }

    @Override
    public TestSubjectiveAttemptModel getTestSubjectivePresent(TestSubjectiveModel testSubjectiveModel) {
        throw new kotlin.NotImplementedError();
    }

    public void insertLead(String str) {}

    @Override
    public boolean isTestPaperPresent(TestTitleModel testTitleModel) {
        return false;
    }

    @Override
    public boolean isTestSubjectivePresent(TestSubjectiveModel testSubjectiveModel) {
        return false;
    }

    @Override
    public void loadingData(boolean z) {}

    @Override
    public void moveToTestSubjective(TestSubjectiveModel testSubjectiveModel) {}

    @Override
    public void moveToTestSubjectiveNewUi(TestSubjectiveModel testSubjectiveModel, String str) {}

    @Override
    public void onClick(TelegramModel telegramModel) {
        Intrinsics.f(telegramModel, "model");
        if (!AppUtils.isEmptyText(telegramModel.getLink())) {
            String link = telegramModel.getLink();
            Intrinsics.e(link, "getLink(...)");
            // A link containing "wa.me" fails this negated test, so control falls out of the block
            // to openWhatsApp below; the "whatsapp.com" test does the same.
            if (!StringsKt.contains(link, "wa.me", false)) {
                String link2 = telegramModel.getLink();
                Intrinsics.e(link2, "getLink(...)");
                if (!StringsKt.contains(link2, "whatsapp.com", false)) {
                    String link3 = telegramModel.getLink();
                    Intrinsics.e(link3, "getLink(...)");
                    if (StringsKt.contains(link3, "t.me", false)) {
                        AppUtils.openTelegramGroup(context, telegramModel.getLink());
                        return;
                    } else {
                        // ACTION_VIEW is sent with the raw link. If no installed app can handle
                        // it, a short message is shown instead.
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(telegramModel.getLink())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "No app found to open this link", 0).show();
                        }
                        return;
                    }
                }
            }
            // Reached by both WhatsApp host checks.
            AppUtils.openWhatsApp(context, telegramModel.getLink());
            return;
        }
        // Shown when AppUtils.isEmptyText judges the link empty, so no intent is attempted.
        Toast.makeText(context, "Empty link", 0).show();
    }

    public void reattemptTest(TestTitleModel testTitleModel) {}

    @Override
    public void selectTestTitle(TestTitleModel testTitleModel) {}

    @Override
    public void setLayoutForNoConnection() {}

    @Override
    public void setNoDataLayout() {
        MediaRowBinding mediaRowBinding = this.binding;
        if (mediaRowBinding != null) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE: the list is hidden and the label
            // row is shown in its place, the reverse of what setTelegramList does.
            mediaRowBinding.itemList.setVisibility(8);
            MediaRowBinding mediaRowBinding2 = this.binding;
            if (mediaRowBinding2 != null) {
                mediaRowBinding2.labelRow.setVisibility(0);
            } else {
                Intrinsics.n("binding");
                throw null;
            }
        } else {
            Intrinsics.n("binding");
            throw null;
        }
    }

    @Override
    public void setTelegramList(List list) {
        // The list goes to the adapter as is. An empty list still shows the RecyclerView and hides
        // the label, because only setNoDataLayout shows the label.
        Intrinsics.f(list, "telegramModelList");
        MediaRowBinding mediaRowBinding = this.binding;
        if (mediaRowBinding != null) {
            mediaRowBinding.labelRow.setVisibility(8);
            MediaRowBinding mediaRowBinding2 = this.binding;
            if (mediaRowBinding2 != null) {
                mediaRowBinding2.itemList.setVisibility(0);
                // A fresh adapter is built on every call, so a second delivery replaces the rows
                // rather than merging them.
                this.telegramAdapter = new TelegramAdapter(getContext(), list, new FragmentRefreshListener(this, 24));
                // Orientation 1 is vertical, and false keeps normal item order; the layout manager
                // is attached before the adapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
                MediaRowBinding mediaRowBinding3 = this.binding;
                if (mediaRowBinding3 != null) {
                    mediaRowBinding3.itemList.setLayoutManager(linearLayoutManager);
                    MediaRowBinding mediaRowBinding4 = this.binding;
                    if (mediaRowBinding4 != null) {
                        TelegramAdapter telegramAdapter = this.telegramAdapter;
                        if (telegramAdapter != null) {
                            mediaRowBinding4.itemList.setAdapter(telegramAdapter);
                        } else {
                            Intrinsics.n("telegramAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.n("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.n("binding");
                    throw null;
                }
            } else {
                Intrinsics.n("binding");
                throw null;
            }
        } else {
            Intrinsics.n("binding");
            throw null;
        }
    }

    @Override
    public void setTestMode(int i) {}

    @Override
    public void setTestTitle(List list, List list2, List list3) {}

    @Override
    public void setTestTitleForLive(List list) {}

    @Override
    public void setView(QuizTestSeriesDataModel quizTestSeriesDataModel) {}

    @Override
    public void setView(TestSeriesModel testSeriesModel) {
        Intrinsics.f(testSeriesModel, "testSeriesModel");
        TelegramViewModel telegramViewModel = this.telegramViewModel;
        if (telegramViewModel != null) {
            // Requires onViewCreated to have run first, since that is where the view model is
            // assigned.
            telegramViewModel.fetch(this, testSeriesModel.getId(), "3");
        } else {
            Intrinsics.n("telegramViewModel");
            throw null;
        }
    }

    @Override
    public void testAttemptCountFailure(TestTitleModel testTitleModel) {}

    @Override
    public void testAttemptCountSuccess(TestTitleModel testTitleModel, boolean z) {}

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        // The layout is inflated without a parent and is not attached; the returned root becomes
        // the fragment's view.
        View inflate = layoutInflater.inflate(2131559016, (ViewGroup)null, false);
        // n holds the id of the view being looked up, so the exception at the end names the first
        // view that came back null.
        int n = 2131363427;
        ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(2131363427, inflate);
        if (imageView != null) {
            n = R.id.empty_state;
            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.g(R.id.empty_state, inflate);
            if (linearLayout != null) {
                n = 2131363429;
                TextView textView = (TextView) com.bumptech.glide.d_2.g(2131363429, inflate);
                if (textView != null) {
                    n = 2131363840;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131363840, inflate);
                    if (recyclerView != null) {
                        // Reached only when all four lookups succeed; the root must be a
                        // RelativeLayout or the cast fails.
                        RelativeLayout root = (RelativeLayout) inflate;
                        this.binding = new MediaRowBinding(imageView, linearLayout, root, recyclerView);
                        Intrinsics.e(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // A missing view ends inflation here, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        // ViewModelProvider(this) scopes both view models to this fragment rather than to its
        // activity.
        this.telegramViewModel = (TelegramViewModel)new ViewModelProvider(this).get(TelegramViewModel.class);
        TestSeriesViewModel testSeriesViewModel = (TestSeriesViewModel)new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.testSeriesViewModel = testSeriesViewModel;
        if (testSeriesViewModel != null) {
            // telegramViewModel is assigned first, so a setView call made during this request
            // already finds it set.
            testSeriesViewModel.getSelectedTestSeries((TestTitleDataView)this);
        } else {
            Intrinsics.n("testSeriesViewModel");
            throw null;
        }
    }
}

/*
 * Builds a tabbed study-material screen from app configuration, with one tab for each enabled
 * section among web store, store, notes, e-books and syllabus. All flags, titles and target
 * positions are read from AppConfig once, when the fragment object is constructed. onCreateView
 * binds the layout's four required views. onViewCreated then runs populateFragmentList to build
 * the ordered titles and a title-keyed factory map, and setAdapter to hand copies of both to a
 * TabFragmentAdapter on the ViewPager. If no section is enabled, or either step throws, the
 * empty-state message is shown in place of the content.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.adapter.FragmentFactory;
import com.tornevo.core.adapter.TabFragmentAdapter;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

import config.AppConfig;
import databinding.CombinedStudyBinding;
import function.ClickAction;
import views.EmptyStateBinding;
import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewCombinedStudyFragment extends CustomFragment {
    private CombinedStudyBinding binding;
    private Map<String, ClickAction> fragmentFactories;
    private List<String> tabTitles;
    private final AppConfig configHelper = AppConfig.INSTANCE;

    private final boolean webStore = AppConfig.isWebStoreEnabled();
    private final boolean store = AppConfig.isStoreEnabled();
    private final boolean notes = AppConfig.isNotesEnabled();
    private final boolean eBooks = AppConfig.isEBooksEnabled();
    private final boolean syllabus = AppConfig.isSyllabusEnabled();

    private final String webStoreTitle = AppConfig.getWebStoreTitle();
    private final String storeTitle = AppConfig.getStoreTitle();
    private final String notesTitle = AppConfig.getNotesTitle();
    private final String eBooksTitle = AppConfig.getEBooksTitle();
    private final String syllabusTitle = AppConfig.getSyllabusTitle();

    /**
     * A configured position is parsed only when study-material settings exist and the string is
     * non-empty; otherwise it is -1, which repositionTab treats as keeping the default order. A
     * non-numeric value makes Integer.parseInt throw while the fragment is being constructed,
     * outside the try in onViewCreated.
     */
    private final int webStorePosition = (AppConfig.hasStudyMaterial() && !AppUtils.isEmptyString(AppConfig.getSettings().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL_POSITION())) ? Integer.parseInt(AppConfig.getSettings().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL_POSITION()) : -1;
    private final int storePosition = (AppConfig.hasStudyMaterial() && !AppUtils.isEmptyString(AppConfig.getSettings().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL_POSITION())) ? Integer.parseInt(AppConfig.getSettings().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL_POSITION()) : -1;
    private final int notesPosition = (AppConfig.hasStudyMaterial() && !AppUtils.isEmptyString(AppConfig.getSettings().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL_POSITION())) ? Integer.parseInt(AppConfig.getSettings().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL_POSITION()) : -1;
    private final int eBooksPosition = (AppConfig.hasStudyMaterial() && !AppUtils.isEmptyString(AppConfig.getSettings().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL_POSITION())) ? Integer.parseInt(AppConfig.getSettings().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL_POSITION()) : -1;
    private final int syllabusPosition = (AppConfig.hasStudyMaterial() && !AppUtils.isEmptyString(AppConfig.getSettings().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS_POSITION())) ? Integer.parseInt(AppConfig.getSettings().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS_POSITION()) : -1;

    private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

    public static Fragment createStoreFragment() {
        return new StoreFragment();
    }

    public static Fragment createClassNotesFragment() {
        return new ClassNotesFragment();
    }

    public static Fragment createExternalBookFragment() {
        return new ExternalBookFragment();
    }

    public static Fragment createEBookFragment() {
        return new EBookFragment(false);
    }

    public static Fragment createSyllabusFragment() {
        return new SyllabusFragment();
    }

    /**
     * Titles are compared by equals, so if two enabled sections share a title only the first is
     * added. The factory loop also matches that shared title to the first branch in its if-chain.
     */
    private void addTitleIfNotExists(boolean condition, String title) {
        if (condition && !this.tabTitles.contains(title)) {
            this.tabTitles.add(title);
        }
    }

    /**
     * Both collections are recreated on each call. All titles are added before any are moved, so
     * each position is an index into the full enabled list. Moves run in a fixed order, and a
     * later move can shift an earlier one: after notes is placed at 0, placing syllabus at 0
     * pushes notes to index 1.
     */
    private void populateFragmentList() {
        this.tabTitles = new ArrayList<>();
        this.fragmentFactories = new LinkedHashMap<>();

        addTitleIfNotExists(this.webStore, this.webStoreTitle);
        addTitleIfNotExists(this.store, this.storeTitle);
        addTitleIfNotExists(this.notes, this.notesTitle);
        addTitleIfNotExists(this.eBooks, this.eBooksTitle);
        addTitleIfNotExists(this.syllabus, this.syllabusTitle);

        repositionTab(this.webStore, this.webStoreTitle, this.webStorePosition);
        repositionTab(this.store, this.storeTitle, this.storePosition);
        repositionTab(this.notes, this.notesTitle, this.notesPosition);
        repositionTab(this.eBooks, this.eBooksTitle, this.eBooksPosition);
        repositionTab(this.syllabus, this.syllabusTitle, this.syllabusPosition);

        // An empty list means no section is enabled. The empty state is shown, and no factories
        // are created.
        if(AppUtils.isListEmpty(this.tabTitles)) {
            ((RelativeLayout) this.binding.emptyState.container).setVisibility(View.VISIBLE);
            ((TextView) this.binding.emptyState.message).setText(requireContext().getResources().getString(2132018206));
            this.binding.content.setVisibility(View.GONE);
        } else {
            this.binding.content.setVisibility(View.VISIBLE);
            ((RelativeLayout) this.binding.emptyState.container).setVisibility(View.GONE);
            // With a single tab the strip is hidden, and only the pager's one page is visible.
            this.binding.tabLayout.setVisibility(this.tabTitles.size() == 1 ? View.GONE : View.VISIBLE);
            // The LinkedHashMap keeps insertion order, so the factories follow the same final
            // order as tabTitles.
            for (String title : this.tabTitles) {
                // each factory id creates the fragment for its tab
                if (title.equals(this.webStoreTitle)) {
                    this.fragmentFactories.put(title, new FragmentFactory(18));
                } else if (title.equals(this.storeTitle)) {
                    this.fragmentFactories.put(title, new FragmentFactory(19));
                } else if (title.equals(this.notesTitle)) {
                    this.fragmentFactories.put(title, new FragmentFactory(20));
                } else if (title.equals(this.eBooksTitle)) {
                    this.fragmentFactories.put(title, new FragmentFactory(21));
                } else if (title.equals(this.syllabusTitle)) {
                    this.fragmentFactories.put(title, new FragmentFactory(22));
                }
            }
            this.tabTitles.toString();
            ErrorReporter.getInstance();
        }
    }

    /**
     * The title is removed before the insert, and the index is clamped to the shortened size. For
     * example, with tabs [Web, Store, Notes] and notes at 0, removal gives [Web, Store] and
     * insertion at min(0, 2) = 0 gives [Notes, Web, Store]. Any position of 9 with three tabs
     * clamps to 2, the last slot. A disabled section, or one at -1, is left where it is.
     */
    private void repositionTab(boolean condition, String title, int position) {
        if (condition && position > -1 && this.tabTitles.contains(title)) {
            this.tabTitles.remove(title);
            tabTitles.add(Math.min(position, this.tabTitles.size()), title);
        }
    }

    /**
     * Must run after populateFragmentList, because it reads the title list and factory map that
     * method builds. The adapter gets its own copies, so later changes to this fragment's
     * collections do not reach it. notifyTabsChanged is called only after both copies are
     * assigned.
     */
    private void setAdapter(){
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), 1);
        adapter.factories = new LinkedHashMap<>();
        adapter.titles = new ArrayList<>();
        adapter.factories = new LinkedHashMap<>(this.fragmentFactories);
        adapter.titles = new ArrayList<>(this.tabTitles);
        adapter.notifyTabsChanged();
        this.binding.viewPager.setAdapter(adapter);
        this.binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The limit keeps every other page alive. For example, 4 tabs give a limit of 3. One tab
        // still uses 1.
        int pageLimit = adapter.titles.size() > 1 ? adapter.titles.size() - 1 : 1;
        this.binding.viewPager.setOffscreenPageLimit(pageLimit);
        // TabLayout mode 0 is scrollable and 1 is fixed, so more than three tabs scroll and up to
        // three share the width.
        this.binding.tabLayout.setTabMode((adapter.titles.size() > 3) ? 0 : 1);
        // The custom styling is applied last, after setupWithViewPager has created the tabs it
        // works on.
        if (enableCustomTabLayout) TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The required views are looked up one after another: content, empty state, tab layout,
        // then view pager. The binding is stored only when all four are found. Otherwise id still
        // holds the lookup that failed.
        View view = inflater.inflate(2131559218, container, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131363175;
        LinearLayout content = ViewBindings.findChildViewById(view, 2131363175);
        if (content != null) {
            id = R.id.upcoming_no_data;
            View emptyStateView = ViewBindings.findChildViewById(view, R.id.upcoming_no_data);
            if (emptyStateView != null) {
                EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                id = R.id.zone_tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.zone_tab_layout);
                if (tabLayout != null) {
                    id = 2131364809;
                    ViewPager viewPager = ViewBindings.findChildViewById(view, 2131364809);
                    if (viewPager != null) {
                        LinearLayout root = (LinearLayout) view;
                        this.binding = new CombinedStudyBinding(root, content, emptyState, tabLayout, viewPager);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps share one try, so an exception in either shows the empty-state message. This
        // replaces whatever visibility populateFragmentList may already have set.
        try {
            populateFragmentList();
            setAdapter();
        } catch (Exception e){
            e.printStackTrace();
            ((RelativeLayout) this.binding.emptyState.container).setVisibility(View.VISIBLE);
            ((TextView) this.binding.emptyState.message).setText(requireContext().getResources().getString(2132018206));
            this.binding.content.setVisibility(View.GONE);
        }
    }
}

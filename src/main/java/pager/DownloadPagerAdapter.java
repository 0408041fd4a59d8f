package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.adapter.ViewPagerAdapter;

import java.util.List;
import java.util.Map;

/**
 * The downloads' pages: one for each title, from the fragments kept under those titles.
 */
public class DownloadPagerAdapter extends ViewPagerAdapter {
    public DownloadPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setData(List<String> tabTitles, Map<String, Fragment> tabs) {
        setTabs(tabTitles, tabs);
        notifyDataSetChanged();
    }
}

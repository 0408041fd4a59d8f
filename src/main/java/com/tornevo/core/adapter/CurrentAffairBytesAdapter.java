/*
 * Feeds a ViewPager one inflated page per byte. No constructor assigns the public fields, so
 * bytesList, inflater and fragment must be set before the pager asks for pages. The pager learns
 * of new bytes through getCount after it is notified. setPrimaryItem watches for the last page and
 * asks the fragment for more.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CurrentAffairsByteFragment;
import com.tornevo.core.model.CurrentAffairBytesModel;

import java.util.List;

/**
 * One current-affairs byte a page: its title, day and text. Turning to the last byte asks the
 * fragment for the next page, once.
 */
public class CurrentAffairBytesAdapter extends PagerAdapter {
    public Activity activity;
    public CurrentAffairsByteFragment fragment;
    public List<CurrentAffairBytesModel> bytesList;
    public LayoutInflater inflater;
    private boolean askedForMore;

    @Override
    public int getCount() {
        return bytesList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // view to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.current_affair_byte_page, container, false);
        CurrentAffairBytesModel item = bytesList.get(position);
        ((TextView) page.findViewById(R.id.byteTitle)).setText(item.getTitle());
        ((TextView) page.findViewById(R.id.byteDate)).setText(item.getDate());
        ((TextView) page.findViewById(R.id.byteDescription)).setText(item.getDescription());
        container.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // setPrimaryItem can run many times for the same page, so the flag limits the request to
        // one; nothing in this class clears it. Example: with 10 bytes, showing position 9 calls
        // loadMore(10, 10).
        if (position == bytesList.size() - 1 && !askedForMore) {
            askedForMore = true;
            fragment.loadMore(bytesList.size(), position + 1);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}

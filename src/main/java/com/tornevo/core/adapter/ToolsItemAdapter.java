/*
 * Lists tools as image-and-name rows showing their selected state. A tap finds the ToolsFragment
 * added under ToolsFragment.TAG and adds to it a WebViewFragment for the tool's page, whose URL is
 * the ApiClient base URL plus "tools/" and the lowercased tool name. There is no constructor
 * taking context or list, so both public fields have to be set before the list is drawn, since
 * every bind and count reads them.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.fragment.ToolsFragment;
import com.tornevo.core.fragment.WebViewFragment;
import com.tornevo.core.model.ToolsItem;

import java.util.List;
import java.util.Locale;

import app.network.ApiClient;

/**
 * The tools list. A tap opens the tool's page, from the app's server, in place of the list.
 */
public class ToolsItemAdapter extends RecyclerView.Adapter<ToolsItemAdapter.ViewHolder> {
    /**
     * Must be a FragmentActivity: the tap handler casts it to reach the fragment manager.
     */
    public Context context;
    public List<ToolsItem> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ToolsItem item = list.get(position);
        holder.image.setImageResource(item.getImage());
        holder.name.setText(item.getName());
        holder.itemView.setSelected(item.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The lookup is by tag, so the ToolsFragment has to be in this activity's fragment
            // manager under ToolsFragment.TAG when the tap happens.
            ToolsFragment tools = (ToolsFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(ToolsFragment.TAG);
            // Locale.ROOT keeps the lowercasing the same whatever the device's locale; a tool
            // named "SIP" gives the base URL plus "tools/sip".
            String url = ApiClient.getBaseUrl(context) + "tools/" + item.getName().toLowerCase(Locale.ROOT);
            tools.addFragment(WebViewFragment.newInstance(url));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.tool_image);
            name = itemView.findViewById(R.id.tool_name);
        }
    }
}

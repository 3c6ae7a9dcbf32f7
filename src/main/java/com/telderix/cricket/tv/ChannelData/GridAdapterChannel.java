/*
 * Backs a grid of Channel items that can be filtered by title. getCount, getItem and getView all
 * read displayedChannels, which starts as the same list passed in and is replaced with the
 * matching subset by the Filter's publishResults. performFiltering scans allChannels and keeps
 * each channel whose lowercased title contains the lowercased constraint; publishResults then
 * redraws the grid. Each cell shows a numbered title and a thumbnail loaded by Glide, and a tap
 * opens ChannelPlayListActivity with the channel's id as the "play_list_id" extra.
 */
package com.telderix.cricket.tv.ChannelData;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderix.cricket.tv.ChannelPlayListData.ChannelPlayListActivity;
import com.telderix.cricket.tv.R;

import java.util.ArrayList;
import java.util.List;

public class GridAdapterChannel extends ArrayAdapter<Channel> {

    Context context;
    /**
     * The full list that filtering scans. It is the same list reference that is passed to the
     * ArrayAdapter superclass.
     */
    List<Channel> allChannels;
    /**
     * The list the grid actually shows, either allChannels itself or the latest filter result.
     */
    List<Channel> displayedChannels;
    private Handler mHandler;

    public GridAdapterChannel(Context context, int resourceId, List<Channel> objects) {
        super(context, resourceId, objects);
        this.context = context;
        this.allChannels = objects;
        AppCompatActivity activity = (AppCompatActivity) context;
        mHandler = new Handler();
        // The two lists start as the same reference, so before any filtering the grid shows every
        // channel.
        displayedChannels=allChannels;
    }

    @Override
    public int getCount() {
        // Overridden so that the grid size follows the current filter result rather than the
        // superclass's list.
        return displayedChannels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                displayedChannels = (ArrayList<Channel>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Channel> FilteredArrList = new ArrayList<>();

                // If allChannels is null, the filter rebuilds it as a copy of the currently
                // displayed list before it matches anything.
                if (allChannels == null) {
                    allChannels = new ArrayList<>(displayedChannels); // saves the original data in allChannels
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the allChannels(original) values
                 *  else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = allChannels.size();
                    // A null or empty constraint hands back the full list itself, which restores
                    // the unfiltered grid.
                    results.values = allChannels;
                } else {
                    // The constraint is lowercased once and each title is lowercased before the
                    // check, so the match ignores case. For example, "CRIC" matches both "Cricket
                    // Live" and "Live cricket".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < allChannels.size(); i++) {
                        String data ;
                        data = allChannels.get(i).getTitle();
                        if (data.toLowerCase().contains(constraint.toString())) {
                            // Each match is added as a new Channel that has the same field values,
                            // and matches keep their original order.
                            Channel listData = new Channel(allChannels.get(i).getId(),allChannels.get(i).getTitle(),allChannels.get(i).getUrl(),allChannels.get(i).getChannelid(),allChannels.get(i).getDescription(),allChannels.get(i).getPublishedat(),
                                    allChannels.get(i).getThumbnail(),allChannels.get(i).getGridColor());
                            FilteredArrList.add(listData);
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
    }

    @Override
    @Nullable
    public Channel getItem(int position) {
        // Reads the displayed list, so a grid position maps to the filtered item and not to the
        // superclass's list.
        return displayedChannels.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Channel rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated only when no recycled view is supplied. The holder is stored as
        // the view's tag, so a recycled view reuses its child lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.testgrid, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.channel_image);
            holder.title = (TextView) convertView.findViewById(R.id.channel_name);
            holder.container = (LinearLayout) convertView.findViewById(R.id.main_ly);
            RelativeLayout background = (RelativeLayout) convertView.findViewById(R.id.background_color); // background layout of the grid row
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // The number is position + 1 within the displayed list, so it restarts at 1 after
        // filtering. The third match shows "3. " before its title.
        holder.title.setText((position + 1) + ". " + rowItem.getTitle());

        // load the thumbnail from its url
        Glide.with(context)
                .load(rowItem.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.thumbnail);

        // The listener is set again on every call, so a recycled cell opens the channel for its
        // current position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The id read here is the value that ChannelPlayListActivity reads back from the
                // "play_list_id" extra to build its request URL.
                String playListId=displayedChannels.get(position).getId();
                Intent intent=new Intent(context,ChannelPlayListActivity.class);
                intent.putExtra("play_list_id",playListId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the three child views of a cell between getView calls.
     */
    private class ViewHolder {
        ImageView thumbnail;
        TextView title;
        LinearLayout container;
    }


}

/*
 * Backs a searchable, numbered grid of channel links and opens a matching screen when a cell is
 * tapped. The constructor shows the whole list at first and keeps a separate list for the screens
 * it launches. The Filter replaces the visible list, and getItem, getCount and getView all read
 * from that visible list. Each bound cell gets a click handler that chooses the target activity by
 * source and URL, then passes the URL, a token and the separate list.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.telderix.cricket.tv.ExoPlayerData.ExoPlayerNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerDashNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerMp4New;
import com.telderix.cricket.tv.FilmonChannelData.FilmonChannelActivity;
import com.telderix.cricket.tv.OtherLinksData.ChannelOtherLink;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.telderix.cricket.tv.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridAdapterOtherActivity extends ArrayAdapter<ChannelOtherLink> {

    Context context;
    AdsLocationPreferences adsPreferences;
    private Handler mHandler;
    /**
     * Full set searched by the filter. It begins as the constructor's list and is rebuilt from the
     * visible list only if it is null.
     */
    List<ChannelOtherLink> allChannels;
    /**
     * List the grid displays. It equals allChannels until publishResults assigns a filter result,
     * and getItem and getCount read from it.
     */
    List<ChannelOtherLink> visibleChannels;
    /**
     * List passed unchanged in the extras to the launched screen. Searching does not alter it.
     */
    List<ChannelOtherLink> originalList;

    @Nullable
    @Override
    public ChannelOtherLink getItem(int i) {
        // Indexes the visible list, so after a search position 0 is the first match rather than
        // the first channel overall.
        return visibleChannels.get(i);
    }

    public int getCount() {
        return visibleChannels.size();
    }

    /**
     * The cast below makes an AppCompatActivity context a requirement, and any other context
     * throws ClassCastException.
     */
    public GridAdapterOtherActivity(Context context, int layoutResourceId, List<ChannelOtherLink> data, List<ChannelOtherLink> originalList) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.allChannels = data;
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        this.mHandler = new Handler();
        this.visibleChannels = this.allChannels;
        this.originalList = originalList;
        adsPreferences = new AdsLocationPreferences(context);

    }


    public Filter getFilter() {
        return new Filter() {
            // A title matches when its lower-case form contains the lower-case query. For example,
            // "hd" from "HD" matches "Live Cricket HD". Matches are new ChannelOtherLink copies of
            // the six fields. A null or empty query yields allChannels itself, so the grid shows
            // everything again.
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<ChannelOtherLink> arrayList = new ArrayList<>();
                if (allChannels == null) {
                    allChannels = new ArrayList<>(visibleChannels);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase = charSequence.toString().toLowerCase();
                    for (int i = 0; i < allChannels.size(); i++) {
                        if (allChannels.get(i).getTitle().toLowerCase().contains(lowerCase)) {
                            ChannelOtherLink individualChannels = new ChannelOtherLink(allChannels.get(i).getId(), allChannels.get(i).getTitle(), allChannels.get(i).getUrl(), allChannels.get(i).getThumbnail(), allChannels.get(i).getSource(), allChannels.get(i).getGridColor());
                            arrayList.add(individualChannels);
                        }
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                } else {
                    filterResults.count = allChannels.size();
                    filterResults.values = allChannels;
                }
                return filterResults;
            }

            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Adopts the filter result as the visible list and tells the grid to redraw with
                // the new count and items.
                visibleChannels = (List<ChannelOtherLink>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;
        // Read from the visible list, so the label, image and click target match the filtered
        // position.
        final ChannelOtherLink item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a freshly inflated row needs its child views found. A recycled row gets them back
        // from its tag.
        if (row == null) {

            row = inflater.inflate(R.layout.testgrid, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) row.findViewById(R.id.channel_image);
            holder.name = (TextView) row.findViewById(R.id.channel_name);
            holder.container = (LinearLayout) row.findViewById(R.id.main_ly);
            holder.back = (RelativeLayout) row.findViewById(R.id.background_color);
            row.setTag(holder);
        } else {

            holder = (ViewHolder) row.getTag();
        }

        // Labels are numbered from the visible position, so position 0 shows "1. " before the
        // title, and numbering restarts at 1 after each search.
        holder.name.setText((position+1)+". "+item.getTitle());
        // Shows the placeholder, then a half-size thumbnail, then cross-fades to the full image,
        // with Glide's ALL disk cache strategy.
        Glide.with(context).load(item.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.thumbnail);
        // Setting the listener on each bind replaces any listener left on a recycled row, so a tap
        // opens the item now displayed.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is fetched when the cell is tapped, not when it is bound.
                String token = Constant.getToken(context);

                if (item.getSource().equals("filmon")) {
                    String playurl = item.getUrl();
                    String playStatus = item.getSource();

                    Intent intent = new Intent(context, FilmonChannelActivity.class);
                    // Brings an existing instance of that activity to the front of the task
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("url", playurl);
                    intent.putExtra("source", item.getSource());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filmon_list_origional", (Serializable) originalList);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getSource().equals("dailymotion")) {
                    // The "Manifest.mpd" test comes first, so a URL containing it goes to the DASH
                    // player even if it also has ".mp4". A ".mp4" URL goes to the MP4 player, and
                    // other URLs go to the general player.
                    if (item.getUrl().contains("Manifest.mpd")) {
                        String playurl = item.getUrl();
                        Intent intent = new Intent(context, ExoplayerDashNew.class);
                        // A "noad" fourth ad location, in any case, adds the no-history flag, so
                        // the player is dropped from the back stack when left.
                        if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NO_HISTORY | intent.getFlags());
                        }
                        // The token is appended as a query parameter for playback, and
                        // "origional_url" carries the URL without it.
                        intent.putExtra("url", playurl + "?token="+token);
                        intent.putExtra("origional_url", playurl);
                        Bundle bundle = new Bundle();
                        // putSerializable needs a Serializable, so originalList must be a type
                        // such as ArrayList or this cast throws.
                        bundle.putSerializable("other_list_origional", (Serializable) originalList);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (item.getUrl().contains(".mp4")) {
                        String playurl = item.getUrl();
                        Intent intent = new Intent(context, ExoplayerMp4New.class);
                        if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NO_HISTORY | intent.getFlags());
                        }
                        intent.putExtra("url", playurl + "?token="+token);
                        intent.putExtra("origional_url", playurl);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("other_list_origional", (Serializable) originalList);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        String playurl = item.getUrl();
                        Intent intent = new Intent(context, ExoPlayerNew.class);
                        if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NO_HISTORY | intent.getFlags());
                        }
                        intent.putExtra("url", playurl + "?token="+token);
                        intent.putExtra("origional_url", playurl);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("other_list_origional", (Serializable) originalList);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else {
                    // All other sources open the web screen with the tokenized URL only.
                    String playurl = item.getUrl();

                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", playurl + "?token="+token);
                    context.startActivity(intent);
                }
            }
        });
        return row;
    }

    /**
     * Keeps the child views of one cell so that recycled rows skip the lookups.
     */
    private class ViewHolder {
        ImageView thumbnail;
        TextView name;
        LinearLayout container;
        RelativeLayout back;
    }


}

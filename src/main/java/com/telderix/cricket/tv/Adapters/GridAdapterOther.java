/*
 * Backs a searchable grid of channel links and sends each tapped cell to a screen chosen by the
 * link's source and URL. The constructor keeps the full list and shows all of it at first. It also
 * holds a separate list that is handed on to the next screen. The Filter swaps the visible list,
 * and getItem, getCount and getView all read from that visible list. Each bound cell gets a click
 * handler that builds an Intent with the URL, a token and the separate list, then starts the
 * chosen activity.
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

public class GridAdapterOther extends ArrayAdapter<ChannelOtherLink> {

    Context context;
    AdsLocationPreferences adsPreferences;
    private Handler mHandler;
    /**
     * Full set the filter searches. It starts as the list given to the constructor and is rebuilt
     * from the visible list only if it has become null.
     */
    List<ChannelOtherLink> allChannels;
    /**
     * List the grid shows now. It points at allChannels until a filter result replaces it, so
     * getItem and getCount follow the latest search.
     */
    List<ChannelOtherLink> visibleChannels;
    /**
     * List placed in the Intent extras for the next screen. The filter never touches it, so a
     * search does not narrow what that screen receives.
     */
    List<ChannelOtherLink> originalList;

    @Nullable
    @Override
    public ChannelOtherLink getItem(int i) {
        // Positions index the visible list, not the list given to super, so after a search
        // position 0 is the first match.
        return visibleChannels.get(i);
    }

    public int getCount() {
        return visibleChannels.size();
    }

    /**
     * The context must be an AppCompatActivity, because the constructor casts it and any other
     * context fails with ClassCastException.
     */
    public GridAdapterOther(Context context, int layoutResourceId, List<ChannelOtherLink> data, List<ChannelOtherLink> originalList) {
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
            // Matching is a case-insensitive substring test on the title. The query "HD" becomes
            // "hd", which matches "Live Cricket HD" but not "Highlights". Each match is a new
            // ChannelOtherLink built from its six fields. A null or empty query returns
            // allChannels itself, not a copy.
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
                // Replaces the visible list with the filter result, and notifyDataSetChanged makes
                // the grid redraw with the new count and items.
                visibleChannels = (List<ChannelOtherLink>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;
        // Taken from the visible list, so the cell and its click handler both refer to the item
        // shown at this filtered position.
        final ChannelOtherLink item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already carries its ViewHolder in the tag, so the child views are looked
        // up only when a row is first inflated.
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

        holder.name.setText(item.getTitle());
        // Glide shows the placeholder first, then a half-size thumbnail, then cross-fades to the
        // full image, caching on disk with the ALL strategy.
        Glide.with(context).load(item.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.thumbnail);
        // The listener is set on every bind and replaces the one a recycled row had, so a tap
        // opens the item shown now.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time, so each launch uses the value stored at that
                // moment.
                String token = Constant.getToken(context);

                if (item.getSource().equals("filmon")) {
                    String playurl = item.getUrl();
                    String playStatus = item.getSource();

                    Intent intent = new Intent(context, FilmonChannelActivity.class);
                    // If that activity is already in the task, it is brought to the front instead
                    // of a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("url", playurl);
                    intent.putExtra("source", item.getSource());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filmon_list_origional", (Serializable) originalList);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getSource().equals("dailymotion")) {
                    // URL checks run in order. A URL containing "Manifest.mpd" goes to the DASH
                    // player even if it also contains ".mp4". A URL with ".mp4" goes to the MP4
                    // player, and anything else goes to the general player.
                    if (item.getUrl().contains("Manifest.mpd")) {
                        String playurl = item.getUrl();
                        Intent intent = new Intent(context, ExoplayerDashNew.class);
                        // When the fourth ad location reads "noad" in any case, the player opens
                        // with no history, so it leaves the back stack once the user moves away
                        // from it.
                        if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NO_HISTORY | intent.getFlags());
                        }
                        // The player receives the URL with the token appended, base + "?token=" +
                        // token, while "origional_url" keeps the bare URL.
                        intent.putExtra("url", playurl + "?token="+token);
                        intent.putExtra("origional_url", playurl);
                        Bundle bundle = new Bundle();
                        // The cast requires originalList to be Serializable, as an ArrayList is.
                        // Otherwise the tap fails with ClassCastException.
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
                    // Any other source opens the web screen with only the tokenized URL and no
                    // list extra.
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
     * Holds the child views of one inflated cell and is stored in the row's tag for reuse.
     */
    private class ViewHolder {
        ImageView thumbnail;
        TextView name;
        LinearLayout container;
        RelativeLayout back;
    }


}

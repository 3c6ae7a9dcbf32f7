/*
 * Shows a searchable grid of channel links and opens a screen chosen by each link's source when a
 * cell is tapped. Filtering works as in the other grid adapters: a case-insensitive title match
 * over the source list replaces the list that getCount, getItem and getView read. A tap sends
 * "filmon" links to a channel screen without a token. "dailymotion" links go to one of three
 * players chosen by URL, with the token added. Any other source opens a web view with the token
 * added. The list given as the constructor's fourth argument is forwarded to the channel and
 * player screens under different extra keys.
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
import com.telderix.cricket.tv.Utility.Constant;
import com.telderix.cricket.tv.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridAdapterPlayerOther extends ArrayAdapter<ChannelOtherLink> {

    Context context;
    /**
     * Source list the filter searches; the same list is handed to the ArrayAdapter superclass.
     */
    List<ChannelOtherLink> links;
    /**
     * The list the grid shows; it starts as the same list as links and is replaced when filter
     * results are published.
     */
    List<ChannelOtherLink> filteredLinks;
    /**
     * The list forwarded to the channel and player screens on tap; the filter never changes it.
     */
    List<ChannelOtherLink> originalLinks;
    private Handler mHandler;

    public GridAdapterPlayerOther(Context context, int resource, List<ChannelOtherLink> links, List<ChannelOtherLink> origionalList) {

        super(context, resource, links);
        this.context = context;
        this.links = links;
        // The context must be an AppCompatActivity, or this cast throws and the adapter cannot be
        // built.
        AppCompatActivity activity = (AppCompatActivity) context;
        mHandler = new Handler();
        // Before any filtering the grid shows every link, because both fields point to the same
        // list.
        filteredLinks = this.links;
        this.originalLinks = origionalList;
    }

    @Override
    public int getCount() {
        // getItem reads the same list, so positions the grid asks for stay in range.
        return filteredLinks.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter. Android runs performFiltering off the UI thread and
        // publishResults on it.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<ChannelOtherLink> filterList = new ArrayList<ChannelOtherLink>();
                if (links == null) {
                    links = new ArrayList<ChannelOtherLink>(filteredLinks);
                }
                // We implement here the filter logic
                if (constraint == null || constraint.length() == 0) {
                    // No filter implemented we return all the list
                    results.values = links;
                    results.count = links.size();
                }
                else {
                    // We perform filtering operation
                    String filterString = constraint.toString().toLowerCase();

                    // For example, the constraint "Star" becomes "star" and matches "Star Sports
                    // 1" and "superstar" but not "Sky".
                    for (int i=0;i<links.size();i++){
                        String title=links.get(i).getTitle();
                        if (title.toLowerCase().contains(filterString)){
                            // Matches are new ChannelOtherLink objects copied field by field, so
                            // the grid shows copies, not the source entries.
                            filterList.add(new ChannelOtherLink(links.get(i).getId(),links.get(i).getTitle(),links.get(i).getUrl(),links.get(i).getThumbnail(),links.get(i).getSource(),links.get(i).getGridColor()));
                        }
                    }

                    results.values = filterList;
                    results.count = filterList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list is the one the grid shows
                filteredLinks = (ArrayList<ChannelOtherLink>) results.values;
                // Tells the grid to re-read its count and items from the filtered list.
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Taken from the filtered list, so the position matches what the cell shows.
        final ChannelOtherLink channelOtherLink =getItem(position);
        final LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder viewHolder;
        // A new cell is inflated and its views are found only once; recycled cells get their
        // ViewHolder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.testgrid, null);
            viewHolder = new ViewHolder();
            viewHolder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            viewHolder.channelName=(TextView)convertView.findViewById(R.id.channel_name);
            viewHolder.mainLayout=(LinearLayout)convertView.findViewById(R.id.main_ly);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.background_color);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.channelName.setText(channelOtherLink.getTitle());

        // The placeholder shows while loading; a half-size thumbnail comes first, then a
        // cross-fade to the full image. The disk cache keeps both the fetched and the resized
        // image.
        Glide.with(context).load(channelOtherLink.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(viewHolder.channelImage);

        // The listener is set again on every bind so a recycled cell opens the link it now shows,
        // not the one it showed before.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                        // The token is fetched at tap time; the filmon branch does not use it.
                        String token = Constant.getToken(context);

                        // The source must match exactly, case included; a null source throws here.
                        if (channelOtherLink.getSource().equals("filmon")) {
                            String url = channelOtherLink.getUrl();
                            String source = channelOtherLink.getSource();
                            Intent intent = new Intent(context, FilmonChannelActivity.class);
                            // If the channel screen is already in the task, it is brought to the
                            // front instead of a new copy being started.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // This is the only branch that passes the URL without the token.
                            intent.putExtra("url", url);
                            intent.putExtra("source", channelOtherLink.getSource());

                            Bundle listbundle = new Bundle();
                            // The forwarded list must be Serializable, as an ArrayList is, or the
                            // cast throws.
                            listbundle.putSerializable("filmon_list_origional", (Serializable) originalLinks);
                            intent.putExtras(listbundle);
                            context.startActivity(intent);



                        }else if (channelOtherLink.getSource().equals("dailymotion")){

                            // The URL checks run in order: "Manifest.mpd" goes to the DASH player
                            // first, then ".mp4" to the mp4 player, and anything else to the
                            // general player.
                            if (channelOtherLink.getUrl().contains("Manifest.mpd")) {
                                String url = channelOtherLink.getUrl();
                                Intent intent = new Intent(context, ExoplayerDashNew.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                // For example, ".../Manifest.mpd" with token "t1" is sent as
                                // ".../Manifest.mpd?token=t1", while "origional_url" keeps the URL
                                // without the token.
                                intent.putExtra("url", url + "?token=" + token);
                                intent.putExtra("origional_url", url);

                                Bundle listbundle = new Bundle();
                                // The dailymotion branches use the key "other_list_origional",
                                // while the filmon branch uses "filmon_list_origional".
                                listbundle.putSerializable("other_list_origional", (Serializable) originalLinks);
                                intent.putExtras(listbundle);
                                context.startActivity(intent);
                            } else if (channelOtherLink.getUrl().contains(".mp4")) {
                                String url = channelOtherLink.getUrl();
                                Intent intent = new Intent(context, ExoplayerMp4New.class);
                                // The mp4 player is dropped from the back stack once the user
                                // leaves it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.putExtra("url", url + "?token=" + token);
                                intent.putExtra("origional_url", url);

                                Bundle mp4listbundle = new Bundle();
                                mp4listbundle.putSerializable("other_list_origional", (Serializable) originalLinks);
                                intent.putExtras(mp4listbundle);
                                context.startActivity(intent);
                            } else {
                                String url = channelOtherLink.getUrl();
                                Intent intent = new Intent(context, ExoPlayerNew.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.putExtra("url", url + "?token=" + token);
                                intent.putExtra("origional_url", url);

                                Bundle exoplayerbundle = new Bundle();
                                exoplayerbundle.putSerializable("other_list_origional", (Serializable) originalLinks);
                                intent.putExtras(exoplayerbundle);
                                context.startActivity(intent);
                            }


                        }
                        else {
                            // Any source other than "filmon" or "dailymotion" opens in a web view.
                            // No list is forwarded here, only the URL with the token added.
                            String url = channelOtherLink.getUrl();
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", url + "?token=" + token);
                            context.startActivity(intent);
                        }
            }
        });

        return convertView;
    }
    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        LinearLayout mainLayout;
    }

    @Nullable
    @Override
    public ChannelOtherLink getItem(int position) {
        // The position indexes the filtered list and must be below getCount().
        return filteredLinks.get(position);
    }
}

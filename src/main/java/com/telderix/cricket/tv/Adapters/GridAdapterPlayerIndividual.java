/*
 * Shows a searchable grid of playable links, each with a title and thumbnail, and opens the
 * matching player screen when a cell is tapped. The filter from getFilter matches titles against
 * the source list and swaps the list the grid reads, and getCount and getItem both read that list.
 * A tap picks the player from the link's source and URL, adds the stored token to the URL, and
 * sends along the list given as the constructor's fourth argument.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderix.cricket.tv.ExoPlayerData.ExoPlayerNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerDashNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerMp4New;
import com.telderix.cricket.tv.IndividualLinkData.Individuallink;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.Constant;
import com.telderix.cricket.tv.YouTubePlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridAdapterPlayerIndividual extends ArrayAdapter<Individuallink> {

   Context context;
    /**
     * Source list the filter searches; it is the same list handed to the ArrayAdapter superclass.
     */
    List<Individuallink> links;
    /**
     * The list the grid actually shows, read by getCount and getItem; publishResults replaces it
     * after each filter run.
     */
    List<Individuallink> filteredLinks;
    /**
     * Never filtered here; it is only forwarded to the player screens on tap.
     */
    List<Individuallink> originalLinks;



    public GridAdapterPlayerIndividual(Context context, int resource, List<Individuallink> links, List<Individuallink> originalLinks) {
        super(context, resource,links);
        this.context = context;
        this.links = links;

        // Sharing the reference means every link shows until the first filter result is published.
        filteredLinks = this.links;
        this.originalLinks = originalLinks;

    }

    @Override
    public int getCount() {
        // Must agree with getItem, which reads the same list, or the grid would ask for positions
        // that don't exist.
        return filteredLinks.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call. Android runs performFiltering on a worker thread
        // and publishResults on the UI thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Individuallink> filterList = new ArrayList<Individuallink>();
                if (links == null) {
                    links = new ArrayList<Individuallink>(filteredLinks);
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

                    // The match is case-insensitive and finds the text anywhere in the title: the
                    // constraint "IND" becomes "ind", so "India v Pak" matches and "Pakistan" does
                    // not.
                    for (int i=0;i<links.size();i++){
                        String title=links.get(i).getTitle();
                        if (title.toLowerCase().contains(filterString)){
                            // Each match is rebuilt from its getters, so the filtered list holds
                            // new objects rather than the source entries.
                            filterList.add(new Individuallink(links.get(i).getTitle(),links.get(i).getUrl(),links.get(i).getThumbnail(),links.get(i).getSource(),links.get(i).getEbound(),links.get(i).getLinkid(),links.get(i).getGridColor()));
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
                filteredLinks = (ArrayList<Individuallink>) results.values;
                // Makes the grid read getCount and getItem again, so it redraws from the new
                // filtered list.
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The position counts within the filtered list, so it picks the link that is shown in that
        // cell.
        final Individuallink individuallink=getItem(position);
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        // A recycled view already holds its ViewHolder in its tag, so the view lookups run only
        // when a cell is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.testgrid, null);
            viewHolder = new GridAdapterPlayerIndividual.ViewHolder();
            viewHolder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            viewHolder.channelName=(TextView)convertView.findViewById(R.id.channel_name);
            viewHolder.mainLayout=(LinearLayout)convertView.findViewById(R.id.main_ly);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.background_color);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.channelName.setText(individuallink.getTitle());

        // Glide shows the placeholder until the image arrives, loads a half-size thumbnail first,
        // and cross-fades to the full image. It caches both the fetched and the resized image on
        // disk.
        Glide.with(context).load(individuallink.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(viewHolder.channelImage);

        // The listener is set again on every bind because a recycled view would otherwise still
        // open the link it showed before.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is read when the cell is tapped, not when it is bound, so the latest
                // stored value is used.
                String token = Constant.getToken(context);

                // A YouTube link whose URL contains "m3u8" skips this branch and falls through to
                // the URL checks below. The string check is exact and case-sensitive.
                if (individuallink.getSource().equals("Youtube") && !individuallink.getUrl().contains("m3u8")) {
                    String youtubelink = individuallink.getUrl();
                    // The id is the text between the first and second '=', e.g. "watch?v=abc123"
                    // gives "abc123", or in a short link the text after "youtu.be/".
                    String[] parts = youtubelink.split("=|youtu\\.be/");

                    Intent intent = new Intent(context, YouTubePlayer.class);
                    // If the URL has neither '=' nor "youtu.be/", split returns a single element
                    // and this index throws.
                    intent.putExtra("youtube_video_id", parts[1]);
                    context.startActivity(intent);
                }
                else if (individuallink.getUrl().contains("Manifest.mpd")) {
                    String url = individuallink.getUrl();
                    Intent intent = new Intent(context, ExoplayerDashNew.class);
                    // The player gets the URL with the token added, for example ".../Manifest.mpd"
                    // with token "t1" becomes ".../Manifest.mpd?token=t1". The raw URL travels
                    // separately as "origional_url".
                    intent.putExtra("url", url+"?token="+token);
                    intent.putExtra("origional_url", url);
                     Bundle listbundle = new Bundle();
                    // The cast requires the list object itself to be Serializable, as an ArrayList
                    // is; any other list type throws here.
                    listbundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(listbundle);
                    context.startActivity(intent);
                } else if (individuallink.getUrl().contains(".mp4")) {
                    String url = individuallink.getUrl();
                    Intent intent = new Intent(context, ExoplayerMp4New.class);
                    // With this flag the player screen is not kept on the back stack once the user
                    // leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtra("url", url+"?token="+token);
                    intent.putExtra("origional_url", url);
                    Bundle mp4listbundle = new Bundle();
                    mp4listbundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(mp4listbundle);
                    context.startActivity(intent);
                } else {
                    // Any other URL, including YouTube links that contain "m3u8", goes to the
                    // general player.
                    String url = individuallink.getUrl();
                    Intent intent = new Intent(context, ExoPlayerNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtra("url", url+"?token="+token);
                    intent.putExtra("origional_url", url);
                    Bundle exoplayerbundle = new Bundle();
                    exoplayerbundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(exoplayerbundle);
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
    public Individuallink getItem(int position) {
        // The position indexes the filtered list, so it must stay below getCount().
        return filteredLinks.get(position);

    }

}

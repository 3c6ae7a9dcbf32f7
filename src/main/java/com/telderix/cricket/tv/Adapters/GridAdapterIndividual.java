/*
 * Backs a grid of stream links with an ArrayAdapter whose count and items come from displayedLinks
 * instead of the list held by the superclass. A search filter rebuilds displayedLinks from
 * allLinks by a case-insensitive title match and then refreshes the grid. Each cell shows the
 * title and a Glide-loaded thumbnail. A tap picks a player activity from the link's source and
 * URL, and passes a token-appended URL, the bare URL and originalLinks as extras.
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
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.telderix.cricket.tv.YouTubePlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridAdapterIndividual extends ArrayAdapter<Individuallink> {

    /**
     * Used to inflate rows, to run Glide loads, to read the token and to start the player
     * activities.
     */
    Context context;
    /**
     * allLinks is the unfiltered source and displayedLinks is the list the grid reads; both start
     * as the same list given to the constructor. originalLinks is never filtered here and is only
     * forwarded to the player screens.
     */
    List<Individuallink> originalLinks, allLinks, displayedLinks;
    AdsLocationPreferences adsPreferences;

    /**
     * getCount and getItem both read displayedLinks, so the superclass's own list is bypassed and
     * swapping displayedLinks changes what the grid shows.
     */
    @Override
    public int getCount() {
        return displayedLinks.size();
    }

    /**
     * Keeps a row's views in the row's tag, so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        LinearLayout mainLayout;
    }

    public GridAdapterIndividual(Context context, int resource, List<Individuallink> allLinks,  List<Individuallink> originalLinks) {
        super(context, resource, allLinks);
        this.context = context;
        this.allLinks = allLinks;
        this.displayedLinks = allLinks;
        this.originalLinks = originalLinks;
        adsPreferences = new AdsLocationPreferences(context);
    }

    @Override
    public Filter getFilter() {

        // By the Filter contract, performFiltering runs on a worker thread and publishResults on
        // the UI thread, so displayedLinks is reassigned on the thread where getView reads it.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // For an empty query the value is allLinks itself, so this cast requires the list
                // given to the constructor to be an ArrayList.
                displayedLinks = (ArrayList<Individuallink>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Individuallink> searchList = new ArrayList<Individuallink>();
                if (allLinks == null) {
                    allLinks = new ArrayList<Individuallink>(displayedLinks); // saves the original data in allLinks
                }
                // A null or empty query restores the full list by reference, without copying it.
                if (constraint == null || constraint.length() == 0) {
                    // set the Original result to return
                    results.count = allLinks.size();
                    results.values = allLinks;
                } else {
                    // Lowercasing both the query and each title makes the match case-insensitive,
                    // so "ind" matches "India v Pakistan".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < allLinks.size(); i++) {
                        if(allLinks.get(i).getTitle().toLowerCase().contains(constraint.toString())){
                            // Each match is rebuilt from its seven fields, so the filtered list
                            // holds new objects, not the ones in allLinks.
                            searchList.add(new Individuallink(allLinks.get(i).getTitle(),allLinks.get(i).getUrl(),allLinks.get(i).
                                    getThumbnail(),allLinks.get(i).getSource(),allLinks.get(i).getEbound(),allLinks.get(i).getLinkid(),
                                    allLinks.get(i).getGridColor()));

                        }
                    }
                    // set the Filtered result to return
                    results.count = searchList.size();
                    results.values = searchList;
                }
                return results;
            }
        };
        return filter;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Individuallink item = getItem(position);
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when no recycled view is offered; otherwise its holder is read
        // back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.testgrid, null);
            holder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            holder.channelName = (TextView) convertView.findViewById(R.id.channel_name);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_ly);

            RelativeLayout background_color = (RelativeLayout) convertView.findViewById(R.id.background_color);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        holder.channelName.setText(item.getTitle());
        // Glide shows the placeholder until a load finishes, first fills in a half-size version of
        // the same image, and caches both the source and the resized image on disk.
        Glide.with(context).load(item.getThumbnail()).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loader_image).into(holder.channelImage);

        // The listener is replaced on every bind, so a recycled row opens the item it now shows
        // and not the one it showed before.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The token is read at tap time, so a changed token applies without rebinding the
                // grid.
                final String token = Constant.getToken(context);
                // Branch order decides the player. A YouTube-source link without "m3u8" opens the
                // YouTube player. A YouTube link with "m3u8" falls through to the URL checks.
                // "Manifest.mpd" is tested before ".mp4", so a URL containing both goes to the
                // DASH player.
                if (item.getSource().equals("Youtube") &&!item.getUrl().contains("m3u8")) {

                    String url = item.getUrl();
                    // The video id is the text between the first and second '=', so
                    // "watch?v=abc123" gives "abc123", or in a short link the text after
                    // "youtu.be/".
                    String[] parts = url.split("=|youtu\\.be/");
                    Intent youtube = new Intent(context, YouTubePlayer.class);
                    youtube.putExtra("youtube_video_id", parts[1]);
                    context.startActivity(youtube);

                } else if (item.getUrl().contains("Manifest.mpd")) {
                    String url=item.getUrl();
                    Intent intent=new Intent(context,ExoplayerDashNew.class);
                    // When the fourth ad location is "noad", FLAG_ACTIVITY_NO_HISTORY keeps the
                    // player out of the back stack once the user leaves it.
                    if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {

                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    intent.putExtra("url", url+"?token="+token);
                    intent.putExtra("origional_url",url);

                    Bundle bundle = new Bundle();
                    // The cast requires originalLinks to be a Serializable list such as ArrayList.
                    // The whole unfiltered list is sent, not the filtered one.
                    bundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
               else if(item.getUrl().contains(".mp4")){
                    String url=item.getUrl();
                    Intent intent=new Intent(context,ExoplayerMp4New.class);
                    // Same no-history rule as the DASH branch.
                    if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    intent.putExtra("url", url+"?token="+token);
                    intent.putExtra("origional_url",url);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }

                else {
                    // Fallback for every URL not matched above, including YouTube-source links
                    // that contain "m3u8".
                    String url=item.getUrl();
                    Intent intent=new Intent(context,ExoPlayerNew.class);
                    if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {

                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    intent.putExtra("url", url+"?token="+token);
                    intent.putExtra("origional_url",url);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            }
        });
        return convertView;
    }

    @Nullable
    @Override
    public Individuallink getItem(int i) {
        // Indexes the filtered list, so a position must be below the current displayedLinks size.
        return displayedLinks.get(i);
    }
}

/*
 * Drives a grid of stream links in which count and items are read from displayedLinks, and a
 * search filter replaces that list with title matches taken from allLinks. Rows are recycled
 * through a tag-held ViewHolder and labelled with their 1-based place in the list currently shown,
 * next to a Glide thumbnail. A tap routes the link to the YouTube, DASH, MP4 or general player
 * activity. The intent carries the URL with the current token appended, the untouched URL and the
 * unfiltered originalLinks list.
 */
package com.telderix.cricket.tv.Adapters;

import android.annotation.SuppressLint;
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

public class GridAdapterIndividualActivity extends ArrayAdapter<Individuallink> {

    /**
     * Serves for row inflation, Glide loads, token lookup and starting the player activities.
     */
    Context context;
    /**
     * displayedLinks is what the grid reads, and allLinks is what the filter searches; both begin
     * as the constructor's list. originalLinks is never filtered here and only travels to the
     * players.
     */
    List<Individuallink> originalLinks, allLinks, displayedLinks;
    AdsLocationPreferences adsPreferences;

    /**
     * Overriding getCount and getItem to read displayedLinks makes the filter's swap visible and
     * ignores the superclass's list.
     */
    @Override
    public int getCount() {
        return displayedLinks.size();
    }

    /**
     * Holds a row's child views in its tag, so rebinding a recycled row needs no view lookups.
     */
    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        LinearLayout mainLayout;
    }

    public GridAdapterIndividualActivity(Context context, int resource, List<Individuallink> allLinks, List<Individuallink> originalLinks) {
        super(context, resource, allLinks);
        this.context = context;
        this.allLinks = allLinks;
        this.displayedLinks = allLinks;
        this.originalLinks = originalLinks;
        adsPreferences = new AdsLocationPreferences(context);
    }

    @Override
    public Filter getFilter() {

        // By the Filter contract, searching happens on a worker thread, while publishResults runs
        // on the UI thread, where displayedLinks is read.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // An empty query returns allLinks itself, so this cast holds only if the
                // constructor was given an ArrayList.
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
                // A null or empty query hands back the full list by reference, showing every link
                // again.
                if (constraint == null || constraint.length() == 0) {
                    // set the Original result to return
                    results.count = allLinks.size();
                    results.values = allLinks;
                } else {
                    // Both sides are lowercased, so the query "AUS" matches a title such as
                    // "Australia Highlights".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < allLinks.size(); i++) {
                        if (allLinks.get(i).getTitle().toLowerCase().contains(constraint.toString())) {
                            // Each hit is rebuilt as a new Individuallink from its seven fields,
                            // so the filtered list holds copies.
                            searchList.add(new Individuallink(allLinks.get(i).getTitle(), allLinks.get(i).getUrl(), allLinks.get(i).
                                    getThumbnail(), allLinks.get(i).getSource(), allLinks.get(i).getEbound(), allLinks.get(i).getLinkid(),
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


    /**
     * The label below is built by concatenation, which the SetTextI18n lint check would otherwise
     * flag.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Individuallink item = getItem(position);
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflation happens only without a recycled view; a recycled one returns its holder from
        // the tag set below.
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
        // The number is the position in the list now shown, so after a search the matches are
        // renumbered from 1: a third match reads "3. " plus its title.
        holder.channelName.setText((position + 1) + ". " + item.getTitle());
        // The placeholder shows until loading ends, a half-size copy of the same image appears
        // first, and both source and resized images are kept in Glide's disk cache.
        Glide.with(context).load(item.getThumbnail()).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loader_image).into(holder.channelImage);

        // A fresh listener per bind keeps a recycled row from opening the item it showed earlier.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reading the token on each tap picks up a changed token without rebinding.
                final String token = Constant.getToken(context);
                // The first matching test wins. YouTube-source links without "m3u8" go to the
                // YouTube player. "Manifest.mpd" is checked before ".mp4", so a URL with both
                // opens the DASH player, and anything left goes to ExoPlayerNew.
                if (item.getSource().equals("Youtube") && !item.getUrl().contains("m3u8")) {
                    String url = item.getUrl();
                    // parts[1] is the text after the first '=' and before any second one, so
                    // "watch?v=xyz" gives "xyz", or in a short link the text after "youtu.be/".
                    String[] parts = url.split("=|youtu\\.be/");
                    Intent youtube = new Intent(context, YouTubePlayer.class);
                    youtube.putExtra("youtube_video_id", parts[1]);
                    context.startActivity(youtube);
                } else if (item.getUrl().contains("Manifest.mpd")) {
                    String url = item.getUrl();
                    Intent intent = new Intent(context, ExoplayerDashNew.class);
                    // With the fourth ad location set to "noad", FLAG_ACTIVITY_NO_HISTORY drops
                    // the player from the back stack once the user navigates away.
                    if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {

                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    intent.putExtra("url", url + "?token=" + token);
                    intent.putExtra("origional_url", url);

                    Bundle bundle = new Bundle();
                    // Sending originalLinks through the Bundle needs a Serializable list such as
                    // ArrayList; the unfiltered list is sent whatever the current search.
                    bundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getUrl().contains(".mp4")) {
                    String url = item.getUrl();
                    Intent intent = new Intent(context, ExoplayerMp4New.class);
                    // Same no-history rule as the DASH branch.
                    if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    intent.putExtra("url", url + "?token=" + token);
                    intent.putExtra("origional_url", url);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("individual_list_origional", (Serializable) originalLinks);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } else {
                    // Catches every URL not matched earlier, including YouTube-source links with
                    // "m3u8".
                    String url = item.getUrl();
                    Intent intent = new Intent(context, ExoPlayerNew.class);
                    if (adsPreferences.getFourthLocation().equalsIgnoreCase("noad")) {

                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    intent.putExtra("url", url + "?token=" + token);
                    intent.putExtra("origional_url", url);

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
        // Reads the filtered list, so the grid's position must stay below the current
        // displayedLinks size.
        return displayedLinks.get(i);
    }
}

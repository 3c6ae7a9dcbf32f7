/*
 * Shows one grid tile per Stream, labelled with its quality string over a fixed placeholder image,
 * and starts a player activity when a tile is tapped. The player is picked from the stream URL:
 * one containing "Manifest.mpd" goes to ExoplayerDashNew, one containing ".mp4" to
 * ExoplayerMp4New, and any other to ExoPlayerNew. The first two get "?token=" plus
 * Constant.getToken appended, the third gets the URL as is. Every launch also carries the whole
 * stream list as a Serializable extra, and when the fourth ad location preference equals "noad",
 * ignoring case, the player is started with FLAG_ACTIVITY_NO_HISTORY so it is not kept in the back
 * stack.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderix.cricket.tv.ExoPlayerData.ExoPlayerNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerDashNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerMp4New;
import com.telderix.cricket.tv.FilmonChannelData.Stream;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;

import java.io.Serializable;
import java.util.List;

public class GridAdapterFilmon extends ArrayAdapter<Stream> {
    Context context;
    List<Stream> streams;

    /**
     * Queried on every tap, not cached at construction, to decide whether the player is launched
     * without history.
     */
    AdsLocationPreferences locationPreferences;

    public GridAdapterFilmon(Context context, int resource, List<Stream> objects) {
        super(context, resource, objects);
        this.context = context;
        this.streams = objects;
        locationPreferences = new AdsLocationPreferences(context);


    }

    @Override
    public int getCount() {
        // Count comes from the list given to the constructor; an empty list gives an empty grid.
        return this.streams.size();
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Stream p = getItem(position);
        ViewHolder viewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation and view lookups happen only for a new tile; recycled tiles reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.testgrid, null);
            viewHolder = new ViewHolder();
            viewHolder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            viewHolder.channelName = (TextView) convertView.findViewById(R.id.channel_name);
            viewHolder.mainLayout = convertView.findViewById(R.id.main_ly);
            RelativeLayout mCard = convertView.findViewById(R.id.background_color);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Tiles carry no per-stream image; each shows the quality text and the same loader_image
        // drawable.
        viewHolder.channelName.setText(p.getQuality());
        viewHolder.channelImage
                .setImageResource(R.drawable.loader_image);

        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is fetched before the URL is inspected, although only the DASH and MP4
                // branches append it.
                String token = Constant.getToken(context);
                // The checks run in order, so a URL containing both "Manifest.mpd" and ".mp4" goes
                // to the DASH player; for example "a/Manifest.mpd" opens ExoplayerDashNew with
                // "a/Manifest.mpd?token=" followed by the token.
                if (streams.get(position).getUrl().contains("Manifest.mpd")) {
                    String link = streams.get(position).getUrl();
                    Intent intent = new Intent(context, ExoplayerDashNew.class);
                    if (locationPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                        // ORing with the current flags adds NO_HISTORY without dropping any flag
                        // already set on the intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | intent.getFlags());
                    }
                    // For example "a/b.mpd" would skip this branch, while "a/Manifest.mpd" becomes
                    // "a/Manifest.mpd?token=" plus the token.
                    intent.putExtra("url", link+"?token="+token);
                    Bundle bundle = new Bundle();
                    // The cast needs the list passed to the constructor to be Serializable;
                    // otherwise the tap throws ClassCastException. The key is spelled
                    // "filmon_list_origional" and receivers must match it.
                    bundle.putSerializable("filmon_list_origional", (Serializable) streams);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if (streams.get(position).getUrl().contains(".mp4")) {
                    String link = streams.get(position).getUrl();
                    // Reached only when the URL lacks "Manifest.mpd" but contains ".mp4"; the
                    // tokenised URL is built the same way as the DASH branch.
                    Intent intent = new Intent(context, ExoplayerMp4New.class);
                    if (locationPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | intent.getFlags());
                    }
                    intent.putExtra("url", link+"?token="+token);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filmon_list_origional", (Serializable) streams);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // Any URL matching neither pattern lands here and is passed without a token.
                    String link = streams.get(position).getUrl();
                    Intent intent = new Intent(context, ExoPlayerNew.class);
                    if (locationPreferences.getFourthLocation().equalsIgnoreCase("noad")) {
                        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Unlike the other branches, the URL is sent unchanged, with no "?token="
                    // suffix.
                    intent.putExtra("url", link);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filmon_list_origional", (Serializable) streams);
                    intent.putExtras(bundle);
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
}

/*
 * Shows playlists as a grid of titled thumbnails and, when a cell is tapped, opens the screen that
 * lists that playlist's videos by passing its id in the Intent. getView reuses rows through a
 * tagged ViewHolder and loads images with Glide.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderix.cricket.tv.AllPlayListVideoData.AllPlayListVideoActivity;
import com.telderix.cricket.tv.ChannelPlayListData.Playlist;
import com.telderix.cricket.tv.R;

import java.util.List;

public class GridAdapterPlayList extends ArrayAdapter<Playlist> {

    Context context;
    private Handler mHandler;
    List<Playlist> playlists;

    public int getCount() {
        // Counts the same list that was given to super, so getItem positions line up with it.
        return this.playlists.size();
    }

    public GridAdapterPlayList(Context context, int i, List<Playlist> list) {
        super(context, i, list);
        this.context = context;
        this.playlists = list;
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        this.mHandler = new Handler();
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        final Playlist item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View row = convertView;
        ViewHolder holder = null;
        // Inflates and looks up the child views only for new rows. Recycled rows reuse the holder
        // from their tag.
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
        // Shows the placeholder, then a half-size thumbnail, then cross-fades to the full image.
        Glide.with(this.context).load(item.getThumb())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.thumbnail);
        // Set on every bind so that a recycled cell opens the playlist now shown, not a previous
        // one.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks up the playlist by position when the cell is tapped. This is the same list
                // getItem reads, so it matches the bound item.
                String playlistId = playlists.get(position).getPlaylistid();

                Intent intent = new Intent(context, AllPlayListVideoActivity.class);
                intent.putExtra("play_list_video_id", playlistId);
                context.startActivity(intent);
            }
        });

        return row;
    }

    private class ViewHolder {
        ImageView thumbnail;
        TextView name;
        LinearLayout container;
        RelativeLayout back;
    }
}

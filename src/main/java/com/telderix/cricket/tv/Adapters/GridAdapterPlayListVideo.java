/*
 * Shows videos as a grid of titled thumbnails and, when a cell is tapped, starts the video player
 * screen with that video's id. Rows are recycled through a ViewHolder kept in the row tag, and
 * thumbnails load through Glide.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderix.cricket.tv.AllPlayListVideoData.Video;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.YouTubePlayer;

import java.util.List;

public class GridAdapterPlayListVideo extends ArrayAdapter<Video> {

    Context context;
    List<Video> videos;

    public int getCount() {
        // Reads the list passed to super, so positions agree with getItem.
        return this.videos.size();
    }

    public GridAdapterPlayListVideo(Context context, int i, List<Video> list) {
        super(context, i, list);
        this.context = context;
        this.videos = list;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final Video item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View row = convertView;
        ViewHolder holder = null;
        // Child views are found only when a row is first inflated. Reused rows take them from the
        // tag.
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
        // Displays the placeholder, then a half-size thumbnail, then cross-fades to the full
        // image.
        Glide.with(this.context).load(item.getThumb())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.thumbnail);
        // Rebinding the listener each time keeps a recycled cell from opening the video it showed
        // before.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fetched by position when the cell is tapped, from the same list getItem uses.
                String videoId = videos.get(position).getVideoid();

                Intent intent = new Intent(context, YouTubePlayer.class);
                intent.putExtra("youtube_video_id", videoId);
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

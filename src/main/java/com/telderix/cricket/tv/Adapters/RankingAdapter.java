/*
 * Fills a list with player rankings, one row per Player in the list it was given. Each row shows
 * rank, name and points as text plus a team image that checkImageId picks from the player's team
 * id. The list is held by reference, so later changes to it show only after the adapter is
 * notified.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.RankingData.Model.Player;

import java.util.List;

public class RankingAdapter extends BaseAdapter {
    private List<Player> players;
    private LayoutInflater mLayoutInflater;
    public RankingAdapter(Context context, List<Player> playerList){
        players = playerList;
        // The inflater is fetched once here and reused for every new row.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One row per player; an empty list gives an empty list view.
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched for views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // The parent is passed with attachToRoot false so the row takes the list's layout
            // params without being added to it here.
            convertView = mLayoutInflater.inflate(R.layout.rank_adapter_layout, parent, false);
            holder.rankText = (TextView) convertView.findViewById(R.id.rank_id);
            holder.playerNameText = (TextView) convertView.findViewById(R.id.player_name);
            holder.pointsText = (TextView) convertView.findViewById(R.id.points_id);
            holder.teamImage = (ImageView) convertView.findViewById(R.id.image_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Player player = players.get(position);
        // Numbers go through String.valueOf because setText with an int would look it up as a
        // string resource id.
        holder.rankText.setText(String.valueOf(player.getRank()));
        holder.playerNameText.setText(player.getName());
        holder.pointsText.setText(String.valueOf(player.getPoints()));
        // Runs on every bind, so a recycled row never keeps the previous player's team image.
        checkImageId(holder.teamImage, player);

        return convertView;
    }

    private static class ViewHolder {
        TextView rankText;
        TextView playerNameText;
        TextView pointsText;
        ImageView teamImage;
    }

    /**
     * Maps each team id to a bundled drawable with one case per id.
     */
    private void checkImageId(ImageView img, Player player){
        // Only the nine ids below have their own image.
        switch (player.getTeamId()){
            case 3:
                img.setImageResource(R.drawable.three);
                break;

            case 9:
                img.setImageResource(R.drawable.nine);
                break;

            case 5:
                img.setImageResource(R.drawable.five);
                break;

            case 1:
                img.setImageResource(R.drawable.one);
                break;

            case 16:
                img.setImageResource(R.drawable.sixteen);
                break;

            case 7:
                img.setImageResource(R.drawable.seven);
                break;

            case 11:
                img.setImageResource(R.drawable.eleven);
                break;

            case 54:
                img.setImageResource(R.drawable.fiftyfour);
                break;

            case 12:
                img.setImageResource(R.drawable.twele);
                break;

            // Any other team id, new or unknown, falls back to the app icon instead of leaving the
            // recycled image.
            default:img.setImageResource(R.drawable.app_icon);

        }
    }
}

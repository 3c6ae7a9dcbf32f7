package com.telderix.cricket.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.grantland.widget.AutofitTextView;
import me.toptas.rssconverter.RssItem;

/**
 * Adapter that shows one score card per RssItem. Taps go to mListener, which may be null.
 */
class MainItemsAdapter extends RecyclerView.Adapter<MainItemsAdapter.ViewHolder> {

    private Context mContext;
    private List<RssItem> mItems;
    private OnItemClickListener mListener;

    MainItemsAdapter(Context context, List<RssItem> items, OnItemClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    /**
     * Drops the last character. An empty string throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Drops the first character. An empty string throws StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Returns early for a position past the current list instead of throwing.
        if (mItems.size() <= position)
            return;
        final RssItem rssItem = mItems.get(position);
        // Holders are not reused, so the zero size set on a hidden row is not carried into a row
        // that is shown.
        holder.setIsRecyclable(false);
        if(rssItem.getTitle().contains("-")) {
            // Title is expected as "<team one> <score>-<score> <team two>"
            String value= rssItem.getTitle();
            // For "India 3-2 Pakistan" the parts are "India 3" and "2 Pakistan".
            String[] splitStr = value.split("-");
            String teamOneScore = splitStr[0].trim();
            // The score is the word beside the dash, so "India 12" gives "12".
            String firstScore=teamOneScore.substring(teamOneScore.lastIndexOf(' ') + 1);
            String teamSecondScore=splitStr[1].trim();
            String secondScore=teamSecondScore.split(" ")[0];
            holder.tvFirstTeamScore.setText(firstScore);
            holder.tvSecondTeamScore.setText(secondScore);
            holder.cardView.setVisibility(View.VISIBLE);
            // From the example this gives "India " and " Pakistan". The space before or after the
            // score is not trimmed.
            holder.tvFirstTeam.setText(teamOneScore.substring(0, teamOneScore.lastIndexOf(' ') + 1));
            holder.tvSecondTeam.setText(teamSecondScore.substring(secondScore.length()));
            holder.textPubDate.setText(rssItem.getDescription());
        } else {
            // Gone, plus 0x0 layout params, so a row whose title is empty or holds no score
            // ("-") takes no space in the list.
            holder.cardView.setVisibility(View.GONE);
            holder.cardView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onItemSelected(rssItem);
            }
        });
        // The tag carries the bound item.
        holder.itemView.setTag(rssItem);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rss_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFirstTeam)
        AutofitTextView tvFirstTeam;

        @BindView(R.id.tvFirstTeamScore)
        TextView tvFirstTeamScore;

        @BindView(R.id.tvSecondTeam)
        AutofitTextView tvSecondTeam;

        @BindView(R.id.tvSecondTeamScore)
        TextView tvSecondTeamScore;

        @BindView(R.id.tvPubDate)
        TextView textPubDate;

        @BindView(R.id.cardview)
        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnItemClickListener {
        void onItemSelected(RssItem item);
    }

}

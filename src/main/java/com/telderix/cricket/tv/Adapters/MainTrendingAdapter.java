/*
 * Shows categories in a RecyclerView and filters them by name with the same case-insensitive
 * search as the grid adapter. Binding and counting read searchFilter, which starts as the list
 * passed in and is replaced on each published filter result. Searches always run over
 * categoryList, the full source. A tapped row is not opened here: its category is handed to the
 * CategoryAdapterListener that the caller supplies.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderix.cricket.tv.MainCategoryData.Category;
import com.telderix.cricket.tv.R;

import java.util.ArrayList;
import java.util.List;

public class MainTrendingAdapter extends RecyclerView.Adapter<MainTrendingAdapter.MyViewHolder>implements Filterable{

    /**
     * Full source that every search scans; only the null fallback in the filter reassigns it.
     */
    private List<Category> categoryList;
    private Context mContext;
    /**
     * Receives every tap; the caller chooses what selecting a category does.
     */
    private CategoryAdapterListener listener;
    /**
     * Rows currently shown: the same object as categoryList until the first filter result is
     * published.
     */
    private List<Category> searchFilter;

    /**
     * Lets the hosting screen decide how to handle a selected category instead of this adapter
     * starting screens itself.
     */
    public interface CategoryAdapterListener{
        void onCategorySelected(Category category);
    }

    public MainTrendingAdapter(Context mContext, List<Category> categoryList, CategoryAdapterListener listener){
        this.mContext = mContext;
        this.categoryList = categoryList;
        // Sharing one list at construction means every category appears before any search.
        this.searchFilter = categoryList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // cell while leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testgrid, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binding reads searchFilter, so position counts only the rows the last search kept.
        final Category category = searchFilter.get(position);
        holder.channelName.setText(category.getMainCatName());

        // Glide shows a half-resolution thumbnail, fades in the full image, caches on disk and
        // shows loader_image while it loads.
        Glide.with(mContext)
                .load(category.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.channelImage);
    }

    @Override
    public int getItemCount() {
        // Counting searchFilter keeps the item count consistent with what onBindViewHolder
        // indexes.
        return searchFilter.size();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering off the main thread and publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<Category> matches = new ArrayList<>();
                // With no source list set, the shown rows become the search source.
                if (categoryList == null) {
                    categoryList = new ArrayList<>(searchFilter);
                }

                // An empty or null query returns the source list object itself, so every category
                // comes back.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = categoryList.size();
                    filterResults.values = categoryList;
                } else {
                    // The query is lowercased once and each name per comparison, so "MATCH" finds
                    // "Test Matches".
                    charSequence = charSequence.toString().toLowerCase();
                    for (int i = 0; i < categoryList.size(); i++) {
                        String searchResults = categoryList.get(i).getMainCatName();
                        if (searchResults.toLowerCase().contains(charSequence.toString())) {
                            // Each match is rebuilt as a new Category from all seven getters, so
                            // the results are new objects with the same field values.
                            Category bean = new Category(categoryList.get(i).getMainCatName(),
                                    categoryList.get(i).getThumbnail(),
                                    categoryList.get(i).getId(),
                                    categoryList.get(i).getSubcatid(),
                                    categoryList.get(i).getMaincatid(),
                                    categoryList.get(i).getSubcategories(),
                                    categoryList.get(i).getGridColor());
                            matches.add(bean);
                        }
                    }
                    filterResults.count = matches.size();
                    filterResults.values = matches;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged rebinds every row because no per-item changes are computed
                // between the old and new lists.
                searchFilter = (List<Category>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the views looked up at creation, so binding only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView channelImage;
        TextView channelName;

        public MyViewHolder(View view){
            super(view);

            channelImage = (ImageView)view.findViewById(R.id.channel_image);
            channelName = (TextView)view.findViewById(R.id.channel_name);
            RelativeLayout background = (RelativeLayout)view.findViewById(R.id.background_color);
            LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.main_ly);


            // One listener per holder serves every position that holder later binds, because it
            // reads the position when tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the category passed matches the current
                    // searchFilter rather than the one present at bind. A tap before the next
                    // layout after a search has no position and is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onCategorySelected(searchFilter.get(getAdapterPosition()));
                }
            });
        }
    }
}

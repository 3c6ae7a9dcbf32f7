/*
 * Shows categories as a searchable grid whose taps open either a drill-down screen or a link
 * screen. getCount, getItem and getView all read filteredList. That list starts as the very list
 * passed to the constructor and is replaced whenever the filter publishes. The filter always
 * searches categoryList, the full source, so each query starts from every category instead of
 * narrowing the previous result. When a cell is tapped, a category that has subcategories goes to
 * SubCategoryActivity; any other category goes to IndividualLinkActivity with its ids.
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
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.MainCategoryData.Category;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.SubCategoryData.SubCategoryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainGridAdapter extends ArrayAdapter<Category>{

    Context context;
    /**
     * Full list that every search runs against; only the filter's null fallback ever reassigns it.
     */
    List<Category> categoryList;
    /**
     * Rows currently displayed: the same object as categoryList until a filter publishes, then the
     * matches, or categoryList again for an empty query.
     */
    List<Category> filteredList;

    //Constructor
    public MainGridAdapter(Context context, int resourceId, List<Category> categoryList) {
        super(context, resourceId, categoryList);
        this.context = context;
        this.categoryList = categoryList;
        // Pointing both fields at one list makes the grid show every category before any search is
        // run.
        this.filteredList = categoryList;
    }

    //Returns the Size of List
    @Override
    public int getCount() {
        // Counting filteredList rather than the superclass's list keeps the row count equal to
        // what the last search left, e.g. 2 after a query that matched 2 of 10 names.
        return filteredList.size();
    }

    //Search
    @Override
    public Filter getFilter() {
        // A new Filter is built per call; Android runs performFiltering off the main thread and
        // publishResults on it, so the shared fields are read and replaced from two threads.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<Category> matches = new ArrayList<>();
                // If the source list was never set, the displayed list becomes the search source
                // so filtering still has data.
                if (categoryList == null) {
                    categoryList = new ArrayList<>(filteredList);
                }
                // A cleared search box yields the source list object itself, restoring every
                // category.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = categoryList.size();
                    filterResults.values = categoryList;
                } else {
                    // Lowercasing the query once and each name per comparison makes the match
                    // case-insensitive: "MATCH" finds "Test Matches" because "test matches"
                    // contains "match".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < categoryList.size(); i++) {
                        String searchResults = categoryList.get(i).getMainCatName();
                        if (searchResults.toLowerCase().contains(constraint.toString())) {
                            // Each match is rebuilt as a new Category from all seven getters, so
                            // the filtered rows are new objects carrying the same field values.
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
                // Swapping the displayed list and notifying makes the grid call getCount and
                // getView again against the new results.
                filteredList = (ArrayList<Category>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    //ViewHolder
    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        LinearLayout mainLayout;
    }

    //Getview
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Goes through the overridden getItem, so position indexes the filtered rows the user
        // actually sees.
        final Category category = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled cell already holds its looked-up views in the tag, so inflation and
        // findViewById run only for new cells.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.testgrid, null);

            holder = new ViewHolder();

            holder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            holder.channelName = (TextView) convertView.findViewById(R.id.channel_name);
            RelativeLayout background = (RelativeLayout)convertView.findViewById(R.id.background_color);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_ly);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bound field is set on each call, because a recycled cell may still show another
        // category's name and image.
        holder.channelName.setText(category.getMainCatName());

        // Glide first shows a half-resolution thumbnail, fades in the full image, caches on disk
        // and shows loader_image until loading ends.
        Glide.with(context)
                .load(category.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(holder.channelImage);

        // The listener is replaced on every bind and captures this position's category, so a
        // recycled cell never opens its previous item.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null subcategory list means there is another level: the list goes under
                // key "value" and is cast to Serializable, so its runtime type must be
                // serializable.
                if(category.getSubcategories() !=null) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", (Serializable) category.getSubcategories());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else {
                    // Leaf category: getId is sent as "main_id", getSubcatid as "sub_cat",
                    // getMaincatid as "main_cat" and the thumbnail as "main_icon".
                    String cat_id = category.getId();
                    String sub_cat_id = category.getSubcatid();
                    String main_cat = category.getMaincatid();
                    Intent intent = new Intent(context, IndividualLinkActivity.class);
                    intent.putExtra("main_id", cat_id);
                    intent.putExtra("sub_cat", sub_cat_id);
                    intent.putExtra("main_cat", main_cat);
                    intent.putExtra("main_icon", category.getThumbnail());
                   context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    //Returns the Values of Specific Position
    @Nullable
    @Override
    public Category getItem(int position) {
        // Reads filteredList, not the superclass's list, so positions stay aligned with getCount
        // after a search.
        return filteredList.get(position);
    }
}

/*
 * Shows a searchable grid of subcategories. Tapping one either opens its child categories or opens
 * the link list for that subcategory. The filter matches subcategory names case-insensitively
 * against the source list and replaces the list read by getCount, getItem and getView. Which
 * screen a tap opens depends only on whether the child-category list is null.
 */
package com.telderix.cricket.tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderix.cricket.tv.ChildCategoryData.ChildCategoryActivity;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GridAdapterSubCat extends ArrayAdapter<Subcategory> {

    Context context;
    /**
     * Source list the filter searches; the same list is given to the ArrayAdapter superclass.
     */
    List<Subcategory> subcategories;
    /**
     * The list the grid shows; it starts as the same list as subcategories and is replaced when
     * filter results are published.
     */
    List<Subcategory> filteredSubcategories;
    private Handler mHandler;

    public GridAdapterSubCat(Context context, int resource, List<Subcategory> subcategories) {
        super(context, resource,subcategories);
        this.context = context;
        this.subcategories = subcategories;

        mHandler = new Handler();
        // The context must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) context;
        filteredSubcategories = this.subcategories;
    }
    @Override
    public int getCount() {
        // getItem reads the same list, so counts and positions stay consistent after filtering.
        return filteredSubcategories.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Subcategory> filterList = new ArrayList<Subcategory>();
                if (subcategories == null) {
                    subcategories = new ArrayList<Subcategory>(filteredSubcategories);
                }
                // We implement here the filter logic
                if (constraint == null || constraint.length() == 0) {
                    // No filter implemented we return all the list
                    results.values = subcategories;
                    results.count = subcategories.size();
                }
                else {
                    // We perform filtering operation
                    String filterString = constraint.toString().toLowerCase();

                    // For example, the constraint "T20" becomes "t20", so "Women's T20" matches
                    // and "Test Series" does not.
                    for (int i=0;i<subcategories.size();i++){
                        String title=subcategories.get(i).getSubCatName();
                        if (title.toLowerCase().contains(filterString)){
                            // Each match is copied through its constructor, child-category list
                            // included, so the grid shows copies, not the source entries.
                            filterList.add(new Subcategory(subcategories.get(i).getSubCatName(),subcategories.get(i).getThumbnail(),
                                    subcategories.get(i).getId(), subcategories.get(i).getSubcatid(), subcategories.get(i).getMaincatid(), subcategories.get(i).getChildcategories(), subcategories.get(i).getGridColor()));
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
                filteredSubcategories = (ArrayList<Subcategory>) results.values;
                // Makes the grid re-read its count and items from the new list.
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        // Read from the filtered list, so it matches the cell at this position.
        final Subcategory subcategory=getItem(position);
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        // Views are found only when a cell is first inflated; recycled cells take their ViewHolder
        // from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.testgrid, null);
            viewHolder = new GridAdapterSubCat.ViewHolder();
            viewHolder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            viewHolder.channelName=(TextView)convertView.findViewById(R.id.channel_name);
            viewHolder.mainLayout=(LinearLayout)convertView.findViewById(R.id.main_ly);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.background_color);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.channelName.setText(subcategory.getSubCatName());
        // Shows the placeholder, then a half-size thumbnail, then the full image with a
        // cross-fade. Both the fetched and the resized image are cached on disk.
        Glide.with(context).load(subcategory.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(viewHolder.channelImage);

        // The listener is set again on every bind so a recycled cell acts on the subcategory it
        // now shows.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only null counts as having no children: an empty child list still opens the
                // child-category screen.
                if (subcategory.getChildcategories()!=null) {
                    Intent intent = new Intent(context, ChildCategoryActivity.class);
                    Bundle listbundle = new Bundle();

                    // The child list is sent under "child_category" and must be Serializable, or
                    // the cast throws.
                    listbundle.putSerializable("child_category", (Serializable) subcategory.getChildcategories());
                    intent.putExtras(listbundle);
                    context.startActivity(intent);
                }else {
                    String id = subcategory.getId();
                    String subcatid = subcategory.getSubcatid();
                    String maincat = subcategory.getMaincatid();
                    Intent intent = new Intent(context, IndividualLinkActivity.class);
                    // Passes the three ids and the thumbnail URL as separate extras. The link
                    // screen reads them by these exact key names.
                    intent.putExtra("main_id", id);
                    intent.putExtra("sub_cat", subcatid);
                    intent.putExtra("main_cat", maincat);
                    intent.putExtra("main_icon", subcategory.getThumbnail());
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
    public Subcategory getItem(int position) {
        // The position indexes the filtered list and must be below getCount().
        return filteredSubcategories.get(position);
    }

}

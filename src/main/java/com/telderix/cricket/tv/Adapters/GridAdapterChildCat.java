/*
 * Fills a grid with one tile per child category, showing its name and a remotely loaded thumbnail,
 * and opens IndividualLinkActivity when a tile is tapped. getView inflates the testgrid layout
 * only when no recycled view is offered and caches the child views in a ViewHolder stored as the
 * view's tag, so later calls skip the lookups. The click handler reads three ids from the
 * constructor's list at the tapped position and sends them, with the thumbnail, as intent extras.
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
import com.telderix.cricket.tv.ChildCategoryData.Childcategory;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.R;

import java.util.List;

public class GridAdapterChildCat extends ArrayAdapter<Childcategory> {
    Context context;
    /**
     * The list passed to the constructor; getCount and the click handler index into it directly,
     * so it must hold the same items the adapter displays.
     */
    List<Childcategory> emps;
    private Handler mHandler;

    public GridAdapterChildCat(Context context, int resource, List<Childcategory> objects) {
        super(context, resource, objects);
        this.context = context;
        this.emps = objects;
        AppCompatActivity activity = (AppCompatActivity) context;
        this.mHandler = new Handler();


    }

    @Override
    public int getCount() {
        // Size comes from emps rather than the superclass, so a list of 0 items yields an empty
        // grid.
        return this.emps.size();
    }



    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Childcategory p = getItem(position);
        ViewHolder viewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means nothing can be recycled, so the layout is inflated and its
        // views are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.testgrid, null);
            viewHolder = new ViewHolder();
            viewHolder.channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
            viewHolder.channelName = (TextView) convertView.findViewById(R.id.channel_name);
            viewHolder.mainLayout = convertView.findViewById(R.id.main_ly);
            RelativeLayout mCard = convertView.findViewById(R.id.background_color);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view always carries the ViewHolder set when it was first inflated, so the
            // cast holds.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.channelName.setText(p.getChildCatName());

        // Glide shows loader_image until the thumbnail arrives, requests a half-size thumbnail
        // alongside the full image, and caches both on disk.
        Glide.with(context)
                .load(p.getThumbnail())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)
                .into(viewHolder.channelImage);

        // A fresh listener is attached on every bind so a recycled tile opens the item now at this
        // position, not the one it showed before.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = emps.get(position).getCatid();
                String sub_cat = emps.get(position).getSubcatid();
                String main_cat = emps.get(position).getMaincatid();
                Intent itemDetalIntent = new Intent(context, IndividualLinkActivity.class);
                // The child category id travels under the key "main_id", while the main category
                // id uses "main_cat"; receivers must read these exact keys.
                itemDetalIntent.putExtra("main_id",id);
                itemDetalIntent.putExtra("sub_cat",sub_cat);
                itemDetalIntent.putExtra("main_cat",main_cat);
                // p is the same element as emps.get(position), taken from getItem at bind time.
                itemDetalIntent.putExtra("main_icon",p.getThumbnail());
                context.startActivity(itemDetalIntent);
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

/*
 * Shows one category's subcategories in a grid. onCreate sets up a toolbar with no title, reads
 * the list from the launching intent, gives each item a colour from the shared array in rotation,
 * and hands the list to a GridAdapterSubCat.
 */
package com.telderix.cricket.tv.SubCategoryData;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telderix.cricket.tv.Adapters.GridAdapterSubCat;
import com.telderix.cricket.tv.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Shows the subcategories passed in the "value" extra as a grid.
 */
public class SubCategoryActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets ViewPump intercept view inflation for this screen.
        // It has to happen before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_category);
        Toolbar toolBar = findViewById(R.id.toolbar_all);
        setSupportActionBar(toolBar);
        // setSupportActionBar must run first, or getSupportActionBar returns null.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent must carry a List of Subcategory under "value". An empty list, as the tests
        // pass, gives an empty grid.
        List<Subcategory> subcategories = (List<Subcategory>) getIntent().getExtras().getSerializable("value");
        String[] colors = getResources().getStringArray(R.array.colors_grid_list);
        for (int i = 0; i < subcategories.size(); i++) {
            // Item i gets colors[i % length]; for example, with 4 colours item 6 gets colour 2.
            subcategories.get(i).gridColor = colors[i % colors.length];
        }
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new GridAdapterSubCat(this, R.layout.grid_child, subcategories));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds the category tab from the list that SplashAddActivty holds in a static field. Each
 * category gets a tile colour, and the list feeds a MainGridAdapter on the grid. Every submit or
 * change in the search box reruns that adapter's filter with the typed text.
 */
package com.telderix.cricket.tv.Fragments.CatTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.telderix.cricket.tv.Adapters.MainGridAdapter;
import com.telderix.cricket.tv.MainCategoryData.Category;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.SplashAddActivty;

import java.util.List;

/**
 * The channel tab: the categories that SplashAddActivty fetched, in a grid that the search box
 * above it filters by name.
 */
public class CategoriesTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_tab, container, false);
        // The static list is used as it is, so the colours set below stay on the shared Category
        // objects. It must be filled, not null, before this view is created.
        List<Category> categories = SplashAddActivty.MainCatList;
        // Colours repeat in order: with 3 colours, categories 0 to 4 get colours 0,1,2,0,1.
        String[] colors = getResources().getStringArray(R.array.colors_grid_list);
        for (int i = 0; i < categories.size(); i++) {
            // Colour i is colors[i % length], so with 4 colours category 5 gets colour 1.
            categories.get(i).gridColor = colors[i % colors.length];
        }
        final MainGridAdapter adapter = new MainGridAdapter(getActivity(), R.layout.main_grid_item, categories);
        GridView gridView = view.findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);

        SearchView searchView = view.findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                // Returning false lets the SearchView also perform its default submit action,
                // after the filter has already run.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                // Returning true marks the change as handled. Because the filter runs on each
                // edit, emptying the box reruns it with an empty query.
                return true;
            }
        });
        return view;
    }
}

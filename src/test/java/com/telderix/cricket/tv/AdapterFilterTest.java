/*
 * Robolectric tests of the grid search filters and of taps on filtered tiles. Each adapter is
 * built over three named items and filtered through its Filter, and the test waits until the
 * asynchronous filter has published the expected count. A second test taps the one tile a search
 * leaves and reads the "url" extra of the screen the tap started. A SubCategoryActivity started
 * with an empty list provides the context.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telderix.cricket.tv.Adapters.GridAdapterIndividual;
import com.telderix.cricket.tv.Adapters.GridAdapterIndividualActivity;
import com.telderix.cricket.tv.Adapters.GridAdapterOther;
import com.telderix.cricket.tv.Adapters.GridAdapterOtherActivity;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayerIndividual;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayerOther;
import com.telderix.cricket.tv.Adapters.GridAdapterSubCat;
import com.telderix.cricket.tv.Adapters.MainGridAdapter;
import com.telderix.cricket.tv.Adapters.MainTrendingAdapter;
import com.telderix.cricket.tv.ChannelData.Channel;
import com.telderix.cricket.tv.ChannelData.GridAdapterChannel;
import com.telderix.cricket.tv.IndividualLinkData.Individuallink;
import com.telderix.cricket.tv.MainCategoryData.Category;
import com.telderix.cricket.tv.OtherLinksData.ChannelOtherLink;
import com.telderix.cricket.tv.SubCategoryData.SubCategoryActivity;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;
import com.telderix.cricket.tv.Utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.IntSupplier;

/**
 * Each grid's search keeps the items whose name holds the query, ignoring case, and an empty
 * query brings the whole list back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterFilterTest {
    /**
     * Order matters. "IND" ignoring case leaves only index 0 (England holds "and", not "ind"),
     * "PAK" leaves only index 1, and index 2 is checked after a reset.
     */
    private static final String[] NAMES = {"India", "Pakistan", "England"};

    /**
     * Makes one item per name, in NAMES order, through the given constructor, so every adapter
     * sees the same three names.
     */
    private static <T> List<T> items(Function<String, T> make) {
        List<T> items = new ArrayList<>();
        for (String name : NAMES) {
            items.add(make.apply(name));
        }
        return items;
    }

    /**
     * Takes count and name lookups as functions so that ArrayAdapters and the RecyclerView adapter
     * can share it.
     */
    private static void assertFilters(Filterable adapter, IntSupplier count, IntFunction<String> name) {
        adapter.getFilter().filter("IND");
        // Filter.filter works on a worker thread and publishes later, so the count is polled until
        // it reaches 1 instead of being read at once.
        TestSupport.waitUntil(() -> count.getAsInt() == 1);
        assertEquals("India", name.apply(0));
        // An empty query must restore all three items in their first order, with England back at
        // index 2.
        adapter.getFilter().filter("");
        TestSupport.waitUntil(() -> count.getAsInt() == 3);
        assertEquals("England", name.apply(2));
    }

    private static <T> void assertFilters(ArrayAdapter<T> adapter, Function<T, String> name) {
        // For an ArrayAdapter, count is getCount and the name at i comes from getItem(i).
        assertFilters(adapter, adapter::getCount, i -> name.apply(adapter.getItem(i)));
    }

    @Test
    public void everyGridSearchMatchesNamesIgnoringCase() {
        // An empty "value" list starts a real activity to serve as the context, with no tiles of
        // its own.
        Context context = TestSupport.open(SubCategoryActivity.class,
                new Intent().putExtra("value", new ArrayList<Subcategory>()));
        // Layout id 0 is passed because assertFilters never calls getView, so no tile layout is
        // inflated.
        assertFilters(new MainGridAdapter(context, 0, items(n -> new Category(n, "", "1", "0", "0", null, null))),
                Category::getMainCatName);
        assertFilters(new GridAdapterSubCat(context, 0, items(n -> new Subcategory(n, "", "1", "1", "1", null, null))),
                Subcategory::getSubCatName);

        List<Individuallink> links = items(n -> new Individuallink(n, "u", "", "s", "0", "1", null));
        // The same list is passed as both list arguments of the two-list adapters.
        assertFilters(new GridAdapterIndividual(context, 0, links, links), Individuallink::getTitle);
        assertFilters(new GridAdapterIndividualActivity(context, 0, links, links), Individuallink::getTitle);
        assertFilters(new GridAdapterPlayerIndividual(context, 0, links, links), Individuallink::getTitle);

        List<ChannelOtherLink> others = items(n -> new ChannelOtherLink("1", n, "u", "", "web", null));
        assertFilters(new GridAdapterOther(context, 0, others, others), ChannelOtherLink::getTitle);
        assertFilters(new GridAdapterOtherActivity(context, 0, others, others), ChannelOtherLink::getTitle);
        assertFilters(new GridAdapterPlayerOther(context, 0, others, others), ChannelOtherLink::getTitle);

        // Channel's seven strings here are placeholders except the title, which is what the filter
        // checks.
        assertFilters(new GridAdapterChannel(context, 0, items(n -> new Channel("1", n, "u", "c", "", "", "", null))),
                Channel::getTitle);

        // A RecyclerView adapter has no getItem, and its click callback here does nothing.
        MainTrendingAdapter trending = new MainTrendingAdapter(context,
                items(n -> new Category(n, "", "1", "0", "0", null, null)), category -> { });
        FrameLayout parent = new FrameLayout(context);
        assertFilters(trending, trending::getItemCount, i -> {
            // A name is read by creating a holder, binding position i to it and reading the text
            // of channel_name.
            MainTrendingAdapter.MyViewHolder holder = trending.onCreateViewHolder(parent, 0);
            trending.onBindViewHolder(holder, i);
            return ((TextView) holder.itemView.findViewById(R.id.channel_name)).getText().toString();
        });
    }

    /** Searches the grid for "PAK", taps the one tile left and returns the URL it opened. */
    private static String urlOfTappedMatch(ArrayAdapter<?> adapter, ViewGroup parent) {
        // Only Pakistan, index 1, matches, so the single remaining tile must open Pakistan's URL.
        adapter.getFilter().filter("PAK");
        TestSupport.waitUntil(() -> adapter.getCount() == 1);
        // getView inflates the tile at position 0 of the filtered list, and clicking its main_ly
        // starts the next screen.
        adapter.getView(0, null, parent).findViewById(R.id.main_ly).performClick();
        // Takes the next activity the click started and returns its "url" extra.
        return TestSupport.nextStarted().getStringExtra("url");
    }

    @Test
    public void aTapOnASearchedGridOpensTheTileShown() {
        Context context = TestSupport.open(SubCategoryActivity.class,
                new Intent().putExtra("value", new ArrayList<Subcategory>()));
        FrameLayout parent = new FrameLayout(context);
        // Each opened URL should be the item's url followed by "?token=" and Constant.Token.
        String token = "?token=" + Constant.Token;

        List<Individuallink> links = items(n -> new Individuallink(n, n + ".m3u8", "", "s", "0", "1", null));
        // For example, the url "Pakistan.m3u8" must come back as "Pakistan.m3u8?token=" plus the
        // token.
        assertEquals("Pakistan.m3u8" + token, urlOfTappedMatch(new GridAdapterPlayerIndividual(context, 0, links, links), parent));

        List<ChannelOtherLink> others = items(n -> new ChannelOtherLink("1", n, n + ".html", "", "web", null));
        // The three other-link grids must all open the tapped item's url with the same token
        // suffix.
        assertEquals("Pakistan.html" + token, urlOfTappedMatch(new GridAdapterOther(context, 0, others, others), parent));
        assertEquals("Pakistan.html" + token, urlOfTappedMatch(new GridAdapterOtherActivity(context, 0, others, others), parent));
        assertEquals("Pakistan.html" + token, urlOfTappedMatch(new GridAdapterPlayerOther(context, 0, others, others), parent));
    }
}

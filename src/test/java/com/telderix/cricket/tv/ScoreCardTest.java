/*
 * Checks how MainItemsAdapter binds RSS items into score rows. The title is split into two teams
 * and two scores, the description shows as the date line, and a tap hands the item to the
 * callback. A row whose title is empty or holds no score has its card hidden.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.telderix.cricket.tv.SubCategoryData.SubCategoryActivity;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;

import me.toptas.rssconverter.RssItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScoreCardTest {

    private static RssItem item(String title, String description) {
        RssItem item = new RssItem();
        item.setTitle(title);
        item.setDescription(description);
        return item;
    }

    @Test
    public void rowsSplitTheTitleIntoTeamsAndScoresAndHideAnEmptyOne() {
        // A SubCategoryActivity opened with an empty list serves only as the activity context for
        // the parent that rows are inflated into.
        FrameLayout parent = new FrameLayout(TestSupport.open(SubCategoryActivity.class,
                new Intent().putExtra("value", new ArrayList<Subcategory>())));
        RssItem match = item("India 3-2 Pakistan", "Final, Lahore");
        // A one-slot array lets the click lambda record the item it receives.
        RssItem[] selected = new RssItem[1];
        MainItemsAdapter adapter = new MainItemsAdapter(parent.getContext(),
                Arrays.asList(match, item("", "")), tapped -> selected[0] = tapped);
        assertEquals(2, adapter.getItemCount());

        MainItemsAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        // For the title "India 3-2 Pakistan", the text before the score stays "India " with its
        // space, the scores are 3 and 2, and the rest stays " Pakistan" with its leading space.
        assertEquals("India ", row.tvFirstTeam.getText().toString());
        assertEquals("3", row.tvFirstTeamScore.getText().toString());
        assertEquals("2", row.tvSecondTeamScore.getText().toString());
        assertEquals(" Pakistan", row.tvSecondTeam.getText().toString());
        assertEquals("Final, Lahore", row.textPubDate.getText().toString());
        assertEquals(View.VISIBLE, row.cardView.getVisibility());
        row.itemView.performClick();
        assertSame(match, selected[0]);

        MainItemsAdapter.ViewHolder empty = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(empty, 1);
        assertEquals(View.GONE, empty.cardView.getVisibility());

        // A title that holds no score is hidden like an empty one.
        MainItemsAdapter more = new MainItemsAdapter(parent.getContext(),
                Arrays.asList(item("Rain stops play", "")), null);
        MainItemsAdapter.ViewHolder noScore = more.onCreateViewHolder(parent, 0);
        more.onBindViewHolder(noScore, 0);
        assertEquals(View.GONE, noScore.cardView.getVisibility());
    }
}

package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.telderix.cricket.tv.Adapters.GridAdapterIndividualActivity;
import com.telderix.cricket.tv.Adapters.GridAdapterOtherActivity;
import com.telderix.cricket.tv.ChannelData.GridAdapterChannel;
import com.telderix.cricket.tv.ChildCategoryData.ChildCategoryActivity;
import com.telderix.cricket.tv.ChildCategoryData.Childcategory;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.SubCategoryData.SubCategoryActivity;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void startApp() {
        TestSupport.appInfo();
    }

    /** What a tap on the "Channels" category sends. */
    private Intent subcategoriesIntent() {
        return new Intent().putExtra("value", (Serializable) SplashAddActivty.MainCatList.get(1).getSubcategories());
    }

    static Intent linksIntent(String mainId, String subCat, String mainCat) {
        return new Intent().putExtra("main_id", mainId).putExtra("sub_cat", subCat).putExtra("main_cat", mainCat);
    }

    @Test
    public void subcategoriesOpenChildCategoriesOrLinks() {
        SubCategoryActivity screen = TestSupport.open(SubCategoryActivity.class, subcategoriesIntent());
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        Intent links = TestSupport.tap(grid, 0);
        assertEquals(IndividualLinkActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("21", links.getStringExtra("main_id"));
        assertEquals("21", links.getStringExtra("sub_cat"));
        assertEquals("2", links.getStringExtra("main_cat"));

        Intent children = TestSupport.tap(grid, 1);
        assertEquals(ChildCategoryActivity.class.getName(), children.getComponent().getClassName());
        assertEquals(2, ((List<?>) children.getSerializableExtra("child_category")).size());
    }

    @Test
    public void childCategoriesOpenTheirLinks() {
        Subcategory highlights = SplashAddActivty.MainCatList.get(1).getSubcategories().get(1);
        Intent intent = new Intent().putExtra("child_category", (Serializable) highlights.getChildcategories());
        ChildCategoryActivity screen = TestSupport.open(ChildCategoryActivity.class, intent);
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        Intent links = TestSupport.tap(grid, 0);
        assertEquals(IndividualLinkActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("221", links.getStringExtra("main_id"));
        assertEquals("22", links.getStringExtra("sub_cat"));
        assertEquals("2", links.getStringExtra("main_cat"));
    }

    @Test
    public void gridColoursCycleThroughTheColourList() {
        List<Childcategory> children = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Childcategory child = new Childcategory();
            child.setChildCatName("Child " + i);
            children.add(child);
        }
        ChildCategoryActivity screen = TestSupport.open(ChildCategoryActivity.class,
                new Intent().putExtra("child_category", (Serializable) children));
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        String[] colors = screen.getResources().getStringArray(R.array.colors_grid_list);
        assertEquals(6, colors.length);
        for (int i = 0; i < 8; i++) {
            assertEquals(colors[i % 6], ((Childcategory) grid.getAdapter().getItem(i)).getGridColor());
        }
    }

    @Test
    public void linksScreenShowsTheKindOfListItsCategoryHas() {
        IndividualLinkActivity live = TestSupport.open(IndividualLinkActivity.class, linksIntent("1", "0", "0"));
        AdapterView<?> grid = TestSupport.filledGrid(live, R.id.grid_view);
        assertTrue(grid.getAdapter() instanceof GridAdapterIndividualActivity);
        assertEquals(4, grid.getAdapter().getCount());

        IndividualLinkActivity sports = TestSupport.open(IndividualLinkActivity.class, linksIntent("21", "21", "2"));
        grid = TestSupport.filledGrid(sports, R.id.grid_view);
        assertTrue(grid.getAdapter() instanceof GridAdapterChannel);
        assertEquals(2, grid.getAdapter().getCount());

        IndividualLinkActivity other = TestSupport.open(IndividualLinkActivity.class, linksIntent("221", "22", "2"));
        grid = TestSupport.filledGrid(other, R.id.grid_view);
        assertTrue(grid.getAdapter() instanceof GridAdapterOtherActivity);
        assertEquals(6, grid.getAdapter().getCount());
    }
}

/*
 * Exercises the screens that follow the main grid: SubCategoryActivity, ChildCategoryActivity and
 * IndividualLinkActivity, each opened with the extras the previous screen's tap sends. The Server
 * rule runs the local API for every test, and startApp calls TestSupport.appInfo before each one;
 * the tests then read SplashAddActivty.MainCatList for their inputs. Expected counts and ids come
 * from the server's default data. Each tap is checked through the intent it starts, so a screen's
 * routing is tested without opening the next screen.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import apiserver.ApiServer;

import com.google.gson.JsonObject;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // Index 1 is the second main category; the cast is needed because putExtra takes a
        // Serializable, so the list object itself must be serializable.
        return new Intent().putExtra("value", (Serializable) SplashAddActivty.MainCatList.get(1).getSubcategories());
    }

    /**
     * Builds the three string extras IndividualLinkActivity reads; PlayTest also calls it.
     */
    static Intent linksIntent(String mainId, String subCat, String mainCat) {
        return new Intent().putExtra("main_id", mainId).putExtra("sub_cat", subCat).putExtra("main_cat", mainCat);
    }

    @Test
    public void subcategoriesOpenChildCategoriesOrLinks() {
        SubCategoryActivity screen = TestSupport.open(SubCategoryActivity.class, subcategoriesIntent());
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        // The default data gives this category two subcategories.
        assertEquals(2, grid.getAdapter().getCount());

        // Position 0 opens the links screen directly, with its id 21 as both main_id and sub_cat
        // and 2 as main_cat.
        Intent links = TestSupport.tap(grid, 0);
        assertEquals(IndividualLinkActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("21", links.getStringExtra("main_id"));
        assertEquals("21", links.getStringExtra("sub_cat"));
        assertEquals("2", links.getStringExtra("main_cat"));

        // Position 1 sends its child categories instead, as a serializable list of two.
        Intent children = TestSupport.tap(grid, 1);
        assertEquals(ChildCategoryActivity.class.getName(), children.getComponent().getClassName());
        assertEquals(2, ((List<?>) children.getSerializableExtra("child_category")).size());
    }

    @Test
    public void childCategoriesOpenTheirLinks() {
        // The same position 1 whose tap above opened ChildCategoryActivity, so its children list
        // is what that screen receives.
        Subcategory highlights = SplashAddActivty.MainCatList.get(1).getSubcategories().get(1);
        Intent intent = new Intent().putExtra("child_category", (Serializable) highlights.getChildcategories());
        ChildCategoryActivity screen = TestSupport.open(ChildCategoryActivity.class, intent);
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        // A child's tap sends its own id 221 as main_id and its parents' ids 22 and 2 as sub_cat
        // and main_cat.
        Intent links = TestSupport.tap(grid, 0);
        assertEquals(IndividualLinkActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("221", links.getStringExtra("main_id"));
        assertEquals("22", links.getStringExtra("sub_cat"));
        assertEquals("2", links.getStringExtra("main_cat"));
    }

    @Test
    public void gridColoursCycleThroughTheColourList() {
        // Eight children against six colours forces the wrap-around: items 6 and 7 must get
        // colours 0 and 1.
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
        // Pins the list length so the modulo below matches the resource.
        assertEquals(6, colors.length);
        for (int i = 0; i < 8; i++) {
            assertEquals(colors[i % 6], ((Childcategory) grid.getAdapter().getItem(i)).getGridColor());
        }
    }

    @Test
    public void linksScreenShowsTheKindOfListItsCategoryHas() {
        // The screen picks its adapter from the ids: 1/0/0 gives GridAdapterIndividualActivity
        // with four items, 21/21/2 gives GridAdapterChannel with two, and 221/22/2 gives
        // GridAdapterOtherActivity with six, per the server's default data.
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

    /**
     * The toast text the links screen shows on a failed load; the comparison is exact, character
     * for character.
     */
    private static final String FAILED = "Some thing went wrong with the internet! Please try again later";

    /**
     * Resets toasts first so the wait cannot match one left by an earlier screen, then checks that
     * the latest dialog has closed and no adapter was set.
     */
    private static void assertFailedLoad(String mainId) {
        ShadowToast.reset();
        IndividualLinkActivity screen = TestSupport.open(IndividualLinkActivity.class, linksIntent(mainId, "0", "0"));
        TestSupport.waitUntil(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((AdapterView<?>) screen.findViewById(R.id.grid_view)).getAdapter());
    }

    @Test
    public void linksScreenReportsAFailedLoadAndIgnoresAnswersAfterItCloses() {
        // A screen closed before its answers come (nothing runs the main looper in between) keeps
        // its grid empty and its dialog closed.
        ActivityController<IndividualLinkActivity> closed =
                Robolectric.buildActivity(IndividualLinkActivity.class, linksIntent("1", "0", "0")).create().destroy();
        // Destroying before the looper runs must already leave its dialog not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second, live screen for the same ids is driven until its grid fills; running the
        // looper that far also delivers anything queued for the closed screen, so the check after
        // it means something.
        TestSupport.filledGrid(TestSupport.open(IndividualLinkActivity.class, linksIntent("1", "0", "0")), R.id.grid_view);
        assertNull(((AdapterView<?>) closed.get().findViewById(R.id.grid_view)).getAdapter());

        // A channel and an other link whose title is not text, each alone in its category: the
        // body of that step does not parse.
        JsonObject data = ApiServer.loadData();
        // Each pair names a list in the API data and the category id given to the altered copy; 92
        // and 93 make the copy the only item in its category.
        String[][] lists = {{"channels", "92"}, {"otherlinks", "93"}};
        for (String[] list : lists) {
            // deepCopy leaves the original item intact; the copy's title becomes an object, which
            // cannot be read as text.
            JsonObject item = data.getAsJsonArray(list[0]).get(0).deepCopy().getAsJsonObject();
            item.add("title", new JsonObject());
            item.addProperty("catid", list[1]);
            item.addProperty("subcatid", "0");
            item.addProperty("maincatid", "0");
            data.getAsJsonArray(list[0]).add(item);
        }
        // Restarts the rule's server with the altered data so the screens opened next fetch it.
        server.restart(data);
        for (String[] list : lists) {
            assertFailedLoad(list[1]);
        }
    }
}

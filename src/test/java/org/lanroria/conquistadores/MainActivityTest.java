/*
 * Drives MainActivity under Robolectric with native graphics, so thumbnails and tab icons are real
 * bitmaps whose pixels can be read. Each test clears the shared static manager and sets up a fresh
 * activity. It then taps grid cells or tab buttons and checks four things: the grid through its
 * adapter, the tab colours, the badge.png written to the files directory and the intent that
 * starts ContentDisplay. SearchActivityTest reuses the static helpers names, storedImageColour and
 * assertOpensContent.
 */
package org.lanroria.conquistadores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanroria.conquistadores.model.Badge;
import org.lanroria.conquistadores.model.PFClass;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The grid labels expected at start and after leaving a badge list, in adapter order; index 1
     * is the category whose badges the tap tests open.
     */
    static final List<String> CATEGORIES =
            Arrays.asList("Naturaleza", "Actividades Recreativas", "Artes y Habilidades Manuales", "Ciencia y Salud");
    /**
     * Both the icon and the background of the active tab carry ACTIVE, and those of the other tab
     * carry INACTIVE.
     */
    static final int ACTIVE = 0xFF1565C0, INACTIVE = 0xFFCFD8DC;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // The manager is static and setup fills it, so without this reset a test could inherit the
        // manager and open category of an earlier test in the same run.
        MainActivity.manager = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Looked up through the controller each time, so it still finds the grid after
     * controller.recreate() has swapped in a new activity.
     */
    GridView grid() {
        return controller.get().findViewById(R.id.gvContent);
    }

    /** The labels of the grid's cells; each cell must show an image too. */
    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            assertTrue(((ImageView) cell.findViewById(R.id.ivContent)).getDrawable() instanceof BitmapDrawable);
            names.add(((TextView) cell.findViewById(R.id.tvTitle)).getText().toString());
        }
        return names;
    }

    /**
     * Plain colours come straight from a ColorDrawable; any other drawable must be a
     * BitmapDrawable or the cast throws, and its pixel at (1,1) stands for the colour of the whole
     * image.
     */
    static int colour(Drawable drawable) {
        if (drawable instanceof ColorDrawable)
            return ((ColorDrawable) drawable).getColor();
        return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
    }

    void assertTabs(String title, boolean badgesActive) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ImageButton badges = activity.findViewById(R.id.btBadges);
        ImageButton classes = activity.findViewById(R.id.btClasses);
        // One flag sets all four expectations; for example, false expects INACTIVE on the badges
        // icon and background and ACTIVE on both parts of the classes button.
        int badgesColour = badgesActive ? ACTIVE : INACTIVE, classesColour = badgesActive ? INACTIVE : ACTIVE;
        assertEquals(badgesColour, colour(badges.getDrawable()));
        assertEquals(badgesColour, colour(badges.getBackground()));
        assertEquals(classesColour, colour(classes.getDrawable()));
        assertEquals(classesColour, colour(classes.getBackground()));
    }

    /** The colour of badge.png as ContentDisplay will read it. */
    static int storedImageColour(android.content.Context context) throws Exception {
        byte[] png = Files.readAllBytes(new File(context.getFilesDir(), "badge.png").toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** The activity that the tap started: ContentDisplay, with this title and content. */
    static Intent assertOpensContent(android.app.Activity from, String title, String content) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContentDisplay.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(content, intent.getStringExtra("content"));
        return intent;
    }

    /**
     * Starts ContentDisplay from the captured intent, as the system would, and hands back its
     * WebView so the loaded page can be inspected.
     */
    static WebView display(Intent intent) {
        ContentDisplay display = Robolectric.buildActivity(ContentDisplay.class, intent).setup().get();
        return display.findViewById(R.id.webView);
    }

    @Test
    public void startShowsEveryCategoryWithItsFirstBadgesImage() {
        assertEquals(CATEGORIES, names(grid()));
        View cell = grid().getAdapter().getView(1, null, grid());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.ivContent)).getDrawable()).getBitmap();
        assertEquals(0xFFFF9800, thumbnail.getPixel(2, 2)); // Campamento's colour
        assertTabs("ESPECIALIDADES", true);
    }

    @Test
    public void categoryTapListsItsBadges() {
        // performItemClick(view, position, id) taps cell 1, "Actividades Recreativas", and the
        // grid is replaced by that category's badges.
        grid().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("Campamento", "Natación", "Nudos y amarras"), names(grid()));
    }

    @Test
    public void badgeTapStoresItsImageAndOpensItsPage() throws Exception {
        grid().performItemClick(null, 1, 1);
        // The grid now lists badges, so the same position picks the second badge, Natación, and
        // opens its page.
        grid().performItemClick(null, 1, 1);

        // The tap writes the badge's image to badge.png before ContentDisplay starts, and the
        // stored pixel must carry that badge's colour.
        assertEquals(0xFF03A9F4, storedImageColour(activity));
        Intent intent = assertOpensContent(activity, "Natación",
                "<p>Nada cincuenta metros sin detenerte.</p><p>Conoce las reglas de seguridad en el agua.</p>");

        ShadowWebView.LoadDataWithBaseURL page = shadowOf(display(intent)).getLastLoadDataWithBaseURL();
        // With this asset base URL, the relative href 'style.css' in the page resolves to the
        // stylesheet in the app's assets.
        assertEquals("file:///android_asset/.", page.baseUrl);
        assertTrue(page.data.contains("href='style.css'"));
        assertTrue(page.data.contains("<h1>Natación</h1>"));
        // Only the text up to "?r=" is checked, so whatever the page appends after it may change
        // from run to run.
        assertTrue(page.data.contains("<img src='" + new File(activity.getFilesDir(), "badge.png").getAbsolutePath() + "?r="));
        assertTrue(page.data.contains("<p>Nada cincuenta metros sin detenerte.</p>"));
    }

    @Test
    public void backLeavesABadgeListAndReleasesItsTextThenCloses() throws Exception {
        grid().performItemClick(null, 0, 0);
        // Loading this badge's text first gives the back press something to release.
        Badge aves = MainActivity.manager.GetCategories().get(0).getBadges().get(0);
        aves.getContent();

        // The first back press returns from a badge list to the categories without finishing. It
        // must also null the badge's content field, which is read here by reflection. Only a
        // second back press, from the categories, finishes the activity.
        activity.onBackPressed();
        assertEquals(CATEGORIES, names(grid()));
        Field content = Badge.class.getDeclaredField("content");
        content.setAccessible(true);
        assertNull(content.get(aves));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void classesTabListsTheNineClassesAndATapOpensItsPage() throws Exception {
        activity.findViewById(R.id.btClasses).performClick();
        // The classes grid shows only the first nine entries of PFClass.names, in that order.
        assertEquals(Arrays.asList(PFClass.names).subList(0, 9), names(grid()));
        assertTabs("CLASSES", false);

        grid().performItemClick(null, 2, 2);
        assertEquals(0xFFFDD835, storedImageColour(activity));
        assertOpensContent(activity, "Explorador", "<p>Explorador es la clase de los doce años.</p>"
                + "<p>Descubre las estrellas, practica nudos y acampa con tu unidad.</p>");
    }

    @Test
    public void badgesTabBringsBackTheLoadedBadgeListElseTheCategories() {
        activity.findViewById(R.id.btClasses).performClick();
        activity.findViewById(R.id.btBadges).performClick();
        assertEquals(CATEGORIES, names(grid()));
        assertTabs("ESPECIALIDADES", true);

        // Opening category 3 makes its badge list the one the badges tab brings back after a trip
        // to the classes tab, and taps on it still open badges: position 1 is Nutrición.
        grid().performItemClick(null, 3, 3);
        activity.findViewById(R.id.btClasses).performClick();
        activity.findViewById(R.id.btBadges).performClick();
        assertEquals(Arrays.asList("Primeros auxilios", "Nutrición"), names(grid()));
        grid().performItemClick(null, 1, 1);
        assertEquals("Nutrición", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void recreationKeepsTheClassesGridAndTheOpenCategory() {
        activity.findViewById(R.id.btClasses).performClick();
        // recreate() destroys and rebuilds the activity as a configuration change would, and the
        // classes grid must survive it.
        controller.recreate();
        assertEquals(9, grid().getAdapter().getCount());
        assertEquals("Amigo", names(grid()).get(0));

        // After recreate the old instance is gone, so the field is refreshed before clicking;
        // assertTabs and other lookups through activity would otherwise hit the destroyed one.
        activity = controller.get();
        activity.findViewById(R.id.btBadges).performClick();
        grid().performItemClick(null, 2, 2);
        controller.recreate();
        // Category 2 was open before the second recreation, so its two badges come back instead of
        // the category list.
        assertEquals(Arrays.asList("Cestería", "Modelismo"), names(grid()));
    }
}

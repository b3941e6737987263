/*
 * Checks SearchActivity, reached through MainActivity's search menu item. Every setText on the
 * search field must refresh the result grid at once, without a submit. Matching ignores case,
 * accented capitals included, and spans all categories. Tapping a result stores the badge image
 * and opens ContentDisplay just as MainActivity does.
 */
package org.lanroria.conquistadores;

import static org.junit.Assert.assertEquals;
import static org.lanroria.conquistadores.MainActivityTest.assertOpensContent;
import static org.lanroria.conquistadores.MainActivityTest.names;
import static org.lanroria.conquistadores.MainActivityTest.storedImageColour;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {
    SearchActivity search;

    /** Opens the search screen the way a user does: the action bar's search item. */
    @Before
    public void openSearch() {
        MainActivity.manager = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu click must start SearchActivity; that captured intent is then used to build the
        // search screen.
        shadowOf(main).clickMenuItem(R.id.search_menu);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    void type(String text) {
        ((EditText) search.findViewById(R.id.etSearch)).setText(text);
    }

    GridView grid() {
        return search.findViewById(R.id.gridView);
    }

    @Test
    public void typingListsTheMatchingBadgesOfAllCategoriesAndEmptyTextNone() {
        // Capital "CIÓN" still finds "Natación" and "Nutrición", which lie in different
        // categories, so matching ignores case.
        type("CIÓN");
        assertEquals(Arrays.asList("Natación", "Nutrición"), names(grid()));
        type("");
        // An empty query lists nothing rather than every badge.
        assertEquals(Collections.emptyList(), names(grid()));
    }

    @Test
    public void tappingAResultOpensThatBadge() throws Exception {
        // Lower-case "árbol" must match "Árboles", so case folding covers accented capitals too.
        type("árbol");
        grid().performItemClick(null, 0, 0);
        assertEquals(0xFF795548, storedImageColour(search));
        assertOpensContent(search, "Árboles", "<p>Reconoce quince árboles por sus hojas, su corteza o sus frutos.</p>"
                + "<p>Planta un árbol y cuídalo durante tres meses.</p>");
    }
}

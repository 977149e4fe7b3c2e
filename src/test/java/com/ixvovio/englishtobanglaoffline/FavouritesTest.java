/*
 * Checks the favourites screen end to end: words added from home appear as rows in id order, a row
 * opens its word's details, and delete removes the word from the database as well as the list.
 */
package com.ixvovio.englishtobanglaoffline;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class FavouritesTest extends AppTest {

    /**
     * Joins a laid-out row's English and Bangla texts with one space.
     */
    private String row(int position) {
        View row = list().getChildAt(position);
        return ((TextView) row.findViewById(R.id.tvEnglish)).getText() + " " + ((TextView) row.findViewById(R.id.tvBangla)).getText();
    }

    @Test
    public void listShowsStoredFavouritesAndUpReturnsHome() {
        launch();
        addFavourite("good");
        addFavourite("home");
        openFavourites();
        assertEquals("Favourites", toolbar().getTitle().toString());
        assertEquals(2, list().getChildCount());
        // Rows follow insertion order because favourites are queried ordered by id.
        assertEquals("good ভালো", row(0));
        assertEquals("home বাড়ি", row(1));
        clickUp();
        assertEquals(R.id.homeFragment, destination());
    }

    @Test
    public void rowOpensItsWordDetails() {
        launch();
        addFavourite("good");
        addFavourite("fish");
        openFavourites();
        click(list().getChildAt(1));
        assertEquals(R.id.wordDetailsFragment, destination());
        // Both the list and favourites() are ordered by id, so row 1 and entry 1 are the same
        // word.
        assertEquals(favourites().get(1).getId(), shown().requireArguments().getLong("ARG_WORD_ID"));
    }

    @Test
    public void deleteRemovesTheWordForGood() {
        launch();
        addFavourite("good");
        addFavourite("fish");
        openFavourites();
        click(list().getChildAt(0).findViewById(R.id.btnDelete));
        assertEquals(1, list().getChildCount());
        assertEquals("fish", favourites().get(0).getEn());
        clickUp();
        // Leaving and reopening rebuilds the list from the database, so one row here shows the
        // deletion was stored.
        openFavourites();
        assertEquals(1, list().getChildCount());
        assertEquals("fish মাছ", row(0));
    }
}

/*
 * Opens the word details screen for a word stored as a favourite and checks what it shows and
 * does: the word and its meaning, synonyms from the dictionary, up navigation, adding the word,
 * sharing and copying. Each test goes through open(), which launches home, stores the word, opens
 * favourites and clicks its row, then returns the details fragment so fields can be read directly.
 */
package com.ixvovio.englishtobanglaoffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;

import com.ixvovio.englishtobanglaoffline.data.model.Words;
import com.ixvovio.englishtobanglaoffline.ui.home.worddetails.WordDetailsFragment;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WordDetailsTest extends AppTest {

    /** Stores the word from home and opens its details from the last row of the favourites. */
    private WordDetailsFragment open(String english) {
        launch();
        addFavourite(english);
        openFavourites();
        // The last row of the favourites list is the one clicked, so the word opened is the one in
        // that position.
        click(list().getChildAt(list().getChildCount() - 1));
        return (WordDetailsFragment) shown();
    }

    @Test
    public void showsTheWordAndUpGoesBack() {
        open("good");
        assertEquals("good", text(R.id.tvTypedWord));
        assertEquals("ভালো", text(R.id.tvResultWord));
        // No pronunciation is shown for this word, so the view is empty.
        assertEquals("", text(R.id.tvPronunciation));
        assertEquals("Word Details", toolbar().getTitle().toString());
        clickUp();
        assertEquals(R.id.favouriteListFragment, destination());
    }

    @Test
    public void synonymsComeFromTheDictionary() {
        WordDetailsFragment fragment = open("home");
        // "home" has one synonym each way, and the English adapter shows that one row.
        assertEquals(List.of("house"), fragment.engSynonyms);
        assertEquals(List.of("ঘর"), fragment.banSynonyms);
        assertEquals(1, fragment.engSynonymsAdapter.getItemCount());
        // A second open() launches again, and "book" has no synonyms on either side.
        fragment = open("book");
        assertEquals(List.of(), fragment.engSynonyms);
        assertEquals(List.of(), fragment.banSynonyms);
    }

    @Test
    public void addWordKeepsTheWordOnceAsAFavourite() {
        open("good");
        click(R.id.tvButtonAddWord);
        // open() already stored the word; pressing add again still leaves exactly one entry, id 1.
        assertEquals(Collections.singletonList(new Words(1, "ভালো", "good", "", true)), favourites());
        assertEquals("Word is added to favourite.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheWordAndItsMeaning() {
        open("fish");
        click(R.id.btnShareText);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share goes through a chooser that wraps a SEND intent, so both actions are checked.
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, chooser.getAction() + " " + send.getAction());
        // The shared text is "word: meaning", the same format the copy test expects on the
        // clipboard.
        assertEquals("fish: মাছ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheWordOnTheClipboard() {
        open("fish");
        click(R.id.btnCopyText);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("fish: মাছ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast());
    }
}

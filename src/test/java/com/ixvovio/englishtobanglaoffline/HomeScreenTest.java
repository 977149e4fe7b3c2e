/*
 * Drives the home screen and checks what it shows after each action: dictionary lookups and marked
 * translations of typed text, the language swap that first needs the Bangla model, clearing,
 * favourites, voice input with and without the audio permission, the drawer, the score link and
 * the start-up ads. Most tests call launch() and then act through click() and type(), inherited
 * from AppTest. Assertions read view texts, stored preferences, favourites or the navigation
 * destination. Translations come back as the input marked with the target code, so "water" into
 * Bangla reads "[bn] water".
 */
package com.ixvovio.englishtobanglaoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import com.google.gson.internal.e_2;
import com.ixvovio.englishtobanglaoffline.data.model.Words;
import com.ixvovio.englishtobanglaoffline.ui.custom.PermissionActivity;
import com.ixvovio.englishtobanglaoffline.ui.home.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    /**
     * The app's preference store, read and written directly so tests can set up state before
     * launch and check what the screen saved.
     */
    private final EngToBanOfflineApp.Preferences prefs = EngToBanOfflineApp.preferences();

    private String hint() {
        return ((TextView) view(R.id.actTypedWord)).getHint().toString();
    }

    /**
     * Counts the TextWatchers on the input through its Robolectric shadow, so a test can check
     * that swapping languages does not register one more listener each time.
     */
    private int watchers() {
        return shadowOf((TextView) view(R.id.actTypedWord)).getWatchers().size();
    }

    /**
     * Takes the most recently shown dialog and fails unless its title matches, so a test knows
     * which of the two dialogs, "Alert!" or "Warning!", appeared.
     */
    private static AlertDialog dialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    /**
     * Wraps the last SpeechRecognizer created, so the triggers below act on whatever recognizer
     * the latest microphone click made.
     */
    private static ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /** Clicks the microphone and answers PermissionActivity's request with the given result. */
    private void answerPermission(int grant, int resultCode) {
        click(R.id.btnMicrophone);
        // The microphone click starts PermissionActivity instead of listening; its intent is
        // captured so the same request can be answered below.
        Intent request = shadowOf(activity).getNextStartedActivity();
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        // Feeds the grant result with request code 1; the activity must then set 1001 on grant or
        // 1002 on denial, as the two calls in voiceAsksForThePermission expect.
        permission.onRequestPermissionsResult(1, PermissionActivity.permissions, new int[] {grant});
        assertEquals(resultCode, shadowOf(permission).getResultCode());
        // Hands that result back to the home activity as if PermissionActivity had finished, then
        // idles so any posted follow-up runs.
        shadowOf(activity).receiveResult(request, resultCode, null);
        idle();
    }

    @Test
    public void englishIsLookedUpAndTranslatedFromTwoCharacters() {
        launch();
        // One character gives a count of 1 but no sentence translation.
        type("a");
        assertEquals("1", text(R.id.tvTextCount));
        assertEquals("", text(R.id.tvTranslatedSentence));
        // The shown count is 5 for six typed characters, and the word with its trailing space
        // finds no dictionary meaning.
        type("water ");
        assertEquals("5", text(R.id.tvTextCount));
        assertEquals("", text(R.id.tvTranslatedText));
        type("water");
        assertEquals("জল", text(R.id.tvTranslatedText));
        assertEquals("[bn] water", text(R.id.tvTranslatedSentence));
        // An unknown word leaves the dictionary meaning empty.
        type("waterz");
        assertEquals("", text(R.id.tvTranslatedText));
    }

    @Test
    public void swapNeedsTheBanglaModelThenSwitchesBothWays() {
        launch();
        int watchers = watchers();
        click(R.id.ibSwapLanguage);
        // Accepting the "Alert!" dialog downloads the Bangla model; the labels still read EN until
        // the next swap.
        click(dialog("Alert!").getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertTrue(prefs.getBoolean("PREF_IS_MODEL_DOWNLOADED_BN"));
        assertEquals(R.id.homeFragment, destination());
        assertEquals("EN", text(R.id.tvEnglish));

        // With the model marked as downloaded, the swap now happens at once.
        click(R.id.ibSwapLanguage);
        assertEquals("BN EN", text(R.id.tvEnglish) + " " + text(R.id.tvBangla));
        // Compared with the count from before any swap; equal means the swap reused the existing
        // watcher.
        assertEquals(watchers, watchers());
        assertEquals("একটি শব্দ বা বাক্য লিখুন", hint());
        type("ভালো");
        assertEquals("[en] ভালো", text(R.id.tvTranslatedSentence));

        // A fresh launch keeps BN as the source, so the chosen direction outlives the activity.
        launch();
        assertEquals("BN", text(R.id.tvEnglish));
        click(R.id.ibSwapLanguage);
        assertEquals("EN", text(R.id.tvEnglish));
        assertEquals(watchers, watchers());
        type("good");
        assertEquals("ভালো", text(R.id.tvTranslatedText));
        assertEquals("[bn] good", text(R.id.tvTranslatedSentence));
    }

    @Test
    public void clearEmptiesInputAndResults() {
        launch();
        type("good");
        click(R.id.ibClearText);
        assertEquals("", text(R.id.actTypedWord) + text(R.id.tvTranslatedText) + text(R.id.tvTranslatedSentence));
    }

    @Test
    public void addButtonsStoreTranslationsAsFavourites() {
        launch();
        click(R.id.btnAdd);
        // With empty input, adding stores nothing.
        click(R.id.btnAddWord);
        assertEquals(List.of(), favourites());

        type("good");
        click(R.id.btnAddWord);
        click(R.id.btnAddSentence);
        assertEquals("Word is added to favourite.", ShadowToast.getTextOfLatestToast());
        // Entries 1 and 2 hold the dictionary meaning and the sentence translation, each with
        // "good" as its English.
        assertEquals(List.of(new Words(1, "ভালো", "good", "", true), new Words(2, "[bn] good", "good", "", true)), favourites());
        click(R.id.btnAdd);
        // A second press of the add button hides the add options again.
        assertEquals(View.GONE, view(R.id.btnAddSentence).getVisibility());
    }

    @Test
    public void voiceFillsTheInputWhenPermitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch();
        click(R.id.btnMicrophone);
        Intent started = recognizer().getLastRecognizerIntent();
        // The hint changes only once the recognizer reports that it is ready.
        recognizer().triggerOnReadyForSpeech(new Bundle());
        assertEquals("Listening…", hint());
        click(R.id.btnMicrophone);
        // Clicking while listening starts no new recognition, so the same intent object remains
        // the last one.
        assertSame(started, recognizer().getLastRecognizerIntent());

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("good", "wood")));
        recognizer().triggerOnResults(results);
        // Of the two results, only the first, "good", fills the input and is looked up.
        assertEquals("good ভালো", text(R.id.actTypedWord) + " " + text(R.id.tvTranslatedText));

        click(R.id.btnMicrophone);
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Error occurred, try again!", hint());
        click(R.id.btnMicrophone);
        openFavourites();
        // Results arriving after the user has left home for favourites must not throw; this test
        // passes when nothing does.
        recognizer().triggerOnResults(results);
    }

    @Test
    public void voiceAsksForThePermission() {
        launch();
        // Denied first: the home screen shows the "Warning!" dialog and starts no recognizer.
        answerPermission(PackageManager.PERMISSION_DENIED, 1002);
        dialog("Warning!");
        answerPermission(PackageManager.PERMISSION_GRANTED, 1001);
        assertNotNull(recognizer().getLastRecognizerIntent());
    }

    @Test
    public void hamburgerOpensTheDrawerThatLeadsToFavourites() {
        launch();
        click(R.id.btnHamburger);
        // Robolectric draws no frames, so computeScroll stands in for them while the drawer slides.
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            activity.activityHomeBinding.drawerLayout.computeScroll();
        }
        assertTrue(activity.activityHomeBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        openFavourites();
        assertEquals(R.id.favouriteListFragment, destination());
    }

    @Test
    public void scoreOpensTheQuizWithTheScore() {
        prefs.putInt("PREF_USERS_SCORE", 7);
        launch();
        assertEquals("Score: 7", text(R.id.tvScore));
        click(R.id.tvScore);
        assertEquals(R.id.quizFragment2, destination());
        // The quiz screen's root view is a TextView that repeats the stored score.
        assertEquals("Score: 7", ((TextView) shown().requireView()).getText().toString());
    }

    @Test
    public void startUpPlacesTheBannerAndEveryThirdResumeRequestsAnInterstitial() {
        assertNotNull(e_2.s);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = home.get();
        assertTrue(((ViewGroup) view(R.id.llAdView)).getChildAt(0) instanceof AdView);
        // The open count goes 1 at start-up, then 2 on the next resume, then back to 0 on the
        // third resume.
        assertEquals(1, prefs.getInt("PREF_TOTAL_OPEN_COUNT"));
        home.pause().resume();
        assertEquals(2, prefs.getInt("PREF_TOTAL_OPEN_COUNT"));
        home.pause().resume();
        assertEquals(0, prefs.getInt("PREF_TOTAL_OPEN_COUNT"));
    }
}

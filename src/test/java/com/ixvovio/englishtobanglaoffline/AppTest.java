/*
 * Base for Robolectric tests that start the real home activity and act on its views. Every action
 * ends by draining the main looper, so navigation, LiveData updates and other posted work finish
 * before a test checks anything. Stored favourites are read by opening the same database file
 * directly.
 */
package com.ixvovio.englishtobanglaoffline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovio.englishtobanglaoffline.data.WordsDatabase;
import com.ixvovio.englishtobanglaoffline.data.model.Words;
import com.ixvovio.englishtobanglaoffline.ui.home.HomeActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts HomeActivity and drives it as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HomeActivity activity;

    /** Fragment 1.3 makes AndroidViewModels with a factory that keeps the first test's Application. */
    @Before
    public void forgetEarlierApplication() throws ReflectiveOperationException {
        // Clearing the cached static factory by reflection makes the next lookup build one around
        // this test's Application; @Before runs this ahead of every test.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    protected void launch() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The result is cast to whatever type the caller assigns it to; findViewById gives null when
     * no view has that id.
     */
    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        click(view(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected void type(String text) {
        ((TextView) view(R.id.actTypedWord)).setText(text);
        idle();
    }

    /** Stores the typed word and its meaning as a favourite, from the home screen. */
    protected void addFavourite(String english) {
        type(english);
        click(R.id.btnAdd);
        click(R.id.btnAddWord);
    }

    protected void openFavourites() {
        // HomeActivity tied the drawer menu to the NavController, so this item navigates to the
        // favourites destination with the same id.
        activity.activityHomeBinding.navView.getMenu().performIdentifierAction(R.id.favouriteListFragment, 0);
        idle();
    }

    /** The list's rows, laid out. */
    protected RecyclerView list() {
        RecyclerView list = view(R.id.rvFavouriteList);
        // A RecyclerView makes no row views until laid out; this measure and a 480 by 800 layout
        // create the rows that fit, so getChildCount counts shown rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    protected NavController nav() {
        return NavHostFragment.findNavController(shown());
    }

    protected Fragment shown() {
        // The nav host's primary navigation fragment is the one showing the current destination.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHost).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected int destination() {
        return nav().getCurrentDestination().getId();
    }

    protected Toolbar toolbar() {
        return view(R.id.toolbar);
    }

    protected void clickUp() {
        // The toolbar's up button is its ImageButton child; with none, nothing is clicked.
        for (int i = 0; i < toolbar().getChildCount(); i++) {
            if (toolbar().getChildAt(i) instanceof ImageButton) {
                click(toolbar().getChildAt(i));
                return;
            }
        }
    }

    protected List<Words> favourites() {
        // A second helper on the same database file; try-with-resources closes it.
        try (WordsDatabase database = new WordsDatabase(activity)) {
            return database.favourites();
        }
    }
}

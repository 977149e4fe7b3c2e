/*
 * Sets the drawer layout as content and ties the drawer's navigation menu to the nav host's
 * NavController, so choosing a menu item navigates to the destination with the same id.
 */
package com.ixvovio.englishtobanglaoffline.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.ixvovio.englishtobanglaoffline.R;

import databinding.ActivityHomeBinding;

/** Hosts the navigation graph, home first, and the drawer that leads to the favourites. */
public class HomeActivity extends AppCompatActivity {

    public ActivityHomeBinding activityHomeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHomeBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(activityHomeBinding.drawerLayout);
        // Looked up only after setContentView, which adds the layout holding R.id.navHost.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHost);
        NavigationUI.setupWithNavController(activityHomeBinding.navView, host.getNavController());
    }
}

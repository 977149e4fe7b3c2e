/*
 * Inflates activity_home with no parent, casts its root to DrawerLayout and finds the
 * NavigationView inside it; HomeActivity sets that root as its content and ties the view's menu to
 * navigation.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixvovio.englishtobanglaoffline.R;

public final class ActivityHomeBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    private ActivityHomeBinding(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        navView = drawerLayout.findViewById(R.id.navView);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeBinding((DrawerLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}

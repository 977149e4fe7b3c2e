/*
 * Holds the favourites screen's root layout, its app bar binding and the list that shows the
 * stored favourites; the constructor only stores the views it is given.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import appbar.AppBarLayoutBinding;

public final class FavouriteListBinding {

    public final LinearLayout root;

    public final AppBarLayoutBinding appBarLayout;

    public final RecyclerView favouritesList;

    public FavouriteListBinding(LinearLayout root, AppBarLayoutBinding appBarLayout, RecyclerView favouritesList) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.favouritesList = favouritesList;
    }
}

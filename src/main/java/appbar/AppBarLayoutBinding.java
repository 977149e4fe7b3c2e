/*
 * Pairs an inflated app bar with its toolbar: bind casts the given view to AppBarLayout, failing
 * on any other view, and finds R.id.toolbar inside it.
 */
package appbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvovio.englishtobanglaoffline.R;

public final class AppBarLayoutBinding {

    public final AppBarLayout root;

    public final Toolbar toolbar;

    private AppBarLayoutBinding(AppBarLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static AppBarLayoutBinding bind(View view) {
        return new AppBarLayoutBinding((AppBarLayout) view, view.findViewById(R.id.toolbar));
    }
}

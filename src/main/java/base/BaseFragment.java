package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import appbar.AppBarLayoutBinding;

/** The app's fragment base: short hooks for the lifecycle calls that its screens override. */
public class BaseFragment extends Fragment {

    /** The fragment's arguments, read in {@link #P(Bundle)}. */
    public Bundle w;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that override P must call super, or w is never set.
        P(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b0(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        S();
    }

    /** The onCreate hook. */
    public void P(Bundle savedInstanceState) {
        // Arguments are read once in onCreate; w is null when the fragment was created without
        // arguments.
        w = getArguments();
    }

    /** The onViewCreated hook. */
    public void b0(View view) {
    }

    /** The onDestroyView hook. */
    public void S() {
    }

    /** The view's lifecycle owner. */
    public final LifecycleOwner G() {
        // Throws while the fragment has no view, that is, before onCreateView or after
        // onDestroyView.
        return getViewLifecycleOwner();
    }

    public final Context f0() {
        // Throws when the fragment is not attached.
        return requireContext();
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Titles the app bar's toolbar and gives it an up action. Kotlin's default-argument form: the
     * int before the mask stands for the third argument, which takes its default under mask 4.
     */
    public static void setupToolbar(BaseFragment fragment, AppBarLayoutBinding appBar, String title, int third, int mask, Object marker) {
        appBar.toolbar.setTitle(title);
        appBar.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Up uses this fragment's own nav controller, so the fragment must sit inside a
        // NavHostFragment.
        appBar.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(fragment).navigateUp());
    }
}

/*
 * Inflates the favourites screen, checks that its app bar and list exist, and wraps them in a
 * FavouriteListBinding. Then b0 fills a RecyclerView from a new favourites list and starts
 * observing favourites loaded through FavouriteViewModel. onCreateView must run before b0, because
 * b0 reads binding. The adapter, the word-click and delete-click handlers and the observer are all
 * built from this fragment or its favourites list.
 */
package com.ixvovio.englishtobanglaoffline.ui.home.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixvovio.englishtobanglaoffline.R;

import bindings.FavouriteListBinding;

import appbar.AppBarLayoutBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import livedata.LiveDataUtils;

import base.BaseFragment;

import favourites.FavouriteDeleteClick;
import favourites.FavouriteListAdapter;
import favourites.FavouriteViewModel;
import favourites.FavouriteWordClick;
import favourites.FavouritesObserver;
import favourites.LoadFavouritesBlock;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FavouriteListFragment extends BaseFragment {

    public FavouriteListBinding binding;

    public ArrayList favourites;

    public FavouriteListAdapter favouriteListAdapter;

    /**
     * Nothing is created until the first getValue in b0. ViewModelProvider(this) is scoped to this
     * fragment, so the same FavouriteViewModel is returned each time the view is rebuilt.
     */
    public final Lazy viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(this).get(FavouriteViewModel.class));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_favourite_list, container, false);
        // missingId holds the id that is being checked. It starts at the app bar and changes to
        // the list id only after the app bar is found, so the exception names the first view that
        // is absent.
        int missingId = R.id.appBarLayoutDd;
        View appBarLayoutView = ViewBindings.findChildViewById(view, R.id.appBarLayoutDd);
        if (appBarLayoutView != null) {
            AppBarLayoutBinding appBarLayoutDdBinding = AppBarLayoutBinding.bind(appBarLayoutView);
            RecyclerView rvFavouriteList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFavouriteList);
            if (rvFavouriteList != null) {
                // The layout root must be a LinearLayout, or this cast fails.
                LinearLayout root = (LinearLayout) view;
                this.binding = new FavouriteListBinding(root, appBarLayoutDdBinding, rvFavouriteList);
                return root;
            }

            missingId = R.id.rvFavouriteList;
        }

        // Reached only when a required child is absent. For example, if the app bar exists but
        // rvFavouriteList does not, missingId is rvFavouriteList and its resource name goes into
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void b0(View view) {
        // A new, empty list is made each time b0 runs, and the adapter below is built around it.
        favourites = new ArrayList<>();

        favouriteListAdapter = new FavouriteListAdapter(
                favourites,
                new FavouriteWordClick(this),
                new FavouriteDeleteClick(this)
        );

        binding.favouritesList.setLayoutManager(new LinearLayoutManager(f0()));
        binding.favouritesList.setAdapter(favouriteListAdapter);

        BaseFragment.setupToolbar(this, binding.appBarLayout, "Favourites", 0, 4, null);

        FavouriteViewModel favouriteViewModel = (FavouriteViewModel) viewModel.getValue();

        FavouritesObserver observer = new FavouritesObserver(this);

        // LoadFavouritesBlock is run inside a LiveData builder. Observing with the owner that G()
        // returns ties the delivery of results to that owner's lifecycle.
        LiveDataUtils.liveData(new LoadFavouritesBlock(favouriteViewModel, null)).observe(G(), observer);

    }

    @Override
    public final void S() {
        super.S();
        // The view cache is cleared after the superclass step.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    public static final int INITIAL_VALUE = 0;
    /**
     * _$_clearFindViewByIdCache empties this map; nothing in this class adds entries to it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
}

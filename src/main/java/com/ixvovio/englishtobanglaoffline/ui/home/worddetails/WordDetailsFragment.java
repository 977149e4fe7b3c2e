/*
 * Shows one dictionary entry. P reads the word id from the fragment arguments, and onCreateView
 * checks every required child view and builds the binding. b0 then sets up two synonym lists,
 * starts loading the word and its synonyms for that id, and wires up the toolbar and three
 * buttons. Results arrive through DictionaryObserver and SynonymsObserver, which are both built
 * with this fragment. showWord writes the word from the entry's En and Bn parts, plus its getPron
 * value, into the text views. The calls must come in the order P, onCreateView, b0, because b0
 * reads both wordId and binding. S sets binding to null, so showWord needs a fresh onCreateView
 * before it can be called again.
 */
package com.ixvovio.englishtobanglaoffline.ui.home.worddetails;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvovio.englishtobanglaoffline.R;
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.Bn;
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.DictionaryItem;
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.En;

import appbar.AppBarLayoutBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import layouts.WordDetailsBinding;

import livedata.LiveDataUtils;

import base.BaseFragment;

import observers.DictionaryObserver;

import synonyms.SynonymsObserver;

import worddetails.AddWordClick;
import worddetails.CopyClick;
import worddetails.LoadSynonymsBlock;
import worddetails.LoadWordBlock;
import worddetails.ShareClick;
import worddetails.WordDetailsViewModel;
import worddetails.WordSynonymsAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WordDetailsFragment extends BaseFragment {

    public WordDetailsBinding binding;

    /**
     * This is created on first use through getViewModel. Because it is scoped to this fragment,
     * both loads in b0 get the same instance.
     */
    public final Lazy viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(this).get(WordDetailsViewModel.class));

    public static final Companion Companion = new Companion();

    /**
     * Null when the fragment has no arguments; b0 then skips both loads.
     */
    public Long wordId;

    public WordSynonymsAdapter engSynonymsAdapter;

    public WordSynonymsAdapter banSynonymsAdapter;

    /**
     * Each synonym list is handed to its own adapter in b0: engSynonyms feeds rvEngSynonymsList
     * and banSynonyms feeds rvBanSynonymsList.
     */
    public ArrayList engSynonyms;

    public ArrayList banSynonyms;

    @Override
    public final void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        // Bundle.getLong returns 0 when ARG_WORD_ID is absent, so wordId is null only when there
        // is no bundle at all. A bundle without the key gives an id of 0, and the loads still run.
        BaseBundle arguments = this.w;
        this.wordId = arguments != null ? Long.valueOf(arguments.getLong("ARG_WORD_ID")) : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_details, container, false);
        // missingId is moved forward before each lookup, so if one fails the exception names the
        // first required view that is missing.
        int missingId = R.id.appBarLayoutDd;
        View appBarLayoutView = ViewBindings.findChildViewById(view, R.id.appBarLayoutDd);
        if (appBarLayoutView != null) {
            AppBarLayoutBinding appBarLayoutDdBinding = AppBarLayoutBinding.bind(appBarLayoutView);
            missingId = R.id.btnCopyText;
            MaterialButton btnCopyText = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCopyText);
            if (btnCopyText != null) {
                missingId = R.id.btnShareText;
                MaterialButton btnShareText = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnShareText);
                if (btnShareText != null) {
                    missingId = R.id.clTopPart;
                    // clTopPart, ivCompare, tvLabel and tvLabelSyn are only checked to exist; the
                    // binding does not store them.
                    if (ViewBindings.findChildViewById(view, R.id.clTopPart) != null) {
                        missingId = R.id.ivCompare;
                        if (ViewBindings.findChildViewById(view, R.id.ivCompare) != null) {
                            missingId = R.id.rvBanSynonymsList;
                            RecyclerView rvBanSynonymsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvBanSynonymsList);
                            if (rvBanSynonymsList != null) {
                                missingId = R.id.rvEngSynonymsList;
                                RecyclerView rvEngSynonymsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvEngSynonymsList);
                                if (rvEngSynonymsList != null) {
                                    missingId = R.id.tvButtonAddWord;
                                    MaterialButton tvButtonAddWord = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tvButtonAddWord);
                                    if (tvButtonAddWord != null) {
                                        missingId = R.id.tvLabel;
                                        if (ViewBindings.findChildViewById(view, R.id.tvLabel) != null) {
                                            missingId = R.id.tvLabelSyn;
                                            if (ViewBindings.findChildViewById(view, R.id.tvLabelSyn) != null) {
                                                missingId = R.id.tvPronunciation;
                                                TextView tvPronunciation = (TextView) ViewBindings.findChildViewById(view, R.id.tvPronunciation);
                                                if (tvPronunciation != null) {
                                                    missingId = R.id.tvResultWord;
                                                    TextView tvResultWord = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultWord);
                                                    if (tvResultWord != null) {
                                                        missingId = R.id.tvTypedWord;
                                                        TextView tvTypedWord = (TextView) ViewBindings.findChildViewById(view, R.id.tvTypedWord);
                                                        if (tvTypedWord != null) {
                                                            missingId = R.id.viewBgMeaning;
                                                            View viewBgMeaning = ViewBindings.findChildViewById(view, R.id.viewBgMeaning);
                                                            if (viewBgMeaning != null) {
                                                                missingId = R.id.viewDash;
                                                                View viewDash = ViewBindings.findChildViewById(view, R.id.viewDash);
                                                                if (viewDash != null) {
                                                                    // Reached only after every lookup above has
                                                                    // succeeded. The root must be a LinearLayout, or the
                                                                    // cast fails.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    this.binding = new WordDetailsBinding(root, appBarLayoutDdBinding, btnCopyText, btnShareText, rvBanSynonymsList, rvEngSynonymsList, tvButtonAddWord, tvPronunciation, tvResultWord, tvTypedWord, viewBgMeaning, viewDash);
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if btnCopyText is found but btnShareText is not, missingId still holds the
        // btnShareText id when this line runs.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void b0(View view) {
        // Each synonym list is made new and empty each time b0 runs. Each gets its own adapter and
        // a LinearLayoutManager, which lays items out vertically by default.
        engSynonyms = new ArrayList<>();
        engSynonymsAdapter = new WordSynonymsAdapter(engSynonyms);
        binding.rvEngSynonymsList.setLayoutManager(new LinearLayoutManager(f0()));
        binding.rvEngSynonymsList.setAdapter(engSynonymsAdapter);


        banSynonyms = new ArrayList<>();
        banSynonymsAdapter = new WordSynonymsAdapter(banSynonyms);
        binding.rvBanSynonymsList.setLayoutManager(new LinearLayoutManager(f0()));
        binding.rvBanSynonymsList.setAdapter(banSynonymsAdapter);

        // With no id, neither load starts, and the texts and synonym lists stay as the layout
        // defines them.
        if(wordId!=null)
        {
            // Both loads use the same id and the same view model. Each runs in its own LiveData
            // block and reports to its own observer, so the word and its synonyms are delivered
            // separately.
            long id = wordId.longValue();
            WordDetailsViewModel wordViewModel = this.getViewModel();
            LiveDataUtils.liveData(new LoadWordBlock(wordViewModel, id, null)).observe(this.G(), new DictionaryObserver(this));
            WordDetailsViewModel synonymsViewModel = this.getViewModel();
            LiveDataUtils.liveData(new LoadSynonymsBlock(synonymsViewModel, id, null)).observe(this.G(), new SynonymsObserver(this));

        }

        // Toolbar setup runs whether or not a word id was given.
        BaseFragment.setupToolbar(this, binding.appBarLayout, "Word Details", 0, 4, null);

        // Listeners are attached to the buttons of the binding that onCreateView just made, so
        // each rebuilt view gets new ones.
        binding.tvButtonAddWord.setOnClickListener(new AddWordClick(this));

        binding.btnShareText.setOnClickListener(new ShareClick(this));
        binding.btnCopyText.setOnClickListener(new CopyClick(this));

    }

    /**
     * If the En or Bn part is null, the matching text view is set to null text, which a TextView
     * shows as empty. The getPron value is passed to the view without a null check.
     */
    public final void showWord(DictionaryItem wordItem) {
        En en = wordItem.getEn();
        binding.tvTypedWord.setText(en != null ? en.getWord() : null);
        Bn bn = wordItem.getBn();
        binding.tvResultWord.setText(bn != null ? bn.getWord() : null);
        binding.tvPronunciation.setText(wordItem.getPron());
    }

    @Override
    public final void S() {
        super.S();
        // Setting binding to null drops the reference to the view hierarchy. After this, showWord
        // must not be called until onCreateView builds a new binding.
        this.binding = null;
        this._$_clearFindViewByIdCache();
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Typed access to the lazy view model. The first call creates it through a ViewModelProvider
     * scoped to this fragment, and later calls return the same instance.
     */
    public final WordDetailsViewModel getViewModel() {
        return (WordDetailsViewModel) this.viewModel.getValue();
    }

    /**
     * _$_clearFindViewByIdCache empties this map; nothing in this class adds entries to it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class Companion {}

}

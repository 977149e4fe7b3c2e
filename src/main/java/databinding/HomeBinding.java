/*
 * Inflates the home layout and looks up each home control by id once, so the screen reaches them
 * through fields. The language switch's three controls are looked up inside its own swipeToChange
 * view rather than from the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovio.englishtobanglaoffline.R;

/** Binding of layout fragment_home. */
public final class HomeBinding {

    public final LinearLayout root;
    public final TextView tvScore;
    public final View btnHamburger;
    public final SwipeToChangeBinding swipeToChange;
    public final View btnAdd;
    public final View ibClearText;
    public final View btnMicrophone;
    public final LinearLayout llAdView;
    public final AutoCompleteTextView actTypedWord;
    public final TextView tvTranslatedText;
    public final TextView tvTranslatedSentence;
    public final TextView tvTextCount;
    public final View btnAddWord;
    public final View btnAddSentence;

    private HomeBinding(LinearLayout root) {
        this.root = root;
        // Each lookup gives null when the layout lacks that id, and the field then stays null.
        tvScore = root.findViewById(R.id.tvScore);
        btnHamburger = root.findViewById(R.id.btnHamburger);
        // The nested binding is built from the swipeToChange view, so it fails if that id is
        // missing from the layout.
        swipeToChange = new SwipeToChangeBinding(root.findViewById(R.id.swipeToChange));
        btnAdd = root.findViewById(R.id.btnAdd);
        ibClearText = root.findViewById(R.id.ibClearText);
        btnMicrophone = root.findViewById(R.id.btnMicrophone);
        llAdView = root.findViewById(R.id.llAdView);
        actTypedWord = root.findViewById(R.id.actTypedWord);
        tvTranslatedText = root.findViewById(R.id.tvTranslatedText);
        tvTranslatedSentence = root.findViewById(R.id.tvTranslatedSentence);
        tvTextCount = root.findViewById(R.id.tvTextCount);
        btnAddWord = root.findViewById(R.id.btnAddWord);
        btnAddSentence = root.findViewById(R.id.btnAddSentence);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attaching off, so inflate returns the
        // layout's own root and the cast to LinearLayout holds; attached this way, inflate would
        // return the parent instead.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the returned root the same in both cases; parent must not be
            // null here.
            parent.addView(root);
        }
        return new HomeBinding(root);
    }

    /** The language switch: its two labels and the swap button. */
    public static final class SwipeToChangeBinding {

        public final View ibSwapLanguage;
        public final TextView tvEnglish;
        public final TextView tvBangla;

        SwipeToChangeBinding(View root) {
            ibSwapLanguage = root.findViewById(R.id.ibSwapLanguage);
            tvEnglish = root.findViewById(R.id.tvEnglish);
            tvBangla = root.findViewById(R.id.tvBangla);
        }
    }
}

/*
 * Holds the word details screen's views, passed in already found; the constructor only stores them
 * and checks none for null. The click actions read tvTypedWord, tvResultWord and tvPronunciation
 * to build the stored favourite and the copied or shared text, so those views must show the
 * current word before a button is pressed.
 */
package layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import appbar.AppBarLayoutBinding;

public final class WordDetailsBinding {

    public final LinearLayout root;
    public final AppBarLayoutBinding appBarLayout;
    public final MaterialButton btnCopyText;
    public final MaterialButton btnShareText;
    public final RecyclerView rvBanSynonymsList;
    public final RecyclerView rvEngSynonymsList;
    public final MaterialButton tvButtonAddWord;
    public final TextView tvPronunciation;
    public final TextView tvResultWord;
    public final TextView tvTypedWord;
    public final View viewBgMeaning;
    public final View viewDash;

    public WordDetailsBinding(LinearLayout root, AppBarLayoutBinding appBarLayout, MaterialButton btnCopyText,
            MaterialButton btnShareText, RecyclerView rvBanSynonymsList, RecyclerView rvEngSynonymsList,
            MaterialButton tvButtonAddWord, TextView tvPronunciation, TextView tvResultWord, TextView tvTypedWord,
            View viewBgMeaning, View viewDash) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btnCopyText = btnCopyText;
        this.btnShareText = btnShareText;
        this.rvBanSynonymsList = rvBanSynonymsList;
        this.rvEngSynonymsList = rvEngSynonymsList;
        this.tvButtonAddWord = tvButtonAddWord;
        this.tvPronunciation = tvPronunciation;
        this.tvResultWord = tvResultWord;
        this.tvTypedWord = tvTypedWord;
        this.viewBgMeaning = viewBgMeaning;
        this.viewDash = viewDash;
    }
}

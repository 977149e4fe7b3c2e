/*
 * Copies an emitted synonym pair into the details fragment: first the English list, then the
 * Bangla one, each replaced in place before its adapter redraws.
 */
package synonyms

import androidx.lifecycle.Observer
import com.ixvovio.englishtobanglaoffline.ui.home.worddetails.WordDetailsFragment

class SynonymsObserver(private val fragment: WordDetailsFragment) : Observer<Pair<List<String>, List<String>>> {
    override fun onChanged(value: Pair<List<String>, List<String>>) {
        fragment.engSynonyms.clear()
        fragment.engSynonyms.addAll(value.first)
        fragment.engSynonymsAdapter.notifyDataSetChanged()
        fragment.banSynonyms.clear()
        fragment.banSynonyms.addAll(value.second)
        fragment.banSynonymsAdapter.notifyDataSetChanged()
    }
}

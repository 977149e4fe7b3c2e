/*
 * Forwards each emitted DictionaryItem to the details fragment's showWord; LoadWordBlock emits one
 * only when the stored word exists.
 */
package observers

import androidx.lifecycle.Observer
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.DictionaryItem
import com.ixvovio.englishtobanglaoffline.ui.home.worddetails.WordDetailsFragment

class DictionaryObserver(private val fragment: WordDetailsFragment) : Observer<DictionaryItem> {
    override fun onChanged(value: DictionaryItem) = fragment.showWord(value)
}

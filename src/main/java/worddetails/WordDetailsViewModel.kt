/*
 * Reads a stored word by id and finds its synonyms in a dictionary file bundled as an asset.
 * LoadWordBlock and LoadSynonymsBlock each look the word up again and emit only when it exists,
 * one as a DictionaryItem and one as the synonym pair. The database helper is closed when the view
 * model is cleared.
 */
package worddetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveDataScope
import com.ixvovio.englishtobanglaoffline.data.WordsDatabase
import com.ixvovio.englishtobanglaoffline.data.model.Words
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.Bn
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.DictionaryItem
import com.ixvovio.englishtobanglaoffline.data.model.responsemodel.En
import kotlin.coroutines.Continuation

class WordDetailsViewModel(application: Application) : AndroidViewModel(application) {
    private val database = WordsDatabase(application)

    fun word(id: Long) = database.word(id)

    fun insert(word: Words) = database.insert(word)

    /**
     * From the dictionary: the other English words that share the word's Bangla meaning, and the
     * other Bangla meanings of its English word.
     */
    fun synonyms(word: Words): Pair<List<String>, List<String>> {
        // The sets drop repeats and keep the order in which lines appear.
        val eng = LinkedHashSet<String>()
        val ban = LinkedHashSet<String>()
        // The whole file is read on each call; useLines closes the reader even when reading fails.
        getApplication<Application>().assets.open("en_to_bn_dictionary.txt").bufferedReader().useLines { lines ->
            for (parts in lines.map { line -> line.split("|").map { it.trim() } }.filter { it.size == 3 }) {
                // Lines split on | into three trimmed fields, and all other lines are skipped. For
                // a word with en good and bn B, the line x|fine|B adds fine to eng, x|good|C adds
                // C to ban, and x|good|B adds nothing.
                if (parts[2] == word.bn && parts[1] != word.en) eng += parts[1]
                if (parts[1] == word.en && parts[2] != word.bn) ban += parts[2]
            }
        }
        return Pair(eng.toList(), ban.toList())
    }

    override fun onCleared() = database.close()
}

/** Emits the stored word as a [DictionaryItem]; nothing when there is no such word. */
class LoadWordBlock(private val viewModel: WordDetailsViewModel, private val id: Long, completion: Continuation<*>?) :
    suspend (LiveDataScope<DictionaryItem>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<DictionaryItem>) {
        viewModel.word(id)?.let { scope.emit(DictionaryItem(En(it.en), Bn(it.bn), it.pron)) }
    }
}

class LoadSynonymsBlock(private val viewModel: WordDetailsViewModel, private val id: Long, completion: Continuation<*>?) :
    suspend (LiveDataScope<Pair<List<String>, List<String>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Pair<List<String>, List<String>>>) {
        viewModel.word(id)?.let { scope.emit(viewModel.synonyms(it)) }
    }
}

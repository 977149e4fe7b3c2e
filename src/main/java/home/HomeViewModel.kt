/*
 * Saves words through its own WordsDatabase and closes that helper when the view model is cleared.
 */
package home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixvovio.englishtobanglaoffline.data.WordsDatabase
import com.ixvovio.englishtobanglaoffline.data.model.Words

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val database = WordsDatabase(application)

    /** Stores a favourite. */
    fun insert(word: Words) = database.insert(word)

    override fun onCleared() = database.close()
}

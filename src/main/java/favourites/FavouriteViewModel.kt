/*
 * Reads and deletes favourites through its own WordsDatabase, closed in onCleared.
 * LoadFavouritesBlock is the body a LiveData builder runs: it reads the favourites once and emits
 * them, and FavouritesObserver copies each emitted list into the fragment's list and redraws the
 * adapter.
 */
package favourites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Observer
import com.ixvovio.englishtobanglaoffline.data.WordsDatabase
import com.ixvovio.englishtobanglaoffline.data.model.Words
import com.ixvovio.englishtobanglaoffline.ui.home.favourites.FavouriteListFragment
import kotlin.coroutines.Continuation

class FavouriteViewModel(application: Application) : AndroidViewModel(application) {
    private val database = WordsDatabase(application)

    fun favourites() = database.favourites()

    fun delete(word: Words) = database.delete(word.id)

    override fun onCleared() = database.close()
}

class LoadFavouritesBlock(private val viewModel: FavouriteViewModel, completion: Continuation<*>?) :
    suspend (LiveDataScope<List<Words>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<Words>>) = scope.emit(viewModel.favourites())
}

class FavouritesObserver(private val fragment: FavouriteListFragment) : Observer<List<Words>> {
    override fun onChanged(value: List<Words>) {
        // Clearing and refilling changes the list in place, so the list object others hold stays
        // the same one.
        fragment.favourites.clear()
        fragment.favourites.addAll(value)
        fragment.favouriteListAdapter.notifyDataSetChanged()
    }
}

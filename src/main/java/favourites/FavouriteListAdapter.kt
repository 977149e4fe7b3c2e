/*
 * Lists favourites and routes the two row actions to the favourites fragment. A row click opens
 * the word details destination with the word's id; delete removes the word from the database, then
 * from the fragment's list, and redraws. The adapter keeps the list it is given, so changes show
 * once notifyDataSetChanged runs.
 */
package favourites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixvovio.englishtobanglaoffline.R
import com.ixvovio.englishtobanglaoffline.data.model.Words
import com.ixvovio.englishtobanglaoffline.ui.home.favourites.FavouriteListFragment

/** A row per favourite: English, Bangla and a delete control. */
class FavouriteListAdapter(
    private val words: List<*>,
    private val wordClick: (Words) -> Unit,
    private val deleteClick: (Words) -> Unit,
) : RecyclerView.Adapter<FavouriteListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvEnglish: TextView = view.findViewById(R.id.tvEnglish)
        val tvBangla: TextView = view.findViewById(R.id.tvBangla)
        val btnDelete: View = view.findViewById(R.id.btnDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favourite, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Items are typed List<*>, so each is cast to Words; any other item throws here.
        val word = words[position] as Words
        holder.tvEnglish.text = word.en
        holder.tvBangla.text = word.bn
        // Listeners are set on every bind, since a recycled holder would otherwise report the word
        // it showed before.
        holder.itemView.setOnClickListener { wordClick(word) }
        holder.btnDelete.setOnClickListener { deleteClick(word) }
    }

    override fun getItemCount() = words.size
}

class FavouriteWordClick(private val fragment: FavouriteListFragment) : (Words) -> Unit {
    override fun invoke(word: Words) =
        NavHostFragment.findNavController(fragment).navigate(R.id.wordDetailsFragment, bundleOf("ARG_WORD_ID" to word.id))
}

class FavouriteDeleteClick(private val fragment: FavouriteListFragment) : (Words) -> Unit {
    override fun invoke(word: Words) {
        (fragment.viewModel.value as FavouriteViewModel).delete(word)
        // remove drops the first entry equal to the word, and Words is a data class, so equal
        // means all five fields match.
        fragment.favourites.remove(word)
        fragment.favouriteListAdapter.notifyDataSetChanged()
    }
}

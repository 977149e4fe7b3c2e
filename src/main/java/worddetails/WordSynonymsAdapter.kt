/*
 * Shows each item of the given list as one line of text, using the platform's simple_list_item_1
 * layout, whose root is a TextView, so the cast holds; items show through toString.
 */
package worddetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WordSynonymsAdapter(private val synonyms: List<*>) : RecyclerView.Adapter<WordSynonymsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = synonyms[position].toString()
    }

    override fun getItemCount() = synonyms.size
}

/*
 * Click actions for the word details screen, each holding the fragment. Adding stores the shown
 * word as a favourite; share and copy both send the same text: the typed word, a colon and a
 * space, then the meaning.
 */
package worddetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.ixvovio.englishtobanglaoffline.data.model.Words
import com.ixvovio.englishtobanglaoffline.ui.home.worddetails.WordDetailsFragment

/** The shown word and its meaning. */
private fun WordDetailsFragment.wordText() = "${binding.tvTypedWord.text}: ${binding.tvResultWord.text}"

class AddWordClick(private val fragment: WordDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a word id the click does nothing, not even the toast.
        val id = fragment.wordId ?: return
        val binding = fragment.binding
        // Words takes bn first, so the meaning view fills the Bangla side and the typed word the
        // English side; with a nonzero id, insert replaces the row with that id instead of adding
        // one.
        fragment.getViewModel().insert(
            Words(id, binding.tvResultWord.text.toString(), binding.tvTypedWord.text.toString(), binding.tvPronunciation.text.toString(), true)
        )
        Toast.makeText(fragment.requireContext(), "Word is added to favourite.", Toast.LENGTH_SHORT).show()
    }
}

class ShareClick(private val fragment: WordDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, fragment.wordText())
        fragment.startActivity(Intent.createChooser(send, null))
    }
}

class CopyClick(private val fragment: WordDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = fragment.requireContext().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("word", fragment.wordText()))
        Toast.makeText(fragment.requireContext(), "Copied to clipboard.", Toast.LENGTH_SHORT).show()
    }
}

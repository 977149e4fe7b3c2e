package home

import android.text.Editable
import android.text.TextWatcher
import com.google.mlkit.nl.translate.Translator
import com.ixvovio.englishtobanglaoffline.ui.home.fragment.HomeFragment

/** Translates the typed Bangla text; the English result shows through [HomeFragment.translate]. */
class BanglaToEnglishWatcher(private val fragment: HomeFragment, private val translator: Translator) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Whitespace-only text also counts as blank. Each edit passes the whole current text, not just
     * the changed part.
     */
    override fun afterTextChanged(s: Editable) {
        // Clearing the input is not translated, so the result stays empty.
        if (s.isNotBlank()) HomeFragment.translate(fragment, s.toString(), translator)
    }
}

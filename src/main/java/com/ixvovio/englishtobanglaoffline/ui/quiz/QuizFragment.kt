/*
 * Builds its whole view as one TextView. When ARG_IS_SCORE is true it fills R.string.score_1_d
 * with the stored PREF_USERS_SCORE, which reads 0 if never saved; with the argument missing or
 * false the text stays empty.
 */
package com.ixvovio.englishtobanglaoffline.ui.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixvovio.englishtobanglaoffline.EngToBanOfflineApp
import com.ixvovio.englishtobanglaoffline.R

/** The quiz destination: opened with ARG_IS_SCORE, it shows the user's score. */
class QuizFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply {
            if (arguments?.getBoolean("ARG_IS_SCORE") == true) {
                text = getString(R.string.score_1_d, EngToBanOfflineApp.preferences().getInt("PREF_USERS_SCORE"))
            }
        }
}

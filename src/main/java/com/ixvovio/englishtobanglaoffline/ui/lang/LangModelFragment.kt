/*
 * Shows a plain text view while ML Kit fetches the Bengali to English translation model. Only a
 * successful download records the PREF_IS_MODEL_DOWNLOADED_BN flag and pops this screen, returning
 * to the one that opened it; until then the text stays.
 */
package com.ixvovio.englishtobanglaoffline.ui.lang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.ixvovio.englishtobanglaoffline.EngToBanOfflineApp

/** Gets the Bangla to English model, records it and returns home. */
class LangModelFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = "Downloading the Bangla model…" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(TranslateLanguage.BENGALI)
            .setTargetLanguage(TranslateLanguage.ENGLISH)
            .build()
        // downloadModelIfNeeded completes without a new download when the model is already on the
        // device, so reopening this screen just sets the flag again and pops.
        Translation.getClient(options).downloadModelIfNeeded().addOnSuccessListener {
            EngToBanOfflineApp.preferences().putBoolean("PREF_IS_MODEL_DOWNLOADED_BN", true)
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}

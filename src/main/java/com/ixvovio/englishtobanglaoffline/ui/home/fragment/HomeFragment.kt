/*
 * Hosts the home screen of an English-Bangla translator: text typed or dictated into one field is
 * looked up in a bundled dictionary file and run through an ML Kit on-device translator, with
 * results shown in two output views. The direction flag is loaded from preferences, and
 * updateLanguageUi then attaches exactly one text watcher for that direction, so switching
 * direction must remove the old watcher first. Speech recognition runs through a SpeechRecognizer
 * whose callbacks land back in this fragment, and the recognizer is discarded after each result or
 * error. The fragment also counts resumes to load an interstitial ad, shows a banner ad, logs
 * clicks to Firebase Analytics and saves translations as favourites through HomeViewModel.
 */
package com.ixvovio.englishtobanglaoffline.ui.home.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.ixvovio.englishtobanglaoffline.EngToBanOfflineApp
import com.ixvovio.englishtobanglaoffline.R
import com.ixvovio.englishtobanglaoffline.data.model.Words
import com.ixvovio.englishtobanglaoffline.ui.custom.PermissionActivity
import com.ixvovio.englishtobanglaoffline.ui.home.HomeActivity

import databinding.HomeBinding
import home.BanglaToEnglishWatcher
import home.HomeViewModel

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

import base.BaseFragment
import navigation.NavigationHelper

/**
 * Acts as its own click listener for every button and as the RecognitionListener, so all UI and
 * speech events are dispatched through the overrides below.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, RecognitionListener {
    private val TAG = "HomeFragment"
    private var binding: HomeBinding? = null
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Set when the recognizer reports it is ready and cleared on result or error; the microphone
     * button uses it to choose between starting and stopping.
     */
    private var isListening = false
    private var interstitialAd: InterstitialAd? = null

    /**
     * Each watcher is built fresh on every direction switch, and the field holds the one currently
     * attached, so it can later be removed from actTypedWord.
     */
    private lateinit var englishToBanglaWatcher: TextWatcher
    private lateinit var banglaToEnglishWatcher: BanglaToEnglishWatcher
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * True means typed text is English translated to Bangla; it is persisted inverted as
     * PREF_IS_BANGLA_TO_ENGLISH.
     */
    private var isEnglishToBangla = true

    /**
     * Created lazily on first use, which happens only when a favourite is added.
     */
    private val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 matches the one used to launch PermissionActivity from the microphone
        // button, and only result code 1001 starts listening; any other result shows the warning
        // dialog.
        if (requestCode == 101) {
            if (resultCode == 1001) {
                startListening()
            } else {
                context?.let { ctx ->
                    val dialog = AlertDialog.Builder(ctx).create()
                    dialog.setTitle("Warning!")
                    dialog.setMessage("Without AUDIO RECORD Permission voice can't be converted to text")
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK") { _, _ -> }
                    dialog.show()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The recognizer is released here as well as after each result or error, because onViewCreated
     * may have created one that never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // The stored count is checked before it is updated, so starting from 0 the first resume
        // stores 1, the second stores 2, and the third sees 2 > 1, resets to 0 and loads an ad; an
        // ad request therefore goes out on every third resume.
        val totalCount = EngToBanOfflineApp.preferences().getInt("PREF_TOTAL_OPEN_COUNT")
        if (totalCount > 1) {
            EngToBanOfflineApp.preferences().putInt("PREF_TOTAL_OPEN_COUNT", 0)

            var adRequest = AdRequest.Builder().build()
            InterstitialAd.load(requireContext(), getString(R.string.string_interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The loaded ad is kept in the fragment field, and a failed load clears that
                    // field so a stale ad is not kept.
                    this@HomeFragment.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@HomeFragment.interstitialAd = null
                }
            })
        } else {
            EngToBanOfflineApp.preferences().putInt("PREF_TOTAL_OPEN_COUNT", totalCount + 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // The preference stores the reverse direction, so a missing or false value means English
        // to Bangla; updateLanguageUi must follow because it attaches the watcher for that
        // direction.
        isEnglishToBangla = !(EngToBanOfflineApp.preferences().getBoolean("PREF_IS_BANGLA_TO_ENGLISH"))
        updateLanguageUi()

        val userScore = EngToBanOfflineApp.preferences().getInt("PREF_USERS_SCORE")
        // The score is read once here, so it is shown as it stood when the view was created.
        binding!!.tvScore.text = this.getString(R.string.score_1_d, userScore)
        if (!EngToBanOfflineApp.preferences().getBoolean("IS_FCM_TOKEN_UPLOADED_AGN")) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { }
        }

        // Fetches and activates the remote config when it has been set up
        com.google.gson.internal.e_2.s?.fetchAndActivate()?.addOnSuccessListener { }

        binding!!.btnHamburger.setOnClickListener(this)
        binding!!.swipeToChange.ibSwapLanguage.setOnClickListener(this)
        binding!!.btnAdd.setOnClickListener(this)
        binding!!.ibClearText.setOnClickListener(this)
        binding!!.btnMicrophone.setOnClickListener(this)
        binding!!.tvScore.setOnClickListener(this)

        // The banner is created in code and added to llAdView on every view creation, loading its
        // own request independently of the interstitial.
        var adView = AdView(requireContext())
        adView.adSize = AdSize.BANNER
        adView.adUnitId = getString(R.string.string_banner_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        binding!!.llAdView.addView(adView)

        // Any recognizer left over from an earlier view is destroyed before a new one is created
        // and bound to this fragment's callbacks.
        speechRecognizer?.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
        speechRecognizer?.setRecognitionListener(this)

    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.ibSwapLanguage -> {
                if (isEnglishToBangla) {
                    firebaseAnalytics.logEvent("en_to_bn_clicked", Bundle())
                    // Switching to Bangla to English is allowed only once the preference says the
                    // Bangla model is downloaded; otherwise the dialog below offers to open the
                    // download screen.
                    if (EngToBanOfflineApp.preferences().getBoolean("PREF_IS_MODEL_DOWNLOADED_BN")) {
                        EngToBanOfflineApp.preferences().putBoolean("PREF_IS_BANGLA_TO_ENGLISH", true)
                        isEnglishToBangla = !isEnglishToBangla
                        // The English watcher is removed before updateLanguageUi clears the field,
                        // so the cleared text is not sent to the English lookup.
                        binding!!.actTypedWord.removeTextChangedListener(englishToBanglaWatcher)
                        updateLanguageUi()
                    } else {
                        context?.let { ctx ->
                            val dialog = AlertDialog.Builder(ctx).create()
                            dialog.setTitle("Alert!")
                            dialog.setMessage("It will take 5 seconds to download AI Model of Bangla to English " +
                                    "translation.")
                            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _, _ ->
                                firebaseAnalytics.logEvent("en_to_bn_clicked_cancel", Bundle())
                            }
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok") { _, _ ->
                                firebaseAnalytics.logEvent("en_to_bn_clicked_ok", Bundle())

                                val activity = requireActivity()
                                FirebaseAnalytics.getInstance(activity).logEvent("from_home_to_lang",Bundle())
                                NavigationHelper.findNavController(activity).d(bundleOf("ARG_IS_NAME" to false))
                            }
                            dialog.show()
                        }
                    }

                } else {
                    bundleOf("clicked_button" to "bn_to_en_clicked").also { bundle ->
                        firebaseAnalytics.logEvent("action_click", bundle)
                    }
                    // The flag is flipped before updateLanguageUi, which then clears the fields
                    // and attaches a new English watcher while the Bangla watcher is still
                    // present; the Bangla watcher is removed only afterwards.
                    isEnglishToBangla = !isEnglishToBangla
                    updateLanguageUi()
                    EngToBanOfflineApp.preferences().putBoolean("PREF_IS_BANGLA_TO_ENGLISH", false)
                    binding!!.actTypedWord.removeTextChangedListener(banglaToEnglishWatcher)
                    // updateLanguageUi has already called this, but the method first removes any
                    // existing English watcher, so only one stays attached.
                    setupEnglishToBanglaWatcher()
                }
            }

            // Clears the input and both outputs, then hides the keyboard; the cleared input also
            // passes through the active watcher.
            R.id.ibClearText -> {
                binding!!.actTypedWord.setText("")
                binding!!.tvTranslatedText.setText("")
                binding!!.tvTranslatedSentence.setText("")
                val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(binding!!.actTypedWord.windowToken, 0)
            }

            R.id.btnMicrophone -> {
                if (!isListening) {
                    // With the permission already granted, listening starts directly; otherwise
                    // the result arrives through onActivityResult.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        startListening()
                    } else {
                        // PermissionActivity reads the permissions to request from this shared
                        // static field, so it must be set before the activity is launched.
                        PermissionActivity.permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

                        startActivityForResult(Intent(requireContext(),
                                PermissionActivity::class.java), 101)

                    }
                } else {
                    // Tapping again while listening ends capture early; the final text still
                    // arrives through onResults or onError.
                    speechRecognizer?.stopListening()
                }
                bundleOf("clicked_button" to "button_microphone").also { bundle ->
                    firebaseAnalytics.logEvent("action_click", bundle)
                }
            }

            R.id.btnAdd -> {
                val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(binding!!.actTypedWord.windowToken, 0)
                // Toggles the two add buttons together, and the keyboard is hidden first in either
                // case.
                if (binding!!.btnAddWord.visibility == View.GONE) {
                    binding!!.btnAddWord.visibility = View.VISIBLE
                    binding!!.btnAddSentence.visibility = View.VISIBLE
                    // The listeners read the output views when tapped, so they save whatever
                    // translation is shown at that moment, not at the time the buttons were
                    // revealed.
                    binding!!.btnAddWord.setOnClickListener { addToFavourite(binding!!.tvTranslatedText.text.toString()) }
                    binding!!.btnAddSentence.setOnClickListener { addToFavourite(binding!!.tvTranslatedSentence.text.toString()) }
                } else {
                    binding!!.btnAddWord.visibility = View.GONE
                    binding!!.btnAddSentence.visibility = View.GONE
                }
                bundleOf("clicked_button" to "button_add_favourite_word").also { bundle ->
                    firebaseAnalytics.logEvent("action_click", bundle)
                }
            }

            R.id.btnHamburger -> {
                (activity as HomeActivity).activityHomeBinding.drawerLayout.openDrawer(GravityCompat.START)
                bundleOf("clicked_button" to "button_hamburger_open").also { bundle ->
                    firebaseAnalytics.logEvent("action_click", bundle)
                }
            }

            R.id.tvScore -> {
                val activity = requireActivity()
                FirebaseAnalytics.getInstance(activity).logEvent("from_home_to_quiz",Bundle())
                // Opens the quiz screen with ARG_IS_SCORE set to true.
                NavigationHelper.findNavController(activity).navigate(R.id.quizFragment2, bundleOf("ARG_IS_SCORE" to true), null)

            }
        }
    }

    /**
     * The field is cleared when recording begins, so a spoken result replaces earlier text rather
     * than being appended to it.
     */
    override fun onReadyForSpeech(p0: Bundle?) {
        isListening = true
        binding?.actTypedWord?.setText("")
        binding?.actTypedWord?.hint = this.getString(R.string.string_listening)
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(p0: Float) {}

    override fun onBufferReceived(p0: ByteArray?) {}

    override fun onEndOfSpeech() {
        Log.d("tttt", "end of speech ")
        // The hint is reset only if nothing has been typed or recognised yet, so the listening
        // prompt does not linger over an empty field.
        if (TextUtils.isEmpty(binding?.actTypedWord?.text)) binding?.actTypedWord?.hint = this.getString(R.string.type_word_or_phrase)
    }

    /**
     * The recognizer is destroyed and nulled on any error, and startListening creates a new one on
     * the next tap.
     */
    override fun onError(p0: Int) {
        Log.d("tttt", "onError >${p0}")
        isListening = false
        binding?.actTypedWord?.hint = "Error occurred, try again!"
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    override fun onResults(p0: Bundle?) {
        Log.d("tttt", "bundle >${p0}")
        val results: ArrayList<String>? = p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (!results.isNullOrEmpty()) {
            // Only the first, highest-ranked hypothesis is used; setting it on the field fires the
            // active watcher, which translates it as if typed.
            val bestResult = results[0]
            binding?.actTypedWord?.setText(bestResult)
        }
        isListening = false
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    override fun onEvent(p0: Int, p1: Bundle?) {}

    override fun onPartialResults(p0: Bundle?) {
        Log.d("tttt", "onPartialResults >${p0}")
    }

    private fun startListening() {
        // The recognizer is recreated here when onResults or onError has released it.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
            speechRecognizer?.setRecognitionListener(this)
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        }
        speechRecognizer?.startListening(intent)
    }

    private fun addToFavourite(translatedText: String) {
        // An empty translation is ignored, so tapping an add button before any result saves
        // nothing.
        if (translatedText.isEmpty()) return

        // The Bangla text is always placed before the English text: in English to Bangla mode that
        // is the translation, and in Bangla to English mode it is the typed input.
        val word = if (isEnglishToBangla) {
            Words(0L, translatedText, binding!!.actTypedWord.text.toString(), "", true)
        } else {
            Words(0L, binding!!.actTypedWord.text.toString(), translatedText, "", true)
        }

        homeViewModel.insert(word)
        Toast.makeText(requireContext(), "Word is added to favourite.", Toast.LENGTH_SHORT).show()
    }

    private fun setupEnglishToBanglaWatcher() {
        val options = TranslatorOptions.Builder()
            .setSourceLanguage("en")
            .setTargetLanguage("bn")
            .build()
        val translator = Translation.getClient(options)
        // Removing the previous instance keeps repeated calls from stacking watchers, since each
        // call builds a new one.
        if (::englishToBanglaWatcher.isInitialized) binding!!.actTypedWord.removeTextChangedListener(englishToBanglaWatcher)

            englishToBanglaWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {


                    // The counter shows the trimmed length, while the lookup threshold below uses
                    // the untrimmed length, so "a " reaches the lookup and shows a count of 1.
                    binding!!.tvTextCount.text = s.toString().trim().length.toString()
                    // Single characters are skipped, and a lookup begins from two characters
                    // onwards.
                    if (s.toString().length > 1) {
                        val typed_en_text = s.toString()
                        // Offline dictionary lines look like: <id>|<english>|<bangla>
                        val inputStream: InputStream? = activity?.assets?.open("en_to_bn_dictionary.txt")
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        binding!!.tvTranslatedText.setText("")
                        while (true) {
                            val line = reader.readLine() ?: break
                            val parts = line.split("|")
                            // Only lines with exactly three fields are used, and only the
                            // dictionary side is trimmed, so typing "apple " does not match an
                            // entry "apple"; if several lines match, the last one scanned remains
                            // shown.
                            if (parts.size == 3 && parts[1].trim() == typed_en_text) {
                                val bnText = parts[2].trim()
                                binding!!.tvTranslatedText.setText(bnText)
                            }
                        }
                        reader.close()
                        // Besides the exact dictionary word, the full input is always sent to the
                        // ML Kit translator, and its asynchronous result fills the sentence view.
                        translate(this@HomeFragment, s.toString(), translator)
                    }
                }
            }
            binding!!.actTypedWord.addTextChangedListener(englishToBanglaWatcher)
    }

    /**
     * Both branches swap the EN/BN labels, clear all three text views and set the matching hint
     * before attaching a watcher, so the clearing runs while the previous watcher may still be
     * attached.
     */
    private fun updateLanguageUi() {
        if (isEnglishToBangla) {
            binding!!.swipeToChange.tvEnglish.text = "EN"
            binding!!.swipeToChange.tvBangla.text = "BN"

            binding!!.actTypedWord.setText("")
            binding!!.tvTranslatedText.setText("")
            binding!!.tvTranslatedSentence.setText("")
            binding!!.actTypedWord.hint = this@HomeFragment.getString(R.string.type_word_or_phrase)
            setupEnglishToBanglaWatcher()
        } else {
            binding!!.swipeToChange.tvEnglish.text = "BN"
            binding!!.swipeToChange.tvBangla.text = "EN"
            binding!!.actTypedWord.setText("")
            binding!!.tvTranslatedText.setText("")
            binding!!.tvTranslatedSentence.setText("")
            binding!!.actTypedWord.hint = this@HomeFragment.getString(R.string.type_word_or_phrase_bn)

            // A new Bengali-to-English client is built on every switch, and BanglaToEnglishWatcher
            // receives this fragment and the client to run its own lookups.
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(TranslateLanguage.BENGALI)
                .setTargetLanguage(TranslateLanguage.ENGLISH)
                .build()
            val translator = Translation.getClient(options)
                banglaToEnglishWatcher=BanglaToEnglishWatcher(this,translator)
                binding!!.actTypedWord.addTextChangedListener(banglaToEnglishWatcher)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks that can fire after the view is gone, such as the speech and translation
        // listeners, use safe calls on binding because it is null from here on.
        binding = null
    }

    companion object {
        /**
         * Lives in the companion and takes the fragment as a parameter; on success it writes the
         * sentence only if the fragment still has a view, and a failure leaves the previous
         * sentence in place.
         */
        fun translate(fragment: HomeFragment, text: String, translator: Translator) {
            translator.translate(text)
                    .addOnSuccessListener { translatedText ->
                        fragment.binding?.let { it.tvTranslatedSentence.text = translatedText }
                    }
                    .addOnFailureListener { }
        }
    }

}

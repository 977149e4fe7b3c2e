/*
 * Stand-in for ML Kit Translate, which no registry here serves. No model here: a translation is
 * the input marked with the target language code, such as "[bn] good morning".
 */
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task

object TranslateLanguage {
    const val BENGALI = "bn"
    const val ENGLISH = "en"
}

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""

        fun setSourceLanguage(language: String) = apply { source = language }

        fun setTargetLanguage(language: String) = apply { target = language }

        fun build() = TranslatorOptions(source, target)
    }
}

object Translation {
    fun getClient(options: TranslatorOptions) = Translator(options)
}

class Translator(private val options: TranslatorOptions) {
    fun translate(text: String) = Task("[${options.targetLanguage}] $text")

    /** The marked translation needs no model, so there is nothing to download. */
    fun downloadModelIfNeeded() = Task<Void?>(null)
}

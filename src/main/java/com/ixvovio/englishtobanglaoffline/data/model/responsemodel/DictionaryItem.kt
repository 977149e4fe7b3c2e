package com.ixvovio.englishtobanglaoffline.data.model.responsemodel

/** A word as the details screen shows it: English, Bangla and pronunciation. */
data class DictionaryItem(val en: En?, val bn: Bn?, val pron: String?)

/**
 * Each part may be null, as may the word inside it.
 */
data class En(val word: String?)

data class Bn(val word: String?)

package com.ixvovio.englishtobanglaoffline.data.model

/** A stored word: [bn] is the Bangla side, [en] the English side; id 0 means a new word. */
data class Words(val id: Long, val bn: String, val en: String, val pron: String, val fav: Boolean)

/*
 * Keeps words in one SQLite table and turns rows back into Words. The table is made on first open,
 * and at version 1 onUpgrade does nothing. insert and delete write directly, while favourites and
 * word both go through query, which reads every matching row in id order and closes the cursor
 * afterwards.
 */
package com.ixvovio.englishtobanglaoffline.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixvovio.englishtobanglaoffline.data.model.Words

/** The words that the user keeps, in SQLite. */
class WordsDatabase(context: Context) : SQLiteOpenHelper(context, "words.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL(
        "CREATE TABLE words (id INTEGER PRIMARY KEY AUTOINCREMENT, bn TEXT NOT NULL, en TEXT NOT NULL, pron TEXT NOT NULL, fav INTEGER NOT NULL)"
    )

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Id 0 adds a new row; another id replaces that row, so a word is kept once. */
    fun insert(word: Words) {
        val values = ContentValues().apply {
            if (word.id != 0L) put("id", word.id)
            put("bn", word.bn)
            put("en", word.en)
            put("pron", word.pron)
            put("fav", word.fav)
        }
        writableDatabase.insertWithOnConflict("words", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun favourites(): List<Words> = query("fav = 1", null)

    /**
     * Ids are the primary key, so at most one row matches; firstOrNull gives null when none does.
     */
    fun word(id: Long): Words? = query("id = ?", arrayOf(id.toString())).firstOrNull()

    fun delete(id: Long) {
        writableDatabase.delete("words", "id = ?", arrayOf(id.toString()))
    }

    private fun query(selection: String, args: Array<String>?): List<Words> =
        readableDatabase.query("words", null, selection, args, null, null, "id").use { c ->
            generateSequence {
                // Columns are read by position in CREATE order: id, bn, en, pron, fav. A Boolean
                // put into ContentValues is stored as 1 or 0, so fav 1 reads back as true. The
                // sequence ends at the first null, once moveToNext runs out of rows.
                if (c.moveToNext()) Words(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4) == 1) else null
            }.toList()
        }
}

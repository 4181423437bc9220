/*
 * Persists a content string with its answer string as a LitePal record.
 */
package book.reader.show.entity

import org.litepal.crud.LitePalSupport

class TimuDetail(
    var content: String = "",
    var answer: String = "",
) : LitePalSupport()

/*
 * Stores a document's title, path, integer type and date text as a LitePal record.
 */
package book.reader.show.entity

import org.litepal.crud.LitePalSupport

class DocumentModel(
    var title: String = "",
    var path: String = "",
    var type: Int = 0,
    var date: String = "",
) : LitePalSupport()

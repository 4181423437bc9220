/*
 * Persists a title and image path pair as a LitePal record.
 */
package book.reader.show.entity

import org.litepal.crud.LitePalSupport

class MyProduct(
    var title: String = "",
    var imgPath: String = "",
) :
    LitePalSupport()

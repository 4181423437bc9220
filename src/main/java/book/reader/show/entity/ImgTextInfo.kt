/*
 * Groups title, description, link and image URL strings into one mutable holder.
 */
package book.reader.show.entity

class ImgTextInfo(
    var title: String = "",
    var desc: String = "",
    var url: String = "",
    var imgUrl: String = "",
)

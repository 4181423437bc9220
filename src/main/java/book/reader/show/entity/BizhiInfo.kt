/*
 * Holds a single URL string, empty by default, in a mutable class.
 */
package book.reader.show.entity

class BizhiInfo(
    var url: String = "",
)

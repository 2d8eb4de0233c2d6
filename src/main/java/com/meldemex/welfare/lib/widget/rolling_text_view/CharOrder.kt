/*
 * Fixed, ordered character sets for decimal digits, hexadecimal, lowercase and uppercase letters,
 * and binary.
 */
package com.meldemex.welfare.lib.widget.rolling_text_view

object CharOrder {
    const val Number: String = "0123456789"
    const val Hex: String = "0123456789ABCDEF"
    const val Alphabet: String = "abcdefghijklmnopqrstuvwxyz"
    const val UpperAlphabet: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    const val Binary: String = "01"
}

/*
 * Decodes a byte array one byte at a time into a single string. Each byte is looked up in a fixed
 * table, and a byte with no entry is formatted as a character. The table is built once and never
 * changed, so toUnicode can be called at any time and repeatedly.
 */
package de.talnedex.musicnavigator.data.mapper

/**
 * Converts bytes in the EBU Latin character set to the equivalent Unicode string.
 *
 * Bytes not listed in the table are formatted as characters directly.
 */
object EbuLatinConverter {


    /**
     * Keys are created with toByte(), so 0x80 to 0xff are stored as the negative bytes -128 to -1.
     * toUnicode looks up the same signed Byte, so the two agree. Every byte from 0x80 to 0xff has
     * an entry. 0x7f and 0xff map to empty strings, so those bytes add nothing to the output.
     */
    private val table = mapOf<Byte, String>(
        0x24.toByte() to "¤",        // Currency symbol
        0x5e.toByte() to "―",
        0x60.toByte() to "║",
        0x7e.toByte() to "¯",
        0x7f.toByte() to "",

        0x80.toByte() to "á",
        0x81.toByte() to "à",
        0x82.toByte() to "é",
        0x83.toByte() to "è",
        0x84.toByte() to "í",
        0x85.toByte() to "ì",
        0x86.toByte() to "ó",
        0x87.toByte() to "ò",
        0x88.toByte() to "ú",
        0x89.toByte() to "ù",
        0x8a.toByte() to "Ñ",
        0x8b.toByte() to "Ç",
        0x8c.toByte() to "Ş",
        0x8d.toByte() to "ß",
        0x8e.toByte() to "¡",
        0x8f.toByte() to "Ĳ",

        (0x90.toByte()) to "â",
        (0x91.toByte()) to "ä",
        (0x92.toByte()) to "ê",
        (0x93.toByte()) to "ë",
        (0x94.toByte()) to "î",
        (0x95.toByte()) to "ï",
        (0x96.toByte()) to "ô",
        (0x97.toByte()) to "ö",
        (0x98.toByte()) to "û",
        (0x99.toByte()) to "ü",
        (0x9a.toByte()) to "ñ",
        (0x9b.toByte()) to "ç",
        (0x9c.toByte()) to "ş",
        (0x9d.toByte()) to "ğ",
        (0x9e.toByte()) to "ı",
        (0x9f.toByte()) to "ĳ",

        (0xa0.toByte()) to "ª",
        (0xa1.toByte()) to "α",
        (0xa2.toByte()) to "©",        // Copyright sign
        (0xa3.toByte()) to "‰",
        (0xa4.toByte()) to "Ğ",
        (0xa5.toByte()) to "ě",
        (0xa6.toByte()) to "ň",
        (0xa7.toByte()) to "ő",
        (0xa8.toByte()) to "π",
        (0xa9.toByte()) to "€",
        (0xaa.toByte()) to "£",
        (0xab.toByte()) to "$",
        (0xac.toByte()) to "←",
        (0xad.toByte()) to "↑",
        (0xae.toByte()) to "→",
        (0xaf.toByte()) to "↓",
        (0xb0.toByte()) to "º",

        (0xb1.toByte()) to "¹",
        (0xb2.toByte()) to "²",
        (0xb3.toByte()) to "³",
        (0xb4.toByte()) to "±",
        (0xb5.toByte()) to "İ",
        (0xb6.toByte()) to "ń",
        (0xb7.toByte()) to "ű",
        (0xb8.toByte()) to "µ",
        (0xb9.toByte()) to "¿",
        (0xba.toByte()) to "÷",
        (0xbb.toByte()) to "°",
        (0xbc.toByte()) to "¼",
        (0xbd.toByte()) to "½",
        (0xbe.toByte()) to "¾",
        (0xbf.toByte()) to "§",

        0xc0.toByte() to "Á",
        0xc1.toByte() to "À",
        0xc2.toByte() to "É",
        0xc3.toByte() to "È",
        0xc4.toByte() to "Í",
        0xc5.toByte() to "Ì",
        0xc6.toByte() to "Ó",
        0xc7.toByte() to "Ò",
        0xc8.toByte() to "Ú",
        0xc9.toByte() to "Ù",
        0xca.toByte() to "Ř",
        0xcb.toByte() to "Č",
        0xcc.toByte() to "Š",
        0xcd.toByte() to "Ž",
        0xce.toByte() to "Ð",
        0xcf.toByte() to "Ŀ",


        (0xd0.toByte()) to "Â",
        (0xd1.toByte()) to "Ä",
        (0xd2.toByte()) to "Ê",
        (0xd3.toByte()) to "Ë",
        (0xd4.toByte()) to "Î",
        (0xd5.toByte()) to "Ï",
        (0xd6.toByte()) to "Ô",
        (0xd7.toByte()) to "Ö",
        (0xd8.toByte()) to "Û",
        (0xd9.toByte()) to "Ü",
        (0xda.toByte()) to "ř",
        (0xdb.toByte()) to "č",
        (0xdc.toByte()) to "š",
        (0xdd.toByte()) to "ž",
        (0xde.toByte()) to "đ",
        (0xdf.toByte()) to "ŀ",

        (0xe0.toByte()) to "Ã",
        (0xe1.toByte()) to "Å",
        (0xe2.toByte()) to "Æ",
        (0xe3.toByte()) to "Œ",
        (0xe4.toByte()) to "ŷ",
        (0xe5.toByte()) to "Ý",
        (0xe6.toByte()) to "Õ",
        (0xe7.toByte()) to "Ø",
        (0xe8.toByte()) to "Þ",
        (0xe9.toByte()) to "Ŋ",
        (0xea.toByte()) to "Ŕ",
        (0xeb.toByte()) to "Ć",
        (0xec.toByte()) to "Ś",
        (0xed.toByte()) to "Ź",
        (0xee.toByte()) to "Ŧ",
        (0xef.toByte()) to "ð",

        (0xf0.toByte()) to "ã",
        (0xf1.toByte()) to "å",
        (0xf2.toByte()) to "æ",
        (0xf3.toByte()) to "œ",
        (0xf4.toByte()) to "ŵ",
        (0xf5.toByte()) to "ý",
        (0xf6.toByte()) to "õ",
        (0xf7.toByte()) to "ø",
        (0xf8.toByte()) to "þ",
        (0xf9.toByte()) to "ŋ",
        (0xfa.toByte()) to "ŕ",
        (0xfb.toByte()) to "ć",
        (0xfc.toByte()) to "ś",
        (0xfd.toByte()) to "ź",
        (0xfe.toByte()) to "ŧ",
        (0xff.toByte()) to "",
    )



    /**
     * Returns the decoded text for the given bytes. An empty array gives an empty string, and the
     * result can be shorter than the input because some entries are empty. For example, bytes
     * 0x41, 0x82, 0x7f give "A" from the fallback, "é" from the table and nothing, so the result
     * is "Aé".
     */
    fun toUnicode(bytes: ByteArray): String {
        val r = StringBuilder()
        bytes.forEach {
            // Only bytes without a table entry reach String.format. Because the table covers all
            // of 0x80 to 0xff, these are the values 0 to 127, and %c turns each into the character
            // with that code point. The table must keep covering 0x80 to 0xff so that this
            // fallback only ever sees valid code points.
            val value = table[it]?: String.format("%c", it)

            r.append( value )
        }
        return r.toString()
    }
}

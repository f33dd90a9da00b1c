/*
 * Returns the given string with "(raw) " placed in front.
 */
package app.text.raw

val RawPrefixer: (String) -> String = { "(raw) $it" }

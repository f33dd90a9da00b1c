/*
 * Identity document kinds; DocumentTypeWrapper pairs each one with a display label.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

enum class DocumentType {
    NIF,
    NIE,
    PASSPORT
}

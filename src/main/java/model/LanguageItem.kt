/*
 * Lets model code name the app.language list item without importing it.
 */
package model

typealias LanguageItem = app.language.LanguageItem

/*
 * Makes views.ViewFinder available as app.views.ViewFinder, so both names refer to one type.
 */
package app.views

typealias ViewFinder = views.ViewFinder

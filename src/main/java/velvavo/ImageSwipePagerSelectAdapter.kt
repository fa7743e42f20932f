package velvavo

/**
 * The pager of the image preview-and-select screen: an ItemBinder of kind 3, which shows Images.
 */
typealias ImageSwipePagerSelectAdapter = ItemBinder

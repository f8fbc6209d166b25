/*
 * The three states a Resource can be in, matched exhaustively by its factories.
 */
package eu.mitara.kult.utility

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

/*
 * Eight compass steps for finding neighbouring squares, plus STILL for none.
 */
package be.briletix.checkers.model.board;

public enum Direction {
    NORTH,
    EAST,
    SOUTH,
    WEST,
    NORTHEAST,
    SOUTHEAST,
    NORTHWEST,
    SOUTHWEST,
    STILL,
}

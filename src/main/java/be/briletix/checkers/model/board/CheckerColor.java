/*
 * Names the two sides; getOpposite maps each side to the other.
 */
package be.briletix.checkers.model.board;

public enum CheckerColor {
    RED,
    BLACK;

    public CheckerColor getOpposite() {
        return this == RED ? BLACK : RED;
    }

}

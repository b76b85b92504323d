/*
 * Holds the contents of one board square: a red or black pawn (PION) or king, or NONE for an empty
 * square. The predicates classify a value by color and rank, and toString gives a one-letter
 * symbol for printing the board.
 */
package be.briletix.checkers.model.board;

public enum Piece {
    RED_PION,
    RED_KING,
    BLACK_PION,
    BLACK_KING,
    NONE;


    public boolean isOwnedBy(CheckerColor color) {
        // A null color makes this switch throw NullPointerException; NONE is owned by neither
        // color.
        switch (color) {
            case BLACK:
                return isBlack();
            case RED:
                return isRed();
            default:
                return false;
        }
    }


    public boolean isRed() {
        return this == RED_PION || this == RED_KING;
    }

    public boolean isBlack() {
        return this == BLACK_PION || this == BLACK_KING;
    }

    public boolean isKing() {
        return this == BLACK_KING || this == RED_KING;
    }

    public boolean isPiece() {
        return isRed() || isBlack();
    }

    public CheckerColor getColor() {
        if (isBlack()) {
            return CheckerColor.BLACK;
        } else if (isRed()) {
            return CheckerColor.RED;
        } else {
            // NONE has no color, so callers should check isPiece first.
            throw new IllegalStateException("No color for Piece " + this);
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case RED_PION:
                // Kings differ only by letter case: K is a red king, k a black king.
                return "R";
            case RED_KING:
                return "K";
            case BLACK_PION:
                return "B";
            case BLACK_KING:
                return "k";
            case NONE:
                return "-";
            default:
                throw new AssertionError("No string representation for " + this);
        }
    }
}

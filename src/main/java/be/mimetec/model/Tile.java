/*
 * One square of the CheckersMap grid together with the Piece standing on it; empty squares hold
 * Piece.NONE. A Tile prints as its piece, so the map prints as rows of pieces.
 */
package be.mimetec.model;

public class Tile extends Location {

    private Piece piece;

    public Tile(final int col, final int row, final Piece piece) {
        super(col, row);
        this.piece = piece;
    }

    public Piece getPiece() {
        return piece;
    }

    public void setPiece(final Piece piece) {
        this.piece = piece;
    }

    @Override
    public String toString() {
        return piece.toString();
    }
}

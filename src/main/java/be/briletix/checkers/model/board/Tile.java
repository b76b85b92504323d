/*
 * Adds a replaceable Piece to a Location; equality still compares only the square, and the tile
 * prints as its piece.
 */
package be.briletix.checkers.model.board;

public class Tile extends Location {

    private Piece piece;

    public Tile(int col, int row, Piece piece) {
        super(col, row);
        this.piece = piece;
    }

    public Piece getPiece() {
        return piece;
    }

    public void setPiece(Piece piece) {
        this.piece = piece;
    }

    @Override
    public String toString() {
        return piece.toString();
    }
}

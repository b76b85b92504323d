/*
 * Names a board square by column and row as an immutable value compared by content, so separately
 * built equal squares match in collections.
 */
package be.briletix.checkers.model.board;

public class Location {

    private final int col;
    private final int row;

    public Location(int col, int row) {
        this.col = col;
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of instanceof, a Tile equals a plain Location on the same square, whatever piece
        // it holds.
        if (!(o instanceof Location)) {
            return false;
        }
        Location that = (Location) o;
        return col == that.col && row == that.row;
    }

    @Override
    public int hashCode() {
        return 31 * col + row;
    }

    @Override
    public String toString() {
        return "(" + col + "," + row + ")";
    }
}

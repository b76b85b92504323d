/*
 * Keeps a grid of tiles indexed [column][row], each holding a Piece, and carries out the
 * placement, moving, jumping, promotion and demotion that the game and rules request. Every square
 * starts as NONE until setupPieces places pawns. Row numbers grow toward the south. Directions and
 * jumped squares are found by stepping from a Location with getRelativeLocation and
 * getMovingDirection. Only hasPieceAt and isWithinBounds check bounds. The other lookups index the
 * array directly and throw ArrayIndexOutOfBoundsException for squares off the board.
 */
package be.briletix.checkers.model.board;

import be.briletix.checkers.model.game.Move;

import java.util.ArrayList;
import java.util.List;

public class CheckersBoard implements Board {

    private final Tile[][] tiles;
    private final int cols;
    private final int rows;

    public CheckersBoard(int cols, int rows) {
        super();
        this.cols = cols;
        this.rows = rows;

        this.tiles = new Tile[cols][rows];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                tiles[x][y] = new Tile(x, y, Piece.NONE);
            }
        }
    }

    /**
     * Places pawns where row and column have the same parity: rows 0 to 2 get black, rows 5 and
     * beyond get red, and rows 3 and 4 stay empty. For example, column 1, row 1 gets a black pawn,
     * while column 0, row 1 stays empty. Squares it does not set keep whatever piece they already
     * held.
     */
    public void setupPieces() {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if ((row % 2) == (col % 2)) { // only on the boxes as red marks which have a piece in the game
                    if (row < 3) {
                        setPiece(col, row, Piece.BLACK_PION);
                    } else if (row > 4) {
                        setPiece(col, row, Piece.RED_PION);
                    }
                }
            }
        }
    }

    @Override
    public void movePiece(Location from, Location to) {
        // Checked first so that moving from an empty or off-board square fails before any tile
        // changes; the destination is not checked here.
        if (!hasPieceAt(from)) {
            throw new IllegalArgumentException("No piece to move");
        }
        final Tile fromTile = getTile(from.getCol(), from.getRow());
        final Tile toTile = getTile(to.getCol(), to.getRow());
        final Piece piece = fromTile.getPiece();
        // The origin is cleared before the destination is filled, so a move onto its own square
        // keeps the piece.
        fromTile.setPiece(Piece.NONE);
        toTile.setPiece(piece);
    }

    /**
     * Removes the jumped piece before moving the jumper, using the square one diagonal step from
     * the origin.
     */
    public void jump(Move move) {
        removePieceFrom(getJumpOverLocation(move));
        movePiece(move.getOrigin(), move.getDestination());
    }

    /**
     * Gives the square one step from the origin toward the destination: a move from (2,5) to (4,3)
     * goes NORTHEAST, which gives (3,4). A straight or zero move yields STILL, and then the origin
     * itself is returned.
     */
    public Location getJumpOverLocation(Move move) {
        Direction movingDirection = getMovingDirection(move.getOrigin(), move.getDestination());
        return getRelativeLocation(move.getOrigin(), movingDirection);
    }

    /**
     * Turns a king back into a pawn of its color; pawns and empty squares are left unchanged.
     */
    public void demotePiece(Location location) {
        if (hasKingAt(location)) {
            Tile tileAt = getTile(location.getCol(), location.getRow());
            switch (tileAt.getPiece()) {
                case RED_KING:
                    tileAt.setPiece(Piece.RED_PION);
                    break;
                case BLACK_KING:
                    tileAt.setPiece(Piece.BLACK_PION);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void promotePiece(Location location) {
        Tile tileAt = getTile(location.getCol(), location.getRow());
        switch (tileAt.getPiece()) {
            case RED_PION:
                tileAt.setPiece(Piece.RED_KING);
                break;
            case BLACK_PION:
                tileAt.setPiece(Piece.BLACK_KING);
                break;
            default:
                break;

        }
    }

    @Override
    public boolean hasPieceAt(int col, int row) {
        return hasPieceAt(new Location(col, row));
    }

    @Override
    public boolean hasPieceAt(Location location) {
        // Bounds are checked before the lookup, so off-board or null locations give false instead
        // of throwing.
        return isWithinBounds(location) && getPieceAt(location) != Piece.NONE;
    }

    @Override
    public boolean hasKingAt(Location location) {
        return hasKingAt(location.getCol(), location.getRow());
    }

    public boolean hasKingAt(int col, int row) {
        return getPieceAt(col, row).isKing();
    }

    @Override
    public boolean hasRedPiece(Location location) {
        return hasRedPiece(location.getCol(), location.getRow());
    }

    @Override
    public boolean hasRedPiece(int col, int row) {
        return getPieceAt(col, row).isRed();
    }

    @Override
    public boolean hasRedKing(int col, int row) {
        return getPieceAt(col, row) == Piece.RED_KING;
    }

    @Override
    public boolean hasBlackPiece(Location location) {
        return hasBlackPiece(location.getCol(), location.getRow());
    }

    @Override
    public boolean hasBlackPiece(int col, int row) {
        return getPieceAt(col, row).isBlack();
    }

    @Override
    public boolean hasBlackKing(int col, int row) {
        return getTile(col, row).getPiece() == Piece.BLACK_KING;
    }

    @Override
    public Piece getPieceAt(Location location) {
        return getPieceAt(location.getCol(), location.getRow());
    }

    @Override
    public Piece getPieceAt(int col, int row) {
        return getTile(col, row).getPiece();
    }

    /**
     * Each Tile is passed where a Location is expected, so every tile is cleared through its own
     * column and row.
     */
    public void removeAllPieces() {
        for (Tile[] tileRow : tiles) {
            for (Tile tile : tileRow) {
                removePieceFrom(tile);
            }
        }
    }

    public void removePieceFrom(Location location) {
        setPiece(location, Piece.NONE);
    }

    public void setPiece(Location location, Piece piece) {
        setPiece(location.getCol(), location.getRow(), piece);
    }

    /**
     * Rejecting null keeps every tile holding a Piece value, with NONE marking an empty square.
     */
    public void setPiece(int col, int row, Piece piece) {
        if (piece == null) {
            throw new IllegalArgumentException("Piece cannot be null. Use Piece.NULL instead");
        }
        getTile(col, row).setPiece(piece);
    }

    private Tile getTile(int col, int row) {
        return tiles[col][row];
    }

    @Override
    public boolean isWithinBounds(Location location) {
        return location != null && isWithinBounds(location.getCol(), location.getRow());
    }

    public boolean isWithinBounds(int col, int row) {
        return col >= 0 && col < cols && row >= 0 && row < rows;
    }

    /**
     * Scans column by column, so the locations come ordered by column and then by row. An empty
     * list means the color has no pieces left.
     */
    public List<Location> getPieceLocations(CheckerColor color) {
        List<Location> locations = new ArrayList<>();
        for (int col = 0; col < cols; col++) {
            for (int row = 0; row < rows; row++) {
                if (getPieceAt(col, row).isOwnedBy(color)) {
                    locations.add(new Location(col, row));
                }
            }
        }
        return locations;
    }

    public int getCols() {
        return cols;
    }

    public int getRows() {
        return rows;
    }

    /**
     * Returns a new Location one step away; NORTH subtracts 1 from the row. STILL matches no case
     * and returns a copy of the start. The result may lie off the board.
     */
    public static Location getRelativeLocation(Location location, Direction dir) {
        int row = location.getRow();
        int col = location.getCol();
        switch (dir) {
            case NORTH:
                row = location.getRow() - 1;
                break;
            case EAST:
                col = location.getCol() + 1;
                break;
            case SOUTH:
                row = location.getRow() + 1;
                break;
            case WEST:
                col = location.getCol() - 1;
                break;
            case NORTHEAST:
                col = location.getCol() + 1;
                row = location.getRow() - 1;
                break;
            case SOUTHEAST:
                col = location.getCol() + 1;
                row = location.getRow() + 1;
                break;
            case SOUTHWEST:
                col = location.getCol() - 1;
                row = location.getRow() + 1;
                break;
            case NORTHWEST:
                col = location.getCol() - 1;
                row = location.getRow() - 1;
                break;
        }
        return new Location(col, row);

    }

    /**
     * Only diagonal moves get a direction; a move that keeps its row or column yields STILL. For
     * example, (3,2) to (1,4) raises the row and lowers the column, so the result is SOUTHWEST.
     */
    public static Direction getMovingDirection(Location origin, Location dest) {
        Direction movingDirection = Direction.STILL;
        int originRow = origin.getRow();
        int originCol = origin.getCol();
        int toCol = dest.getCol();
        int toRow = dest.getRow();
        if (originRow < toRow && originCol < toCol) {
            movingDirection = Direction.SOUTHEAST;
        } else if (originRow > toRow && originCol < toCol) {
            movingDirection = Direction.NORTHEAST;
        } else if (originRow > toRow && originCol > toCol) {
            movingDirection = Direction.NORTHWEST;
        } else if (originRow < toRow && originCol > toCol) {
            movingDirection = Direction.SOUTHWEST;
        }
        return movingDirection;
    }

    @Override
    public String toString() {
        // Prints a header of column indices, then one line per row: its row number followed by
        // each tile's text.
        final StringBuilder sb = new StringBuilder("CheckersBoard [" + cols + "," + rows + "]\n");
        sb.append("/ ");
        for (int col = 0; col < cols; col++) {
            sb.append(col);
        }
        sb.append("\n");
        for (int row = 0; row < rows; row++) {
            sb.append(row);
            sb.append(" ");
            for (int col = 0; col < cols; col++) {
                sb.append(getTile(col, row));
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public Board copy() {
        // Builds a fresh board of the same size with new tiles, then sets each square's Piece, so
        // later changes to either board leave the other untouched.
        CheckersBoard board = new CheckersBoard(this.cols, this.rows);
        for (int col = 0; col < this.cols; col++) {
            for (int row = 0; row < this.rows; row++) {
                Piece pieceAt = this.getPieceAt(col, row);
                if (pieceAt != null) {
                    board.setPiece(col, row, pieceAt);
                }
            }
        }
        return board;
    }
}

/*
 * Holds the board as a grid of tiles indexed [col][row], each carrying one Piece, with Piece.NONE
 * marking an empty square. The game reads squares through the has and get queries and changes them
 * through movePiece, promotePiece and removePieceFrom. Only hasPieceAt and isWithinMapBounds check
 * bounds; the other accessors index the array directly. Two static helpers turn a Direction into a
 * neighbouring Location and back, with row 0 at the top, so north means a lower row.
 */
package be.mimetec.model;

public class CheckersMap {

	//////////////
	// ATTRIBUT //
	//////////////

	private final Tile[][] tiles;
	private final int cols;
	private final int rows;

	/////////////////
	// CONSTRUCTOR //
	/////////////////

	public CheckersMap(int cols, int rows) {
		this.cols = cols;
		this.rows = rows;

		// Every tile starts holding Piece.NONE rather than null.
		this.tiles = new Tile[cols][rows];

		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				tiles[col][row] = new Tile(col, row, Piece.NONE);
			}
		}
	}

	public void setupPieces() {
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				// Pieces go only where row and column share parity, such as (0,0), (2,0) and
				// (1,1); on 8 by 8 that gives four per row and twelve per side, black on rows 0 to
				// 2 and red on rows 5 to 7.
				if (row % 2 == col % 2) {
					// is only placed on every other tile
					//DE STUKKEN
					//ZWARTE STUKKEN
					if (row < 3)
						setPiece(col, row, Piece.BLACK);
					//RODE STUKKEN
					else if (row > 4)
						setPiece(col, row, Piece.RED);
				}
			}
		}
	}

	/**
	 * Does no validation: whatever stood on the destination is overwritten, so callers must check
	 * the move first.
	 */
	public void movePiece(Location from, Location to) {
		Tile fromTile = getTile(from.getCol(), from.getRow()); //Tile van bronlocatie
		Tile toTile = getTile(to.getCol(), to.getRow()); //Tile van bestemmingslocatie
		Piece temp = fromTile.getPiece(); //Piece van bronlocatie in tijdelijke variabel
		fromTile.setPiece(Piece.NONE); //Piece op bronlocatie wordt 'weggehaald'
		toTile.setPiece(temp); //Piece komt op bestemmingslocatie
	}
    
    public void demotePiece(Location from){
		// Only kings change; men and empty squares are left as they are.
		if (hasKingAt(from)) {
			Tile fromTile = getTile(from.getCol(), from.getRow());
			switch (fromTile.getPiece()) {
			case RED_KING:
				fromTile.setPiece(Piece.RED);
				break;
			case BLACK_KING:
				fromTile.setPiece(Piece.BLACK);
				break;
			default:
				break;
			}
		}
        
		
	}

	public void promotePiece(Location from) {
		Tile fromTile = getTile(from.getCol(), from.getRow());
		// Men become kings, while kings and empty squares fall to the default branch unchanged.
		switch (fromTile.getPiece()) {
		case RED:
			fromTile.setPiece(Piece.RED_KING);
			break;
		case BLACK:
			fromTile.setPiece(Piece.BLACK_KING);
			break;

		default:
			break;
		}
	}

	/////////
	// GET //
	/////////
	
	public boolean hasPieceAt(final int col, final int row) {
		return hasPieceAt(new Location(col, row));
	}

	public boolean hasPieceAt(final Location location) {
		// The bounds test runs first, so an off-board location gives false instead of an
		// ArrayIndexOutOfBoundsException from the array.
		return (isWithinMapBounds(location) && getPieceAt(location) != Piece.NONE);
	}

	public boolean hasKingAt(final Location location) {
		return hasKingAt(location.getCol(), location.getRow());
	}

	public boolean hasKingAt(final int col, final int row) {
		Piece piece = getPieceAt(col, row);
		return piece == Piece.RED_KING || piece == Piece.BLACK_KING;
	}

	public boolean hasRedPiece(final Location location) {
		return hasRedPiece(location.getCol(), location.getRow());
	}

	public boolean hasRedPiece(final int col, final int row) {
		Piece piece = getPieceAt(col, row);
		return piece == Piece.RED || piece == Piece.RED_KING;

	}

	public boolean hasRedKing(final int col, final int row) {
		Piece piece = getPieceAt(col, row);
		return piece == Piece.RED_KING;
	}

	public boolean hasBlackPiece(final Location location) {
		return hasBlackPiece(location.getCol(), location.getRow());
	}

	public boolean hasBlackPiece(final int col, final int row) {
		Piece piece = getPieceAt(col, row);
		return piece == Piece.BLACK || piece == Piece.BLACK_KING;
	}

	public boolean hasBlackKing(final int col, final int row) {
		Piece piece = getTile(col, row).getPiece();
		return piece == Piece.BLACK_KING;
	}

	public Piece getPieceAt(Location location) {
		return getPieceAt(location.getCol(), location.getRow());
	}

	public Piece getPieceAt(final int col, final int row) {
		// No bounds check: a column or row outside the board throws
		// ArrayIndexOutOfBoundsException, so callers test with hasPieceAt or isWithinMapBounds
		// first.
		return getTile(col, row).getPiece();
	}

	public void removeAllPieces() {
		for (Tile[] row : tiles) {
			for (Tile tile : row) {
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

	public void setPiece(final int col, final int row, final Piece piece) {
		// Null is refused so every tile keeps a Piece value; empty squares use Piece.NONE.
		if (piece == null) {
			throw new IllegalArgumentException("Piece cannot be null. Use Piece.NULL instead");
		}
		getTile(col, row).setPiece(piece);
	}

	private Tile getTile(final int col, final int row) {
		return tiles[col][row];
	}
	
	
	public boolean isWithinMapBounds(Location location) {
		// A null location counts as outside the board.
		return location != null && isWithinMapBounds(location.getCol(), location.getRow());
	}

	private boolean isWithinMapBounds(int col, int row) {
		return col >= 0 && col < cols && row >= 0 && row < rows;
	}

	public int getCols() {
		return cols;
	}

	public int getRows() {
		return rows;
	}
	
    
	/**
	 * Columns grow eastward and rows grow southward, so NORTHEAST from (3,4) gives (4,3). STILL
	 * hits the default and returns a new Location with the same coordinates. The result is never
	 * null but may lie off the board.
	 */
	public static Location getRelativeLocation(Location from, Direction directie) {
        int targetRow = from.getRow();
        int targetCol = from.getCol();
        switch (directie) {
            case NORTH:
                targetRow = from.getRow() - 1;
                break;
            case EAST:
                targetCol = from.getCol() + 1;
                break;
            case SOUTH:
                targetRow = from.getRow() + 1;
                break;
            case WEST:
                targetCol = from.getCol() - 1;
                break;
            case NORTHEAST:
                targetCol = from.getCol() + 1;
                targetRow = from.getRow() - 1;            
             break;
            case SOUTHEAST:
                targetCol = from.getCol() + 1;
                targetRow = from.getRow() + 1;
            break;
            case SOUTHWEST:
                targetCol = from.getCol() - 1;
                targetRow = from.getRow() + 1;
            break;
            case NORTHWEST:
                targetCol = from.getCol() - 1;
                targetRow = from.getRow() - 1;
            break;
            
            
            default:
            break;
        } 
        
        return (new Location(targetCol,targetRow));
    }
    
    public static Direction getMovingDirection(Location from, Location to){
        // Only diagonals are detected, from the signs of the row and column differences; a target
        // sharing a row or column with the origin gives STILL. Distance is ignored, so (2,5) to
        // (4,3) and (2,5) to (3,4) are both NORTHEAST.
        Direction direction = Direction.STILL;
        int row1 = from.getRow();
        int col1 = from.getCol();
        int col2 = to.getCol();
        int row2 = to.getRow();
        if(row1 < row2 && col1 < col2)
            direction = Direction.SOUTHEAST;
        else if (row1 > row2 && col1 < col2)
            direction = Direction.NORTHEAST;
        else if (row1 > row2 && col1 > col2)
            direction = Direction.NORTHWEST;
        else if(row1 < row2 && col1 > col2)
            direction = Direction.SOUTHWEST;
     return direction;
        
    }

	///////////
	// MISC. //
	///////////

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("CheckersMap " + "[" + cols + "," + rows + "]\n");
		// Rows are printed from row 0, so the first text line is black's home side once
		// setupPieces has run.
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				sb.append(getTile(col, row));
			}
			sb.append("\n");
		}
		return sb.toString();
	}

}

/*
 * Swing implementation of CheckersUI that draws the board in 40-pixel squares. Each setter stores
 * its value and asks for a repaint, and paintComponent then draws layers in a fixed order:
 * checkered squares, pieces read from the Board, cyan outlines for movable pieces and
 * destinations, and finally the white outline of the selected square, so later layers lie on top.
 * A null field skips its layer.
 */
package be.briletix.checkers.ui.swing;

import be.briletix.checkers.model.board.Board;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.ui.shared.CheckersUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CheckersPanel extends JPanel implements CheckersUI {

    private static final int SQUARE_SIZE = 40;
    /**
     * Used as the oval's width and height, so a piece is 30 px across; with CIRCLE_OFFSET 5 it
     * leaves a 5 px margin on every side of the 40 px square.
     */
    private static final int CIRCLE_RADIUS = SQUARE_SIZE - 10;
    /**
     * Inset of the king's cross arms: each arm runs from 16 to 24 px, an 8 px plus centred at 20.
     */
    private static final int KING_CROSS = 16;
    private static final int CIRCLE_OFFSET = 5;
    /**
     * drawRect covers width plus one pixel, so 39 gives an outline exactly 40 px wide that stays
     * inside its square.
     */
    public static final int PIECE_RECTANGLE_SIZE = SQUARE_SIZE - 1;
    /**
     * Read on every paint, so the picture follows board changes once a repaint runs.
     */
    private final Board map;
    private final Dimension size;
    private Location selectedLocation;
    private List<Move> validPieces;
    private List<Move> validDestinations;

    public CheckersPanel(Board map) {
        this.map = map;
        // Fixed at construction from the board's dimensions; an 8 by 8 board would give 320 by 320
        // px.
        size = new Dimension(map.getCols() * SQUARE_SIZE, map.getRows() * SQUARE_SIZE);
    }

    public void selectSquare(Location selectedLocation) {
        this.selectedLocation = selectedLocation;
        repaint();
    }

    public void showPiecesThatCanMove(List<Move> validPieces) {
        this.validPieces = validPieces;
        repaint();
    }

    public void showMoveDestinations(List<Move> validDestinations) {
        this.validDestinations = validDestinations;
        repaint();
    }

    public void clearPieceSelection() {
        selectedLocation = null;
        repaint();
    }

    public void showMessage(String message) {
        // The repaint is queued before the modal dialog, which has no parent, so it is centred on
        // screen and blocks until dismissed.
        repaint();
        JOptionPane.showMessageDialog(null, message);
    }

    public void updateDisplay() {
        // Requests a repaint of the whole panel within 0 ms.
        repaint(0);
    }

    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        graphics.setColor(Color.black);
        paintMap(graphics);
        if (validPieces != null) {
            paintValidPieces(graphics);
        }
        if (validDestinations != null) {
            paintValidDestinations(graphics);
        }
        if (selectedLocation != null) {
            paintSelected(graphics);
        }
    }

    private void paintMap(Graphics graphics) {
        for (int row = 0; row < map.getRows(); row++) {
            for (int col = 0; col < map.getCols(); col++) {
                // Squares whose row and column share parity are light gray: (0,0) is light and
                // (1,0) is gray.
                if (row % 2 == col % 2) {
                    graphics.setColor(Color.lightGray);
                } else {
                    graphics.setColor(Color.gray);
                }
                graphics.fillRect(col * SQUARE_SIZE, row * SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE);
            }
        }
        for (int row = 0; row < map.getRows(); row++) {
            for (int col = 0; col < map.getCols(); col++) {
                int x = col * SQUARE_SIZE;
                int y = row * SQUARE_SIZE;
                // Piece constants not listed here draw nothing, leaving the bare square.
                switch (map.getPieceAt(col, row)) {
                    case RED_PION:
                        graphics.setColor(Color.red);
                        graphics.fillOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        graphics.setColor(Color.white);
                        graphics.drawOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        break;
                    case BLACK_PION:
                        graphics.setColor(Color.black);
                        graphics.fillOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        graphics.setColor(Color.white);
                        graphics.drawOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        break;
                    case RED_KING:
                        graphics.setColor(Color.red);
                        graphics.fillOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        graphics.setColor(Color.white);
                        // Kings add a white plus: a vertical stroke at x+20 from y+16 to y+24 and
                        // a matching horizontal one.
                        graphics.drawLine(x + SQUARE_SIZE / 2, y + KING_CROSS, x + SQUARE_SIZE / 2, y + SQUARE_SIZE - KING_CROSS);
                        graphics.drawLine(x + KING_CROSS, y + SQUARE_SIZE / 2, x + SQUARE_SIZE - KING_CROSS, y + SQUARE_SIZE / 2);
                        graphics.drawOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        break;
                    case BLACK_KING:
                        graphics.setColor(Color.black);
                        // Same coordinates as x and y, written out in full.
                        graphics.fillOval(col * SQUARE_SIZE + CIRCLE_OFFSET, row * SQUARE_SIZE + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        graphics.setColor(Color.white);
                        graphics.drawLine(x + SQUARE_SIZE / 2, y + KING_CROSS, x + SQUARE_SIZE / 2, y + SQUARE_SIZE - KING_CROSS);
                        graphics.drawLine(x + KING_CROSS, y + SQUARE_SIZE / 2, x + SQUARE_SIZE - KING_CROSS, y + SQUARE_SIZE / 2);
                        graphics.drawOval(x + CIRCLE_OFFSET, y + CIRCLE_OFFSET, CIRCLE_RADIUS, CIRCLE_RADIUS);
                        break;
                }
            }
        }
    }

    private void paintValidPieces(Graphics graphics) {
        graphics.setColor(Color.cyan);
        // One outline per move, so a piece with several moves is outlined repeatedly at the same
        // spot.
        for (Move move : validPieces) {
            Location origin = move.getOrigin();
            graphics.drawRect(origin.getCol() * SQUARE_SIZE, origin.getRow() * SQUARE_SIZE, PIECE_RECTANGLE_SIZE, PIECE_RECTANGLE_SIZE);
        }
    }

    private void paintValidDestinations(Graphics graphics) {
        graphics.setColor(Color.cyan);
        for (Move move : validDestinations) {
            Location destination = move.getDestination();
            graphics.drawRect(destination.getCol() * SQUARE_SIZE, destination.getRow() * SQUARE_SIZE,
                    PIECE_RECTANGLE_SIZE, PIECE_RECTANGLE_SIZE);
        }
    }

    private void paintSelected(Graphics graphics) {
        int col = selectedLocation.getCol();
        int row = selectedLocation.getRow();
        graphics.setColor(Color.white);
        graphics.drawRect(col * SQUARE_SIZE, row * SQUARE_SIZE, PIECE_RECTANGLE_SIZE, PIECE_RECTANGLE_SIZE);
        // A second rectangle 1 px inside and 37 px wide makes a 2 px thick white border.
        graphics.drawRect(1 + col * SQUARE_SIZE, 1 + row * SQUARE_SIZE, PIECE_RECTANGLE_SIZE - 2, PIECE_RECTANGLE_SIZE - 2);
    }

    /**
     * Read by frame.pack() to size the window around the board.
     */
    public Dimension getPreferredSize() {
        return size;
    }

    public int getSquareSize() {
        return SQUARE_SIZE;
    }
}

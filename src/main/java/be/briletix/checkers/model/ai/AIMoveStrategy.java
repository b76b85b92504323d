/*
 * Declares how a strategy hands over the next move to play.
 */
package be.briletix.checkers.model.ai;

import be.briletix.checkers.model.game.Move;

public interface AIMoveStrategy {

    public Move createMove();

}

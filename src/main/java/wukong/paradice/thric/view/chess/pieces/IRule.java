package wukong.paradice.thric.view.chess.pieces;

import java.io.Serializable;

/**
 * 棋子规则
 */

public interface IRule extends Serializable {
	/**
	 * Pieces : 棋子
	 * int x : 移动目的地
	 * int y :
	 *         返回是否符合规则
	 */
	boolean rule(Pieces pieces, int x, int y);

}

/*
 * A single board piece holding its ID, grid Postion, bitmap, side and movement rule, with its
 * board taken from Board.getInstance. move checks a target in order (not its current point, then
 * the rule, the facing-generals guard, and not an own piece), captures any enemy there, then
 * updates both the board grid and its own Postion. onDraw maps the grid point to pixels through
 * the board.
 */
package wukong.paradice.thric.view.chess.pieces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import wukong.paradice.thric.util.Utils;
import wukong.paradice.thric.view.chess.Board;
import wukong.paradice.thric.view.chess.Postion;

/**
 * 棋子
 */

public class Pieces {

	/** 记录棋子 */
	private final int id;
	/** 棋子位置 */
	private Postion postion;
	/** 棋子图片 */
	private Bitmap bitmap;

	/** 应用 */
	private Context context;
	/** 棋子在那个棋盘上 */
	private Board board;
	/** 棋子所在组 */
	private PiecesGroup piecesGroup;
	private float width;
	private float height;

	/** 棋子移动规则 */
	private IRule rule;

	/** 构建时传入Bitmap*/
	public Pieces(int id, Context context, Bitmap bitmap, PiecesGroup piecesGroup, IRule rule, int x, int y) {
		this.id = id;
		board = Board.getInstance(context);
		this.context = context;
		this.bitmap = bitmap;
		this.piecesGroup = piecesGroup;
		this.rule = rule;
		this.postion = new Postion(x, y, this);
		init();
	}

	/** 构建时传入资源ID*/
	public Pieces(int id, Context context, int resId, float width, float height, PiecesGroup piecesGroup, IRule rule, int x, int y) {
		this.id = id;
		board = Board.getInstance(context);
		this.context = context;
		this.piecesGroup = piecesGroup;
		this.rule = rule;
		this.postion = new Postion(x, y, this);
		init();
		// The bitmap is scaled from the resource to the given size after init runs.
		this.bitmap = Utils.scaleBitmap(context, resId, width, height);
	}

	/**
	 * 移动
	 */
	public boolean move(int x, int y) {
		// A tap on the piece's own point fails first; the piece's IRule then decides whether the
		// move shape is allowed.
		if (x == getPostion().getX() && y == getPostion().getY()) return false;
		if (!rule.rule(this, x, y)) {
			return false;
		}

		Pieces hongShuai = board.getPieces(PiecesID.HongShuai.ordinal());
		Pieces heiJiang = board.getPieces(PiecesID.HeiJiang.ordinal());

		// The board's x is the file. A piece standing alone between the two generals on their file
		// may not leave it, or the generals would face each other.
		int between = 0;
		// Counts occupied points on this piece's file strictly between the generals' ranks, with
		// Hei's general at the smaller y; e.g. generals at y 0 and 9 on file 4 and a lone piece at
		// (4,5) give between 1, so a move to (3,5) is refused while (4,6) passes this check.
		for (int i = heiJiang.getPostion().getY() + 1; i < hongShuai.getPostion().getY(); i++) {
			if (board.getBoard()[getPostion().getX()][i].getPieces() != null) between++;
		}
		if(hongShuai.getPostion().getX() == getPostion().getX() && heiJiang.getPostion().getX() == getPostion().getX()
				&& heiJiang.getPostion().getY() < getPostion().getY() && getPostion().getY() < hongShuai.getPostion().getY()
				&& x != getPostion().getX() && between == 1) {
			Toast.makeText(context, "不能移动！双王对峙！", Toast.LENGTH_SHORT).show();
			return false;
		}

		//检查该点是否在己方棋子内有棋子
		final Pieces[] selfPieces = board.getSelfPieces(this);
		for (Pieces p : selfPieces) {
			if (p != null) {
				if (p.getPostion().getX() == x && p.getPostion().getY() == y) {
					return false;
				}
			}
		}

		//吃棋子
		final Pieces[] enemyPieces = board.getEnemyPieces(this);
		for (Pieces p : enemyPieces){
			if (p != null) {
				if (p.getPostion().getX() == x && p.getPostion().getY() == y) {
					// At most one enemy piece is removed, the one on the target point.
					board.remove(p);
					break;
				}
			}
		}

		//移动到目的点
		board.getBoard()[postion.getX()][postion.getY()].setPieces(null);
		board.getBoard()[x][y].setPieces(this);
		postion.setX(x);
		postion.setY(y);

		return true;
	}

	/**
	 * 绘制棋子
	 */
	public void onDraw(Canvas canvas, Paint paint) {
		final Postion pos = board.getPostion(this.postion.getX(), this.postion.getY());
		canvas.drawBitmap(this.bitmap, pos.getX(), pos.getY(), paint);
	}

	/**
	 * 初始化
	 */
	public void init() {
	}

	public int getId() {
		return id;
	}

	public Postion getPostion() {
		return postion;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public PiecesGroup getPiecesGroup() {
		return piecesGroup;
	}

	public Board getBoard() {
		return board;
	}
}

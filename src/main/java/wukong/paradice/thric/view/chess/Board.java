/*
 * Holds the xiangqi game for one sized view: a 9 x 10 grid of Postion points and a SparseArray of
 * the pieces still in play, which init and remove keep in step, plus the pixel geometry used to
 * draw and to hit-test. getInstance builds a new board whenever the context or the size changes,
 * and a new board's points stay empty until init places the pieces. onDraw paints from the grid,
 * transform maps touches back to points, and PiecesRule reads the same grid through getBoard.
 */
package wukong.paradice.thric.view.chess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import wukong.paradice.thric.R;
import wukong.paradice.thric.util.Utils;
import wukong.paradice.thric.view.chess.pieces.Pieces;
import wukong.paradice.thric.view.chess.pieces.PiecesGroup;
import wukong.paradice.thric.view.chess.pieces.PiecesID;
import wukong.paradice.thric.view.chess.pieces.PiecesRule;

/**
 * 棋盘：9列 x 10行，黑方在上(0~4行)，红方在下(5~9行)
 */

public class Board {

	/** 组内下标(见PiecesGroup)对应的棋子种类(PiecesRule的序号) */
	private static final int[] KIND = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 6, 6};
	/** 红方起始点位，黑方的行为 9 - y */
	private static final int[] START_X = {4, 3, 5, 2, 6, 1, 7, 0, 8, 1, 7, 0, 2, 4, 6, 8};
	/**
	 * Index i of KIND, START_X and START_Y describes one piece: index 9, for example, is a cannon
	 * (KIND 5) at (1, 7) for red and at (1, 2) for black.
	 */
	private static final int[] START_Y = {9, 9, 9, 9, 9, 9, 9, 9, 9, 7, 7, 6, 6, 6, 6, 6};
	/** 各种类棋子图片 */
	private static final int[][] PIECES_RES = {
			{R.drawable.chess_hong_shuai, R.drawable.chess_hong_shi, R.drawable.chess_hong_xiang, R.drawable.chess_hong_ma,
					R.drawable.chess_hong_che, R.drawable.chess_hong_pao, R.drawable.chess_hong_bing},
			{R.drawable.chess_hei_jiang, R.drawable.chess_hei_shi, R.drawable.chess_hei_xiang, R.drawable.chess_hei_ma,
					R.drawable.chess_hei_che, R.drawable.chess_hei_pao, R.drawable.chess_hei_zu}};

	/**
	 * The last board built by the sized getInstance, shared by every caller.
	 */
	private static Board instance;

	private final Context context;
	private final int width;
	private final int height;
	/** 格子边长，棋盘左上角 */
	private final float cell;
	private final float left;
	private final float top;
	/** 棋盘图片 */
	private final Bitmap bitmap;
	/** 点位 [x][y] */
	private final Postion[][] board = new Postion[9][10];
	/** 在棋盘上的棋子，key为PiecesID的序号 */
	private final SparseArray<Pieces> piecesSparseArray = new SparseArray<>();
	/** 该走棋的一方 */
	private PiecesGroup playGroup = PiecesGroup.Hong;

	private Board(Context context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
		// Cells are square, so the smaller fit wins, and left and top centre the 9 x 10 cell grid.
		// Example: 900 x 1200 gives cell 100, left 0 and top 100.
		cell = Math.min(width / 9f, height / 10f);
		left = (width - cell * 9) / 2;
		top = (height - cell * 10) / 2;
		// The board image is stretched over the whole view, not just the grid area.
		bitmap = Utils.scaleBitmap(context, R.drawable.chess_board, width, height);
		for (int x = 0; x < 9; x++) {
			for (int y = 0; y < 10; y++) {
				board[x][y] = new Postion(x, y, null);
			}
		}
	}

	/** 按视图大小获取棋盘，视图或大小变了就换新棋盘 */
	public static Board getInstance(Context context, int width, int height) {
		// The context is compared by identity, so a new Activity gets a new board even at the same
		// size, and the old pieces go with the old instance.
		if (instance == null || instance.context != context || instance.width != width || instance.height != height) {
			instance = new Board(context, width, height);
		}
		return instance;
	}

	/**
	 * Ignores its argument and returns null until the sized form has run.
	 */
	public static Board getInstance(Context context) {
		return instance;
	}

	/**
	 * 摆好32个棋子，红方先走
	 */
	public void init() {
		// Both stores are emptied first, so calling init again in mid-game leaves no captured or
		// moved piece behind.
		piecesSparseArray.clear();
		for (Postion[] column : board) {
			for (Postion p : column) {
				p.setPieces(null);
			}
		}
		for (PiecesGroup group : PiecesGroup.values()) {
			PiecesID[] ids = group.getPieceIDS();
			for (int i = 0; i < ids.length; i++) {
				int y = group == PiecesGroup.Hong ? START_Y[i] : 9 - START_Y[i];
				// The SparseArray key is the same PiecesID ordinal that getGroupPieces looks up.
				Pieces pieces = new Pieces(ids[i].ordinal(), context, PIECES_RES[group.ordinal()][KIND[i]], cell, cell,
						group, PiecesRule.values()[KIND[i]], START_X[i], y);
				piecesSparseArray.put(ids[i].ordinal(), pieces);
				board[START_X[i]][y].setPieces(pieces);
			}
		}
		playGroup = PiecesGroup.Hong;
	}

	/**
	 * 绘制棋盘、格线和棋子
	 */
	public void onDraw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bitmap, 0, 0, paint);
		float x0 = left + cell / 2;
		float y0 = top + cell / 2;
		for (int i = 0; i < 10; i++) {
			canvas.drawLine(x0, y0 + i * cell, x0 + 8 * cell, y0 + i * cell, paint);
		}
		//竖线在楚河汉界断开
		for (int i = 0; i < 9; i++) {
			canvas.drawLine(x0 + i * cell, y0, x0 + i * cell, y0 + 4 * cell, paint);
			canvas.drawLine(x0 + i * cell, y0 + 5 * cell, x0 + i * cell, y0 + 9 * cell, paint);
		}
		//九宫斜线
		for (int i = 0; i < 10; i += 7) {
			canvas.drawLine(x0 + 3 * cell, y0 + i * cell, x0 + 5 * cell, y0 + (i + 2) * cell, paint);
			canvas.drawLine(x0 + 5 * cell, y0 + i * cell, x0 + 3 * cell, y0 + (i + 2) * cell, paint);
		}
		// 按点位绘制，绘图线程不遍历会被触摸线程改动的SparseArray
		for (Postion[] column : board) {
			for (Postion p : column) {
				if (p.getPieces() != null) {
					p.getPieces().onDraw(canvas, paint);
				}
			}
		}
	}

	/**
	 * 触摸点转为棋盘点位，不在棋盘上返回null
	 */
	public Postion transform(float x, float y) {
		if (x < left || y < top) {
			return null;
		}
		// The negative check above is needed because the int cast truncates toward zero: -0.5
		// would otherwise land on column 0.
		int px = (int) ((x - left) / cell);
		int py = (int) ((y - top) / cell);
		if (px > 8 || py > 9) {
			return null;
		}
		return board[px][py];
	}

	/**
	 * 棋盘点位转为绘制棋子的左上角坐标
	 */
	public Postion getPostion(int x, int y) {
		// Here x and y are pixels, not board indices, and the returned object is not one of the
		// grid's points.
		return new Postion((int) (left + x * cell), (int) (top + y * cell), null);
	}

	/**
	 * 己方棋子，被吃的为null
	 */
	public Pieces[] getSelfPieces(Pieces pieces) {
		return getGroupPieces(pieces.getPiecesGroup());
	}

	/**
	 * 对方棋子，被吃的为null
	 */
	public Pieces[] getEnemyPieces(Pieces pieces) {
		return getGroupPieces(pieces.getPiecesGroup() == PiecesGroup.Hong ? PiecesGroup.Hei : PiecesGroup.Hong);
	}

	private Pieces[] getGroupPieces(PiecesGroup group) {
		PiecesID[] ids = group.getPieceIDS();
		Pieces[] result = new Pieces[ids.length];
		// Slots stay in PiecesID order, so a piece keeps its index even after others are captured.
		for (int i = 0; i < ids.length; i++) {
			result[i] = piecesSparseArray.get(ids[i].ordinal());
		}
		return result;
	}

	/**
	 * 移除被吃的棋子
	 */
	public void remove(Pieces pieces) {
		piecesSparseArray.remove(pieces.getId());
		// The point comes from the piece's own recorded position, which must still name the point
		// it stands on.
		board[pieces.getPostion().getX()][pieces.getPostion().getY()].setPieces(null);
	}

	public Pieces getPieces(int id) {
		return piecesSparseArray.get(id);
	}

	/**
	 * The live map, so changes made through it bypass the grid.
	 */
	public SparseArray<Pieces> getPiecesSparseArray() {
		return piecesSparseArray;
	}

	public Postion[][] getBoard() {
		return board;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public PiecesGroup getPlayGroup() {
		return playGroup;
	}

	public void setPlayGroup(PiecesGroup playGroup) {
		this.playGroup = playGroup;
	}
}

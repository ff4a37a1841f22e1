/*
 * Hosts a two-player chess game on a SurfaceView: a background thread redraws the board
 * continuously, a one-second tick on the view's handler counts down the per-move limit and adds to
 * the elapsed total of the side to move, and touch-downs select and move pieces. The surface
 * callbacks drive the lifecycle: surfaceCreated fetches the board, starts the drawing thread and
 * schedules the first tick, and surfaceDestroyed stops both. Pause, start and game over share the
 * isPause flag, which both the tick and touch handling read. setActivity must be called before a
 * game can end, since the game-over dialog's menu button finishes that activity.
 */
package wukong.paradice.thric.view.chess;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.refactor.lib.colordialog.ColorDialog;
import cn.refactor.lib.colordialog.PromptDialog;

import wukong.paradice.thric.R;
import wukong.paradice.thric.util.Utils;
import wukong.paradice.thric.view.chess.pieces.Pieces;
import wukong.paradice.thric.view.chess.pieces.PiecesGroup;
import wukong.paradice.thric.view.chess.pieces.PiecesID;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private static final String TAG = "GameView";

	private SurfaceHolder mHolder;
	/** 绘图线程运行的标志 */
	private volatile boolean isDrowActivity;
	//游戏是否暂停
	private boolean isPause;
	//是否启用声音
	private boolean isSound;

	private Canvas canvas;
	//棋盘
	private Board board;
	//选中的棋子
	private Pieces focus;

	//显示选中棋子
	private ImageView piecesSelectImg;

	//每步限时
	private long timeInit;
	private long nowTime;
	//显示倒计时
	private TextView timer;

	private AsyncPlayer player;

	//时间监听
	private Handler timerHandler;

	private Activity activity;

	//总游戏耗时
	private long hongTime;
	private long heiTime;
	//显示总游戏耗时
	private TextView allTimer;

	//时间runnable
	private Runnable timeRunnable = new Runnable() {
		@Override
		public void run() {
			if (isPause) {
				timerHandler.post(this);
				return;
			}
			synchronized (this) {
				nowTime--;
				//设置总耗时计算
				if (board.getPlayGroup() == PiecesGroup.Hong) {
					hongTime ++;
				} else {
					heiTime ++;
				}
			}

			// Zero is tested after the decrement, so a limit of 60 gives 59 displayed ticks, and
			// the 60th tick ends the game in favour of the side not to move.
			if (nowTime > 0) {
				String str = String.format("%02d:%02d", (int) (nowTime / 60), (int) (nowTime % 60));
				int hongm = (int) (hongTime / 60);
				int hongs = (int) (hongTime % 60);
				int heim = (int) (heiTime / 60);
				int heis = (int) (heiTime % 60);
				StringBuilder allSb = new StringBuilder();
				allSb.append("耗时:");
				if (heim > 0) {
					allSb.append(heim).append("分").append(heis).append("秒").append("    ");
				} else {
					allSb.append(heis).append("秒").append("    ");
				}
				if (hongm > 0) {
					allSb.append("耗时:").append(hongm).append("分").append(hongs).append("秒");
				} else {
					allSb.append("耗时:").append(hongs).append("秒");
				}
				
				//安全设置显示时间
				Utils.safeSetText(timer, str);
				Utils.safeSetText(allTimer, allSb.toString());
				timerHandler.postDelayed(this, 1000);
			} else {
				//超时的一方输
				PiecesGroup loser = board.getPlayGroup();
				gameOver(loser == PiecesGroup.Hong ? PiecesGroup.Hei : PiecesGroup.Hong);
			}
		}
	};

	/**
	 * Handles the stop message from gameOver: code 1 zeroes the countdown, shows 00:00 and drops
	 * any pending tick, so a game ended by a capture also stops the clock; other codes have no
	 * effect.
	 */
	private final Handler timerHandlerStop = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				nowTime = 0;
				if (timer != null) {
					timer.setText("00:00");
				}
				timerHandler.removeCallbacks(timeRunnable);
			}
			return true;
		}
	});

	private GameView gameView;

	/**
	 * Every constructor stores the self-reference and calls init, so the handlers, player and
	 * holder callback exist before the surface can be created.
	 */
	public GameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		gameView = this;
		init();
	}

	public GameView(Context context) {
		super(context);
		gameView = this;
		init();
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gameView = this;
		init();
	}

	public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		gameView = this;
		init();
	}

	private Paint paint;

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated: 创建SurfaceView.");
		//获取棋盘
		board = Board.getInstance(getContext(), getWidth(), getHeight());
		// surfaceDestroyed drops the player, so each new surface gets a new one.
		player = new AsyncPlayer("GameView");
		// The thread runs run(), which initializes the pieces, so the board must be fetched above
		// before the thread starts.
		Thread thread = new Thread(this);
		//绘图
		isDrowActivity = true;
		// Each new surface starts paused; the countdown and touches wait for start().
		isPause = true;
		thread.start();
		//设置定时器
		timerHandler.postDelayed(timeRunnable, 1000);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d(TAG, String.format("surfaceChanged: format=%d,width=%d,height=%d", format, width, height));
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "surfaceDestroyed: 销毁SurfaceView");
		// Ends the draw loop after its current frame and drops the pending tick; a later
		// surfaceCreated restarts both.
		isDrowActivity = false;
		isPause = true;
		player = null;
		timerHandler.removeCallbacks(timeRunnable);
	}

	@Override
	public void run() {
		//初始化棋子
		board.init();
		// Piece setup runs on this drawing thread before the first frame; the loop then redraws
		// with no delay between frames until surfaceDestroyed clears the flag.
		while (isDrowActivity) {
			onDrow();
		}
	}

	/**
	 * 初始化
	 */
	private void init() {
		paint = new Paint();
		timerHandler = new Handler();
		player = new AsyncPlayer("GameView");
		mHolder = getHolder();
		mHolder.addCallback(this);

		//获取焦点
		setFocusable(true);
		setFocusableInTouchMode(true);
		//防止息屏
		setKeepScreenOn(true);

		// Limits are in seconds, since the tick subtracts one per second; setTimer replaces these
		// defaults.
		timeInit = 60;
		nowTime = 60;
		isSound = true;
	}

	/**
	 * 绘制
	 */
	private void onDrow() {
		try {
			// lockCanvas can return null when the surface is not available, so drawing and
			// unlocking happen only for a canvas that was locked.
			canvas = mHolder.lockCanvas();
			if (canvas != null) {
				board.onDraw(canvas, paint);
			}
		} finally {
			if (canvas != null) {
				mHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	/**
	 * 初始化限时
	 */
	private void initTimer() {
		synchronized (this) {
			nowTime = timeInit;
		}
	}

	public void setPiecesSelectImg(ImageView piecesSelectImg) {
		this.piecesSelectImg = piecesSelectImg;
	}

	/**
	 * Sets both the current and the initial per-move limit, in seconds.
	 */
	public void setTimer(TextView timer, TextView all, long timeInit) {
		this.timer = timer;
		this.allTimer = all;
		this.nowTime = timeInit;
		this.timeInit = timeInit;
	}

	/**
	 * 暂停
	 */
	public void pause() {
		isPause = true;
	}

	public void start() {
		isPause = false;
	}

	/**
	 * 重新开始
	 */
	public void restart() {
		// Restart schedules no tick itself; the game-over dialog's restart button posts one after
		// calling it.
		board.init();
		board.setPlayGroup(PiecesGroup.Hong);
		pause();
		initTimer();
		hongTime = 0;
		heiTime = 0;
		// The countdown reads 00:00 until the first tick redraws it from the reset limit.
		Utils.safeSetText(timer, "00:00");
		Utils.safeSetText(allTimer, "耗时:0秒      耗时:0秒");

	}

	/**
	 * 设置被选中的棋子
	 */
	private void select(Pieces focus) {
		this.focus = focus;
		setSelectImg(focus.getBitmap());
	}

	/**
	 * 重置被选中棋子
	 */
	private void deselect() {
		focus = null;
		setDeselectImg();
	}

	private boolean isSelect() {
		return focus != null;
	}

	/**
	 * 设置被选中棋子的显示
	 */
	private void setSelectImg(Bitmap bitmap) {
		if (null != piecesSelectImg) {
			piecesSelectImg.setImageBitmap(bitmap);
		}
	}

	private void setDeselectImg() {
		// With no piece selected, the selection image shows the board's bitmap.
		setSelectImg(board.getBitmap());
	}

	private void transformGroup() {
		// Each successful move gives the next side a full per-move limit before the turn changes.
		initTimer();
		if (board.getPlayGroup() == PiecesGroup.Hong) {
			board.setPlayGroup(PiecesGroup.Hei);
		} else {
			board.setPlayGroup(PiecesGroup.Hong);
		}
	}

	/**
	 * 声音控件
	 */
	private void playSound() {
		if (isSound) {
			// The sound is addressed as an android.resource URI built from the package name and
			// the raw resource ID; false plays it once instead of looping.
			player.play(getContext(), Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.play), false, AudioManager.STREAM_MUSIC);
		}
	}


	/**
	 * 游戏结束
	 * @param piecesGroup 胜利方
	 */
	public void gameOver(PiecesGroup piecesGroup) {
		// Paused, so further taps show the hint instead of another game-over dialog.
		pause();
		ColorDialog dialog = new ColorDialog(getContext());
		dialog.setTitle("游戏结束");
		if (piecesGroup ==PiecesGroup.Hong) {
			dialog.setContentText("胜利者：红方！");
		} else {
			dialog.setContentText("胜利者：黑方！");
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setPositiveListener("重新开始", new ColorDialog.OnPositiveListener() {
			@Override
			public void onClick(ColorDialog dialog) {
				restart();
				// The stop message removed the pending tick, so the restarted game needs a fresh
				// one.
				timerHandler.postDelayed(timeRunnable, 950);
				dialog.dismiss();
			}
		}).setNegativeListener("返回菜单", new ColorDialog.OnNegativeListener() {
			@Override
			public void onClick(ColorDialog dialog) {
				activity.finish();
			}
		}).show();
		// timerHandlerStop handles this message after the current call returns, zeroing the clock
		// and cancelling any pending tick.
		Message msg = new Message();
		msg.what = 1;
		timerHandlerStop.sendMessage(msg);
	}


	/**
	 * 监听点击
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only touch-downs drive the game; other actions go straight to the default handling.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return super.onTouchEvent(event);
		}

		// While paused, including after game over, every tap only shows the help prompt.
		if (isPause) {
			PromptDialog dialog = new PromptDialog(getContext());
			dialog.setDialogType(1)
					.setContentText("请点击开始游戏按钮，开始进行游戏")
					.setAnimationEnable(true)
					.setTitleText("HELP")
					.setPositiveListener("好的,我知道了", new PromptDialog.OnPositiveListener() {
		                @Override
		                public void onClick(PromptDialog dialog) {
			                dialog.dismiss();
		                }
	                }).show();
			return super.onTouchEvent(event);
		}

		float x = event.getX();
		float y = event.getY();

		//查找触摸位置
		Postion postion = board.transform(x, y);
		// board.transform yields null for a tap outside the grid, which clears any selection.
		if (postion == null) {
			if (isSelect()) {
				deselect();
			}
			return super.onTouchEvent(event);
		}
		//手机触摸点下
		// 游戏逻辑
		// 判定是否选择了已选中的棋子
		// 选择了 移动棋子
		if (isSelect()) {
			//移动棋子
			boolean success = focus.move(postion.getX(), postion.getY());
			//无论是否成功都取消选中
			deselect();
			//如果移动成功需要转换移动权
			if (success) {
				// The turn passes only on a legal move. A tap on another own piece while one is
				// selected counts as a move attempt: it fails on the own-piece check and just
				// clears the selection, so a further tap selects the new piece.
				transformGroup();
				playSound();
			}
		} else {//没有选中 同时点到己方棋子
			Pieces pieces = postion.getPieces();
			// Only a piece of the side to move can be selected; taps on empty points or enemy
			// pieces change nothing.
			if (pieces != null && pieces.getPiecesGroup() == board.getPlayGroup()) {
				select(pieces);
				playSound();
			}
		}

		//检测游戏结束
		SparseArray<Pieces> piecesSparseArray = board.getPiecesSparseArray();
		// A captured general is missing from the board's sparse array, keyed by PiecesID ordinal;
		// this check runs after every tap on the grid, and the two checks are independent.
		if (piecesSparseArray.get(PiecesID.HongShuai.ordinal()) == null) {
			gameOver(PiecesGroup.Hei);
		}
		if (piecesSparseArray.get(PiecesID.HeiJiang.ordinal()) == null) {
			gameOver(PiecesGroup.Hong);
		}

		return super.onTouchEvent(event);
	}

	public boolean isSound() {
		return isSound;
	}

	public GameView setSound(boolean sound) {
		isSound = sound;
		return this;
	}

	public Board getBoard() {
		return board;
	}

	public GameView setBoard(Board board) {
		this.board = board;
		return this;
	}

	public Activity getActivity() {
		return activity;
	}

	public GameView setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}
}

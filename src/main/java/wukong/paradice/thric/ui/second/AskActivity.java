/*
 * Runs a shuffled multiple-choice quiz. The launch type picks one question set, which is shuffled,
 * and updateView renders the question at currPosition with up to four options. Tapping an option
 * calls handleAnswer, which records the choice by question ID, scores it, and colours the correct
 * option and any wrong pick. The previous and next buttons, and the closing of an ad, move
 * currPosition and render again. A question the user revisits replays its stored answer without
 * being scored again.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wukong.paradice.thric.R;
import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.model.Question;

public class AskActivity extends AdActivity {
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    QMUIAlphaTextView optionA;
    @BindView(R.id.optionB)
    QMUIAlphaTextView optionB;
    @BindView(R.id.optionC)
    QMUIAlphaTextView optionC;
    @BindView(R.id.optionD)
    QMUIAlphaTextView optionD;
    @BindView(wudong.small.inn.R.id.img)
    ImageView img;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(wudong.small.inn.R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    /**
     * Loadable by loadData and shuffled in place, so its order is the order the user steps
     * through; currPosition indexes into it and is kept between 0 and size minus 1.
     */
    private List<Question> dataList = new ArrayList<>();
    private int currPosition = 0;
    private int type = -1;
    /**
     * Maps question ID to the letter picked; a key here marks the question as answered, which
     * locks its options and keeps it from being scored twice.
     */
    private final Map<Integer, String> didMap = new HashMap<>();
    /**
     * Running totals shown in update_wrong and update_right; only real taps change them, replays
     * do not.
     */
    private int errorCount = 0;
    private int correctCount = 0;
    private int mPos;

    public static void startJump(Context mContext, int type) {
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Also puts "pos" into the intent, next to the type.
     */
    public static void startJump(Context mContext, int type, int pos) {
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", 1);
        qibBack.setOnClickListener(v -> finish());
        checkboxListener();
        loadData(type);
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    /**
     * Blocks or allows taps on all four options at once.
     */
    private void setAllCbEnable(boolean enable) {
        optionA.setClickable(enable);
        optionB.setClickable(enable);
        optionC.setClickable(enable);
        optionD.setClickable(enable);
    }

    /**
     * Each option passes its letter to handleAnswer as a real tap, so it is scored, then locks
     * every option so a question is answered only once.
     */
    private void checkboxListener() {
        optionA.setOnClickListener(v -> {
            handleAnswer("A", true);
            setAllCbEnable(false);
        });
        optionB.setOnClickListener(v -> {
            handleAnswer("B", true);
            setAllCbEnable(false);
        });
        optionC.setOnClickListener(v -> {
            handleAnswer("C", true);
            setAllCbEnable(false);
        });
        optionD.setOnClickListener(v -> {
            handleAnswer("D", true);
            setAllCbEnable(false);
        });

    }

    private void loadData(int type) {
        switch (type) {
            case 0:
                dataList = Question.getData3();
                break;
            case 1:
                dataList = Question.getData();
                break;
            case 2:
                dataList = Question.getData1();
                break;
            case 3:
                dataList = Question.getData2();
                break;
        }
        // The shuffle runs once per load, so stepping back and forward later keeps the same order.
        Collections.shuffle(dataList);
        updateView();
    }

    private Question currEntity;

    private void updateView() {
        Log.d("89757", "updateView: " + currPosition);
        currEntity = dataList.get(currPosition);
        // An empty or null img hides the image view; otherwise Glide loads it and shows the
        // launcher icon until it arrives.
        if (TextUtils.isEmpty(currEntity.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(currEntity.img)
                    .placeholder(R.mipmap.ic_launcher).into(img);
        }
        // Resetting to the unanswered look must come before the replay below, or colours from the
        // previous question would carry over.
        optionA.setBackgroundResource(R.mipmap.ask_option);
        optionB.setBackgroundResource(R.mipmap.ask_option);
        optionC.setBackgroundResource(R.mipmap.ask_option);
        optionD.setBackgroundResource(R.mipmap.ask_option);
        optionA.setTextColor(Color.parseColor("#000000"));
        optionB.setTextColor(Color.parseColor("#000000"));
        optionC.setTextColor(Color.parseColor("#000000"));
        optionD.setTextColor(Color.parseColor("#000000"));
        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);
        // Passing isClick false repaints the stored answer without touching the counters;
        // answering question 5, going back to 4 and forward again leaves correctCount unchanged.
        if (didMap.containsKey(currEntity.ID)) {
            handleAnswer(didMap.get(currEntity.ID), false);
            setAllCbEnable(false);
        } else {
            setAllCbEnable(true);
        }

        updateTypeName();
        optionA.setText("A : " + currEntity.An1);
        optionB.setText("B : " + currEntity.An2);
        optionC.setText("C : " + currEntity.An3);

        // C is always shown; D is hidden when An4 is empty or null, giving three-option questions.
        optionC.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currEntity.An4)) {
            optionD.setText("D : " + currEntity.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
        }

    }

    /**
     * At either end of the list this shows a tip and leaves currPosition as it is, so the index
     * never leaves the list.
     */
    @OnClick({R.id.tvNext, R.id.tvPre})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPre:
                if (currPosition == 0) {
                    showErrorTip(tvQuestion, "已经是第一题了");
                } else {
                    currPosition--;
                    updateView();
                }
                break;
            case R.id.tvNext:
                if (currPosition == dataList.size() - 1) {
                    showErrorTip(tvQuestion, "已经是最后一题了");
                } else {
                    currPosition++;
                    updateView();
                }
                break;
        }
    }

    /**
     * After an ad closes, the quiz moves one question forward. The last question stays put.
     */
    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        if (currPosition < dataList.size() - 1) {
            currPosition++;
            updateView();
        }
    }

    /**
     * The plain setText is replaced at once by the HTML-rendered text, and Html.fromHtml calls
     * MyImageGetter once for each img tag in the question.
     */
    private void updateTypeName() {
        tvQuestion.setText(currEntity.Question);
        tvQuestion.setText(Html.fromHtml(currEntity.Question, new AskActivity.MyImageGetter(), null));
    }

    /**
     * Html.fromHtml needs a drawable right away, so this returns an empty LevelListDrawable and
     * fills it in when Glide delivers the bitmap.
     */
    private class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String s) {
            final LevelListDrawable zoomDrawable = new LevelListDrawable();
            Glide.with(mContext).asBitmap().load(s).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable bd = new BitmapDrawable(getResources(), resource);
                        // The bitmap sits at level 1 and is drawn only once the level is set to 1;
                        // the bounds fix it at 100 by 100 dp.
                        zoomDrawable.addLevel(1, 1, bd);
                        zoomDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(mContext, 100), QMUIDisplayHelper.dp2px(mContext, 100));
                        zoomDrawable.setLevel(1);
                        tvQuestion.invalidate();
                        // Setting the same text again makes the TextView lay out the image span
                        // with its new bounds, which invalidate alone does not do.
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return zoomDrawable;
        }
    }


    private CountDownTimer countDownTimer;


    private void updateJieda(boolean n) {
        if (n) {
            correctCount++;
            update_right.setText(correctCount + "");
        } else {
            errorCount++;
            update_wrong.setText(errorCount + "");
        }
    }

    /**
     * Stores s for the current question, compares it to AnswerTrue ignoring case, scores only when
     * isClick is true, and then colours the options. With AnswerTrue "B", a tap on "C" adds one to
     * errorCount, paints B in the correct-answer colour and C in the wrong-pick colour.
     */
    private void handleAnswer(String s, boolean isClick) {
        didMap.put(currEntity.ID, s);
        boolean n = currEntity.AnswerTrue.equalsIgnoreCase(s);
        if (isClick) {
            updateJieda(n);
        }
        setAllCbEnable(false);
        switch (currEntity.AnswerTrue) {
            case "A":
                optionA.setTextColor(Color.parseColor("#2E00E5"));
                break;
            case "B":
                optionB.setTextColor(Color.parseColor("#2E00E5"));
                break;
            case "C":
                optionC.setTextColor(Color.parseColor("#2E00E5"));
                break;
            case "D":
                optionD.setTextColor(Color.parseColor("#2E00E5"));
                break;
        }

        // A correct pick keeps only the correct-answer colour, because it is the same option.
        if (!n) {
            switch (s) {
                case "A":
                    optionA.setTextColor(Color.parseColor("#FF0606"));
                    break;
                case "B":
                    optionB.setTextColor(Color.parseColor("#FF0606"));
                    break;
                case "C":
                    optionC.setTextColor(Color.parseColor("#FF0606"));
                    break;
                case "D":
                    optionD.setTextColor(Color.parseColor("#FF0606"));
                    break;
            }
        }
    }
}

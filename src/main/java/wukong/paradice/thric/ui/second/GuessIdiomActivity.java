/*
 * Runs one idiom-guessing level at a time: an image is shown, the player taps character tiles to
 * fill a row of empty answer slots, and a full row is checked against the level's answer. init
 * reads the level index and type from the intent, sets up both grids and loads the level list
 * once. loadData then drives each level: it reads mModels at mPosition, sets rightAnswer and
 * rebuilds the answer slots (loadAnswer) and the tile pool (loadChoose). The shared fields mPos
 * and chooseWordList carry the player's input between tile taps, and loadAnswer resets both. The
 * previous and next buttons, and the dialog after a right answer, move mPosition and reload the
 * level.
 */
package wukong.paradice.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wudong.small.inn.R;

import wukong.paradice.thric.ad.AdActivity;
import wukong.paradice.thric.adapter.IdiomAnswerAdapter;
import wukong.paradice.thric.adapter.IdiomChooseAdapter;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.space.GridSpaceItemDecoration;
import wukong.paradice.thric.util.ChineseNumber;
import wukong.paradice.thric.util.SQLdm;

/**
 * Levels come only from SQLdm.queryIdiom, in list order. mPosition selects one, and every
 * navigation path ends in loadData.
 */
public class GuessIdiomActivity extends AdActivity {
    @BindView(wukong.paradice.thric.R.id.level)
    TextView level;
    @BindView(R.id.img)
    ImageView img;
    @BindView(wukong.paradice.thric.R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(wukong.paradice.thric.R.id.rv_choose)
    RecyclerView rvChoose;
    private IdiomAnswerAdapter mGuessAnswerAdater;
    private IdiomChooseAdapter mGuessChooseAdater;
    /**
     * Holds one slot per answer character, filled left to right by tile taps; an empty string
     * marks an unfilled slot. loadAnswer replaces the whole list, and the tile listener reads this
     * field on each tap, so it always writes into the current list.
     */
    private List<String> chooseWordList;
    /**
     * Title of the current level's model. Its length sets the number of answer slots, and the
     * joined input must equal it exactly.
     */
    private String rightAnswer;
    private List<DataModel> mModels;
    private DataModel mModel;
    /**
     * Index of the next empty answer slot, from 0 up to rightAnswer.length(). It reaches the
     * length exactly when the row is full, which triggers the check.
     */
    private int mPos = 0;
    /**
     * Index of the current level in mModels. The label shows it plus one, so index 0 is level 1.
     */
    private int mPosition = 0;
    /**
     * Only the value 0 makes init load any levels.
     */
    private int mType;

    /**
     * Puts both extras that init reads. pos must be a valid index into the idiom list.
     */
    public static void start(Context context, int type, int pos) {
        Intent intent = new Intent(context, GuessIdiomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    /**
     * Puts only "title", which init never reads. "pos" and "type" therefore fall back to 0 there,
     * the first idiom level.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, GuessIdiomActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return wukong.paradice.thric.R.layout.activity_guess_idiom;
    }

    /**
     * Sets up both grids before loading a level, because loadData fills their adapters. The answer
     * grid gets its layout manager later, in loadAnswer, since its column count depends on the
     * answer length.
     */
    @Override
    protected void init() {
        // The default of 0 applies when the extra is absent. loadData indexes mModels with this
        // value, so it must be a valid index.
        mPosition = getIntent().getIntExtra("pos", 0);
        mType = getIntent().getIntExtra("type", 0);
        // Both adapters start with no data, and setNewInstance fills them for each level.
        mGuessAnswerAdater = new IdiomAnswerAdapter(null);
        rvAnswer.setAdapter(mGuessAnswerAdater);

        mGuessChooseAdater = new IdiomChooseAdapter(null);
        // Six columns of tiles. loadChoose caps the pool at 24, which gives at most four rows. The
        // two 8 dp values are converted to pixels for the spacing decoration.
        rvChoose.setLayoutManager(new GridLayoutManager(mActivity, 6));
        rvChoose.addItemDecoration(new GridSpaceItemDecoration(6, QMUIDisplayHelper.dp2px(mActivity, 8), QMUIDisplayHelper.dp2px(mActivity, 8)));
        rvChoose.setAdapter(mGuessChooseAdater);
        // Only type 0 fills mModels, and loadData reads it right after, so callers need type 0.
        if (mType == 0) {
            mModels = SQLdm.queryIdiom();
        }

        loadData();
    }

    /**
     * GuessIdiomActivity_ViewBinding wires these four ids to this method, each through a
     * debouncing listener.
     */
    @OnClick({R.id.qib_back, R.id.hint, R.id.pre, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_back:
                finish();
                break;
            // Reveals the current answer in a dialog. It neither fills the slots nor changes the
            // level.
            case R.id.hint:
                new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setMessage("答案：" + mModel.getTitle())
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Both navigation cases are bounded inside loadPre and loadNext, so taps at the first
            // or last level do nothing.
            case R.id.pre:
                loadPre();
                break;
            case R.id.next:
                loadNext();
                break;
        }
    }

    /**
     * Loads the level at mPosition, which must be in range of mModels or get throws. rightAnswer
     * must be set before loadAnswer and loadChoose, since both read it. The image shows the
     * guess_default placeholder until Glide finishes loading getImg().
     */
    private void loadData() {
        mModel = mModels.get(mPosition);
        Glide.with(mActivity).load(mModel.getImg()).placeholder(wukong.paradice.thric.R.mipmap.guess_default).into(img);
        // Example: mPosition 2 passes 3 to ChineseNumber.ToCH, and the result is appended to the
        // fixed prefix.
        level.setText("关卡" + ChineseNumber.ToCH(mPosition + 1));
        rightAnswer = mModel.getTitle();
        loadAnswer();
        loadChoose();
    }

    /**
     * Called only after a correct full answer. Before the last level it offers to move on; at the
     * last index (mPosition == size - 1) it shows the finish dialog instead. Cancel calls
     * loadAnswer to clear the filled slots, which leaves the player on the same level with the
     * same tiles.
     */
    private void showNextDialog() {
        if (mPosition < mModels.size() - 1) {
            new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setMessage("回答正确,是否进入下一关？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            loadAnswer();
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            loadNext();
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            showFinishDialog();
        }
    }

    //下一题
    private void loadNext() {
        if (mPosition >= mModels.size() - 1) return;
        mPosition++;
        mModel = mModels.get(mPosition);
        loadData();
    }

    //上一题
    private void loadPre() {
        if (mPosition <= 0) return;
        mPosition--;
        mModel = mModels.get(mPosition);
        loadData();
    }

    //刷新答案
    final void loadAnswer() {
        mPos = 0;
        chooseWordList = new ArrayList<>();
        for (int i = 0; i < rightAnswer.length(); i++) {
            chooseWordList.add("");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, rightAnswer.length());
        gridLayoutManager.removeAllViews();
        // Setting the column count to the answer length puts all slots in one row. A
        // four-character answer gives four empty slots in four columns. A new manager is set each
        // time because the count changes with each level.
        rvAnswer.setLayoutManager(new GridLayoutManager(mActivity, rightAnswer.length()));
        mGuessAnswerAdater.setNewInstance(chooseWordList);
    }

    /**
     * Builds the tile pool for the current answer and installs the tap handler. The answer's
     * characters come first, then distractors drawn from a shuffled pool of single characters. The
     * whole list is then shuffled, so the answer tiles land at random places.
     */
    private void loadChoose() {
        List<String> list = new ArrayList<>();
        List<String> source = new ArrayList<>();
        // Splitting on the empty pattern yields one piece per char. Empty pieces are dropped, so
        // only the answer's characters are added; a four-character answer gives four entries.
        String[] split = rightAnswer.trim().split("");
        for (String s : split) {
            if (!TextUtils.isEmpty(s))
                list.add(s);
        }
        // Newline-separated pool of single characters, one per line, used only as distractor
        // tiles.
        String temp = "的\n" +
                "一\n" +
                "是\n" +
                "在\n" +
                "不\n" +
                "了\n" +
                "有\n" +
                "和\n" +
                "人\n" +
                "这\n" +
                "中\n" +
                "大\n" +
                "为\n" +
                "上\n" +
                "个\n" +
                "国\n" +
                "我\n" +
                "以\n" +
                "要\n" +
                "他\n" +
                "时\n" +
                "来\n" +
                "用\n" +
                "们\n" +
                "生\n" +
                "到\n" +
                "作\n" +
                "地\n" +
                "于\n" +
                "出\n" +
                "就\n" +
                "分\n" +
                "对\n" +
                "成\n" +
                "会\n" +
                "可\n" +
                "主\n" +
                "发\n" +
                "年\n" +
                "动\n" +
                "同\n" +
                "工\n" +
                "也\n" +
                "能\n" +
                "下\n" +
                "过\n" +
                "子\n" +
                "说\n" +
                "产\n" +
                "种\n" +
                "面\n" +
                "而\n" +
                "方\n" +
                "后\n" +
                "多\n" +
                "定\n" +
                "行\n" +
                "学\n" +
                "法\n" +
                "所\n" +
                "民\n" +
                "得\n" +
                "经\n" +
                "十\n" +
                "三\n" +
                "之\n" +
                "进\n" +
                "着\n" +
                "等\n" +
                "部\n" +
                "度\n" +
                "家\n" +
                "电\n" +
                "力\n" +
                "里\n" +
                "如\n" +
                "水\n" +
                "化\n" +
                "高\n" +
                "自\n" +
                "二\n" +
                "理\n" +
                "起\n" +
                "小\n" +
                "物\n" +
                "现\n" +
                "实\n" +
                "加\n" +
                "量\n" +
                "都\n" +
                "两\n" +
                "体\n" +
                "制\n" +
                "机\n" +
                "当\n" +
                "使\n" +
                "点\n" +
                "从\n" +
                "业\n" +
                "本\n" +
                "去\n" +
                "把\n" +
                "性\n" +
                "好\n" +
                "应\n" +
                "开\n" +
                "它\n" +
                "合\n" +
                "还\n" +
                "因\n" +
                "由\n" +
                "其\n" +
                "些\n" +
                "然\n" +
                "前\n" +
                "外\n" +
                "天\n" +
                "政\n" +
                "四\n" +
                "日\n" +
                "那\n" +
                "社\n" +
                "义\n" +
                "事\n" +
                "平\n" +
                "形\n" +
                "相\n" +
                "全\n" +
                "表\n" +
                "间\n" +
                "样\n" +
                "与\n" +
                "关\n" +
                "各\n" +
                "重\n" +
                "新\n" +
                "线\n" +
                "内\n" +
                "数\n" +
                "正\n" +
                "心\n" +
                "反\n" +
                "你\n" +
                "明\n" +
                "看\n" +
                "原\n" +
                "又\n" +
                "么\n" +
                "利\n" +
                "比\n" +
                "或\n" +
                "但\n" +
                "质\n" +
                "气\n" +
                "第\n" +
                "向\n" +
                "道\n" +
                "命\n" +
                "此\n" +
                "变\n" +
                "条\n" +
                "只\n" +
                "没\n" +
                "结\n" +
                "解\n" +
                "问\n" +
                "意\n" +
                "建\n" +
                "月\n" +
                "公\n" +
                "无\n" +
                "系\n" +
                "军\n" +
                "很\n" +
                "情\n" +
                "者\n" +
                "最\n" +
                "立\n" +
                "代\n" +
                "想\n" +
                "已\n" +
                "通\n" +
                "并\n" +
                "提\n" +
                "直\n" +
                "题\n" +
                "党\n" +
                "程\n" +
                "展\n" +
                "五\n" +
                "果\n" +
                "料\n" +
                "象\n" +
                "员\n" +
                "革\n" +
                "位\n" +
                "入\n" +
                "常\n" +
                "文\n" +
                "总\n" +
                "次\n" +
                "品\n" +
                "式\n" +
                "活\n" +
                "设\n" +
                "及\n" +
                "管\n" +
                "特\n" +
                "件\n" +
                "长\n" +
                "求\n" +
                "老\n" +
                "头\n" +
                "基\n" +
                "资\n" +
                "边\n" +
                "流\n" +
                "路\n" +
                "级\n" +
                "少\n" +
                "图\n" +
                "山\n" +
                "统\n" +
                "接\n" +
                "知\n" +
                "较\n" +
                "将\n" +
                "组\n" +
                "见\n" +
                "计\n" +
                "别\n" +
                "她\n" +
                "手\n" +
                "角\n" +
                "期\n" +
                "根\n" +
                "论\n" +
                "运\n" +
                "农\n" +
                "指\n" +
                "几\n" +
                "九\n" +
                "区\n" +
                "强\n" +
                "放\n" +
                "决\n" +
                "西\n" +
                "被\n" +
                "干\n" +
                "做\n" +
                "必\n" +
                "战\n" +
                "先\n" +
                "回\n" +
                "则\n" +
                "任\n" +
                "取\n" +
                "据\n" +
                "处\n" +
                "队\n" +
                "南\n" +
                "给\n" +
                "色\n" +
                "光\n" +
                "门\n" +
                "即\n" +
                "保\n" +
                "治\n" +
                "北\n" +
                "造\n" +
                "百\n" +
                "规\n" +
                "热\n" +
                "领\n" +
                "七\n" +
                "海\n" +
                "口\n" +
                "东\n" +
                "导\n" +
                "器\n" +
                "压\n" +
                "志\n" +
                "世\n" +
                "金\n" +
                "增\n" +
                "争\n" +
                "济\n" +
                "阶\n" +
                "油\n" +
                "思\n" +
                "术\n" +
                "极\n" +
                "交\n" +
                "受\n" +
                "联\n" +
                "什\n" +
                "认\n" +
                "六\n" +
                "共\n" +
                "权\n" +
                "收\n" +
                "证\n" +
                "改\n" +
                "清\n" +
                "己\n" +
                "美\n" +
                "再\n" +
                "采\n" +
                "转\n" +
                "更\n" +
                "单\n" +
                "风\n" +
                "切\n" +
                "打\n" +
                "白\n" +
                "教\n" +
                "速\n" +
                "花\n" +
                "带\n" +
                "安\n" +
                "场\n" +
                "身\n" +
                "车\n" +
                "例\n" +
                "真\n" +
                "务\n" +
                "具\n" +
                "万\n" +
                "每\n" +
                "目\n" +
                "至\n" +
                "达\n" +
                "走\n" +
                "积\n" +
                "示\n" +
                "议\n" +
                "声\n" +
                "报\n" +
                "斗\n" +
                "完\n" +
                "类\n" +
                "八\n" +
                "离\n" +
                "华\n" +
                "名\n" +
                "确\n" +
                "才\n" +
                "科\n" +
                "张\n" +
                "信\n" +
                "马\n" +
                "节\n" +
                "话\n" +
                "米\n" +
                "整\n" +
                "空\n" +
                "元\n" +
                "况\n" +
                "今\n" +
                "集\n" +
                "温\n" +
                "传\n" +
                "土\n" +
                "许\n" +
                "步\n" +
                "群\n" +
                "广\n" +
                "石\n" +
                "记\n" +
                "需\n" +
                "段\n" +
                "研\n" +
                "界\n" +
                "拉\n" +
                "林\n" +
                "律\n" +
                "叫\n" +
                "且\n" +
                "究\n" +
                "观\n" +
                "越\n" +
                "织\n" +
                "装\n" +
                "影\n" +
                "算\n" +
                "低\n" +
                "持\n" +
                "音\n" +
                "众\n" +
                "书\n" +
                "布\n" +
                "复\n" +
                "容\n" +
                "儿\n" +
                "须\n" +
                "际\n" +
                "商\n" +
                "非\n" +
                "验\n" +
                "连\n" +
                "断\n" +
                "深\n" +
                "难\n" +
                "近\n" +
                "矿\n" +
                "千\n" +
                "周\n" +
                "委\n" +
                "素\n" +
                "技\n" +
                "备\n" +
                "半\n" +
                "办\n" +
                "青\n" +
                "省\n" +
                "列\n" +
                "习\n" +
                "响\n" +
                "约\n" +
                "支\n" +
                "般\n" +
                "史\n" +
                "感\n" +
                "劳\n" +
                "便\n" +
                "团\n" +
                "往\n" +
                "酸\n" +
                "历\n" +
                "市\n" +
                "克\n" +
                "何\n" +
                "除\n" +
                "消\n" +
                "构\n" +
                "府\n" +
                "称\n" +
                "太\n" +
                "准\n" +
                "精\n" +
                "值\n" +
                "号\n" +
                "率\n" +
                "族\n" +
                "维\n" +
                "划\n" +
                "选\n" +
                "标\n" +
                "写\n" +
                "存\n" +
                "候\n" +
                "毛\n" +
                "亲\n" +
                "快\n" +
                "效\n" +
                "斯\n" +
                "院\n" +
                "查\n" +
                "江\n" +
                "型\n" +
                "眼\n" +
                "王\n" +
                "按\n" +
                "格\n" +
                "养\n" +
                "易\n" +
                "置\n" +
                "派\n" +
                "层\n" +
                "片\n" +
                "始\n" +
                "却\n" +
                "专\n" +
                "状\n" +
                "育\n" +
                "厂\n" +
                "京\n" +
                "识\n" +
                "适\n" +
                "属\n" +
                "圆\n" +
                "包\n" +
                "火\n" +
                "住\n" +
                "调\n" +
                "满\n" +
                "县\n" +
                "局\n" +
                "照\n" +
                "参\n" +
                "红\n" +
                "细\n" +
                "引\n" +
                "听\n" +
                "该\n" +
                "冯\n" +
                "价\n" +
                "严\n" +
                "龙\n" +
                "飞\n";
        // The final newline adds no empty element, because String.split drops trailing empty
        // strings.
        String[] ss = temp.split("\n");
        for (String s : ss) {
            source.add(s);
        }
        // Shuffling first makes the set of distractors differ on each load.
        Collections.shuffle(source);

        // list already holds the answer's characters. Distractors that are none of them are
        // appended until the total reaches 24, so a four-character answer gets 20. If the pool
        // runs out first, the grid gets fewer tiles.
        for (String choose : source) {
            // contains also skips any pool character that matches one of the answer's, so no
            // distractor duplicates an answer tile.
            if (!rightAnswer.contains(choose)) {
                list.add(choose);
            }
            if (list.size() == 24) break;
        }

        // This second shuffle mixes the answer characters in among the distractors. Without it
        // they would always fill the first cells.
        Collections.shuffle(list);
        // One buffer serves for the life of this listener. It is emptied after each full-row check
        // so attempts do not accumulate.
        final StringBuffer stringBuffer = new StringBuffer();
        mGuessChooseAdater.setNewInstance(list);
        // Each tap writes the tapped tile into the next slot and advances mPos. Tiles stay in the
        // pool, so one can be chosen again. Once mPos equals the answer length, the slots are
        // joined and compared with rightAnswer as whole strings; for a four-character answer, the
        // fourth tap triggers the check.
        mGuessChooseAdater.setOnItemClickListener((adapter, view, position) -> {
            String data = mGuessChooseAdater.getItem(position);
            // Post-increment stores at the current mPos and then advances it. Because mPos is
            // reset when it reaches the length, the index stays inside the list.
            chooseWordList.set(mPos++, data);
            mGuessAnswerAdater.setNewInstance(chooseWordList);
            mGuessAnswerAdater.notifyDataSetChanged();
            if (mPos == rightAnswer.length()) {
                for (String s : chooseWordList) {
                    stringBuffer.append(s);
                }
                // A match opens the next-level dialog. A mismatch shows an error tip on the answer
                // grid and clears the slots.
                if (stringBuffer.toString().equals(rightAnswer)) {
                    showNextDialog();
                } else {
                    // Posting to the image view runs the tip and the reset after this tap's
                    // handling finishes. By then mPos and the buffer below have already been
                    // reset.
                    img.post(new Runnable() {
                        @Override
                        public void run() {
                            showErrorTip(rvAnswer, "回答错误");
                            loadAnswer();
                        }
                    });
                }
                // mPos is reset right away as well, so the next tap starts at slot 0 even before
                // any posted reset runs.
                mPos = 0;
                stringBuffer.delete(0, stringBuffer.length());
            }
        });

    }

    /**
     * Shown after the last level is solved. Cancel clears the slots and stays on the level;
     * confirm closes the activity.
     */
    private void showFinishDialog() {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setMessage("恭喜您已通关")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        loadAnswer();
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();
                    }
                }).show();
    }

}

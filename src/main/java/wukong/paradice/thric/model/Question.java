/*
 * Defines one quiz question as a LitePal-backed record and supplies four fixed question banks
 * built in code. Each bank method creates a new list and fills it with Question objects in order.
 * Every object holds a prompt, four option strings and a correct-answer letter. The isSingle,
 * isMulti and isJudge checks classify a question from its Type code or from blank options. None of
 * the bank methods sets Type, so it stays 0 for all built-in entries unless other code assigns the
 * public field.
 */
package wukong.paradice.thric.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives each instance LitePal's persistence methods; all data fields are
 * public, so callers can read and write them directly as well as through the answer accessors.
 */
public class Question  extends LitePalSupport {


    /**
     * The bank methods number entries consecutively across the four sets, 1 to 10, 11 to 20, 21 to
     * 30 and 31 to 47, so IDs never repeat between sets.
     */
    public int ID;
    /**
     * Every built-in entry passes an empty string here.
     */
    public String img;
    public String Question;
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    /**
     * The constructor never assigns this field, so it keeps Java's default of 0 unless set
     * afterwards; with 0, both isSingle and isMulti return false.
     */
    public int Type;
    /**
     * Holds a single letter from A to D in every built-in entry; for example, the first question
     * in getData stores C while its third option, An3, reads 妲己.
     */
    public String AnswerTrue;

    /**
     * Copies every argument straight into its field, with no trimming or validation; Type is not a
     * parameter, so it remains 0 here.
     */
    public Question(int id, String img, String question, String an1,
                    String an2,
                    String an3, String an4, String AnswerTrue) {
        ID = id;
        this.img = img;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;
        this.AnswerTrue = AnswerTrue;
    }

    /**
     * Only AnswerTrue has a getter and setter; the other fields are accessed directly.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }

    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    /**
     * Only a Type of exactly 2 counts as single choice, so every question from the bank methods
     * returns false unless Type is changed later.
     */
    public boolean isSingle() {
        return Type == 2;
    }

    // A question without options C and D is a true/false question
    public boolean isJudge() {
        // TextUtils.isEmpty returns true for both null and the empty string, so a question counts
        // as true/false when C and D are missing or blank. A string of only spaces is not empty
        // and makes this return false. The check ignores Type, so a question could be both judge
        // and single at once if Type were 2. All built-in entries fill An3 and An4, so each
        // returns false.
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * Only a Type of exactly 3 counts as multiple choice; with the default Type of 0 this returns
     * false for every built-in entry.
     */
    public boolean isMulti() {
        return Type == 3;
    }


    /**
     * Builds a new ArrayList on every call, so changes a caller makes to the returned list or its
     * entries do not reach later calls; this set holds ten entries with IDs 1 to 10.
     */
    public static List<Question> getData() {

        List<Question> listdata = new ArrayList<>();

        Question zero = new Question(1,
                "",
                "在《王者荣耀》中，以下哪位英雄定位是法师？",
                "韩信", "李白", "妲己", "赵云", "C");
        listdata.add(zero);

        Question one = new Question(2,
                "",
                "在《和平精英》中，哪种武器是狙击步枪？",
                "AKM ", "Kar98k", "Uzi", "SCAR-L", "B");
        listdata.add(one);

        Question two = new Question(3,
                "",
                "在《原神》中，哪个元素反应可以产生爆炸效果？",
                "火与草", "雷与冰", "水与火", "风与土", "A");
        listdata.add(two);

        Question three = new Question(4,
                "",
                "在《阴阳师》中，以下哪个式神属于SSR级别？",
                "青蛙瓷器 ", "山兔", "玉藻前", "萤草", "C");
        listdata.add(three);

        Question four = new Question(5,
                "",
                "在《王者荣耀》中，以下哪位英雄定位为辅助？",
                "孙悟空", "韩信", "扁鹊", "赵云", "C");
        listdata.add(four);

        Question five = new Question(6,
                "",
                "在《和平精英》中，哪个地图以城市战斗和高楼狙击为特色？",
                "雨林", "雪地", "沙漠", "都市", "D");
        listdata.add(five);

        Question six = new Question(7,
                "",
                "在《原神》中，以下哪项不是角色的元素属性？",
                "火", "水", "风", "光", "D");
        listdata.add(six);

        Question seven = new Question(8,
                "",
                "在《阴阳师》中，哪个式神是以治疗和控制为主要能力的？",
                "青行灯", "茨木童子", "桃花妖", "大天狗", "C");
        listdata.add(seven);

        Question eight = new Question(9,
                "",
                "在《和平精英》中，哪个配件可以增加武器的瞄准镜放大倍数？",
                "红点镜", "四倍镜", "消音器", "扩容弹夹", "B");
        listdata.add(eight);

        Question nine = new Question(10,
                "",
                "在《原神》中，以下哪个元素反应可以引发爆炸效果？",
                "火 + 水", "火 + 雷", "风 + 水", "冰 + 火", "B");
        listdata.add(nine);

        // The list keeps insertion order, so position 0 is always the entry with ID 1.
        return listdata;

    }


    /**
     * Second bank, built the same way, with ten fresh entries whose IDs run from 11 to 20.
     */
    public static List<Question> getData1() {

        List<Question> listdata = new ArrayList<>();

        Question zero = new Question(11,
                "",
                "在《英雄联盟》中，哪个英雄以高爆发和位移技能著称？",
                "瑞兹", "凯特琳", "艾瑞莉娅", "劫", "D");
        listdata.add(zero);

        Question one = new Question(12,
                "",
                "在《王者荣耀》中，哪个装备可以提供高额的物理防御？",
                "破甲弓 ", "红玛瑙", "不祥征兆", "破魔刀", "C");
        listdata.add(one);

        Question two = new Question(13,
                "",
                "在《和平精英》中，哪个地图以山地和丛林为主要地形？",
                "沙漠地图", "雪地地图", "雨林地图", "都市地图", "C");
        listdata.add(two);

        Question three = new Question(14,
                "",
                "在《欢乐斗地主》中，以下哪种牌型是最大的？",
                "单牌", "对子", "炸弹", "顺子", "C");
        listdata.add(three);

        Question four = new Question(15,
                "",
                "在《英雄联盟》中，哪个英雄的定位是辅助？",
                "劫", "厄运小姐", "娜美", "瑞兹", "C");
        listdata.add(four);

        Question five = new Question(16,
                "",
                "在《我的世界》中，以下哪个物品是用来采集木材的？",
                " 铁镐", "石斧", "木斧", "钓鱼竿", "C");
        listdata.add(five);

        Question six = new Question(17,
                "",
                "在《开心消消乐》中，以下哪种动物消除后会产生横向特效？",
                "小熊", "小青蛙", "小狐狸", "小黄鸡", "B");
        listdata.add(six);


        Question seven = new Question(18,
                "",
                "在解谜游戏《纪念碑谷》中，主角需要通过哪种方式克服障碍？",
                "跳跃 ", "战斗", "旋转建筑", "召唤神兽", "C");
        listdata.add(seven);

        Question eight = new Question(19,
                "",
                "在动作冒险游戏《刺客信条》中，主角通常使用什么工具进行攀爬？",
                "钩子", "梯子", "滑翔翼", "绳索", "D");
        listdata.add(eight);

        Question nine = new Question(20,
                "",
                "在角色扮演游戏《巫师3：狂猎》中，哪种生物是主角杰洛特经常面对的敌人？",
                "龙", "吸血鬼", "狼人", "精灵", "C");
        listdata.add(nine);

        // The returned order matches the order of the add calls, from ID 11 to ID 20.
        return listdata;

    }


    /**
     * Third bank, with ten fresh entries whose IDs run from 21 to 30; like the others, it is
     * rebuilt from scratch on each call.
     */
    public static List<Question> getData2() {

        List<Question> listdata = new ArrayList<>();

        Question zero = new Question(21,
                "",
                "在策略游戏《三国杀》中，以下哪个角色是辅助型角色，擅长提供增益效果？",
                "赵云 ", "诸葛亮", "曹操", "吕布", "B");
        listdata.add(zero);

        Question one = new Question(22,
                "",
                "在休闲益智游戏《开心消消乐》中，玩家主要通过什么方式得分？",
                "消除相同颜色的方块", "建造建筑物", "捕捉小动物", "击败敌人", "A");
        listdata.add(one);

        Question two = new Question(23,
                "",
                "在《刺客信条》系列中，主角通常使用什么作为主要的近战武器？",
                "剑", "枪", "匕首", "弓", "C");
        listdata.add(two);

        Question three = new Question(24,
                "",
                "在《巫师3：狂猎》中，主角杰洛特是哪个学派的猎魔人？",
                "猫学派", "熊学派", "狼学派", "狮鹫学派", "C");
        listdata.add(three);

        Question four = new Question(25,
                "",
                "在《纪念碑谷》中，玩家主要通过什么方式进行游戏？",
                "战斗", "解谜", "建造", "赛跑", "B");
        listdata.add(four);

        Question five = new Question(26,
                "",
                "在《守望先锋》中，以下哪个角色是支援型英雄？",
                "源氏", "半藏", "天使", "麦克雷", "C");
        listdata.add(five);

        Question six = new Question(27,
                "",
                "在《和平精英》中，哪个模式是以生存和搜集装备为主要目标？",
                "经典模式", "团队竞技", "娱乐模式", "极限追猎", "A");
        listdata.add(six);


        Question seven = new Question(28,
                "",
                "在《英雄联盟》中，哪个位置主要负责控制和保护队友？",
                "上单", "打野", "中单", "辅助", "D");
        listdata.add(seven);

        Question eight = new Question(29,
                "",
                "在《绝地求生》游戏中，以下哪项是玩家在游戏开始时通常会寻找的物品？",
                "弹药", "载具", "装备", "安全区", "A");
        listdata.add(eight);

        Question nine = new Question(30,
                "",
                "《暗黑破坏神》系列中，哪个职业擅长远程魔法攻击？",
                "战士", "法师", "刺客", "德鲁伊", "B");
        listdata.add(nine);

        // The returned order matches the order of the add calls, from ID 21 to ID 30.
        return listdata;

    }


    /**
     * Fourth bank, with seventeen entries and IDs 31 to 47, so callers that size screens or scores
     * per set cannot assume ten questions.
     */
    public static List<Question> getData3() {

        List<Question> listdata = new ArrayList<>();

        Question zero = new Question(31,
                "",
                "在策略游戏《三国杀》中，以下哪个角色是辅助型角色，擅长提供增益效果？",
                "赵云 ", "诸葛亮", "曹操", "吕布", "B");
        listdata.add(zero);

        Question one = new Question(32,
                "",
                "第一届王者荣耀TGA女子赛冠军是？",
                "aGirl", "QG女队", "LGD女队", "安徽vC", "A");
        listdata.add(one);

        Question two = new Question(33,
                "",
                "以下电竞项目中，哪个不是FPS类电竞项目？",
                "瓦罗兰特", "FIFA online4", "守望先锋", "使命召唤", "B");
        listdata.add(two);

        Question three = new Question(34,
                "",
                "电竞被列入我国第99个体育竞赛项目是哪一年？",
                "2002年", "2003年", "2004年", "2005年", "B");
        listdata.add(three);

        Question four = new Question(35,
                "",
                "英雄联盟中，输出主要靠普通攻击，物理输出为核心，输出距离远的这一类英雄简称是什么？",
                "APC", "ADC", "ABC", "KFC", "B");
        listdata.add(four);

        Question five = new Question(36,
                "",
                "在LOL游戏当中，下列哪一个英雄可以多次更改其他玩家的名称？",
                "艾维尼亚", "未来守护者", "仙灵女巫", "龙血武姬", "C");
        listdata.add(five);

        Question six = new Question(37,
                "",
                "LOL游戏里面的英雄许许多多，哪一个才是稻草人真正的名字？",
                "费德提克", "费德提撕", "费德提亚", "费德使者", "A");
        listdata.add(six);


        Question seven = new Question(38,
                "",
                "英雄联盟中最高的段位名称是？",
                "最强王者", "超凡王者", "璀璨钻石", "峡谷之巅", "A");
        listdata.add(seven);

        Question eight = new Question(39,
                "",
                "以下英雄中，初始普通攻击距离最短的是？",
                "卢锡安", "女警", "EZ", "艾希", "C");
        listdata.add(eight);

        Question nine = new Question(40,
                "",
                "英雄联盟中哪一个不是小龙的简称？",
                "风龙", "土龙", "水龙", "木龙", "D");
        listdata.add(nine);

        // From here on, the image argument and the prompt share one source line; the constructor
        // call still takes the same eight arguments in the same order.
        Question ten = new Question(41,
                "", "DNF下列固伤职业中，哪一个与其他三个不同？",
                "帝血弑天", "龙神", "混沌行者", "风暴女皇", "D");
        listdata.add(ten);

        Question eleven = new Question(42,
                "", "亡者峡谷地下城中，哪一个地图共45层？",
                "迷妄之塔", "死亡之塔", "绝望之塔", "悲叹之塔", "D");
        listdata.add(eleven);

        Question twelve = new Question(43,
                "", "在所有地下城中怪物中，哪一种种类最多？",
                "史莱姆", "哥布林", "章鱼", "蜘蛛", "B");
        listdata.add(twelve);

        Question thirteen = new Question(44,
                "", "城镇NPC数量最多的是哪一个？",
                "分解修理机", "阿尔伯特", "使命公告栏", "臭水沟公主", "A");
        listdata.add(thirteen);

        Question fourteen = new Question(45,
                "", "地下城与勇士的官方小说名字是什么？",
                "勇士的荣耀", "最后的勇士", "最后一个使徒", "勇士的传说", "C");
        listdata.add(fourteen);

        Question fifteen = new Question(46,
                "", "DNF下列哪一个职业不可以为队友提供25%技能攻击力？",
                "神龙天女", "铁血统帅", "破晓女神", "念帝", "A");
        listdata.add(fifteen);

        Question sixteen = new Question(47, "",
                "DNF下列哪一个称号与其他三个不是同一节日礼包可以获得的？",
                "继承者 ", "权贵者", "荣耀贵族", "哥特绮梦", "D");
        listdata.add(sixteen);
        // The result holds all seventeen entries in insertion order, ending with ID 47.
        return listdata;

    }
}

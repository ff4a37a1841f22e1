-- Builds src/main/assets/data.db, the database that SQLdm copies on first start:
--   rm -f src/main/assets/data.db && sqlite3 src/main/assets/data.db < src/main/sql/data.sql
-- Text is made up. Picture columns name the six solid-colour placeholders in assets/pictures/,
-- neighbouring rows in different colours, so nothing is fetched.
-- Bulk rows come from the lists below (json_each) and from counters (recursive CTEs).

-- Matches the version in litepal.xml, which maps BrainsModel onto brainsmodel.
PRAGMA user_version = 1;

CREATE TABLE staticmodel (id INTEGER PRIMARY KEY AUTOINCREMENT, tags TEXT, bigpicture TEXT, smallpicture TEXT, type2 TEXT);
CREATE TABLE dongtai (id INTEGER PRIMARY KEY AUTOINCREMENT, tags TEXT, gifUrl TEXT, movUrl TEXT, smallUrl TEXT, type2 TEXT);
CREATE TABLE datamodel (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, title TEXT, biaoqian TEXT, content TEXT, image TEXT, movieType TEXT);
CREATE TABLE gamemodel (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, des TEXT, content TEXT, image TEXT);
CREATE TABLE funmodel (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT);
CREATE TABLE idiommodel (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, img TEXT);
CREATE TABLE brainsmodel (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, answer TEXT, state INTEGER DEFAULT 0);
CREATE TABLE moviemodel (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT, img TEXT, actors TEXT, locationName TEXT);

-- Wallpapers: 10 per BtnModel title (type2 游戏壁纸, 140 rows), then 20 landscapes.
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 9)
INSERT INTO staticmodel (tags, bigpicture, smallpicture, type2)
SELECT g.value || ',高清,' || CASE n.i % 2 WHEN 0 THEN '竖屏' ELSE '横屏' END,
       'file:///android_asset/pictures/' || ((g.key * 10 + n.i) % 6 + 1) || '.png',
       'file:///android_asset/pictures/' || ((g.key * 10 + n.i) % 6 + 1) || '.png',
       '游戏壁纸'
FROM json_each('["守望先锋","Dota","阴阳师","魔兽世界","剑网","极品飞车","炉石传说","尼尔机械纪元","王者荣耀","刺客信条","绝地求生","只狼","使命召唤","坦克世界"]') g, n
ORDER BY g.key, n.i;

WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 20)
INSERT INTO staticmodel (tags, bigpicture, smallpicture, type2)
SELECT '风景,山水,高清', 'file:///android_asset/pictures/' || (i % 6 + 1) || '.png', 'file:///android_asset/pictures/' || (i % 6 + 1) || '.png', '风景壁纸' FROM n;

INSERT INTO dongtai (tags, gifUrl, movUrl, smallUrl, type2) VALUES
('猫咪,可爱', 'file:///android_asset/pictures/1.png', 'video_cat.mp4', 'file:///android_asset/pictures/1.png', '萌宠动图'),
('小狗,可爱', 'file:///android_asset/pictures/2.png', 'video_dog.mp4', 'file:///android_asset/pictures/2.png', '萌宠动图'),
('下雨,城市', 'file:///android_asset/pictures/3.png', 'video_rain.mp4', 'file:///android_asset/pictures/3.png', '风景动图'),
('星空,夜晚', 'file:///android_asset/pictures/4.png', 'video_star.mp4', 'file:///android_asset/pictures/4.png', '风景动图');

INSERT INTO datamodel (name, title, biaoqian, content, image, movieType) VALUES
('象棋入门', '象棋', '棋类,入门', '马走日，象走田，车走直线炮翻山。', 'file:///android_asset/pictures/1.png', '益智'),
('五子棋入门', '五子棋', '棋类,入门', '横、竖、斜任意一线先连成五子者胜。', 'file:///android_asset/pictures/2.png', '益智'),
('成语接龙', '成语', '文字,休闲', '用上一个成语的最后一个字开头说出新成语。', 'file:///android_asset/pictures/3.png', '文字'),
('猜电影', '电影', '影视,休闲', '看图片猜出电影的主演。', 'file:///android_asset/pictures/4.png', '影视');

-- Articles: 160 rows; content is an HTML fragment with a styled <img> and a linked <a>.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 160)
INSERT INTO gamemodel (title, des, content, image)
SELECT g || '攻略第' || i || '篇', '新手攻略',
       '<h3>' || g || '攻略第' || i || '篇</h3><p>本篇介绍' || g || '的基础操作和常见技巧，适合刚入门的玩家。</p>'
       || '<img src="file:///android_asset/pictures/' || (i % 6 + 1) || '.png" style="width:320px;height:180px">'
       || '<p>多练习、多总结，很快就能上手。</p><a href="guide_' || i || '.html">查看更多</a>',
       'file:///android_asset/pictures/' || (i % 6 + 1) || '.png'
FROM (SELECT i, json_extract('["守望先锋","阴阳师","炉石传说","王者荣耀","绝地求生","使命召唤","坦克世界","极品飞车"]', '$[' || (i % 8) || ']') AS g FROM n);

-- Jokes: 1300 rows cycling the questions below; content is the joke, title its answer.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 1300),
j(k, q, a) AS (SELECT key, json_extract(value, '$[0]'), json_extract(value, '$[1]') FROM json_each('[
["什么东西越洗越脏？","水"],
["什么门永远关不上？","球门"],
["什么书在书店里买不到？","秘书"],
["什么车寸步难行？","风车"],
["什么布剪不断？","瀑布"],
["什么东西有头无脚？","砖头"],
["什么瓜不能吃？","傻瓜"],
["什么蛋不能吃？","笨蛋"],
["什么话可以通行全世界？","电话"],
["什么鸡没有翅膀？","田鸡"],
["小明的作业本为什么总是干干净净？","因为他从来不写"],
["老师让小明用“果然”造句，小明写了什么？","先吃水果，然后喝汤"]
]'))
INSERT INTO funmodel (title, content)
SELECT a, '第' || i || '则：' || q FROM n JOIN j ON j.k = (i - 1) % 12;

-- Idioms: real four-character idioms with a short hint.
INSERT INTO idiommodel (title, content, img)
SELECT json_extract(value, '$[0]'), json_extract(value, '$[1]'), 'file:///android_asset/pictures/' || (key % 6 + 1) || '.png' FROM json_each('[
["一心一意","只有一个心思"],["三心二意","心思不专一"],["画蛇添足","多此一举反坏事"],["守株待兔","死守经验不知变通"],
["亡羊补牢","出了问题及时补救"],["对牛弹琴","说话不看对象"],["井底之蛙","见识狭小的人"],["叶公好龙","表面爱好实际害怕"],
["拔苗助长","急于求成反坏事"],["掩耳盗铃","自己欺骗自己"],["刻舟求剑","不懂变化的道理"],["杯弓蛇影","疑神疑鬼自相惊扰"],
["狐假虎威","倚仗别人的势力"],["自相矛盾","言行前后抵触"],["画龙点睛","关键处一语点明"],["卧薪尝胆","刻苦自励发愤图强"],
["破釜沉舟","下定决心不留退路"],["纸上谈兵","空谈理论不切实际"],["望梅止渴","用空想安慰自己"],["三顾茅庐","诚心诚意一再邀请"],
["负荆请罪","主动认错赔礼"],["完璧归赵","原物完好归还"],["指鹿为马","故意颠倒黑白"],["闻鸡起舞","有志者及时奋发"],
["鹤立鸡群","才能出众"],["马到成功","一开始就取得胜利"],["胸有成竹","事前已有打算"],["愚公移山","坚持不懈"],
["精卫填海","意志坚决不畏艰难"],["夸父逐日","有宏大的志向"],["塞翁失马","坏事也能变好事"],["朝三暮四","反复无常"],
["草木皆兵","惊慌时疑神疑鬼"],["四面楚歌","四面受敌孤立无援"],["一鸣惊人","平时默默忽然惊人"],["滥竽充数","没本事的人混在行家里"],
["邯郸学步","模仿不成丢了本来的"],["南辕北辙","行动和目的相反"],["鹬蚌相争","双方相争第三者得利"],["坐井观天","眼界狭小"]
]');

-- Brain teasers: 260 rows with distinct answers; the 151st (first level of BrainsActivity's
-- slice 150..250) starts unlocked.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 260)
INSERT INTO brainsmodel (content, answer, state)
SELECT '一个数减去' || i || '后正好等于' || (i + 7) || '，这个数是几？', '' || (2 * i + 7), CASE i WHEN 151 THEN 1 ELSE 0 END FROM n;

-- Films: 18 x 13 = 234 made-up titles; every 20th is foreign (223 are 中国). actors is a
-- comma-separated pair of made-up names, the first one different for every film.
WITH s(k, v) AS (SELECT key, value FROM json_each('["张","王","李","赵","刘","陈","杨","黄","周","吴","徐","孙","马","朱","胡","郭","何","林","高","罗"]')),
g(k, v) AS (SELECT key, value FROM json_each('["小明","建国","晓燕","子涵","一鸣","思远","雨桐","浩然","佳怡","天宇","梦瑶","志强"]')),
m(k, name) AS (SELECT a.key * 13 + b.key, a.value || b.value
  FROM json_each('["春天","夏夜","秋风","冬雪","山海","长河","星辰","月光","故乡","远方","少年","青春","归途","江湖","城市","草原","海岛","雪山"]') a,
       json_each('["的约定","往事","之城","来信","奇遇","传说","日记","之歌","的秘密","行动","物语","之旅","之光"]') b)
INSERT INTO moviemodel (name, content, img, actors, locationName)
SELECT m.name, '电影《' || m.name || '》讲述了一段平凡而温暖的故事。', 'file:///android_asset/pictures/' || (m.k % 6 + 1) || '.png',
       s1.v || g1.v || ',' || s2.v || g2.v, CASE m.k % 20 WHEN 19 THEN '美国' ELSE '中国' END
FROM m JOIN s s1 ON s1.k = m.k % 20 JOIN g g1 ON g1.k = m.k / 20
       JOIN s s2 ON s2.k = (m.k + 7) % 20 JOIN g g2 ON g2.k = (m.k + 5) % 12
ORDER BY m.k;

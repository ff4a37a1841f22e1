/*
 * Runs SQLdm's static queries against the bundled database and checks the shape of what the
 * screens read. It checks counts, non-empty columns, HTML in articles, image and video paths,
 * four-option levels built by Util, and four-character idioms. The last test checks a write:
 * updatePassById turns a brain level's type from "0" to "1". SQLiteDatabase's count of open
 * databases, read by reflection, must be the same before and after, so the update and the query
 * release their handles.
 */
package wukong.paradice.thric.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wukong.paradice.thric.model.BtnModel;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.model.GuessModel;

/**
 * The queries of SQLdm against the shipped assets/data.db, which App.onCreate copies to the
 * device path below (TestApp starts each test from no copy).
 */
@RunWith(RobolectricTestRunner.class)
public class SQLdmTest {
    /**
     * The copy's path on the emulated device, checked first because every query reads it.
     */
    private static final String DB = "/data/data/wukong.paradice.thric/databases/data.db";

    @Test
    public void screenQueriesHoldTheRowsTheScreensSlice() {
        assertTrue("App.onCreate copies data.db", new File(DB).exists());

        List<DataModel> funny = SQLdm.queryFunny();
        assertTrue(funny.size() >= 1300);
        for (DataModel m : funny.subList(5, 45)) {
            assertFalse(m.getContent().isEmpty());
            assertFalse(m.getTitle().isEmpty());
        }

        List<DataModel> articles = SQLdm.queryGameWay();
        assertTrue(articles.size() >= 150);
        String html = articles.get(20).getContent();
        assertTrue(html, html.contains("<img ") && html.contains("<a href="));

        assertTrue(SQLdm.queryDataJing("游戏").size() >= 120);
        for (BtnModel b : BtnModel.getType()) {
            List<DataModel> byTag = SQLdm.queryDataType(b.title);
            assertFalse(b.title, byTag.isEmpty());
            assertTrue(byTag.get(0).getTitle().contains(b.title));
        }
        assertEquals(20, SQLdm.queryDataJingSearch("高清").size());
        assertTrue(SQLdm.queryDataJingSearch("只狼").get(0).getPath().endsWith(".png"));
        // A term that matches nothing yields an empty list rather than null.
        assertTrue(SQLdm.queryDataJingSearch("没有这个词").isEmpty());

        // Films of other locations are left out; every level gets four options holding the answer,
        // the first actor, like the other options.
        List<DataModel> films = SQLdm.queryFilmData();
        assertTrue(films.size() >= 200);
        assertTrue(SQLdm.queryTitleList().size() > films.size());
        // Levels are built from rows 100..199, the slice GuessActivity uses. The answer is the
        // film's type column, which holds one actor and no comma.
        for (GuessModel g : Util.getGuess(films.subList(100, 200), 1)) {
            assertFalse(g.mDataModel.getType().contains(","));
            assertEquals(4, g.mAddGuessModel.options.size());
            assertEquals(g.mDataModel.getType(), g.mAddGuessModel.options.get(g.mAddGuessModel.pos));
            assertTrue(g.mAddGuessModel.pos >= 0);
        }

        List<DataModel> brains = SQLdm.queryBrains();
        assertTrue(brains.size() >= 250);
        List<String> answers = SQLdm.queryDesList();
        assertEquals(answers.size(), new HashSet<>(answers).size());
        // Row 150 is the first level of BrainsActivity's slice and starts unlocked ("1").
        assertEquals("first level of BrainsActivity's slice is open", "1", brains.get(150).getType());
        for (GuessModel g : Util.getBrains(brains.subList(150, 250), 3)) {
            assertEquals(4, g.mAddGuessModel.options.size());
            // The brain level's answer must sit at pos among its options.
            assertEquals(g.answer, g.mAddGuessModel.options.get(g.mAddGuessModel.pos));
        }

        List<DataModel> idioms = SQLdm.queryIdiom();
        assertTrue(idioms.size() >= 20);
        for (DataModel m : idioms) {
            // The title is the assert message, so a failure names the idiom.
            assertEquals(m.getTitle(), 4, m.getTitle().length());
            assertFalse(m.getContent().isEmpty());
        }
    }

    @Test
    public void otherQueriesReadEveryTableAndColumn() {
        assertTrue(SQLdm.queryData().size() > SQLdm.queryDataJing("游戏").size());
        assertFalse(SQLdm.queryDataJingStr("风景").isEmpty());

        List<DataModel> gifs = SQLdm.queryDataDong("动图");
        assertFalse(gifs.isEmpty());
        // For animated images, img and path hold the same value.
        assertEquals(gifs.get(0).getImg(), gifs.get(0).getPath());
        // queryDataDongStr matches type2 exactly, the others with LIKE.
        assertFalse(SQLdm.queryDataDongStr(gifs.get(0).getType()).isEmpty());
        // 动图 finds rows through queryDataDong's LIKE but is not itself an exact type2 value, so
        // the exact match finds none.
        assertTrue(SQLdm.queryDataDongStr("动图").isEmpty());
        DataModel video = SQLdm.queryDataVideo("可爱").get(0);
        assertTrue(video.getPath().endsWith(".mp4") && video.getImg().endsWith(".png"));

        DataModel game = SQLdm.queryGame().get(0);
        assertFalse(game.getTitle().isEmpty() || game.getType().isEmpty() || game.getContent().isEmpty());
        assertFalse(SQLdm.queryTypeList().isEmpty());
        for (String actor : SQLdm.queryActorList()) {
            assertFalse(actor, actor.contains(","));
        }
    }

    @Test
    public void updatePassByIdUnlocksTheLevelQueryBrainsReadsAndNeitherLeavesTheDatabaseOpen() throws Exception {
        // sActiveDatabases is SQLiteDatabase's private static map of open databases, and its size
        // is taken before any query runs.
        Field active = SQLiteDatabase.class.getDeclaredField("sActiveDatabases");
        active.setAccessible(true);
        int open = ((Map<?, ?>) active.get(null)).size();
        // Index 1 of the 150..249 slice is row 151, still locked ("0").
        List<DataModel> levels = SQLdm.queryBrains().subList(150, 250);
        assertEquals("0", levels.get(1).getType());

        SQLdm.updatePassById(levels.get(1).getId());

        // A fresh query sees row 151 as "1", and no database handle is left open.
        assertEquals("1", SQLdm.queryBrains().get(151).getType());
        assertEquals(open, ((Map<?, ?>) active.get(null)).size());
    }
}

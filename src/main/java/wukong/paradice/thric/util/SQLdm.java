/*
 * Serves the app's bundled SQLite data. openDatabase copies data.db from assets into the app's
 * databases folder on first use and opens that file, and every static query opens its own
 * connection through it. Each query runs one SQL statement, walks the cursor from the first row
 * and maps chosen columns onto DataModel setters or plain strings. It then closes the cursor and
 * the database before returning. No connection is kept between calls, so queries share nothing but
 * the file on disk. An empty result gives an empty list, because moveToFirst returns false and the
 * do-while body never runs.
 */
package wukong.paradice.thric.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import wukong.paradice.thric.App;
import wukong.paradice.thric.model.DataModel;

public class SQLdm {
    /**
     * The path is built from the package name rather than asked from the context. An existing file
     * is opened as is, so a newer asset is never copied over it.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        String path = pathStr + "/data.db";
        File file = new File(path);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File pathIsExists = new File(pathStr);

            Log.i("test", "pathStr=" + pathIsExists);
            // mkdir creates only the last folder and returns false when it already exists. The
            // outcome is only logged, and the copy is tried either way.
            if (pathIsExists.mkdir()) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            // 首次使用时把assets中的数据库复制过去
            try {
                // Opening the asset throws IOException when data.db is not bundled, and the catch
                // below turns that into a null return.
                InputStream is = context.getAssets().open("data.db");
                Log.i("test", "" + is);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at the end of the stream, which ends the loop. Each pass writes
                // only the count bytes actually read, so a short last chunk adds no stale buffer
                // data.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Returns null when the asset cannot be read or written. A partly written file is
                // deleted, so the next call copies again.
                file.delete();
                return null;
            }
            // Calls itself once the copy has succeeded; the file now exists, so the second call
            // takes the open branch.
            return openDatabase(context);
        }
    }


    /**
     * Returns the staticmodel rows whose type2 contains the argument: "abc" becomes the pattern
     * %abc%, and an empty string matches every non-null type2. Null becomes %null% through string
     * concatenation. The value is bound with ?, so it is not parsed as SQL, but % and _ inside it
     * still act as wildcards.
     */
    public static List<DataModel> queryDataJing(String type2) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from staticmodel where type2 like ?", new String[]{"%" + type2 + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // This column-to-field mapping is shared by the other staticmodel queries: tags to
                // title, bigpicture to path, smallpicture to img, type2 to type.
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                model.setPath(cursor.getString(cursor.getColumnIndex("bigpicture")));
                model.setImg(cursor.getString(cursor.getColumnIndex("smallpicture")));
                model.setType(cursor.getString(cursor.getColumnIndex("type2")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        // The cursor and the database are closed only after the list is filled. The models hold
        // the strings already read, so they stay usable after close.
        cursor.close();
        database.close();
        return list;
    }


    /**
     * Contains-match on tags, capped at 20 rows. With no order by, SQLite decides which rows are
     * kept.
     */
    public static List<DataModel> queryDataJingSearch(String tags) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from staticmodel where tags like ? limit 20", new String[]{"%" + tags + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                model.setPath(cursor.getString(cursor.getColumnIndex("bigpicture")));
                model.setImg(cursor.getString(cursor.getColumnIndex("smallpicture")));
                model.setType(cursor.getString(cursor.getColumnIndex("type2")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }


    /**
     * Same filter as queryDataJing, but it keeps only each row's bigpicture value.
     */
    public static List<String> queryDataJingStr(String type2) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from staticmodel where type2 like ?", new String[]{"%" + type2 + "%"});

        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("bigpicture")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Reads the dongtai table with the same contains-match on type2. gifUrl fills both img and
     * path.
     */
    public static List<DataModel> queryDataDong(String type2) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from dongtai where type2 like ?", new String[]{"%" + type2 + "%"});

        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                model.setImg(cursor.getString(cursor.getColumnIndex("gifUrl")));
                model.setType(cursor.getString(cursor.getColumnIndex("type2")));
                model.setPath(cursor.getString(cursor.getColumnIndex("gifUrl")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Unlike queryDataDong, this compares type2 with =, so only exact matches count: "ab" does not
     * match "abc".
     */
    public static List<String> queryDataDongStr(String type) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from dongtai where type2 = ?", new String[]{type});

        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("gifUrl")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }



    /**
     * Returns every staticmodel row, unfiltered, in the order SQLite returns them.
     */
    public static List<DataModel> queryData() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from staticmodel", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                model.setPath(cursor.getString(cursor.getColumnIndex("bigpicture")));
                model.setImg(cursor.getString(cursor.getColumnIndex("smallpicture")));
                model.setType(cursor.getString(cursor.getColumnIndex("type2")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Contains-match on tags like queryDataJingSearch, but with no limit and the highest id first.
     */
    public static List<DataModel> queryDataType(String type) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from staticmodel where tags like ? order by id desc", new String[]{"%" + type + "%"});

        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                model.setPath(cursor.getString(cursor.getColumnIndex("bigpicture")));
                model.setImg(cursor.getString(cursor.getColumnIndex("smallpicture")));
                model.setType(cursor.getString(cursor.getColumnIndex("type2")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Contains-match on dongtai tags. Unlike queryDataDong, path comes from movUrl and img from
     * smallUrl.
     */
    public static List<DataModel> queryDataVideo(String tags) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from dongtai where tags like ?", new String[]{"%" + tags + "%"});

        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                model.setPath(cursor.getString(cursor.getColumnIndex("movUrl")));
                model.setImg(cursor.getString(cursor.getColumnIndex("smallUrl")));
                model.setType(cursor.getString(cursor.getColumnIndex("type2")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Reads datamodel with its own column names: biaoqian fills title, the title column fills
     * type, and image fills img.
     */
    public static List<DataModel> queryGame() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from datamodel", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("biaoqian")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setType(cursor.getString(cursor.getColumnIndex("title")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Reads gamemodel rows. des goes into type, while content, image and title keep their names.
     */
    public static List<DataModel> queryGameWay() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from gamemodel", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setType(cursor.getString(cursor.getColumnIndex("des")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Reads funmodel rows with only title and content set; the other DataModel fields keep their
     * defaults.
     */
    public static List<DataModel> queryFunny() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from funmodel", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Reads idiommodel rows with title, img and content; id and type are not set.
     */
    public static List<DataModel> queryIdiom() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from idiommodel", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Reads brainsmodel rows, storing answer as title and state as type. Util.getRandomName uses
     * that title as the correct option for types 0 and 3, and state is the column updatePassById
     * sets to 1.
     */
    public static List<DataModel> queryBrains() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from brainsmodel", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // id is read as an int and is the key that updatePassById takes.
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setTitle(cursor.getString(cursor.getColumnIndex("answer")));
                model.setType(cursor.getString(cursor.getColumnIndex("state")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Only rows whose locationName is 中国. type receives the first actor, like the entries of
     * queryActorList.
     */
    public static List<DataModel> queryFilmData() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        // The filter value is a literal inside the SQL, so no argument array is passed.
        Cursor cursor = database.rawQuery("select * from moviemodel where locationName ='中国' ", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("name")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setType(StringUtils.substringBefore(cursor.getString(cursor.getColumnIndex("actors")), ","));
                // local keeps the full locationName, which the where clause fixes to 中国 for every
                // returned row.
                model.setLocal(cursor.getString(cursor.getColumnIndex("locationName")));

                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Returns every answer in brainsmodel, one per row with duplicates kept. Util draws the wrong
     * options for types 0 and 3 from this list.
     */
    public static List<String> queryDesList() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select answer from brainsmodel", null);

        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("answer")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public static List<String> queryTitleList() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());

        // group by name yields one row per distinct name, so a title stored in several rows is
        // listed once.
        Cursor cursor = database.rawQuery("select name from moviemodel group by name", null);

        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * One entry per name, keeping only the first actor. substringBefore cuts at the first comma,
     * returns the whole string when there is none, and returns null for a null cell. The type 1
     * answer from queryFilmData is cut the same way.
     */
    public static List<String> queryActorList() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        // actors is not aggregated, so for a name with several rows SQLite takes it from one row
        // of the group without saying which.
        Cursor cursor = database.rawQuery("select actors from moviemodel group by name", null);

        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(StringUtils.substringBefore(cursor.getString(cursor.getColumnIndex("actors")), ","));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public static List<String> queryTypeList() {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        // Returns movieType from datamodel, one row per distinct name.
        Cursor cursor = database.rawQuery("select movieType from datamodel group by name", null);
        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("movieType")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public static void updatePassById(long id) {
        SQLiteDatabase database = new SQLdm().openDatabase(App.getContext());
        // id is bound as its decimal text, for example 42 as "42". An id that matches no row
        // changes nothing.
        database.execSQL("UPDATE brainsmodel SET state=1 WHERE id=?", new String[]{id + ""});
        database.close();

    }
}

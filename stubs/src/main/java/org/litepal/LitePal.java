// Stand-in for LitePal's LitePal class (not the real library). Works on the database that
// assets/litepal.xml names, in /data/data/<package>/databases/ where SQLdm keeps it; the table
// of a model class is its simple name in lower case.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                "/data/data/" + context.getPackageName() + "/databases/" + dbName(), null);
        try {
            return db.update(modelClass.getSimpleName().toLowerCase(), values, "id = ?",
                    new String[]{String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    private static String dbName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(xml);
            if (!m.find()) throw new IllegalStateException("litepal.xml names no dbname");
            String name = m.group(1);
            return name.endsWith(".db") ? name : name + ".db";
        } catch (IOException e) {
            throw new IllegalStateException("assets/litepal.xml is missing", e);
        }
    }
}

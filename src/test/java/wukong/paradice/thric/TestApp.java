package wukong.paradice.thric;

import java.io.File;

/**
 * The app as the tests start it: SQLdm copies data.db to /data/data/<package>/databases/ as on a
 * device, so that folder is made on this machine and each test begins from no copied database.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        File databases = new File("/data/data/" + getPackageName() + "/databases");
        databases.mkdirs();
        new File(databases, "data.db").delete();
        super.onCreate();
    }
}

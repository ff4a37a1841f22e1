package wukong.paradice.thric;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

import wukong.paradice.thric.common.ScreenSupport;

/**
 * The app as the tests start it: SQLdm copies data.db to /data/data/<package>/databases/ as on a
 * device, so that folder is made on this machine and each test begins from no copied database.
 * Glide fetches no picture from the network, and ButterKnife's click lock, which it re-arms by a
 * post that the reset between two tests may drop, starts open.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        File databases = new File("/data/data/" + getPackageName() + "/databases");
        databases.mkdirs();
        new File(databases, "data.db").delete();
        super.onCreate();
        ScreenSupport.rearmClicks();
        Glide.tearDown();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new NoRemotePictures());
    }

    private static class NoRemotePictures implements ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return this;
        }

        @Override
        public void teardown() {
        }

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
            return null;
        }

        @Override
        public boolean handles(GlideUrl url) {
            return true;
        }
    }
}

/*
 * Application entry point that keeps the single App instance in a static field. In onCreate it
 * sets up permissions, the LitePal database, swipe-back tracking, the RxHttp client and
 * UMConfigure. It also builds storage paths for albums, video, images, audio, downloads and
 * screenshots. The static getters depend on onCreate having stored the instance, so they must not
 * run before the application is created. The public-directory helpers create their folder through
 * FileUtils and print the result before returning the path.
 */
package book.reader.show;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import book.reader.show.ad.AdConfig;
import book.reader.show.util.RxHttpManager;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set once in onCreate and read by getContext and getAlbumDir; it is null before then.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this); //侧滑返回

        //初始化RxHttp网络
        RxHttpManager.init(this);

        // Pre-initialises UMConfigure with the key from AdConfig and the channel resource string.
        String channel = getString(R.string.channel);
        UMConfigure.preInit(this, AdConfig.UmengId, channel);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the extra dex files are installed before any
        // initialisation code loads classes from them.
        MultiDex.install(this);
    }

    /**
     * 本地图像缓存
     */
    public static String getAlbumDir() {
        File sdDir = new File(context.getFilesDir() + "/album/");
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        return context.getFilesDir() + "/album/";
    }

    /**
     * 视频缓存
     */
    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));

        return path;
    }

    public String getImgPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));

        return path;
    }

    public String getAudioPath() {
        String path = getExternalFilesDir("ringtones").getPath() + "/";
        return path;
    }

    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    /**
     * A tag of 1 gives DCIM/Screenshots and any other value gives Pictures/Screenshots; for
     * example, tag 0 yields the public Pictures directory plus "/Screenshots". The folder is
     * created before the path is returned.
     */
    public String getSystemScreenshotPath(int tag) {
        String path;
        if (tag == 1) {
             path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + "Screenshots";
        } else {
             path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "Screenshots";
        }
        System.out.println("getSystemScreenshotPath: " + path);
        FileUtils.createFolder(path);
        return path;
    }
}

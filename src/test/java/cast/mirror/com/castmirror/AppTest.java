/*
 * Robolectric tests drive each screen through its buttons and Back key and check which activity
 * each one opens next. They also check what the OTG screen shows, which URL the store WebView
 * loads, and how the exit screen lists apps read from a JSON file through the stubbed database.
 * The helper start builds a fully set-up activity, and opens checks that an activity finished and
 * launched the expected one. The database tests set the firebase.database.file property before any
 * exit screen starts, because the stub reference reads it each time a listener is added.
 */
package cast.mirror.com.castmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static <T extends Activity> T start(Class<T> type) {
        // setup() drives the activity through create, start, resume and visible, so onCreate has
        // wired every button before a test clicks one.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void opens(Class<?> expected, Activity activity) {
        assertTrue(activity.isFinishing());
        // getNextStartedActivity removes the intent it returns, so each activity can be checked
        // this way only once.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsHomeAndReachesEveryScreen() throws Exception {
        // The launcher activity is resolved from the manifest rather than named, so the test also
        // proves the launched screen is the home screen with these buttons.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cast.mirror.com.castmirror");
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + home.getLocalClassName() + ": " + home.getTitle());
        home.findViewById(R.id.btnmirror).performClick();
        opens(MirrorActivity.class, home);
        // A fresh home screen is built for each path because the previous one finished after its
        // click.
        home = start(AcceuilActivity.class);
        home.findViewById(R.id.btnachat).performClick();
        opens(AchatActivity.class, home);
        home = start(AcceuilActivity.class);
        home.onBackPressed();
        opens(ExitActivity.class, home);
        Activity mirror = start(MirrorActivity.class);
        mirror.findViewById(R.id.btnotg).performClick();
        opens(OtgActivity.class, mirror);
        mirror = start(MirrorActivity.class);
        mirror.onBackPressed();
        opens(AcceuilActivity.class, mirror);
    }

    @Test
    public void otgShowsDeviceAndChecks() {
        OtgActivity otg = start(OtgActivity.class);
        // The expected Android name depends on the SDK level Robolectric emulates, not on the
        // device fields above.
        assertEquals("MANUFACTURER : " + Build.MANUFACTURER + "\nMODEL : " + Build.MODEL + "\nRELEASE VERSION : " + Build.VERSION.RELEASE
                + "\nANDROID NAME : VANILLA_ICE_CREAM", text(otg, R.id.textinfodevice));
        // A positive height shows the layout gave the ad view a size and laid it out.
        assertTrue(otg.findViewById(R.id.adviewhdmi).getHeight() > 0);
        otg.findViewById(R.id.btncheck).performClick();
        assertEquals("Congratulations, Your Device is support OTG succesfully !", text(otg, R.id.textcheck));
        otg.onBackPressed();
        opens(MirrorActivity.class, otg);
    }

    @Test
    public void achatLoadsStorePage() {
        AchatActivity achat = start(AchatActivity.class);
        WebView web = achat.findViewById(R.id.webachat);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample-Studio", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        achat.onBackPressed();
        opens(AcceuilActivity.class, achat);
    }

    @Test
    public void exitShowsAppsFromDatabase() throws Exception {
        // %<s reuses the previous argument, so the name "two" also ends the URL; single quotes
        // become double quotes before writing.
        String app = "{'name':'%s','img':'android.resource://cast.mirror.com.castmirror/drawable/appicon','url':'https://example.com/%<s'}";
        File db = File.createTempFile("apps", ".json");
        // Entry "a" is an empty object and "b" a full one; the stub sorts keys, so "a" lands at
        // grid position 0 and "b" at position 1.
        Files.write(db.toPath(), String.format("{'b':" + app + ",'a':{}}", "two").replace('\'', '"').getBytes());
        System.setProperty("firebase.database.file", db.getPath());
        // Registers Picasso's provider under the authority derived from the app's package, so
        // Picasso has a context when the grid loads icons.
        Robolectric.setupContentProvider(PicassoProvider.class, "cast.mirror.com.castmirror.com.squareup.picasso");
        Activity home = start(AcceuilActivity.class);
        home.onBackPressed();
        // The exit screen is built from the very intent the home screen fired on Back.
        Activity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = exit.findViewById(R.id.gridexit);
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals("two", ((TextView) second.findViewById(R.id.appname)).getText().toString());
        ImageView icon = second.findViewById(R.id.appicon);
        // The icon arrives asynchronously, so this waits up to 50 rounds of 20 ms, idling the main
        // looper each round, until a drawable is set.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(icon.getDrawable());
        grid.performItemClick(second, 1, 1);
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/two", view.getDataString());
        // Position 0 is the empty "a" entry, and clicking it is expected to show a toast rather
        // than open a link.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertNotNull(ShadowToast.getLatestToast());
        exit.findViewById(R.id.exitno).performClick();
        opens(AcceuilActivity.class, exit);
        // A new exit screen is needed because the previous one finished on the no button.
        exit = start(ExitActivity.class);
        exit.findViewById(R.id.exityes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitToastsWhenDatabaseUnreadable() {
        // An impossible path makes the stub call onCancelled, whose handler is expected to show
        // the failure as a toast.
        System.setProperty("firebase.database.file", "/nonexistent/apps.json");
        start(ExitActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to read data because of"));
    }
}

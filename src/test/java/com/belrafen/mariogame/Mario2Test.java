/*
 * Launches Mario2 under Robolectric and checks what it leaves behind: the views under the content
 * frame, the "Ads" log lines from the stub ad classes, and the game's "JniMsg" lines. Native
 * messages are injected through ToolJni.sendMessage. Idling the main looper runs the ad loads that
 * the stub InterstitialAd posts. The exit message is tested in a child JVM, because ending the
 * process here would also end this test run.
 */
package com.belrafen.mariogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.xiaohu.tool.jni.ToolJni;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Mario2Test {
    private Mario2 mario;

    /** Starts Mario2 the way the launcher does, from the package's launch intent. */
    static Mario2 start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belrafen.mariogame");
        assertEquals(Mario2.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume, so each test begins with a resumed activity.
        return Robolectric.buildActivity(Mario2.class, launch).setup().get();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static long interstitialsShown() {
        // Banner lines start with "banner", so only interstitial shows are counted.
        return log("Ads").stream().filter(line -> line.startsWith("interstitial")).count();
    }

    @Before
    public void setUp() {
        mario = start();
    }

    private ViewGroup content() {
        return mario.findViewById(android.R.id.content);
    }

    @Test
    public void startsFromTheLauncherWithTheEngineView() {
        assertTrue(mario.isResumed());
        assertTrue(content().getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void bannerLiesAtTheBottomOverTheEngineViewAndIsLoaded() {
        // Index 1 holds the banner's layout, which is added after the engine view at index 0.
        RelativeLayout layout = (RelativeLayout) content().getChildAt(1);
        AdView banner = (AdView) layout.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The list has exactly one line: a single banner load, with size 320x50 from
        // AdSize.BANNER.
        assertEquals(Arrays.asList("banner YOUR_AD_UNIT_ID load requested, size 320x50"), log("Ads"));
    }

    @Test
    public void startupInterstitialIsReloadedAfterEachShow() {
        mario.displayInterstitial();
        // The stub's show does nothing unless an ad is loaded. The second show therefore counts
        // only if the first close started a new load and this idle let it finish.
        shadowOf(Looper.getMainLooper()).idle();
        mario.displayInterstitial();
        assertEquals(2, interstitialsShown());
    }

    /** The messages arrive before any of their ads has loaded; each ad is still shown. */
    @Test
    public void gameMessagesShowAnAdAndAreLogged() {
        for (int id = 0; id <= 2; id++) {
            ToolJni.sendMessage("scene", id);
        }
        // An unknown message, here with id 7, gives neither a log line nor an ad, as the expected
        // lists show.
        ToolJni.sendMessage("unknown", 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("scene tag: 0", "scene tag: 1", "scene tag: 2"), log("JniMsg"));
        assertEquals(3, interstitialsShown());
    }

    @Test
    public void exitMessageEndsTheProcessWithStatusZero() throws Exception {
        // The child JVM reuses this JVM's java binary and the class path that surefire publishes.
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path")));
        // Passing on the robolectric.* properties gives the child the same Robolectric setup as
        // this JVM.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("robolectric.")) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        command.add(ExitCase.class.getName());
        Process child = new ProcessBuilder(command).inheritIO().start();
        // Status 0 can only come from the exit message itself, since ExitCase.main otherwise ends
        // with 3.
        assertEquals(0, child.waitFor());
    }

    /** Run only in a child JVM: sends the exit message, then ends with status 3 if still running. */
    @RunWith(RobolectricTestRunner.class)
    public static class ExitCase {
        public static void main(String[] args) {
            // runClasses returns a result instead of exiting, so a test that finishes or fails
            // falls through to status 3.
            JUnitCore.runClasses(ExitCase.class);
            System.exit(3);
        }

        @Test
        public void sendExit() {
            // Launching comes first because sendMessage throws while ToolJni has no listener.
            start();
            ToolJni.sendMessage("exit", 3);
        }
    }
}

/*
 * Robolectric tests of the main screen against a local KeyServer. Tab buttons and pager must stay
 * in step, fetched service keys must end up in preferences, and failed requests must toast and
 * store nothing. Resuming must refresh the VIP value for a signed-in user, and a start without VIP
 * must fire the first-screen event. Before each test a fresh server starts on a free port, and
 * api.base points presenter requests at it.
 */
package com.cynonia.assistant.ui.mime.main;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.cynonia.assistant.R;
import com.cynonia.assistant.common.App;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import keyserver.KeyServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * vtb_config is the preferences file that SharedPreferencesUtil reads and writes.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("vtb_config", 0);
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Toasts take their context from Utils.getApp(), so Utils must be initialized before any
        // request can fail.
        app.initThirdSdk(); // as after consent
        // Port 0 lets the system choose a free port; the key file supplies the type, key and
        // secret lines the server answers with.
        server = KeyServer.start(0, Path.of("stubs/keyserver/keys.txt"));
        // ApiWrapper swaps each request URL's scheme and host for this base, so requests reach the
        // local server.
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), running queued main-looper tasks each round
     * so posted callbacks run; fails if done is still false.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        MainActivity activity = start().get();
        RadioButton one = activity.findViewById(R.id.rb_one), my = activity.findViewById(R.id.rb_my);
        ViewPager2 pages = activity.findViewById(R.id.main_page);
        // Clicking the second tab must move the pager to page 1; moving the pager back to 0 must
        // check only the first tab.
        my.performClick();
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0);
        assertTrue(one.isChecked() && !my.isChecked());
    }

    @Test
    public void serviceKeysBecomeStoredTokens() throws Exception {
        start();
        // The three keys are written by separate background requests, so the test waits for all of
        // them; a secret must also be stored under its type-specific key.
        idleUntil(() -> prefs.contains("sp_key_fanyi") && prefs.contains("sp_key_bitmap") && prefs.contains("sp_key_audio"));
        assertEquals("rs", prefs.getString("vtb_baidu_type_translate_recording_secret", null));
    }

    @Test
    public void failedRequestsShowToastsAndStoreNothing() throws Exception {
        // The server is stopped before start, so the test waits for the toast that a failed
        // request raises.
        server.stop(0);
        MainPresenter presenter = new MainPresenter(start().get());
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // Restarts on a new port and resets api.base, so the following calls reach a live server.
        startServer();
        // An empty type list makes the server answer code 40001, which must produce the expected
        // lookup-failure toast.
        presenter.queryBaiduKey("");
        idleUntil(() -> "百度账号信息查询失败".equals(ShadowToast.getTextOfLatestToast()));
        // Unknown credentials get invalid_client; the test waits until the latest dialog has
        // closed, then checks that nothing was stored under the fanyi key.
        presenter.getToken("unknown-key", "unknown-secret", "fanyi");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.contains("sp_key_fanyi"));
    }

    @Test
    public void resumeRefreshesVipOfSignedInUser() {
        // Starting with no signed-in user must leave VIP_PAY at 1.
        prefs.edit().putInt("VIP_PAY", 1).apply();
        ActivityController<MainActivity> controller = start();
        assertEquals(1, prefs.getInt("VIP_PAY", 0));
        UserInfoEntity user = new UserInfoEntity();
        user.setToken("user-token");
        // After a pause and resume with this signed-in user, VIP_PAY must be reset to 0.
        UserInfoUtils.getInstance().setUserInfoEntity(user);
        controller.pause().resume();
        assertEquals(0, prefs.getInt("VIP_PAY", 1));
    }

    @Test
    public void nonVipStartRunsFirstScreenEvent() {
        // The static mock must be open before start so the activity's getInstance calls return it;
        // with isVip false, start must call statEventFirst with this activity.
        VTBEventMgr events = mock(VTBEventMgr.class);
        try (MockedStatic<VTBEventMgr> mgr = mockStatic(VTBEventMgr.class)) {
            mgr.when(VTBEventMgr::getInstance).thenReturn(events);
            MainActivity activity = start().get();
            verify(events).statEventFirst(activity);
        }
    }
}

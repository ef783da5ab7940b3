package com.example.miaoyingx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Runs each test against a fresh server stand-in, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The tap guards keep their state in statics, which outlive the clock each test restarts:
        // ButterKnife's may be left shut by an earlier tap, IsClickUtils' last tap lie ahead.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = IsClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000000L);
        // LiveDataBus's channels are statics too: a screen left open by an earlier test would still observe them.
        Field channels = LiveDataBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((java.util.Map<?, ?>) channels.get(LiveDataBus.get())).clear();
        server = new StubServer();
        ApiUrl.BaseURL = server.start();
        ApiUrl.FontsURL = ApiUrl.BaseURL;
        ApiUrl.CdnURL = ApiUrl.BaseURL;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the server sends at the address, as it is sent. */
    protected static byte[] fetch(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Runs the main looper until the condition holds: calls are answered on OkHttp's threads. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            pause();
        }
    }

    /** Lets the app's calls in flight be answered and runs their answers on the main looper. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (callsRunning() > 0 && System.currentTimeMillis() < end) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** HttpClient's calls still on OkHttp's threads, whose answers are not posted yet. */
    private static int callsRunning() {
        try {
            Field client = HttpClient.class.getDeclaredField("OK_HTTP");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a view a while after the last tap, past the screens' repeated-tap guard. */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        settle();
        view.performClick();
    }

    /** Logs the seed account in on the app's log-in screen, which keeps what the answer gives. */
    protected void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("study123");
        tap(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
    }

    /**
     * Whether the app has handed WeChat's SDK a pay request, which it makes from an order's answer.
     * The SDK refuses it (the app names no WeChat app id), so nothing is paid.
     */
    protected static boolean payRequested() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(item -> item.msg.equals("sendReq checkArgs fail"));
    }

    /** Pulls the list up for its next page, as the load-more gesture does. */
    protected static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(refresh)).onLoadMore(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

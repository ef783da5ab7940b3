/*
 * Covers the settings and account-editing screens of the mine section against the test server's
 * store. settings() starts SettingActivity with the extras the mine page passes, and
 * clickAccountRow taps the row that leads to ModifyActivity. Each test checks both the screen's
 * toast or next screen and the user record on the server. The tests cover deleting the account,
 * uploading a picked avatar, refusing a nickname save without an avatar, changing a bound phone
 * with both codes, binding a phone to a WeChat-only account, and the version check and download.
 */
package com.example.miaoyingx.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.InspectAppActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.ModifyActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.SettingActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** J1 settings, J2 delete the account, J3 nickname, J4 change phone, J5 bind phone, J8 version. */
public class AccountTest extends MineTestBase {

    /** SettingActivity as the mine page opens it, with the profile's extras. */
    private SettingActivity settings(String phone, String wxOpenId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        // An empty img extra means no avatar is on record, which nicknameWithoutAnyAvatarIsRefused
        // relies on.
        intent.putExtra("img", "");
        intent.putExtra("name", "书友");
        intent.putExtra("phone", phone);
        intent.putExtra("wxOpenId", wxOpenId);
        return start(SettingActivity.class, intent);
    }

    @Test
    public void deletingTheAccountSignsOutAndTheAccountIsGone() {
        signIn();
        SettingActivity setting = settings(PHONE, null);
        click(setting, R.id.View4);
        // Tapping btn_no in the popup is what carries out the deletion in this flow, as the toast
        // and the removed user show.
        click(popup().findViewById(R.id.btn_no));
        waitForToast("注销成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.store.userByPhone(PHONE));
    }

    /** The picked picture is uploaded, saved, and served as sent at the address that the mine page shows. */
    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity tab = main.get();
        tab.findViewById(R.id.navigation_mine).performClick();
        // Settings is opened only after the mine page shows the nickname, so its profile has
        // loaded and the extras it passes are filled.
        waitUntil(() -> "书友".equals(text(tab, R.id.tv_name)));
        click(tab, R.id.tv_mine_setting);
        // The mine page opens settings, and its account row opens ModifyActivity, each taken from
        // the intent that was actually sent.
        ModifyActivity modify = follow(clickAccountRow(follow(tab, SettingActivity.class)), ModifyActivity.class);
        click(modify, R.id.lin_update);
        // The main looper is run so the picture dialog is showing before the test reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        // The picker's request is captured so the result below is delivered to that same request.
        Intent gallery = shadowOf(modify).getNextStartedActivityForResult().intent;
        File picked = File.createTempFile("avatar", ".png");
        // Arbitrary bytes, written to a temp file and later compared byte for byte with what the
        // server returns.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 1, 2, 3};
        Files.write(picked.toPath(), picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Delivers the result as the picture picker would, a selection list under
        // EXTRA_RESULT_SELECTION holding one item.
        shadowOf(modify).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        click(modify, R.id.btn_save1);
        waitForToast("保存成功");
        // Pausing and resuming the main screen lets the mine page pick up the saved avatar, so
        // reopening settings passes the new address in img.
        main.pause().resume();
        settle();
        click(tab, R.id.tv_mine_setting);
        String shown = follow(tab, SettingActivity.class).getIntent().getStringExtra("img");
        assertTrue(shown, shown.startsWith(ApiUrl.BaseURL + "upload/img/"));
        // The file served at that address must match the bytes that were picked.
        assertArrayEquals(picture, fetch(shown));
    }

    @Test
    public void nicknameWithoutAnyAvatarIsRefused() {
        signIn();
        ModifyActivity modify = follow(clickAccountRow(settings(PHONE, null)), ModifyActivity.class);
        click(modify, R.id.btn_save1);
        // No picture was picked and the img extra is empty, so the save is refused before anything
        // is sent.
        waitForToast("请上传你的头像");
        // user is the server's own record, so an unchanged nickname shows nothing was saved.
        assertEquals("书友", user.get("nickname").getAsString());
    }

    private SettingActivity clickAccountRow(SettingActivity setting) {
        click(setting, R.id.View1);
        return setting;
    }

    @Test
    public void boundPhoneChangesWithBothCodes() {
        signIn();
        ModifyActivity modify = follow(clickAccountRow(settings(PHONE, null)), ModifyActivity.class);
        // A phone extra makes the screen show the change-phone form, con1.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.con1).getVisibility());
        click(modify, R.id.tv_message01);
        // Asking for the first code with the old phone empty is refused with a prompt.
        waitForToast("请输入原绑定手机号");
        type(modify, R.id.et_old_pnohe, PHONE);
        click(modify, R.id.tv_message01);
        waitForToast("验证码请求成功");
        type(modify, R.id.et_new_phone, "13900139000");
        // Clearing the toasts stops the earlier "验证码请求成功" from satisfying the wait for the second
        // code's toast.
        ShadowToast.reset();
        click(modify, R.id.tv_message02);
        waitForToast("验证码请求成功");
        type(modify, R.id.et_message1, server.store.smsCodes.get(PHONE));
        // Picks a code that surely differs from the real one. If the server sent 000000, 111111 is
        // typed, otherwise 000000.
        type(modify, R.id.et_message2, "000000".equals(server.store.smsCodes.get("13900139000")) ? "111111" : "000000");
        click(modify, R.id.btn_save2);
        waitForToast("验证码错误");
        // After the wrong second code, the stored phone is unchanged.
        assertEquals(PHONE, user.get("phone").getAsString());
        // Only the second code is retyped; the correct first code stays in its field.
        type(modify, R.id.et_message2, server.store.smsCodes.get("13900139000"));
        click(modify, R.id.btn_save2);
        waitForToast("保存成功");
        assertEquals("13900139000", user.get("phone").getAsString());
    }

    @Test
    public void weChatAccountBindsAPhoneWithAPassword() {
        signIn();
        // Removing the phone and setting wxOpenId makes the server record a WeChat-only account,
        // matching the extras given to settings().
        user.remove("phone");
        user.addProperty("wxOpenId", "wx-1");
        ModifyActivity modify = follow(clickAccountRow(settings(null, "wx-1")), ModifyActivity.class);
        // With no phone and a wxOpenId, the screen shows the bind form, con2.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.con2).getVisibility());
        type(modify, R.id.et_new_pnohe, "13700137000");
        click(modify, R.id.tv_message);
        // There is no toast to wait for here, so the test waits until the server has stored a code
        // for the new number.
        waitUntil(() -> server.store.smsCodes.containsKey("13700137000"));
        type(modify, R.id.et_message, server.store.smsCodes.get("13700137000"));
        type(modify, R.id.et_pwd_one, "secret1");
        type(modify, R.id.et_pwd_two, "secret1");
        click(modify, R.id.btn_save3);
        waitForToast("保存成功");
        // The bound account is found by its new phone, with the password that was entered twice.
        assertEquals("secret1", server.store.userByPhone("13700137000").get("password").getAsString());
    }

    /** The start stores the package's version, which the check sends: an older one is offered the update. */
    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        signIn();
        SettingActivity setting = settings(PHONE, null);
        click(setting, R.id.re_app_version);
        InspectAppActivity inspect = follow(setting, InspectAppActivity.class);
        // The screen shows the version stored at start from the package, 1.0.0.
        assertEquals("Version 1.0.0", text(inspect, R.id.tx_app_version));
        click(inspect, R.id.re_inspect_version);
        waitUntil(() -> {
            // Each check idles the looper for 600 ms, because the update popup does not show at
            // once.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            return popupShown();
        });
        assertEquals("检查到新版本", ((TextView) popup().findViewById(R.id.tx_app_content)).getText().toString());
        click(popup().findViewById(R.id.lin_update));
        DownloadManager downloads = (DownloadManager) inspect.getSystemService(Context.DOWNLOAD_SERVICE);
        // The update button queues a DownloadManager request, and its URI is read from the first
        // request.
        String apk = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertEquals(ApiUrl.BaseURL + "download/app-1.0.1.apk", apk);
        // The first two bytes of the served download are checked, so the address must lead to a
        // real file.
        assertEquals("PK", new String(fetch(apk), 0, 2, StandardCharsets.US_ASCII));
        // Once the server's version equals the installed 1.0.0, the same check reports the app as
        // up to date.
        mine().getAsJsonObject("appVersion").addProperty("version", "1.0.0");
        click(inspect, R.id.re_inspect_version);
        waitForToast("已经是最新版本");
    }
}

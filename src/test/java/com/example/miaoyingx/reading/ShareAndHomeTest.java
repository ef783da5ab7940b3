/*
 * Drives two reading screens as a signed-in user. The poem share screen is built from poem extras,
 * lists two picture cards and finishes after a QQ share reports success. The personal home page
 * loads a list with one row and shows 讲书.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PlanShareActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomMyHomePageActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ShareAndHomeTest extends ReadingTestBase {

    @Test
    public void sharesAPoemCardAsAnImage() {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("poetryname", "静夜思");
        intent.putExtra("author", "[唐]李白");
        // Two content lines are passed in, and the wait below expects two cards for them.
        intent.putStringArrayListExtra("content", new ArrayList<>(Arrays.asList("床前明月光，疑是地上霜。", "举头望明月，低头思故乡。")));
        PlanShareActivity share = start(PlanShareActivity.class, intent);
        RecyclerView cards = share.findViewById(R.id.recy_picture_share);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals("每天读一点，日有所得", ((android.widget.TextView) share.findViewById(R.id.tx_appdynamic_share)).getText().toString());

        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the QQ package with Robolectric's package manager shadow, so the app sees QQ
        // as installed when its share option is tapped.
        org.robolectric.Shadows.shadowOf(share.getPackageManager()).installPackage(qq);
        share.findViewById(R.id.btn_share).performClick();
        share.findViewById(R.id.lin_qq_share).performClick();
        waitForToast("分享成功");
        assertTrue(share.isFinishing());
    }

    @Test
    public void opensThePersonalHomePage() {
        signIn();
        StackRoomMyHomePageActivity home = start(StackRoomMyHomePageActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.rcy);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Waits a little longer so the adapter's one item is also laid out as a child view, which
        // the next check counts.
        later(1);
        assertEquals(1, list.getChildCount());
        assertTrue(shows(home, "讲书"));
    }
}

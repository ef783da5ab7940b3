/*
 * Starts MainActivity under Robolectric, with the fresh server AppTestBase starts before each
 * test, and checks that the application is MyApplication, that nav_view is present and that
 * Baseacivity.mygxsp has been set.
 */
package com.example.miaoyingx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.function_page.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsToMainActivityWithTheStandInRunning() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(main.findViewById(R.id.nav_view));
        assertNotNull(Baseacivity.mygxsp);
    }
}

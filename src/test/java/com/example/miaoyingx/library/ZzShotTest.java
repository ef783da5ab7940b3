package com.example.miaoyingx.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTest extends LibraryTestBase {
    @Test
    public void shot() throws Exception {
        signIn();
        MainActivity main = libraryTab();
        for (int i = 0; i < 20; i++) { frame(); waitUntil(() -> true); }
        save(main.getWindow().getDecorView().getRootView(), "/tmp/lib_tab.png");
        DeskActivity desk = start(DeskActivity.class, intent(DeskActivity.class));
        for (int i = 0; i < 20; i++) { frame(); Thread.sleep(30); waitUntil(() -> true); }
        save(desk.getWindow().getDecorView().getRootView(), "/tmp/lib_desk.png");
    }
    private static void save(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

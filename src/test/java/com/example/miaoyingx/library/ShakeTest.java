/*
 * Adds a shadow accelerometer before ShakesActivity starts, so the screen finds a sensor to listen
 * to. It then sends two readings, 0 then 25 on every axis, 0.1 s apart. The test checks that the
 * shake sound was played on the screen's private SoundPool, reached by reflection, and that the
 * recommended book panel appears with its name.
 */
package com.example.miaoyingx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.view.View;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ShakesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

/** Job 6: shaking the phone plays the sound and shows a recommendation. */
public class ShakeTest extends LibraryTestBase {

    @Test
    public void aShakePlaysTheSoundAndShowsTheRecommendedBook() throws Exception {
        signIn();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer must be registered with the SensorManager before start(); the screen
        // looks it up when it starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakesActivity shake = start(ShakesActivity.class, intent(ShakesActivity.class));

        // The first reading sets the baseline that the second is compared with.
        shake(sensors, accelerometer, 0f);
        // The screen times readings by the wall clock: 0.1 s apart makes this a shake.
        Thread.sleep(100);
        shake(sensors, accelerometer, 25f);

        // soundPool is a private field, so reflection is the only way to reach it and ask its
        // shadow which sounds played.
        Field f = ShakesActivity.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        assertTrue(shadowOf((SoundPool) f.get(shake)).wasResourcePlayed(R.raw.audio_shake));
        // The recommendation shows only after the server replies, so the test waits for the panel
        // before reading the name.
        waitUntil(() -> shake.findViewById(R.id.lin_books).getVisibility() == View.VISIBLE);
        assertEquals("论语", text(shake.getWindow().getDecorView(), R.id.tx_books_name));
    }

    private static void shake(SensorManager sensors, Sensor sensor, float value) {
        // All three axes get the same value, so the jump from 0 to 25 shows up on each axis.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{value, value, value}).build());
    }
}

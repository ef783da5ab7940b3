package com.example.miaoyingx.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import java.lang.reflect.Field;

/** Underlines text in a colour of its own (the text keeps its colour). */
public class UnderLineColorSpan extends UnderlineSpan {
    private final int color;

    public UnderLineColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        try {
            // TextPaint keeps the underline's colour in a field that the SDK does not publish.
            Field field = TextPaint.class.getField("underlineColor");
            field.setInt(ds, color);
        } catch (Exception e) {
            // Without that field the underline takes the text's colour.
        }
    }
}

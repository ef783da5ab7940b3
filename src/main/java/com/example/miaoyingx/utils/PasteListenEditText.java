package com.example.miaoyingx.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The password field of the account screens: an EditText whose input the screens filter. */
public class PasteListenEditText extends AppCompatEditText {

    public PasteListenEditText(Context context) {
        super(context);
    }

    public PasteListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteListenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

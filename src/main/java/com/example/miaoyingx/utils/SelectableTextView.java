/*
 * On a long press, finds the sentence around the last touch-down point, highlights it with a
 * background span and shows a popup menu near that point. onTouchEvent stores the touch-down
 * coordinates that the long-click handler later reads. showActionMenu calls selectSentence, lets
 * the callback fill an ActionMenu, and wires item taps to close the popup and pass on the label
 * and sentence. The popup's dismiss listener removes the highlight, so any close, including a
 * touch outside, clears the selection.
 */
package com.example.miaoyingx.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose sentence under a long press is selected (highlighted) and gets a menu over it:
 * the CustomActionMenuCallBack fills the menu, and a tap on an item hands it the item's label and
 * the selected text.
 */
public class SelectableTextView extends AppCompatTextView {
    /**
     * Chinese and ASCII sentence-ending marks plus the newline; an end mark belongs to the
     * sentence it closes.
     */
    private static final String SENTENCE_END = "。！？；!?;\n";
    private CustomActionMenuCallBack callBack;
    private boolean forbiddenActionMenu;
    private float touchX;
    private float touchY;
    private PopupWindow popup;
    private BackgroundColorSpan highlight;

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // true consumes the long press; false, when the menu is off or refused, leaves it
                // unconsumed and nothing highlighted.
                return showActionMenu();
            }
        });
    }

    /** true spreads each full line to both edges, false leaves lines left-aligned. */
    public void setTextJustify(boolean justify) {
        // Justification modes exist from API 26; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
    }

    /** true: a long press shows no menu. */
    public void setForbiddenActionMenu(boolean forbidden) {
        forbiddenActionMenu = forbidden;
    }

    public void setCustomActionMenuCallBack(CustomActionMenuCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    private boolean showActionMenu() {
        if (forbiddenActionMenu || callBack == null) {
            return false;
        }
        final String selected = selectSentence();
        ActionMenu menu = new ActionMenu(getContext());
        // A callback that returns false refuses the menu, and the highlight just made is removed
        // again.
        if (!callBack.onCreateCustomActionMenu(menu)) {
            clearSelection();
            return false;
        }
        menu.setOnItemClick(new ActionMenu.OnItemClick() {
            @Override
            public void onItem(String label) {
                dismissMenu();
                callBack.onCustomActionItemClicked(label, selected);
            }
        });
        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackgroundColor(Color.parseColor("#CC333333"));
        frame.addView(menu);
        popup = new PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearSelection();
            }
        });
        int[] location = new int[2];
        getLocationInWindow(location);
        // Places the popup at the touch point in window coordinates, 120 px higher but never above
        // the top: a touch at y 50 in a view at y 30 gives max(0, 80 - 120) = 0.
        popup.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + (int) touchX, Math.max(0, location[1] + (int) touchY - 120));
        return true;
    }

    private void dismissMenu() {
        // A popup closed by an outside touch is no longer showing, so only a still-open one is
        // dismissed; dismissing runs the listener that clears the highlight.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    /** Highlights the sentence at the last touch and gives its text ("" for an empty view). */
    private String selectSentence() {
        CharSequence text = getText();
        if (text.length() == 0) {
            return "";
        }
        // The offset is clamped to 0..length-1 so the charAt calls below always get a real index.
        int offset = Math.min(text.length() - 1, Math.max(0, getOffsetForPosition(touchX, touchY)));
        int start = offset;
        // Example with 春眠。不觉晓。 and offset 4: start walks back to 3, stopping after the 。 at 2; end
        // walks to the 。 at 6, then steps past it to 7, so the span is 不觉晓。.
        while (start > 0 && SENTENCE_END.indexOf(text.charAt(start - 1)) < 0) {
            start--;
        }
        int end = offset;
        while (end < text.length() && SENTENCE_END.indexOf(text.charAt(end)) < 0) {
            end++;
        }
        // The closing mark is included unless the sentence runs to the end of the text.
        if (end < text.length()) {
            end++;
        }
        // Text that is not already spannable is copied into a SpannableString and set back, so the
        // span can be attached.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        highlight = new BackgroundColorSpan(Color.parseColor("#5547B3FE"));
        spannable.setSpan(highlight, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable, BufferType.SPANNABLE);
        return text.subSequence(start, end).toString().trim();
    }

    private void clearSelection() {
        // Only the span this view added is removed; other spans in the text stay.
        if (highlight != null && getText() instanceof Spannable) {
            ((Spannable) getText()).removeSpan(highlight);
        }
        highlight = null;
    }
}

/*
 * Toggles a TextView between a shortened text with a clickable "more" label and the full text with
 * a clickable "less" label. The Builder collects the length, labels, colours, underline flag and
 * listener into the immutable fields. addReadMoreTo starts in the short form, and each label's
 * span rebuilds the text in the other form from the same original CharSequence, so the two forms
 * can alternate without limit.
 */
package com.weldevik.harvestmarket.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Shortens a long text in a TextView to its first textLength characters followed by a "more"
 * label. Tapping the label shows the whole text with a "less" label, which shortens it again.
 * Each tap is also passed to the click listener, with the TextView as the view.
 */
public class ReadMoreOption {
    /**
     * Number of characters kept in the short form, 100 unless the builder changes it.
     */
    private final int textLength;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;
    private final View.OnClickListener clickListener;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
        clickListener = builder.clickListener;
    }

    /**
     * A text no longer than textLength is set unchanged.
     */
    public void addReadMoreTo(TextView textView, CharSequence text) {
        // For example, with textLength 100, a 100-character text is set as-is with no label and no
        // movement method.
        if (text.length() <= textLength) {
            textView.setText(text);
            return;
        }
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan on
        // the label.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        showLess(textView, text);
    }

    private void showLess(TextView textView, CharSequence text) {
        // With textLength 100 and a 150-character text this shows characters 0 to 99, then "... "
        // and the more label. Spans inside that range are copied along with the characters.
        SpannableStringBuilder shown = new SpannableStringBuilder(text, 0, textLength).append("... ");
        // The lambda captures the full text, so tapping "more" always rebuilds from the original
        // rather than from the shortened copy.
        appendLabel(shown, moreLabel, moreLabelColor, () -> showMore(textView, text));
        textView.setText(shown, TextView.BufferType.SPANNABLE);
    }

    private void showMore(TextView textView, CharSequence text) {
        // The whole text, including its spans, followed by a space and the less label.
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        appendLabel(shown, lessLabel, lessLabelColor, () -> showLess(textView, text));
        textView.setText(shown, TextView.BufferType.SPANNABLE);
    }

    /**
     * The clickable span covers only the label, from the old end of the text to the new one;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of it.
     */
    private void appendLabel(SpannableStringBuilder text, String label, int color, Runnable toggle) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The toggle runs first, so a listener that reads the TextView already sees the
                // new form.
                toggle.run();
                if (clickListener != null) clickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Overrides the default link look, so the label uses the configured colour and is
                // underlined only when labelUnderLine is true.
                paint.setUnderlineText(labelUnderLine);
                paint.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private int textLength = 100;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderLine;
        private View.OnClickListener clickListener;

        /**
         * The labels start in the theme's link colour.
         */
        public Builder(Context context) {
            // The link colour is resolved from the context's theme; the literal is used only when
            // the theme defines none.
            TypedArray link = context.obtainStyledAttributes(new int[]{android.R.attr.textColorLink});
            moreLabelColor = link.getColor(0, 0xFF0000FF);
            // The less label copies the more label's colour here, so a later moreLabelColor call
            // does not change it.
            lessLabelColor = moreLabelColor;
            // The TypedArray is recycled once the value is read, since it is not used again.
            link.recycle();
        }

        public Builder textLength(int length) {
            textLength = length;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(@ColorInt int color) {
            moreLabelColor = color;
            return this;
        }

        public Builder lessLabelColor(@ColorInt int color) {
            lessLabelColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underLine) {
            labelUnderLine = underLine;
            return this;
        }

        public Builder setClickListener(View.OnClickListener listener) {
            clickListener = listener;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
